package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import ha.a0_2;
import ha.u;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import k8.b_2;

import ra.d_2;
import ra.e_2;
import ra.h_2;

import wa.f_2;

public final class GsonRequestBodyConverter<T> implements f_2<T, a0_2> {
    /**
     * This content type is sent with every body. The writer below encodes in UTF-8 to match it.
     */
    public static final u MEDIA_TYPE = u.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public a0_2 a(T value) {
        try {
            e_2 buffer = new e_2();
            Writer writer = new OutputStreamWriter(new d_2(buffer), UTF_8);
            Gson gson = this.gson;
            if (gson.h) {
                // This is written before the JSON writer exists, so when enabled the prefix always
                // comes ahead of the document.
                writer.write(")]}'\n");
            }
            b_2 jsonWriter = new b_2(writer);
            if (gson.j) {
                jsonWriter.v = "  ";
                jsonWriter.w = ": ";
            }
            jsonWriter.y = gson.i;
            jsonWriter.x = gson.k;
            jsonWriter.A = gson.g;
            adapter.c(jsonWriter, value);
            // The writer is closed before the buffer is read, so characters still held in the
            // writer chain reach the buffer.
            jsonWriter.close();
            return new a0_2(MEDIA_TYPE, new h_2(buffer.j(buffer.t)));
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException, propagates unchanged instead of being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased at runtime, so the original throwable is thrown as is. The return
        // type only lets callers write throw.
        throw (E) thrown;
    }
}
