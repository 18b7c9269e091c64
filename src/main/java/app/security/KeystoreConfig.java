package app.security;

import f.r_2;
import kotlin.jvm.internal.Intrinsics;
import f.x.c.l_2;

// Configures the keystore alias, rotation and write mode
public final class KeystoreConfig extends l_2 implements f.x.b.l_2<g.d.a.c.b, r_2> {
    /**
     * Stateless, so one shared instance serves every receiver.
     */
    public static final KeystoreConfig INSTANCE = new KeystoreConfig();

    public KeystoreConfig() {
        // Arity 1: the only argument is the receiver.
        super(1);
    }

    @Override
    public r_2 y(g.d.a.c.b receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Only the alias name is given; the other constructor arguments are passed as null, 0 and
        // 6.
        g.d.a.c.a.d keyAlias = new g.d.a.c.a.d("BkwHomeEnergyKeystore", null, 0, 6);
        Intrinsics.checkNotNullParameter(keyAlias, "<set-?>");
        receiver.g_3 = keyAlias;
        g.d.a.c.c.a rotationMode = g.d.a.c.c.a.AUTOMATIC;
        Intrinsics.checkNotNullParameter(rotationMode, "<set-?>");
        receiver.d = rotationMode;
        g.d.a.c.c.b writeMode = g.d.a.c.c.b.COMMIT;
        Intrinsics.checkNotNullParameter(writeMode, "<set-?>");
        receiver.e = writeMode;
        return r_2.a;
    }
}
