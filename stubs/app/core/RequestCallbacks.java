/* Stand-in for the Flurry SDK's request hooks (not served): once the status arrives, the request's uploader is told it. */
package app.core;

public class RequestCallbacks {
    private final HttpRequest request;

    public RequestCallbacks(HttpRequest request) {
        this.request = request;
    }

    public void onHeaders() {
        if (request.listener instanceof Uploader.Callback) {
            ((Uploader.Callback) request.listener).owner.statusCode = request.responseCode;
        }
    }
}
