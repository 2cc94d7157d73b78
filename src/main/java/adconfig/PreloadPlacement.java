package adconfig;

/**
 * A native ad position, whose ads are preloaded into the cache.
 */
public interface PreloadPlacement extends AdPlacement {
    /**
     * NativeAdConfig returns its single switch here, the same value as isCloud.
     */
    boolean isPreloadEnabled();
}
