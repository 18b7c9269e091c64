package app.prefs;

import f.r_2;
import f.x.c.j_2;
import f.x.c.l_2;

import app.crypto.config.KeystoreBuilder;

/**
 * Leaves the KeystoreBuilder untouched. Preferences uses it when mask bit 4 is set.
 */
public final class NoOpConfig extends l_2 implements f.x.b.l_2<KeystoreBuilder, r_2> {
    public static final NoOpConfig INSTANCE = new NoOpConfig();

    @Override
    public Object y(Object o) {
        j_2.e((KeystoreBuilder) o, "$receiver");
        return r_2.a;
    }

    public NoOpConfig() {
        super(1);
    }
}
