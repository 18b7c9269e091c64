/*
 * Supplies one stored string from Preferences on demand; the view model uses it as the initializer
 * of a Kotlin lazy, so the value is read at first access.
 */
package app.caltavia.monat.load;

import app.prefs.Preferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Reads a stored string: index 0 is the LDAP user id, index 1 the slid.
public final class PrefStringReader extends Lambda<String> implements Function0<String> {
	public final Object prefs;
	public final int index;

	@Override
	public final String invoke() {
		if (index == 0) {
			return (String) ((Preferences) prefs).storage.getValue("LdapUserId", Reflection.getOrCreateKotlinClass(String.class));
		}
		if (index != 1) {
			// Any index other than 0 or 1 throws NullPointerException, since throwing null does
			// so.
			throw null;
		}
		return (String) ((Preferences) prefs).storage.getValue("Slid", Reflection.getOrCreateKotlinClass(String.class));
	}

	public PrefStringReader(int index, Object prefs) {
		super(0);
		this.index = index;
		this.prefs = prefs;
	}
}
