package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.io.Reader;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body's reader skips a byte order mark and decodes by the charset of its media type,
        // UTF-8 by default.
        Reader reader = value.charStream();
        Gson gson = this.gson;
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T read = this.adapter.read(jsonReader);
            // Only the end of the document after the value counts as complete. Anything else means
            // trailing data and fails.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed whether parsing succeeds or throws.
            value.close();
        }
    }
}
