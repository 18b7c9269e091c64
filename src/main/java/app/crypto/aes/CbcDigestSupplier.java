/*
 * A shared, stateless factory that every CbcCipher passes to Extensions.lazy. Each invoke asks
 * MessageDigest for a new SHA-256 instance.
 */
package app.crypto.aes;

import java.security.MessageDigest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SHA-256 digest used to hash the CBC cipher key.
 */
public final class CbcDigestSupplier extends Lambda<MessageDigest> implements Function0<MessageDigest> {
    public static final CbcDigestSupplier INSTANCE = new CbcDigestSupplier();

    @Override
    public MessageDigest invoke() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CbcDigestSupplier() {
        super(0);
    }

    /**
     * Casting to the type parameter lets a NoSuchAlgorithmException leave invoke unwrapped, even
     * though invoke declares no checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
