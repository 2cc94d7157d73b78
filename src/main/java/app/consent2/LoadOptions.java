/*
 * Mutable load options in which flags starts at 1 and name at null.
 */
package app.consent2;

public final class LoadOptions {
	public int flags = 1;
	public String name;
}
