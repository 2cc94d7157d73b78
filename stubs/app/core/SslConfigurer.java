/* Stand-in for the Flurry SDK's TLS set-up (not served): the connection keeps the platform's trust checks. */
package app.core;

import javax.net.ssl.HttpsURLConnection;

public final class SslConfigurer {
    private SslConfigurer() {
    }

    public static void configure(HttpsURLConnection connection) {
    }
}
