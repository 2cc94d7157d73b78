package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ad.cache.InterstitialAdLoader;

/**
 * Supplies the interstitial loader lazily. r builds it on the shared cache and config.
 */
public final class InterstitialLoaderFactory extends Lambda implements Function0 {
    public static final InterstitialLoaderFactory INSTANCE = new InterstitialLoaderFactory();

    @Override
    public final Object invoke() {
        return new InterstitialAdLoader(AdManager.cache, AdManager.config);
    }

    public InterstitialLoaderFactory() {
        super(0);
    }
}
