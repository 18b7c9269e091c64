/*
 * Stores typed values in SharedPreferences with both key and value encrypted, under a namespace
 * chosen when an instance is built. The constructor resolves namespace and config, runs config
 * against the shared, lazily built KeystoreBuilder and creates a TypedPrefs for the namespace.
 * put, get and remove each go from TypedPrefs to its SecurePreferences and then to the cipher,
 * encrypting the key the same way so all three reach the same entry. The default KeystoreBuilder
 * supplies the charset for every bytes-to-string step and the commit strategy for remove, and for
 * put when its mask asks.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.crypto.cipher.BaseCipher;
import app.crypto.config.KeystoreBuilder;
import app.crypto.options.WriteMode;
import app.prefs.write.EditorWriter;
import app.storage.prefs.SecurePreferences;

public final class Preferences {
    public static final Preferences COMPANION = null;
    /**
     * Built on first use by DefaultConfigProvider and then shared by every instance and static
     * call in this class.
     */
    public static final Lazy defaultConfig = LazyKt.lazy(DefaultConfigProvider.INSTANCE);
    public final String namespace;
    public final TypedPrefs storage;

    // Bits of mask select the default value for namespace (2) and config (4).
    public Preferences(Context context, String namespace, Function1 config, int mask) {
        String resolvedNamespace;
        // Mask 2 ignores the namespace argument: a package name of a.b gives default-a.b, and if
        // getPackageName throws, the name stays default-kspref-app. Mask 6 also swaps in
        // NoOpConfig.
        if ((mask & 2) != 0) {
            Intrinsics.checkNotNullParameter(context, "context");
            resolvedNamespace = "default-kspref-app";
            try {
                String packageName = context.getPackageName();
                Intrinsics.checkNotNull(packageName);
                resolvedNamespace = "default-" + packageName;
            } catch (RuntimeException e) {
            }
        } else {
            resolvedNamespace = namespace;
        }
        // Mask 4 replaces config with NoOpConfig, so the shared builder is left as it is.
        if ((mask & 4) != 0) {
            config = NoOpConfig.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(resolvedNamespace, "namespace");
        Intrinsics.checkNotNullParameter(config, "config");
        this.namespace = resolvedNamespace;
        // config receives the value held by the static defaultConfig, which put and remove
        // also read for their default strategy.
        config.invoke((KeystoreBuilder) defaultConfig.getValue());
        storage = new TypedPrefs(this.namespace, context);
    }

    public static final KeystoreBuilder getDefault() {
        return (KeystoreBuilder) defaultConfig.getValue();
    }

    // Bit 4 of mask selects the default commit strategy.
    public static void put(Preferences prefs, String key, Object value, WriteMode commitStrategy, int mask) {
        WriteMode strategy;
        // Bit 4 ignores the commitStrategy argument and takes the one from the shared builder; any
        // other mask uses the argument, which must then be non-null.
        if ((mask & 4) != 0) {
            strategy = ((KeystoreBuilder) defaultConfig.getValue()).commitStrategy;
        } else {
            strategy = commitStrategy;
        }
        // put is static, so a null prefs ends here with a NullPointerException from throw null.
        if (prefs == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(strategy, "commitStrategy");
        TypedPrefs storage = prefs.storage;
        if (storage == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        // The key is checked by TypedPrefs before any encryption; the value is then turned into
        // bytes by TypedPrefs.serialize.
        storage.validateKey(key);
        byte[] valueBytes = storage.serialize(value);
        SecurePreferences securePreferences = storage.securePreferences;
        if (securePreferences == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(valueBytes, "value");
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        // The editor is opened before encrypting, but nothing is written until EditorWriter.commit
        // runs with the chosen strategy.
        SharedPreferences.Editor editor = securePreferences.sharedPreferences.edit();
        BaseCipher keyCipher = securePreferences.cipher;
        // The key is encrypted as well as the value. get and remove find the entry only if
        // encrypting the same key gives the same string each time.
        byte[] keyBytes = key.getBytes(getDefault().charset);
        Intrinsics.checkNotNullParameter(keyBytes, "payload");
        // Cipher output becomes a String through the default charset, here for the key and below
        // for the value; get and remove rebuild the same strings with that charset, so writing and
        // reading must use the same one.
        String encryptedKey = new String(keyCipher.encrypt(keyBytes), getDefault().charset);
        BaseCipher valueCipher = securePreferences.cipher;
        Intrinsics.checkNotNullParameter(valueBytes, "payload");
        byte[] encryptedValue = valueCipher.encrypt(valueBytes);
        Intrinsics.checkNotNullParameter(editor, "$this$write");
        Intrinsics.checkNotNullParameter(encryptedKey, "key");
        Intrinsics.checkNotNullParameter(encryptedValue, "value");
        Intrinsics.checkNotNullExpressionValue(editor.putString(encryptedKey, new String(encryptedValue, getDefault().charset)), "putString(key, value.string())");
        EditorWriter.commit(editor, strategy);
    }

    /** storage as the view models call it. */
    public final TypedPrefs getStore() {
        return storage;
    }

    /**
     * Returns the decrypted value stored under key, or fallback when key is absent; the result
     * type comes from fallback's runtime class, so get("count", 0) decodes an Integer.
     */
    public final <T> T get(String key, T fallback) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        TypedPrefs storage = this.storage;
        if (storage == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        storage.validateKey(key);
        // The fallback is serialized and encrypted like a stored value so it can serve as the
        // getString default; a missing key then yields the encrypted fallback, which the decrypt
        // step below turns back.
        byte[] fallbackBytes = storage.serialize(fallback);
        SecurePreferences securePreferences = storage.securePreferences;
        if (securePreferences == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(fallbackBytes, "fallback");
        SharedPreferences sharedPreferences = securePreferences.sharedPreferences;
        BaseCipher keyCipher = securePreferences.cipher;
        byte[] keyBytes = key.getBytes(getDefault().charset);
        Intrinsics.checkNotNullParameter(keyBytes, "payload");
        String encryptedKey = new String(keyCipher.encrypt(keyBytes), getDefault().charset);
        BaseCipher fallbackCipher = securePreferences.cipher;
        Intrinsics.checkNotNullParameter(fallbackBytes, "payload");
        byte[] encryptedFallback = fallbackCipher.encrypt(fallbackBytes);
        Intrinsics.checkNotNullParameter(sharedPreferences, "$this$read");
        Intrinsics.checkNotNullParameter(encryptedKey, "key");
        Intrinsics.checkNotNullParameter(encryptedFallback, "default");
        String stored = sharedPreferences.getString(encryptedKey, new String(encryptedFallback, getDefault().charset));
        // A null string would become an empty payload for decryption.
        byte[] storedBytes = (stored == null ? "" : stored).getBytes(getDefault().charset);
        BaseCipher readCipher = securePreferences.cipher;
        Intrinsics.checkNotNullParameter(storedBytes, "payload");
        // Stored and fallback strings both pass through decrypt and decodeValue, so the caller
        // always gets a decoded value rather than raw text.
        return (T) storage.decodeValue(readCipher.decrypt(storedBytes), Reflection.getOrCreateKotlinClass(fallback.getClass()));
    }

    public final void remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        TypedPrefs storage = this.storage;
        if (storage == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        SecurePreferences securePreferences = storage.securePreferences;
        if (securePreferences == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = securePreferences.sharedPreferences.edit();
        BaseCipher keyCipher = securePreferences.cipher;
        byte[] keyBytes = key.getBytes(getDefault().charset);
        Intrinsics.checkNotNullParameter(keyBytes, "payload");
        String encryptedKey = new String(keyCipher.encrypt(keyBytes), getDefault().charset);
        Intrinsics.checkNotNullParameter(editor, "$this$delete");
        Intrinsics.checkNotNullParameter(encryptedKey, "key");
        Intrinsics.checkNotNullExpressionValue(editor.remove(encryptedKey), "remove(key)");
        // remove has no strategy parameter and always commits with the shared builder's commit
        // strategy.
        EditorWriter.commit(editor, ((KeystoreBuilder) defaultConfig.getValue()).commitStrategy);
    }
}
