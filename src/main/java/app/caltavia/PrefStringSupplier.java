package app.caltavia;

import f.x.c.l_2;
import f.x.c.u;

public final class PrefStringSupplier extends l_2 implements f.x.b.a<String> {
  public final int id;
  
  /**
   * Stored as Object and cast to g.d.a.b on every read.
   */
  public final Object ksPrefs;
  
  public PrefStringSupplier(int id, Object ksPrefs) {
    super(0);
    this.id = id;
    this.ksPrefs = ksPrefs;
  }
  
  // 0 reads the LDAP user id, 1 the SLID
  @Override
  public final Object a() {
    switch (id) {
      case 1:
        return (String) ((g.d.a.b) ksPrefs).a_5.a("Slid", u.a(String.class));
      case 0:
        return (String) ((g.d.a.b) ksPrefs).a_5.a("LdapUserId", u.a(String.class));
    }
    // Any id other than 0 or 1 throws a NullPointerException.
    throw null;
  }
}
