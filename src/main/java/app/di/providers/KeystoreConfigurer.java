package app.di.providers;

import f.x.c.j_2;

/**
 * Stateless; the single INSTANCE is shared by every preferences builder that uses it.
 */
public final class KeystoreConfigurer extends f.x.c.l_2 implements f.x.b.l_2<g.d.a.c.b, f.r_2> {
    public static final KeystoreConfigurer INSTANCE = new KeystoreConfigurer();

    public KeystoreConfigurer() {
        super(1);
    }

    /**
     * Sets the fixed key alias, AUTOMATIC rotation and COMMIT write mode on the given builder,
     * then returns f.r_2.a.
     */
    @Override
    public Object y(Object obj) {
        g.d.a.c.b keystoreBuilder = (g.d.a.c.b) obj;
        j_2.e(keystoreBuilder, "$receiver");
        g.d.a.c.a.d keyAlias = new g.d.a.c.a.d("BkwHomeEnergyKeystore", null, 0, 6);
        j_2.e(keyAlias, "<set-?>");
        keystoreBuilder.g_3 = keyAlias;
        g.d.a.c.c.a rotationMode = g.d.a.c.c.a.AUTOMATIC;
        j_2.e(rotationMode, "<set-?>");
        keystoreBuilder.d = rotationMode;
        g.d.a.c.c.b writeMode = g.d.a.c.c.b.COMMIT;
        j_2.e(writeMode, "<set-?>");
        keystoreBuilder.e = writeMode;
        return f.r_2.a;
    }
}
