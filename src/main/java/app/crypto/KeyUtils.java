/*
 * Reconciles a raw key with the byte length a KeySize implies, and reads the default Preferences
 * only when the two lengths differ. A key whose length already matches is returned as the same
 * array.
 */
package app.crypto;

import app.prefs.Preferences;
import app.crypto.options.KeySize;
import app.exceptions.KeySizeException;

import common.util.Extensions;

import java.util.Arrays;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class KeyUtils {

    /**
     * Fits the key to the given key size when their lengths differ, following the preferred
     * strategy: the key is clipped to the key size, rejected, or left unchanged.
     */
    public static final byte[] deriveKey(byte[] key, KeySize keySize) throws KeySizeException {
        // Bits are turned into bytes by integer division, so 256 bits gives 32 bytes, and that
        // byte count is compared with the key length.
        int byteCount = keySize.toBits() / 8;
        if (key.length != byteCount) {
            // strategy ordinals: 0 clips the key, 1 rejects it, 2 leaves it unchanged
            int ordinal = Preferences.getDefault().keySizeMismatch.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    throw new KeySizeException(keySize.toBits(), key.length * 8);
                }
            } else {
                // Clipping keeps the leading bytes: for a 48-byte key and 256 bits, the range 0
                // until 32 copies bytes 0 through 31 into a new array.
                IntRange range = RangesKt.until(0, byteCount);
                // The range is empty only when byteCount is zero or negative, and the result is
                // then an empty array.
                if (range.isEmpty()) {
                    key = new byte[0];
                } else {
                    int start = range.getFirst();
                    int end = range.getLast() + 1;
                    // Arrays.copyOfRange would zero-pad a key shorter than byteCount, so the end
                    // is first handed with the key length to checkRangeEnd.
                    Extensions.checkRangeEnd(end, key.length);
                    key = Arrays.copyOfRange(key, start, end);
                }
            }
        }
        return key;
    }
}
