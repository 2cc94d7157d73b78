package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import ha.f0_2;

import j8.a_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import wa.c0_2;
import wa.f_2;

public final class GsonConverterFactory extends f_2.a_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final f_2<f0_2, ?> b(Type type, Annotation[] annotations, c0_2 retrofit) {
        // The adapter is looked up per type on every call. Both directions use this one Gson, so
        // the reading and writing settings match.
        a_2 typeToken = new a_2<>(type);
        Gson gson = this.gson;
        TypeAdapter<Object> adapter = gson.c(typeToken);
        return new GsonResponseBodyConverter<>(gson, adapter);
    }


    @Override
    public final f_2 a(Type type) {
        a_2 typeToken = new a_2<>(type);
        Gson gson = this.gson;
        TypeAdapter<Object> adapter = gson.c(typeToken);
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
