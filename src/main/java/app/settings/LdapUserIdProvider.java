/*
 * Supplies the stored LDAP user id as a no-argument function, so a Kotlin lazy value reads the
 * preference only on first access and then keeps it.
 */
package app.settings;

import app.prefs.Preferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazily reads the stored LDAP user id.
 */
public final class LdapUserIdProvider extends Lambda<String> implements Function0<String> {

  public LdapUserIdProvider(final Preferences preferences) {
    // Arity 0 matches Function0, whose invoke takes no arguments.
    super(0);
    this.preferences = preferences;
  }

  @Override
  public String invoke() {
    return (String) preferences.storage.getValue("LdapUserId", Reflection.getOrCreateKotlinClass(String.class));
  }

  public final Preferences preferences;
}
