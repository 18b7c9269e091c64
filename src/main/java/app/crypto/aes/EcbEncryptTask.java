/*
 * Runs the encryption step when EcbCipher.encrypt calls runSafely. Each invoke builds its own
 * Cipher and key spec, so separate calls share no Cipher state.
 */
package app.crypto.aes;

import android.util.Base64;

import common.util.Extensions;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Encrypts the data with the ECB cipher and Base64-encodes the result.
 */
public final class EcbEncryptTask extends Lambda<byte[]> implements Function0<byte[]> {
    public final EcbCipher cipher;
    public final byte[] data;

    @Override
    public byte[] invoke() {
        try {
            Cipher instance = Cipher.getInstance(Extensions.transformation(cipher));
            // No IV spec is passed because this mode takes none.
            instance.init(Cipher.ENCRYPT_MODE, (SecretKeySpec) Extensions.runSafely(cipher, null, new EcbKeySpecSupplier(cipher), 1, null));
            // The encoded bytes are what EcbDecryptTask decodes with the same flags.
            return Base64.encode(instance.doFinal(data), cipher.base64Flags);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public EcbEncryptTask(EcbCipher cipher, byte[] data) {
        super(0);
        this.cipher = cipher;
        this.data = data;
    }

    /**
     * Casting to the type parameter lets checked JCA exceptions escape invoke unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
