package barcode;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * The state of one DataMatrix encoding run: the message, the position in it, the codewords written
 * so far, the smallest symbol that holds them and the encodation to switch to. The C40 encoder
 * (MediaStagingHelper) and the Base256 encoder (TensorOps) name some members differently; each
 * such pair is one value.
 */
public final class EncodeContext {
    public final String message;
    /** The message, as the Base256 encoder names it. */
    public final String data;
    /**
     * Index of the next message character; nothing here moves it, so the encoders must.
     */
    public int pos;
    /** The encodation to switch to, or -1 to stay. */
    public int newEncoding = -1;
    public final StringBuilder codewords = new StringBuilder();
    public Symbol symbolInfo;

    public EncodeContext(String message) {
        this.message = message;
        this.data = message;
    }

    /**
     * False once every character is consumed, and at once for an empty message.
     */
    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public boolean hasMore() {
        return hasMoreCharacters();
    }

    /**
     * Past the end charAt throws, so check hasMoreCharacters first.
     */
    public char currentChar() {
        return message.charAt(pos);
    }

    /**
     * Returns the current character without moving pos.
     */
    public char next() {
        return currentChar();
    }

    public int codewordCount() {
        return codewords.length();
    }

    public int getCodewordCount() {
        return codewordCount();
    }

    /**
     * Each codeword is one char, so the codeword count grows by exactly one.
     */
    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public void writeChar(char codeword) {
        writeCodeword(codeword);
    }

    /** Picks the smallest symbol for this many codewords unless the current one still holds them. */
    public void updateSymbolInfo(int codewordCount) {
        // Only grows: with counts 3 then 2 the first symbol stays; 4 exceeds its capacity of 3 and
        // picks a larger one. Too many for any symbol makes lookup throw.
        if (symbolInfo == null || codewordCount > symbolInfo.dataCapacity) {
            symbolInfo = new Symbol(SymbolInfo.lookup(codewordCount).getDataCapacity());
        }
    }

    /** A DataMatrix symbol size; capacity is the Base256 encoder's name for its data capacity. */
    public static final class Symbol {
        public final int dataCapacity;
        public final int capacity;

        /**
         * Both fields always hold the same value.
         */
        Symbol(int dataCapacity) {
            this.dataCapacity = dataCapacity;
            this.capacity = dataCapacity;
        }
    }
}
