/*
 * Receives an ad's lifecycle events: opened, closed, failed, completed and impression. Delegating
 * forwards each event to a wrapped NoOp listener and leaves only onAdCompleted open to override,
 * so subclasses can add work to that event. NoOp lets callers implement just the events they need.
 */
package app.ads;

public interface AdEventListener {
    void onAdOpened();

    void onAdClosed();

    void onAdFailed(int errorCode, String errorMsg);

    void onAdCompleted();

    void onAdImpression();

    class Delegating implements AdEventListener {
        public final AdEventListener delegate;

        /**
         * Only NoOp listeners are accepted, so the failure and impression events always reach an
         * empty, final body.
         */
        public Delegating(AdEventListener.NoOp delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onAdOpened() {
            delegate.onAdOpened();
        }

        @Override
        public final void onAdClosed() {
            delegate.onAdClosed();
        }

        @Override
        public final void onAdFailed(int errorCode, String errorMsg) {
            delegate.onAdFailed(errorCode, errorMsg);
        }

        @Override
        public void onAdCompleted() {
            // Not final: subclasses override this to add work around the forwarded event.
            delegate.onAdCompleted();
        }

        @Override
        public final void onAdImpression() {
            delegate.onAdImpression();
        }
    }

    /**
     * Failed and impression events are fixed no-ops. onAdOpened (the dismissal) and onAdClosed (the
     * click) may be overridden, and subclasses must supply onAdCompleted (the show).
     */
    abstract class NoOp implements AdEventListener {

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public final void onAdFailed(int errorCode, String errorMsg) {
        }

        @Override
        public final void onAdImpression() {
        }
    }
}
