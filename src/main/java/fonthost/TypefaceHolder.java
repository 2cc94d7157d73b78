package fonthost;

import text.appearance.FontCallbackAdapter;

/**
 * The owner of a font load: the host that takes the typeface once it arrives.
 */
public class TypefaceHolder implements FontCallbackAdapter.Holder {
    /**
     * Fixed for the holder's life; the loaded typeface goes to this host.
     */
    public final TypefaceHost host;

    public TypefaceHolder(TypefaceHost host) {
        this.host = host;
    }
}
