/*
 * Deferred decrypt step for the AES cipher: invoke Base64-decodes the payload with the owner's
 * flags and passes it through the owner's single decrypt cipher, which the owner's constructor has
 * already initialized with the key and GCM parameters.
 */
package app.crypto.keystore;

import android.util.Base64;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AesDecryptCall extends Lambda<byte[]> implements Function0<byte[]> {
    public final AesKeystoreCipher owner;
    public final byte[] payload;

    public AesDecryptCall(AesKeystoreCipher owner, byte[] payload) {
        super(0);
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public byte[] invoke() {
        try {
            // A failed GCM tag check, from a wrong key or altered bytes, surfaces here as
            // AEADBadTagException.
            return this.owner.decryptCipher.doFinal(Base64.decode(this.payload, this.owner.base64Flags));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
