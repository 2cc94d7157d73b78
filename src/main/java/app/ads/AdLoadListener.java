/*
 * Reports the result of an ad load. LoadCallback ignores failures so subclasses handle only
 * success; Delegating forwards failures to a wrapped LoadCallback and leaves onAdLoaded to
 * subclasses.
 */
package app.ads;

public interface AdLoadListener<T extends Ad> {
    void onAdLoaded(T ad);

    void onAdLoadFailed(int errorType, String errorMsg);

    abstract class LoadCallback<T extends Ad> implements AdLoadListener<T> {

        @Override
        public void onAdLoadFailed(int errorType, String errorMsg) {

        }
    }

    abstract class Delegating<T extends Ad> implements AdLoadListener<T> {
        public final AdLoadListener<T> delegate;

        public Delegating(LoadCallback<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onAdLoadFailed(int errorType, String errorMsg) {
            // A null delegate drops the failure silently instead of throwing.
            if (delegate != null) {
                delegate.onAdLoadFailed(errorType, errorMsg);
            }
        }
    }
}
