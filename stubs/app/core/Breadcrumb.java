/* Stand-in for the Flurry SDK's breadcrumb record (not served): a logged text and its time. */
package app.core;

import java.util.Date;

public final class Breadcrumb {
    public final String text;
    public final long date;

    public Breadcrumb(String text, long date) {
        this.text = text;
        this.date = date;
    }

    @Override
    public String toString() {
        return new Date(date) + " " + text + "\n";
    }
}
