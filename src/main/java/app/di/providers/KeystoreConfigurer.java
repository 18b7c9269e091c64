/*
 * Stateless configuration function for a KeystoreBuilder, used as a receiver lambda;
 * KsPrefsProvider passes the shared INSTANCE to the Preferences constructor.
 */
package app.di.providers;

import kotlin.jvm.internal.Intrinsics;
import app.crypto.config.CryptoConfig;
import app.crypto.config.KeystoreBuilder;
import app.crypto.options.RotationMode;
import app.crypto.options.WriteMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeystoreConfigurer extends Lambda<Unit> implements Function1<KeystoreBuilder, Unit> {
    public static final KeystoreConfigurer INSTANCE = new KeystoreConfigurer();

    public KeystoreConfigurer() {
        // Arity 1 matches the single builder argument of Function1.
        super(1);
    }

    /**
     * Sets the fixed key alias, AUTOMATIC rotation and COMMIT write mode on the given builder,
     * then returns Unit.INSTANCE.
     */
    @Override
    public Unit invoke(KeystoreBuilder keystoreBuilder) {
        Intrinsics.checkNotNullParameter(keystoreBuilder, "$receiver");
        CryptoConfig.KeyAlias keyAlias = new CryptoConfig.KeyAlias("BkwHomeEnergyKeystore", null, 0, 6);
        // Each setter check rejects null before assignment, and the values are constants, so every
        // call leaves the builder in the same state.
        Intrinsics.checkNotNullParameter(keyAlias, "<set-?>");
        keystoreBuilder.encryptionType = keyAlias;
        RotationMode rotationMode = RotationMode.AUTOMATIC;
        Intrinsics.checkNotNullParameter(rotationMode, "<set-?>");
        keystoreBuilder.autoSave = rotationMode;
        WriteMode writeMode = WriteMode.COMMIT;
        Intrinsics.checkNotNullParameter(writeMode, "<set-?>");
        keystoreBuilder.commitStrategy = writeMode;
        return Unit.INSTANCE;
    }
}
