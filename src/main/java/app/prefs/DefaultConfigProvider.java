package app.prefs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.crypto.config.KeystoreBuilder;

public final class DefaultConfigProvider extends Lambda<KeystoreBuilder> implements Function0<KeystoreBuilder> {
    public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();

    @Override
    public KeystoreBuilder invoke() {
        // Each call to invoke() builds a new KeystoreBuilder from these constructor arguments.
        return new KeystoreBuilder(0, null, null, null, null, null, null, null, 255);
    }

    public DefaultConfigProvider() {
        super(0);
    }
}
