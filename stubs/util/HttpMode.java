/* Stand-in for the Flurry SDK's HTTP method check (not served; the methods are numbered 1 NONE, 2 GET, 3 POST, 4 PUT, 5 DELETE, 6 HEAD). */
package util;

public final class HttpMode {
    private HttpMode() {
    }

    public static boolean matches(int expected, int method) {
        return expected == method;
    }
}
