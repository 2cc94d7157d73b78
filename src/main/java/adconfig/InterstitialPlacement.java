package adconfig;

/**
 * An interstitial position: its switch, its cache strategy (1 ignore, 2 only, 3 with cache) and
 * whether a loaded ad refills the cache after it is shown.
 */
public interface InterstitialPlacement extends AdPlacement {
    boolean isInterstitialEnabled();

    /**
     * Passed to BaseAdLoader.show as its strategy; any other value skips the cache.
     */
    int getCacheStrategy();

    boolean isCacheable();
}
