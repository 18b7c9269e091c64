/*
 * Holds what an AES/CBC/PKCS5Padding transform needs as public fields: the raw key, the key
 * length, the Base64 flags and the IV. encrypt and decrypt each pass a new task object to
 * runSafely. That task reads these fields to build a fresh Cipher, IV spec and key spec on every
 * call. The SHA-256 digest sits behind a Lazy that CbcKeySpecSupplier reads when a key is needed.
 */
package app.crypto.aes;

import app.crypto.cipher.BaseCipher;
import app.crypto.cipher.CipherSpec;
import app.transform.CipherTransform;

import common.util.Extensions;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A [BaseCipher] implementation of the [CipherTransform] interface using AES in CBC mode with
 * PKCS5Padding and the given IV.
 * Encrypted output is Base64-encoded and decryption input is Base64-decoded with the given flags.
 * The key is hashed using SHA-256, and cut to the given key length.
 */
public final class CbcCipher extends BaseCipher implements CipherSpec, CipherTransform {
    public final byte[] key;
    /**
     * Number of bytes Arrays.copyOf keeps from the 32-byte hash, so 16 gives an AES-128 key.
     */
    public final int keyLength;
    public final int base64Flags;
    /**
     * The same IV is used by every encrypt and decrypt call on this object.
     */
    public final byte[] iv;
    public final String algorithm;
    public final String mode;
    public final String padding;
    public final Lazy digest;

    public CbcCipher(byte[] key, int keyLength, int base64Flags, byte[] iv, DefaultConstructorMarker marker) {
        this.key = key;
        this.keyLength = keyLength;
        this.base64Flags = base64Flags;
        this.iv = iv;
        algorithm = "AES";
        mode = "CBC";
        padding = "PKCS5Padding";
        digest = Extensions.lazy(CbcDigestSupplier.INSTANCE);
    }

    @Override
    public byte[] encrypt(byte[] incoming) {
        return (byte[]) Extensions.runSafely(this, null, new CbcEncryptTask(this, incoming), 1, null);
    }

    @Override
    public byte[] decrypt(byte[] outgoing) {
        return (byte[]) Extensions.runSafely(this, null, new CbcDecryptTask(this, outgoing), 1, null);
    }

    @Override
    public String algorithm() {
        return algorithm;
    }

    @Override
    public String mode() {
        return mode;
    }

    @Override
    public String padding() {
        return padding;
    }
}
