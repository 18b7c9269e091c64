package app.caltavia;

import app.prefs.Preferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PrefStringSupplier extends Lambda<String> implements Function0<String> {
  public final int id;
  
  /**
   * Stored as Object and cast to Preferences on every read.
   */
  public final Object ksPrefs;
  
  public PrefStringSupplier(int id, Object ksPrefs) {
    super(0);
    this.id = id;
    this.ksPrefs = ksPrefs;
  }
  
  // 0 reads the LDAP user id, 1 the SLID
  @Override
  public final String invoke() {
    switch (id) {
      case 1:
        return (String) ((Preferences) ksPrefs).storage.getValue("Slid", Reflection.getOrCreateKotlinClass(String.class));
      case 0:
        return (String) ((Preferences) ksPrefs).storage.getValue("LdapUserId", Reflection.getOrCreateKotlinClass(String.class));
    }
    // Any id other than 0 or 1 throws a NullPointerException.
    throw null;
  }
}
