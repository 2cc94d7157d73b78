package app.log;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one value of an animation file from its JSON, scaled where it is a size. */
public interface ValueParser {
    /**
     * Must consume exactly one value, so the reader is left at the next one.
     */
    Object parse(JsonReader reader, float scale) throws IOException;
}
