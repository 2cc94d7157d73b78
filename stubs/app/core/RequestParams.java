/* Stand-in for the Flurry SDK's frame parameters (not served here); no member of it is called. */
package app.core;

public class RequestParams {
}
