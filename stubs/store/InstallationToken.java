/* Stand-in for Firebase Installations' stored entry (a service SDK, not served here): the auth token and its lifetime. */
package store;

public class InstallationToken {
    public String authToken;
    /** Lifetime in seconds from issuedAt. */
    public long expiresIn;
    /** Issue time in seconds since the epoch. */
    public long issuedAt;
}
