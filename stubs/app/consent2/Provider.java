/* Stand-in for the UMP consent SDK's internal provider type (obfuscated, not served): hands out a value. */
package app.consent2;

public interface Provider<T> {
    T get();
}
