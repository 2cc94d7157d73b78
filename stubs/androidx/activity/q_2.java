/* Stand-in for the Flurry SDK's HTTP method names (an R8-merged helper, not served): the name of a method numbered as in util.HttpMode. */
package androidx.activity;

public final class q_2 {
    private static final String[] names = {"NONE", "GET", "POST", "PUT", "DELETE", "HEAD"};

    private q_2() {
    }

    public static String b(int method) {
        return names[method - 1];
    }
}
