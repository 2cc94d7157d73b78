/*
 * Mutable holder for a consent response. The Boolean fields stay null until set, while extras and
 * items start as empty immutable collections rather than null.
 */
package app.consent2;

import com.google.android.gms.internal.ads.v60;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConsentResponse {
	public String title;
	public String token;
	public String url;
	public Boolean enabled;
	public Boolean available;
	public Status status;
	public Owner owner;
	public v60 metadata;
	public SizeConfig size;
	public Map<String, String> extras = Collections.emptyMap();
	public List<Item> items = Collections.emptyList();
}
