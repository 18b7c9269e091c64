/*
 * Runs the decryption step when CbcCipher.decrypt calls runSafely. Each invoke gets its own Cipher
 * from the transformation string that Extensions.transformation derives from the cipher, so no
 * Cipher instance is shared between calls.
 */
package app.crypto.aes;

import android.util.Base64;

import common.util.Extensions;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Base64-decodes the data and decrypts it with the CBC cipher.
 */
public final class CbcDecryptTask extends Lambda<byte[]> implements Function0<byte[]> {
    public final CbcCipher cipher;
    public final byte[] data;

    @Override
    public byte[] invoke() {
        try {
            IvParameterSpec iv = new IvParameterSpec(cipher.iv);
            Cipher instance = Cipher.getInstance(Extensions.transformation(cipher));
            // The key spec is rebuilt on each call by hashing the raw key through
            // CbcKeySpecSupplier. Decryption succeeds only with the same key, key length and IV
            // that were used to encrypt.
            instance.init(Cipher.DECRYPT_MODE, (SecretKeySpec) Extensions.runSafely(cipher, null, new CbcKeySpecSupplier(cipher), 1, null), iv);
            return instance.doFinal(Base64.decode(data, cipher.base64Flags));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CbcDecryptTask(CbcCipher cipher, byte[] data) {
        super(0);
        this.cipher = cipher;
        this.data = data;
    }

    /**
     * Casting to the type parameter lets checked exceptions from getInstance, init or doFinal
     * leave invoke unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
