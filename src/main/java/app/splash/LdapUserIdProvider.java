package app.splash;

import f.x.c.l_2;
import f.x.c.u;

/**
 * Lazily reads the stored LDAP user id.
 */
public final class LdapUserIdProvider extends l_2 implements f.x.b.a<String> {

  public LdapUserIdProvider(final g.d.a.b preferences) {
    super(0);
    this.preferences = preferences;
  }

  @Override
  public String a() {
    // Reads the "LdapUserId" key on every call. The key must match the one UserInfoObserver
    // writes.
    return (String) preferences.a_5.a("LdapUserId", u.a(String.class));
  }

  public final g.d.a.b preferences;
}
