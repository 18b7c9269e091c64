/*
 * Three ways to handle corrupted data; CryptoDefaults selects CRASH.
 */
package app.crypto.options;

public enum CorruptionPolicy {
    TRIM, CRASH, NOTHING
}
