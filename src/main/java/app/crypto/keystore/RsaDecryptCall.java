/*
 * Deferred RSA decrypt step: each invoke creates a fresh Cipher for the owner's transformation and
 * initializes it for decryption with the key pair's private key. It then Base64-decodes the
 * payload with the owner's flags and decrypts it in one doFinal.
 */
package app.crypto.keystore;

import android.util.Base64;

import java.security.PrivateKey;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import common.util.Extensions;

public final class RsaDecryptCall extends Lambda<byte[]> implements Function0<byte[]> {
    public final RsaKeystoreCipher owner;
    public final byte[] payload;

    public RsaDecryptCall(RsaKeystoreCipher owner, byte[] payload) {
        super(0);
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public byte[] invoke() {
        try {
            Cipher cipher = Cipher.getInstance(Extensions.transformation(this.owner));
            // If the pair holds no private key, the check below throws NullPointerException before
            // init.
            PrivateKey privateKey = this.owner.keyPair.getPrivate();
            Intrinsics.checkNotNullExpressionValue(privateKey, "keyPair.private");
            Intrinsics.checkNotNullParameter(cipher, "$this$initDecryptKeyPair");
            Intrinsics.checkNotNullParameter(privateKey, "public");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            Intrinsics.checkNotNullExpressionValue(cipher, "Cipher.getInstance(ciphe\u2026eyPair.private)\n        }");
            // Input that is not valid Base64 throws IllegalArgumentException, and ciphertext made
            // with another key or corrupted bytes fails in doFinal with a padding exception.
            return cipher.doFinal(Base64.decode(this.payload, this.owner.base64Flags));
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
