package app.ads;

/**
 * The networks that serve the app's ads. AdMob is the only one.
 */
public enum AdNetwork {
    ADMOB;

    /**
     * The advertiser code of an ad this network loaded: its ordinal + 1, as EnumNames reads it.
     */
    public int advertiserOf(Object realAd) {
        // realAd is not read, so ADMOB always gives 1.
        return ordinal() + 1;
    }
}
