/*
 * AES-GCM cipher backed by an Android keystore key. The constructor loads the keystore, fetches or
 * creates the secret key under the alias, and prepares one shared decrypt cipher. Encrypt and
 * decrypt then hand the work to AesEncryptCall and AesDecryptCall through Extensions.runSafely.
 * Encrypt takes plaintext and returns Base64 text bytes, and decrypt expects that Base64 form and
 * returns plaintext. Both directions derive the same IV, so ciphertext decrypts only with the key
 * and tag size it was made with.
 */
package app.crypto.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.transform.CipherTransform;
import app.crypto.cipher.BaseCipher;
import app.crypto.cipher.CipherSpec;
import common.util.Extensions;

public final class AesKeystoreCipher extends BaseCipher implements CipherTransform, CipherSpec {
    public final int base64Flags;
    public final String keyStoreProvider;
    public final String algorithmName = "AES";
    public final String blockMode = "GCM";
    public final String padding = "NoPadding";
    /**
     * Built once in the constructor and reused by every decrypt, because doFinal returns a Cipher
     * to its initialized state and the next call needs no re-init.
     */
    public final Cipher decryptCipher;
    public final SecretKey secretKey;
    public final KeyStore keyStore;
    /**
     * GCM tag length in bits, passed to GCMParameterSpec in both directions.
     */
    public final int tagSize;

    @Override
    public String algorithm() {
        return this.algorithmName;
    }

    @Override
    public String mode() {
        return this.blockMode;
    }

    @Override
    public String padding() {
        return this.padding;
    }

    @Override
    public byte[] encrypt(byte[] incoming) {
        Intrinsics.checkNotNullParameter(incoming, "input");
        Object result = Extensions.runSafely(this, null, new AesEncryptCall(this, incoming), 1, null);
        // Throws NullPointerException if runSafely returns null, before the cast below.
        Intrinsics.checkNotNullExpressionValue(result, "runSafely {\n        Base\u2026se64Flags\n        )\n    }");
        byte[] payload = (byte[]) result;
        Intrinsics.checkNotNullParameter(payload, "payload");
        return payload;
    }

    @Override
    public byte[] decrypt(byte[] outgoing) {
        Intrinsics.checkNotNullParameter(outgoing, "cipherText");
        Object result = Extensions.runSafely(this, null, new AesDecryptCall(this, outgoing), 1, null);
        Intrinsics.checkNotNullExpressionValue(result, "runSafely {\n        decr\u2026        )\n        )\n    }");
        byte[] payload = (byte[]) result;
        Intrinsics.checkNotNullParameter(payload, "payload");
        return payload;
    }

    public AesKeystoreCipher(String alias, int tagSize, int base64Flags) {
        Intrinsics.checkNotNullParameter(alias, "alias");
        try {
            this.tagSize = tagSize;
            this.base64Flags = base64Flags;
            this.keyStoreProvider = "AndroidKeyStore";
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
            // An unloaded KeyStore throws KeyStoreException, so the keystore must be loaded, with
            // a null parameter, before containsAlias or any entry lookup.
            instance.load(null);
            this.keyStore = instance;
            Intrinsics.checkNotNullParameter(alias, "alias");
            // Reuse the key stored under the alias, or generate a new one in the Android keystore
            SecretKey key;
            if (this.keyStore.containsAlias(alias)) {
                // If the alias holds an entry that is not a secret key, this cast throws
                // ClassCastException.
                key = ((KeyStore.SecretKeyEntry) Extensions.keyStoreEntry(this.keyStore, alias)).getSecretKey();
            } else {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
                builder.setBlockModes("GCM");
                builder.setEncryptionPaddings("NoPadding");
                // Without this setting the keystore rejects a caller-supplied IV in encrypt mode,
                // and AesEncryptCall always supplies one.
                builder.setRandomizedEncryptionRequired(false);
                keyGenerator.init(builder.build());
                key = keyGenerator.generateKey();
            }
            this.secretKey = key;
            Cipher decryptCipher = Cipher.getInstance(Extensions.transformation(this));
            // The GCM IV is the first 12 bytes of the cipher's algorithm name
            byte[] iv = decryptCipher.getAlgorithm().getBytes(Charsets.UTF_8);
            // This IV and tag size match what AesEncryptCall passes when encrypting.
            decryptCipher.init(Cipher.DECRYPT_MODE, this.secretKey, new GCMParameterSpec(this.tagSize, iv, 0, 12));
            this.decryptCipher = decryptCipher;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, leaves unchanged; the
        // RuntimeException return type only lets call sites write throw.
        throw (T) thrown;
    }
}
