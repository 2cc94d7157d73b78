/* Stand-in for the Flurry SDK's frame kinds (not served here). */
package app.core;

public enum SessionKind {
    SESSION_PROPERTIES
}
