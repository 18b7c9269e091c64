package app.crypto;

import app.prefs.Preferences;
import app.crypto.config.CryptoConfig;

/**
 * Holds the default crypto configuration taken from the preferences.
 */
public final class CryptoDefaults {
    public static final CryptoDefaults INSTANCE = null;
    public static final CryptoConfig defaultSpec;

    static {
        defaultSpec = Preferences.getDefault().defaultSpec;
    }
}
