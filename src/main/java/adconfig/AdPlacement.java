package adconfig;

/**
 * An ad position's settings. A non-empty unit id here wins over the AdUnitRegistry's.
 */
public interface AdPlacement {
    /**
     * Empty means the position has no unit id of its own; NativeAdConfig defaults to that.
     */
    String getAdUnitId();
}
