package app.storage.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.crypto.CryptoProvider;
import app.crypto.aes.CbcCipher;
import app.crypto.aes.EcbCipher;
import app.crypto.base64.Base64Transform;
import app.crypto.cipher.BaseCipher;
import app.crypto.config.CryptoConfig;
import app.crypto.keystore.AesKeystoreCipher;
import app.crypto.keystore.RsaKeystoreCipher;
import app.crypto.plain.PlainCipher;
import app.crypto.KeyUtils;
import app.prefs.Preferences;

import kotlin.KotlinNullPointerException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a SharedPreferences file and the cipher for its values. Mask bits choose whether each
 * comes from the caller or is built from defaults.
 */
@SuppressLint({"CommitPrefEdits"})
public final class SecurePreferences {
    public SharedPreferences sharedPreferences;

    public final BaseCipher cipher;

    // mask bits 4 and 8 select the defaults for sharedPreferences and cipher
    public SecurePreferences(String namespace, Context context, SharedPreferences sharedPreferences, BaseCipher cipher, int mask) {
        SharedPreferences preferences;
        // With bit 4 set, the sharedPreferences argument is ignored. The file name is the default
        // instance name with namespace appended, so each namespace gets its own file.
        if ((mask & 4) != 0) {
            Intrinsics.checkNotNullParameter(context, "$this$sharedPrefs");
            Intrinsics.checkNotNullParameter(namespace, "namespace");
            try {
                preferences = context
                        .getSharedPreferences(
                                Preferences.getDefault().xmlPrefix + namespace,
                                Preferences.getDefault().mode
                        );
                Intrinsics.checkNotNull(preferences);
            } catch (KotlinNullPointerException e) {
                throw new IllegalStateException("Could not get SharedPreferences instance");
            }
        } else {
            preferences = sharedPreferences;
        }

        // With bit 8 clear, the given cipher is used as is and only the final null check applies
        // to it.
        if ((mask & 8) != 0) {
            // Picks the cipher matching the configured crypto setup
            Intrinsics.checkNotNullParameter(context, "context");
            // Read once. Because cipher is final, changing CryptoProvider.config later does not
            // affect this instance.
            CryptoConfig config = CryptoProvider.config;
            if (config instanceof CryptoConfig.Off) {
                cipher = new PlainCipher();
            } else if (config instanceof CryptoConfig.Tuned) {
                int base64Flags = ((CryptoConfig.Tuned) config).base64Flags;
                // Tuned always carries base64Flags equal to 18.
                cipher = new Base64Transform(base64Flags);
            } else if (config instanceof CryptoConfig.Raw) {
                Intrinsics.checkNotNullParameter(null, "$this$toSymmetricKey");
                byte[] bytes = ((String) null).getBytes(Preferences.getDefault().charset);
                Intrinsics.checkNotNullParameter(bytes, "bytes");
                byte[] key = KeyUtils.deriveKey(bytes, null);
                int length = key.length;
                // Raw and Hashed differ only in the cipher class. Both are given the full length
                // of the derived key.
                cipher = new EcbCipher(key, length, 0, null);
            } else if (config instanceof CryptoConfig.Hashed) {
                Intrinsics.checkNotNullParameter(null, "$this$toSymmetricKey");
                byte[] bytes = ((String) null).getBytes(Preferences.getDefault().charset);
                Intrinsics.checkNotNullParameter(bytes, "bytes");
                byte[] key = KeyUtils.deriveKey(bytes, null);
                int length = key.length;
                cipher = new CbcCipher(key, length, 0, null, null);
            } else {
                if (!(config instanceof CryptoConfig.KeyAlias)) {
                    throw new NoWhenBranchMatchedException();
                }
                String alias = ((CryptoConfig.KeyAlias) config).alias;
                // From API 23 an AesKeystoreCipher is used. Older devices get an
                // RsaKeystoreCipher, which takes the context and never receives tagSize.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Tag size in bits
                    int tagBits;
                    // Every TagSize constant needs a case, or construction throws here.
                    switch (((CryptoConfig.KeyAlias) config).tagSize) {
                        case SIZE_96:
                            tagBits = 96;
                            break;
                        case SIZE_104:
                            tagBits = 104;
                            break;
                        case SIZE_112:
                            tagBits = 112;
                            break;
                        case SIZE_120:
                            tagBits = 120;
                            break;
                        case SIZE_128:
                            tagBits = 128;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Both branches pass base64Flags unchanged. With KeyAlias mask bit 4 set, it is
                    // 18.
                    int base64Flags = ((CryptoConfig.KeyAlias) config).base64Flags;
                    cipher = new AesKeystoreCipher(alias, tagBits, base64Flags);
                } else {
                    int base64Flags = ((CryptoConfig.KeyAlias) config).base64Flags;
                    cipher = new RsaKeystoreCipher(context, alias, base64Flags);
                }
            }
        }
        // These checks run after the defaults are filled in, so a null sharedPreferences or cipher
        // passes when its mask bit replaces it.
        Intrinsics.checkNotNullParameter(namespace, "namespace");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(cipher, "cipher");

        // sharedPreferences is public and not final, so it can be swapped after construction. cipher
        // cannot.
        this.sharedPreferences = preferences;
        this.cipher = cipher;
    }
}
