/* Stand-in for the UMP consent SDK's internal factory type (obfuscated, not served): makes a new instance per call. */
package app.consent2;

public interface InstanceFactory {
    Object create();
}
