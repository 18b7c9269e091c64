/*
 * Reads the encryption setting from the default preferences once, when the class initializes, and
 * exposes it as the static config.
 */
package app.crypto;

import app.prefs.Preferences;
import app.crypto.config.CryptoConfig;

/**
 * Holds the default crypto configuration taken from the preferences.
 */
public final class CryptoProvider {
    public static final CryptoProvider INSTANCE = null;
    public static final CryptoConfig config;

    static {
        config = Preferences.getDefault().encryptionType;
    }
}
