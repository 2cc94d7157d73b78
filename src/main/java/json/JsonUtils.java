package json;

import com.airbnb.lottie.parser.moshi.JsonReader;

/** JSON helpers of the app's animation parsers. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The name of a token code (the token's position in JsonReader.Token, from 1). */
    public static String tokenName(int code) {
        // Code 1 is the first token; 0 or a code past the end throws
        // ArrayIndexOutOfBoundsException.
        return JsonReader.Token.values()[code - 1].name();
    }
}
