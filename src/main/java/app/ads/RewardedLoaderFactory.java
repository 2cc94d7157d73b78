package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ad.cache.RewardedAdLoader;

/**
 * Supplies the rewarded loader lazily. r builds it on the shared cache and config.
 */
public final class RewardedLoaderFactory extends Lambda implements Function0 {
    public static final RewardedLoaderFactory INSTANCE = new RewardedLoaderFactory();

    @Override
    public final Object invoke() {
        return new RewardedAdLoader(AdManager.cache, AdManager.config);
    }

    public RewardedLoaderFactory() {
        super(0);
    }
}
