package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.h_2;

import ha.f0_2;
import ha.u;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import k8.a_2;

import ra.g_2;

import wa.f_2;

public final class GsonResponseBodyConverter<T> implements f_2<f0_2, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(f0_2 value) {
        f0_2.a_2 reader = value.s;
        // The reader is built once per body and cached on it, so later conversions of the same
        // body reuse it.
        if (reader == null) {
            g_2 source = value.c();
            u mediaType = value.b();
            // UTF-8 is the default. A charset named in the media type overrides it, and a
            // malformed or unsupported name falls back to UTF-8.
            Charset charset = StandardCharsets.UTF_8;
            if (mediaType != null) {
                try {
                    String charsetName = mediaType.c;
                    if (charsetName != null) {
                        charset = Charset.forName(charsetName);
                    }
                } catch (IllegalArgumentException e) {
                }
            }
            reader = new f0_2.a_2(source, charset);
            value.s = reader;
        }
        Gson gson = this.gson;
        a_2 jsonReader = new a_2(reader);
        jsonReader.t = gson.k;
        try {
            T read = this.adapter.b(jsonReader);
            // Only a peek result of 10 after the value counts as complete. Anything else means
            // trailing data and fails.
            if (jsonReader.z() == 10) {
                return read;
            }
            throw new h_2("JSON document was not fully consumed.");
        } finally {
            // The body is closed whether parsing succeeds or throws.
            value.close();
        }
    }
}
