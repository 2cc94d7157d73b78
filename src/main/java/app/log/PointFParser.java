/*
 * Turns one JSON point into a PointF; parse starts at the reader's current token and leaves the
 * reader just past that point's closing bracket or brace.
 */
package app.log;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a point written as an array [x, y] or an object {"x": x, "y": y}, scaled. */
public final class PointFParser {
    private PointFParser() {
    }

    public static PointF parse(JsonReader reader, float scale) throws IOException {
        float x = 0f;
        float y = 0f;
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            // Values past the second are skipped so that endArray meets the closing bracket; [3,
            // 4, 9] gives (3, 4) before scaling.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        } else {
            reader.beginObject();
            // A key missing from the object keeps its coordinate at 0, so {"x": 2} with scale 3
            // gives (6, 0).
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("x")) {
                    x = (float) reader.nextDouble();
                } else if (name.equals("y")) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return new PointF(x * scale, y * scale);
    }
}
