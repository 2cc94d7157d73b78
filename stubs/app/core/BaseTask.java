/* Stand-in for the Flurry SDK's network task base (not served): a run sends the request, then hands the response on. */
package app.core;

public abstract class BaseTask implements Task {
    public abstract void execute() throws Exception;

    public abstract void dispatchResponse();

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception ignored) {
            // a request that cannot start is handed on with no response
        }
        dispatchResponse();
    }
}
