package util;

/**
 * A value shared by the listeners of one ad load; it stays null until the ad has loaded.
 */
public final class AdRef<T> {
    /**
     * Public and mutable: every listener holding this AdRef sees the same value.
     */
    public T value;
}
