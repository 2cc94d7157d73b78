package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ad.cache.NativeAdLoader;

/**
 * Supplies the native ad loader lazily, built on the shared cache and ad source.
 */
public final class NativeLoaderFactory extends Lambda implements Function0 {
    public static final NativeLoaderFactory INSTANCE = new NativeLoaderFactory();

    @Override
    public final Object invoke() {
        // Each call builds a new loader. The caller keeps it if it wants to reuse it.
        return new NativeAdLoader(AdManager.cache, AdManager.source);
    }

    public NativeLoaderFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
