/*
 * Holds what an AES/ECB/PKCS5Padding transform needs as public fields: the raw key, the key length
 * and the Base64 flags, with no IV. encrypt and decrypt each pass a new task object to runSafely,
 * and that task builds a fresh Cipher and key spec from these fields on every call. The SHA-256
 * digest sits behind a Lazy that EcbKeySpecSupplier reads.
 */
package app.crypto.aes;

import android.annotation.SuppressLint;

import app.crypto.cipher.BaseCipher;
import app.crypto.cipher.CipherSpec;
import app.transform.CipherTransform;

import common.util.Extensions;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A [BaseCipher] implementation of the [CipherTransform] interface using AES in ECB mode with
 * PKCS5Padding.
 * Encrypted output is Base64-encoded and decryption input is Base64-decoded with the given flags.
 * The key is hashed using SHA-256, and cut to the given key length.
 */
@SuppressLint("GetInstance")
public final class EcbCipher extends BaseCipher implements CipherSpec, CipherTransform {
    public final byte[] key;
    /**
     * Number of bytes Arrays.copyOf keeps from the 32-byte hash, so 32 gives an AES-256 key.
     */
    public final int keyLength;
    public final int base64Flags;
    public final String algorithm;
    public final String mode;
    public final String padding;
    public final Lazy digest;

    public EcbCipher(byte[] key, int keyLength, int base64Flags, DefaultConstructorMarker marker) {
        this.key = key;
        this.keyLength = keyLength;
        this.base64Flags = base64Flags;
        algorithm = "AES";
        mode = "ECB";
        padding = "PKCS5Padding";
        digest = Extensions.lazy(EcbDigestSupplier.INSTANCE);
    }

    @Override
    public byte[] encrypt(byte[] incoming) {
        return (byte[]) Extensions.runSafely(this, null, new EcbEncryptTask(this, incoming), 1, null);
    }

    @Override
    public byte[] decrypt(byte[] outgoing) {
        return (byte[]) Extensions.runSafely(this, null, new EcbDecryptTask(this, outgoing), 1, null);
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
