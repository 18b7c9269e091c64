/*
 * Fills a KeystoreBuilder with fixed keystore settings when the shared INSTANCE is applied to it
 * as a one-argument function. Every call writes the same three fields, so applying it twice leaves
 * the builder as it was after one call.
 */
package app.security;

import app.crypto.config.CryptoConfig;
import app.crypto.config.KeystoreBuilder;
import app.crypto.options.RotationMode;
import app.crypto.options.WriteMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Configures the keystore alias, rotation and write mode
public final class KeystoreConfig extends Lambda<Unit> implements Function1<KeystoreBuilder, Unit> {
    public static final KeystoreConfig INSTANCE = new KeystoreConfig();

    public KeystoreConfig() {
        // The argument 1 is the function's arity for the Kotlin Lambda base.
        super(1);
    }

    @Override
    public Unit invoke(KeystoreBuilder receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Field names do not match their contents: encryptionType receives the alias, autoSave
        // receives the rotation mode and commitStrategy receives the write mode.
        CryptoConfig.KeyAlias keyAlias = new CryptoConfig.KeyAlias("BkwHomeEnergyKeystore", null, 0, 6);
        Intrinsics.checkNotNullParameter(keyAlias, "<set-?>");
        receiver.encryptionType = keyAlias;
        RotationMode rotationMode = RotationMode.AUTOMATIC;
        Intrinsics.checkNotNullParameter(rotationMode, "<set-?>");
        receiver.autoSave = rotationMode;
        WriteMode writeMode = WriteMode.COMMIT;
        Intrinsics.checkNotNullParameter(writeMode, "<set-?>");
        receiver.commitStrategy = writeMode;
        return Unit.INSTANCE;
    }
}
