/*
 * Decides whether a stored installation auth token must be refreshed. A token counts as expired
 * when it has no value or when it ends within one hour of the current time.
 */
package installation;

import android.text.TextUtils;

import store.InstallationToken;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import java.time.Clock;

public final class InstallationTokenCache {
    public static InstallationTokenCache instance;
    public static final long oneHourSeconds = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches an ID of exactly 39 characters: the letter A followed by 38 letters, digits,
     * underscores or hyphens. \A and \z anchor the pattern to the whole input.
     */
    public static final Pattern fidPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final Clock scope;

    // A token without value, or one that runs out within the next hour, counts as expired.
    public final boolean isExpired(InstallationToken installationToken) {
        // TextUtils.isEmpty is true for a null or zero-length token.
        if (TextUtils.isEmpty(installationToken.authToken)) {
            return true;
        }
        // issuedAt and expiresIn are summed as seconds. For example, issuedAt 1000 and expiresIn
        // 3600 give 4600. At now = 1000 the limit is 4600, and 4600 < 4600 is false, so the token
        // is still valid; one second later it counts as expired.
        long expires = installationToken.expiresIn + installationToken.issuedAt;
        return expires < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + oneHourSeconds;
    }

    public InstallationTokenCache(Clock scope) {
        this.scope = scope;
    }
}
