package app.prefs;

import f.x.c.l_2;

import app.crypto.config.KeystoreBuilder;

public final class DefaultConfigProvider extends l_2 implements f.x.b.a<KeystoreBuilder> {
    public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();

    @Override
    public Object a() {
        // Each call to a() builds a new KeystoreBuilder from these constructor arguments.
        return new KeystoreBuilder(0, null, null, null, null, null, null, null, 255);
    }

    public DefaultConfigProvider() {
        super(0);
    }
}
