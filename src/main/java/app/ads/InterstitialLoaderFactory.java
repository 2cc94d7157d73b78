package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ad.cache.InterstitialAdLoader;

/**
 * Supplies the interstitial loader lazily, built on the shared cache and ad source.
 */
public final class InterstitialLoaderFactory extends Lambda implements Function0 {
    public static final InterstitialLoaderFactory INSTANCE = new InterstitialLoaderFactory();

    @Override
    public final Object invoke() {
        return new InterstitialAdLoader(AdManager.cache, AdManager.source);
    }

    public InterstitialLoaderFactory() {
        super(0);
    }
}
