/*
 * Connects a Retrofit callback to a suspended call that waits for the server list. A response
 * resumes the continuation with the data list only when all four checks pass: the HTTP code is
 * 2xx, a body is present, the body reports success, and its data is non-null. Any other response
 * resumes with a DataFailedException, and a failed call resumes with the error Retrofit passes in.
 */
package serverlist;

import app.api.ApiBody;
import app.api.ApiResponse;
import model.ServerInfo;
import app.vpn.core.DataFailedException;

import java.util.List;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServerListCallback implements Callback<ApiResponse<ServerInfo>> {
    public final CancellableContinuation<List<ServerInfo>> continuation;

    public ServerListCallback(CancellableContinuation<List<ServerInfo>> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Call<ApiResponse<ServerInfo>> call, Response<ApiResponse<ServerInfo>> response) {
        int code = response.raw().code();
        boolean resumed = false;
        // For example, code 200 continues to the body checks, while 304 or 500 drops the response
        // and ends with DataFailedException.
        if (!(code >= 200 && code < 300)) {
            response = null;
        }
        if (response != null) {
            ApiBody content = response.body();
            if (content != null) {
                if (!content.isSuccessful()) {
                    content = null;
                }
                if (content != null) {
                    List serverList = (List) content.getData();
                    if (serverList != null) {
                        // resumeWith given the list itself resumes normally with that list as the
                        // result.
                        continuation.resumeWith(serverList);
                        resumed = true;
                    }
                }
            }
        }
        // The flag means each response resumes the continuation once, either with data or with the
        // failure.
        if (!resumed) {
            continuation.resumeWith(ResultKt.createFailure(new DataFailedException()));
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<ServerInfo>> call, Throwable t) {
        // Network and processing errors reach the suspended caller as the original Throwable.
        continuation.resumeWith(ResultKt.createFailure(t));
    }
}
