/*
 * Single callback telling the caller that an ad is ready.
 */
package app.ads;

public interface AdCallback {
    void onAdReady();
}
