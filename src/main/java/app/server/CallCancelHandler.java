/*
 * A one-argument Kotlin function object that keeps a Retrofit server-info call and cancels it each
 * time it is invoked, so a caller can pass it where a cancellation hook is expected.
 */
package app.server;

import app.api.ApiBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.ServerInfo;

import retrofit2.Call;

public final class CallCancelHandler extends Lambda implements Function1 {
    public final Call<ApiBody<ServerInfo>> call;

    /**
     * The argument is ignored; every invocation cancels the stored call.
     */
    @Override
    public final Object invoke(Object obj) {
        this.call.cancel();
        return Unit.INSTANCE;
    }

    public CallCancelHandler(Call<ApiBody<ServerInfo>> call) {
        // Arity one matches the single ignored argument of invoke.
        super(1);
        this.call = call;
    }
}
