package hashing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The digest behind NodeInfo's hash, shared under a lock on this class, and the hex digits it is
 * written with.
 */
public final class DigestHolder {
    /**
     * MessageDigest keeps state between calls, so every use must hold the lock on
     * DigestHolder.class.
     */
    public static final MessageDigest digest;
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; if it happens, the
            // class fails to load.
            throw new IllegalStateException(e);
        }
    }

    private DigestHolder() {
    }
}
