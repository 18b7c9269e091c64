/*
 * Deferred RSA encrypt step: each invoke creates a fresh Cipher and initializes it for encryption
 * with the owner's public key. It encrypts the whole payload in one doFinal and Base64-encodes the
 * result with the owner's flags, which RsaDecryptCall reverses.
 */
package app.crypto.keystore;

import android.util.Base64;

import java.security.PublicKey;

import javax.crypto.Cipher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import common.util.Extensions;

public final class RsaEncryptCall extends Lambda<byte[]> implements Function0<byte[]> {
    public final RsaKeystoreCipher owner;
    public final byte[] payload;

    public RsaEncryptCall(RsaKeystoreCipher owner, byte[] payload) {
        super(0);
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public byte[] invoke() {
        try {
            Cipher cipher = Cipher.getInstance(Extensions.transformation(this.owner));
            PublicKey publicKey = this.owner.keyPair.getPublic();
            Intrinsics.checkNotNullExpressionValue(publicKey, "keyPair.public");
            Intrinsics.checkNotNullParameter(cipher, "$this$initEncryptKeyPair");
            Intrinsics.checkNotNullParameter(publicKey, "private");
            // With no SecureRandom given, init uses the platform's default randomness for the
            // PKCS#1 padding, so encrypting the same payload twice yields different bytes.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            Intrinsics.checkNotNullExpressionValue(cipher, "Cipher.getInstance(ciphe\u2026keyPair.public)\n        }");
            // PKCS#1 v1.5 padding caps the payload at the key's modulus length minus 11 bytes, and
            // larger payloads throw in doFinal.
            return Base64.encode(cipher.doFinal(this.payload), this.owner.base64Flags);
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
