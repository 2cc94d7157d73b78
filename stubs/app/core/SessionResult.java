/* Stand-in for the Flurry SDK's session outcome (not served here); no member of it is called. */
package app.core;

public class SessionResult {
}
