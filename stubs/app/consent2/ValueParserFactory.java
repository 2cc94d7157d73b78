/* Stand-in for a UMP consent SDK internal (obfuscated, not served): the object that the app's merged factory makes. */
package app.consent2;

public class ValueParserFactory {
}
