/*
 * Completes a coroutine continuation with the node built from a server-info response, or with
 * null. Both outcomes also post the same value to ServerManager.node, so observers and the
 * suspended caller see one result.
 */
package app.server;

import app.api.ApiBody;

import kotlinx.coroutines.CancellableContinuation;

import model.ServerInfo;

import vpn.node.NodeInfo;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback<ApiBody<ServerInfo>> {
    public final CancellableContinuation<NodeInfo> continuation;

    @Override
    public final void onFailure(Call<ApiBody<ServerInfo>> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A network failure clears the shared node value before the waiting coroutine resumes.
        ServerManager.node.postValue(null);
        this.continuation.resumeWith(null);
    }

    @Override
    public final void onResponse(Call<ApiBody<ServerInfo>> call, Response<ApiBody<ServerInfo>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        int code = response.raw().code();
        NodeInfo nodeInfo = null;
        // Any status outside 200 to 299 is handled like a missing response, so a 404 or 500 gives
        // a null node.
        if (!(code >= 200 && code < 300)) {
            response = null;
        }
        if (response != null) {
            ApiBody<ServerInfo> body = response.body();
            if (body != null) {
                // A body that reports itself unsuccessful is dropped even when the HTTP status was
                // 2xx.
                if (!body.isSuccessful()) {
                    body = null;
                }
                if (body != null) {
                    ServerInfo serverInfo = body.getData();
                    if (serverInfo != null) {
                        nodeInfo = NodeInfo.NodeInfoFactory.fromServer(serverInfo);
                    }
                }
            }
        }
        // The value is posted before resuming, matching the failure path's order.
        ServerManager.node.postValue(nodeInfo);
        this.continuation.resumeWith(nodeInfo);
    }

    public ResponseCallback(CancellableContinuation<NodeInfo> continuation) {
        this.continuation = continuation;
    }
}
