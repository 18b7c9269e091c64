/*
 * An IllegalStateException whose message gives the expected and actual key size in bits, for
 * example "expected 256 bits, got 128 bits".
 */
package app.exceptions;

/**
 * A key whose length differs from the key size, rejected under CorruptionPolicy.CRASH.
 */
public final class KeySizeException extends IllegalStateException {
    public KeySizeException(int expectedBits, int actualBits) {
        super("Key size mismatch: expected " + expectedBits + " bits, got " + actualBits + " bits");
    }
}
