package app.server;

import android.os.Parcelable;

import api.ApiBody;

import kotlinx.coroutines.j;
import kotlinx.coroutines.k_2;

import model.ServerInfo;

import vpn.node.NodeInfo;

import v9.i_2;

import wa.a0_2;
import wa.b_2;
import wa.d_2;

public final class ResponseCallback implements d_2<ApiBody<ServerInfo>> {
    public final j<NodeInfo> continuation;

    @Override
    public final void b(b_2<ApiBody<ServerInfo>> call, Throwable t) {
        i_2.f(call, "call");
        i_2.f(t, "t");
        ServerManager.node.k(null);
        this.continuation.m(null);
    }

    @Override
    public final void a(b_2<ApiBody<ServerInfo>> call, a0_2<ApiBody<ServerInfo>> response) {
        i_2.f(call, "call");
        i_2.f(response, "response");
        int code = response.a.u;
        NodeInfo nodeInfo = null;
        // Only 2xx codes are read; for example 204 is kept while 304 leads to null.
        if (!(code >= 200 && code < 300)) {
            response = null;
        }
        if (response != null) {
            ApiBody<ServerInfo> body = response.b;
            if (body != null) {
                if (!body.isSuccessful()) {
                    body = null;
                }
                if (body != null) {
                    ServerInfo serverInfo = body.data();
                    if (serverInfo != null) {
                        Parcelable.Creator<NodeInfo> creator = NodeInfo.CREATOR;
                        nodeInfo = NodeInfo.Companion.fromServer(serverInfo);
                    }
                }
            }
        }
        // nodeInfo stays null when status, body, success or data is missing; either way the
        // continuation resumes once here.
        ServerManager.node.j(nodeInfo);
        this.continuation.m(nodeInfo);
    }

    public ResponseCallback(k_2 continuation) {
        this.continuation = continuation;
    }
}
