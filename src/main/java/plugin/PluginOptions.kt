package plugin

import java.util.HashMap
import java.util.Objects
import java.util.StringTokenizer

/**
 * Plugin options
 */
class PluginOptions : HashMap<String, String?> {
    /**
     * Return the plugin's ID
     */
    var pluginId = ""

    constructor() {}

    /**
     * Parses options of the form `key=value;flag`, where `\` escapes the next
     * character. When [isCommand] is set, a leading bare token is taken as the
     * plugin ID.
     */
    constructor(options: String?, isCommand: Boolean) {
        if (options == null || options.isEmpty()) {
            return
        }

        // Any control character makes the whole parse fail with IllegalStateException before
        // tokenizing.
        for (i in options.iterator()) {
            if (Character.isISOControl(i)) throw IllegalStateException("No control characters allowed.")
        }

        // Delimiters are returned as tokens so that escapes and separators can be told apart from
        // text.
        val st = StringTokenizer("$options;", "\\=;", true)
        val sb = StringBuilder()
        var key: String? = null
        var first = true
        while (st.hasMoreTokens()) {
            var token = st.nextToken()
            if (token == "\\") {
                // A backslash makes the next token literal, even when that token is a delimiter.
                token = st.nextToken()
            } else if (token == "=" && key == null) {
                key = sb.toString()
                sb.setLength(0)
                continue
            } else if (token == ";") {
                if (key != null) {
                    put(key, sb.toString())
                    key = null
                } else if (sb.isNotEmpty()) {
                    // In command form a leading bare token names the plugin, so "p;a=1;" gives ID
                    // p and option a=1.
                    if (isCommand && first) {
                        pluginId = sb.toString()
                    } else {
                        // A bare token becomes a flag whose value is null.
                        put(sb.toString(), null)
                    }
                }
                sb.setLength(0)
                // This is cleared after the first segment even when it is empty, so ";p" sets no
                // ID.
                first = false
                continue
            }
            sb.append(token)
        }
    }

    /**
     * Constructs options for the given plugin ID from an options string that
     * does not contain the ID.
     */
    constructor(id: String, options: String?) : this(options, false) {
        // The delegated parse is not in command form, so this ID is the only one set.
        pluginId = id
    }

    /**
     * Serializes the options
     *
     * @param omitId When false, the escaped plugin ID is written first and an
     * empty ID yields an empty string; when true, the ID is left out.
     */
    fun serialize(omitId: Boolean): String {
        val sb = StringBuilder()
        if (!omitId) {
            if (pluginId.isEmpty()) {
                return ""
            }
            appendEscaped(sb, pluginId)
        }
        for ((key, value) in entries) {
            // The separator goes only between items, so ID "p" with a=1 and flag f gives "p;a=1;f"
            // in map order.
            if (sb.isNotEmpty()) {
                sb.append(';')
            }
            appendEscaped(sb, key)
            if (value != null) {
                sb.append('=')
                appendEscaped(sb, value)
            }
        }
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (javaClass == other?.javaClass && super.equals(other) &&
                pluginId == (other as PluginOptions).pluginId)
    }

    override fun hashCode(): Int {
        return Objects.hash(super.hashCode(), pluginId)
    }

    override fun toString(): String {
        return serialize(true)
    }

    companion object {
        @JvmStatic
        fun appendEscaped(sb: StringBuilder, original: String) {
            for (c in original.indices.map { original[it] }) {
                // These are the three characters the parser treats as delimiters, so "a=b" becomes
                // "a\=b".
                if ((c == '\\') or (c == '=') or (c == ';')) sb.append('\\')
                sb.append(c)
            }
        }
    }
}
