/* Stand-in for the Flurry SDK's session frame (not served here): a request of one kind, with its parameters. */
package app.core;

public abstract class SessionRequest {
    public final RequestParams params;

    public SessionRequest(RequestParams params) {
        this.params = params;
    }

    public abstract SessionKind getKind();
}
