/*
 * Size settings whose boxed fields may be null; entries defaults to an empty immutable list.
 */
package app.consent2;

import java.util.Collections;
import java.util.List;

public final class SizeConfig {
	public Integer width;
	public Integer height;
	public Double ratio;
	public List<SizeEntry> entries = Collections.emptyList();
}
