/*
 * Static helpers for the cipher code: running a block, building a transformation string from a
 * CipherSpec, creating Kotlin lazies, reading a keystore entry, and checking a range end.
 */
package common.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import app.crypto.cipher.CipherSpec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Helpers shared by the ciphers.
 */
public final class Extensions {

    /** Runs the block for the receiver; what it throws reaches the caller unchanged. */
    public static Object runSafely(Object receiver, String operation, Function0 block, int mask, Object marker) {
        return block.invoke();
    }

    /** The cipher transformation of the spec, e.g. "AES/GCM/NoPadding". */
    public static String transformation(CipherSpec spec) {
        return spec.algorithm() + "/" + spec.mode() + "/" + spec.padding();
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Kotlin's lazy with only an initializer uses synchronized mode, so the initializer runs
        // once, on first access to the value.
        return LazyKt.lazy(initializer);
    }

    public static KeyStore.Entry keyStoreEntry(KeyStore keyStore, String alias) throws GeneralSecurityException {
        // A null protection parameter is passed, and getEntry returns null when no entry exists
        // under the alias.
        return keyStore.getEntry(alias, null);
    }

    /** Throws when a range ending at end does not fit in size elements. */
    public static void checkRangeEnd(int end, int size) {
        // An end equal to size passes: end 10 with size 10 is fine, while 11 throws.
        if (end > size) {
            throw new IndexOutOfBoundsException("toIndex (" + end + ") is greater than size (" + size + ").");
        }
    }
}
