package app.ads;

import ad.cache.InterstitialAdLoader;

/**
 * Supplies the interstitial loader lazily. r builds it on the shared cache and config.
 */
public final class InterstitialLoaderFactory extends v9.j implements u9.a_2 {
    public static final InterstitialLoaderFactory INSTANCE = new InterstitialLoaderFactory();

    @Override
    public final Object r() {
        return new InterstitialAdLoader(AdManager.cache, AdManager.config);
    }

    public InterstitialLoaderFactory() {
        super(0);
    }
}
