/*
 * Tests how PluginOptions parses a plugin command line, serialises it back and rejects bad input.
 * The command is a plugin id followed by ';'-separated key=value options, where a backslash
 * escapes '=' and ';'.
 */
package plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PluginOptionsTest {
    @Test
    public void parsesCommandWithEscapesAndFlagsAndSerializesBack() {
        // The Java text is obfs-local;obfs=http;host=a\=b\;c;fast. The id stops at the first ';'.
        // "fast" has no '=', so it is a key whose value is null.
        PluginOptions options = new PluginOptions("obfs-local;obfs=http;host=a\\=b\\;c;fast", true);
        assertEquals("obfs-local", options.getPluginId());
        assertEquals("http", options.get("obfs"));
        assertEquals("a=b;c", options.get("host"));
        assertTrue(options.containsKey("fast"));
        assertNull(options.get("fast"));
        // Round trip: serialising and parsing again must give options equal to these.
        assertEquals(options, new PluginOptions(options.serialize(false), true));
        assertEquals("", new PluginOptions().serialize(false));
    }

    @Test(expected = IllegalStateException.class)
    public void refusesControlCharacters() {
        // The newline makes the constructor throw IllegalStateException.
        new PluginOptions("a=b\n", false);
    }
}
