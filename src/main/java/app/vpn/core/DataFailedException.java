/*
 * Checked exception with a fixed message, for a fetch that succeeded but whose data reports
 * failure.
 */
package app.vpn.core;

/**
 * 运行数据非成功
 */
public final class DataFailedException extends Exception {

    public DataFailedException() {
        super("Fetch ok. But data is failure.");
    }
}
