/*
 * Deferred encrypt step for the AES cipher: each invoke builds a fresh Cipher, initializes it for
 * encryption with the owner's key and GCM parameters, encrypts the payload and Base64-encodes the
 * result with the owner's flags.
 */
package app.crypto.keystore;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import common.util.Extensions;

public final class AesEncryptCall extends Lambda<byte[]> implements Function0<byte[]> {
    public final AesKeystoreCipher owner;
    public final byte[] payload;

    public AesEncryptCall(AesKeystoreCipher owner, byte[] payload) {
        super(0);
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public byte[] invoke() {
        try {
            Cipher cipher = Cipher.getInstance(Extensions.transformation(owner));
            // The GCM IV is the first 12 bytes of the cipher's algorithm name
            byte[] iv = cipher.getAlgorithm().getBytes(Charsets.UTF_8);
            // The owner's constructor derives the same IV bytes and tag size for decryption, so
            // the two derivations must stay identical for ciphertext to decrypt.
            cipher.init(Cipher.ENCRYPT_MODE, owner.secretKey, new GCMParameterSpec(owner.tagSize, iv, 0, 12));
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
