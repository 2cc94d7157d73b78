package app.ads;

import ad.cache.RewardedAdLoader;

/**
 * Supplies the rewarded loader lazily. r builds it on the shared cache and config.
 */
public final class RewardedLoaderFactory extends v9.j implements u9.a_2 {
    public static final RewardedLoaderFactory INSTANCE = new RewardedLoaderFactory();

    @Override
    public final Object r() {
        return new RewardedAdLoader(AdManager.cache, AdManager.config);
    }

    public RewardedLoaderFactory() {
        super(0);
    }
}
