/*
 * Three write modes; CryptoDefaults selects APPLY as the default.
 */
package app.crypto.options;

public enum WriteMode {
    APPLY, COMMIT, NONE
}
