/*
 * Single-method interface through which a SessionResult is handed to a caller-supplied handler.
 */
package app.core;

public interface ResultCallback {
    public void handle(SessionResult result);
}
