package enums;

import app.ads.AdNetwork;

public final class EnumNames {
    private EnumNames() {
    }

    /**
     * The name of an advertiser code from AdNetwork.advertiserOf, or "UNKNOWN".
     */
    public static String advertiserName(int advertiser) {
        AdNetwork[] networks = AdNetwork.values();
        // Codes count from 1: code 1 names the first network, and 0, negatives or codes past the
        // end give "UNKNOWN".
        return advertiser >= 1 && advertiser <= networks.length ? networks[advertiser - 1].name() : "UNKNOWN";
    }
}
