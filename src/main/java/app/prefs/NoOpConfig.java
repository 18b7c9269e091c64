/*
 * Serves as a shared config function that takes a KeystoreBuilder, checks it is not null and
 * returns Unit without changing it; Preferences uses it as its default config.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.crypto.config.KeystoreBuilder;

public final class NoOpConfig extends Lambda<Unit> implements Function1<KeystoreBuilder, Unit> {
    public static final NoOpConfig INSTANCE = new NoOpConfig();

    @Override
    public Unit invoke(KeystoreBuilder config) {
        Intrinsics.checkNotNullParameter(config, "$receiver");
        return Unit.INSTANCE;
    }

    public NoOpConfig() {
        super(1);
    }
}
