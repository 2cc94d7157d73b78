package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the app's parsers read with. */
public final class CharsetConstants {
    /**
     * UTF-8 is a charset every JVM must support, so using it never fails a lookup.
     */
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
