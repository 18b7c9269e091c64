/*
 * Turns a raw key of any length into a fixed-size AES key. SHA-256 always yields 32 bytes, which
 * are then fitted to keyLength.
 */
package app.crypto.aes;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the ECB cipher's secret key from the SHA-256 hash of its key, cut to the key length.
 */
public final class EcbKeySpecSupplier extends Lambda<SecretKeySpec> implements Function0<SecretKeySpec> {
    public final EcbCipher cipher;

    @Override
    public SecretKeySpec invoke() {
        byte[] digBytes = ((MessageDigest) cipher.digest.getValue()).digest(cipher.key);
        // Arrays.copyOf truncates to keyLength, so 16 keeps bytes 0 to 15 for AES-128. A keyLength
        // above 32 would pad with zero bytes.
        byte[] fitBytes = Arrays.copyOf(digBytes, cipher.keyLength);
        return new SecretKeySpec(fitBytes, cipher.algorithm);
    }

    public EcbKeySpecSupplier(EcbCipher cipher) {
        super(0);
        this.cipher = cipher;
    }
}
