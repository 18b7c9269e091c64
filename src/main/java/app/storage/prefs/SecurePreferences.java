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

    // mask bits 4 and 8 select the defaults for sharedReader and engine
    public SecurePreferences(String namespace, Context context, SharedPreferences sharedReader, BaseCipher engine, int mask) {
        SharedPreferences preferences;
        // With bit 4 set, the sharedReader argument is ignored. The file name is the default
        // instance name with namespace appended, so each namespace gets its own file.
        if ((mask & 4) != 0) {
            Context sharedPrefs = context;
            Intrinsics.checkNotNullParameter(context, "$this$sharedPrefs");
            Intrinsics.checkNotNullParameter(namespace, "namespace");
            try {
                preferences = sharedPrefs
                        .getSharedPreferences(
                                Preferences.getDefault().defaultInstance + namespace,
                                Preferences.getDefault().storage
                        );
                Intrinsics.checkNotNull(preferences);
            } catch (KotlinNullPointerException e) {
                throw new IllegalStateException("Could not get SharedPreferences instance");
            }
        } else {
            preferences = sharedReader;
        }

        // With bit 8 clear, the given engine is used as is and only the final null check applies
        // to it.
        if ((mask & 8) != 0) {
            // Picks the engine matching the configured crypto setup
            Intrinsics.checkNotNullParameter(context, "context");
            // Read once. Because engine is final, changing CryptoProvider.config later does not
            // affect this instance.
            CryptoConfig config = CryptoProvider.config;
            if (config instanceof CryptoConfig.Off) {
                engine = new PlainCipher();
            } else if (config instanceof CryptoConfig.Tuned) {
                int rounds = ((CryptoConfig.Tuned) config).rounds;
                // Tuned always carries rounds equal to 18.
                engine = new Base64Transform(rounds);
            } else if (config instanceof CryptoConfig.Raw) {
                Intrinsics.checkNotNullParameter(null, "$this$toSymmetricKey");
                byte[] bytes = ((String) null).getBytes(Preferences.getDefault().charset);
                Intrinsics.checkNotNullParameter(bytes, "bytes");
                byte[] key = KeyUtils.deriveKey(bytes, null);
                int length = key.length;
                // Raw and Hashed differ only in the cipher class. Both are given the full length
                // of the derived key.
                engine = new EcbCipher(key, length, 0, null);
            } else if (config instanceof CryptoConfig.Hashed) {
                Intrinsics.checkNotNullParameter(null, "$this$toSymmetricKey");
                byte[] bytes = ((String) null).getBytes(Preferences.getDefault().charset);
                Intrinsics.checkNotNullParameter(bytes, "bytes");
                byte[] key = KeyUtils.deriveKey(bytes, null);
                int length = key.length;
                engine = new CbcCipher(key, length, 0, null, null);
            } else {
                if (!(config instanceof CryptoConfig.KeyAlias)) {
                    throw new NoWhenBranchMatchedException();
                }
                String alias = ((CryptoConfig.KeyAlias) config).alias;
                // From API 23 an AesKeystoreCipher is used. Older devices get an
                // RsaKeystoreCipher, which takes the context and never receives keyTagSize.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Tag size in bits
                    int tagBits;
                    // Every TagSize constant needs a case, or construction throws here.
                    switch (((CryptoConfig.KeyAlias) config).keyTagSize) {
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
                    // Both branches pass tagSize unchanged. With KeyAlias mask bit 4 set, it is
                    // 18.
                    int tagSize = ((CryptoConfig.KeyAlias) config).tagSize;
                    engine = new AesKeystoreCipher(alias, tagBits, tagSize);
                } else {
                    int tagSize = ((CryptoConfig.KeyAlias) config).tagSize;
                    engine = new RsaKeystoreCipher(context, alias, tagSize);
                }
            }
        }
        // These checks run after the defaults are filled in, so a null sharedReader or engine
        // passes when its mask bit replaces it.
        Intrinsics.checkNotNullParameter(namespace, "namespace");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "sharedReader");
        Intrinsics.checkNotNullParameter(engine, "engine");

        // sharedPrefs is public and not final, so it can be swapped after construction. engine
        // cannot.
        this.sharedPreferences = preferences;
        this.cipher = engine;
    }
}
