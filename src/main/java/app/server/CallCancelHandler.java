package app.server;

import api.ApiBody;

import i9.n_2;

import model.ServerInfo;

import u9.l_2;

import v9.j;

import wa.b_2;

public final class CallCancelHandler extends j implements l_2 {
    public final b_2<ApiBody<ServerInfo>> call;

    /**
     * The argument is ignored; every invocation cancels the stored call and returns n_2.a.
     */
    @Override
    public final Object e(Object obj) {
        this.call.cancel();
        return n_2.a;
    }

    public CallCancelHandler(b_2<ApiBody<ServerInfo>> call) {
        super(1);
        this.call = call;
    }
}
