/*
 * Two key rotation modes; CryptoDefaults selects AUTOMATIC as default.
 */
package app.crypto.options;

public enum RotationMode {
    AUTOMATIC, MANUAL
}
