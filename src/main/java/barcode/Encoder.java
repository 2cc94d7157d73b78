package barcode;

/** One DataMatrix encodation (C40, Base256, ...): writes the context's next characters as codewords. */
public interface Encoder {
    /**
     * Reads the context from pos on and appends codewords to the same context.
     */
    void encode(EncodeContext context);
}
