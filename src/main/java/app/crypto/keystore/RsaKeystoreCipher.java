/*
 * RSA cipher backed by an Android keystore key pair. The constructor loads the keystore and either
 * rebuilds the pair from the entry under the alias or generates and stores a new one. Encrypt and
 * decrypt hand each call to RsaEncryptCall and RsaDecryptCall through Extensions.runSafely.
 * Encrypt uses the public key and returns Base64 text bytes, and decrypt takes that Base64 form
 * and uses the private key. Each call builds its own Cipher, so no cipher state is shared between
 * calls.
 */
package app.crypto.keystore;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import app.transform.CipherTransform;
import app.crypto.cipher.BaseCipher;
import app.crypto.cipher.CipherSpec;
import app.crypto.defaults.CryptoDefaults;
import common.util.Extensions;

public final class RsaKeystoreCipher extends BaseCipher implements CipherTransform, CipherSpec {
    public final int base64Flags;
    public final String keyStoreProvider;
    public final String algorithmName = "RSA";
    public final String blockMode = "ECB";
    public final String padding = "PKCS1Padding";
    public final KeyStore keyStore;
    /**
     * Assigned once in the constructor; the call classes read it directly, the public half for
     * encrypt and the private half for decrypt.
     */
    public final KeyPair keyPair;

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
        Object result = Extensions.runSafely(this, null, new RsaEncryptCall(this, incoming), 1, null);
        Intrinsics.checkNotNullExpressionValue(result, "runSafely {\n        Base\u2026se64Flags\n        )\n    }");
        byte[] payload = (byte[]) result;
        Intrinsics.checkNotNullParameter(payload, "payload");
        return payload;
    }

    @Override
    public byte[] decrypt(byte[] outgoing) {
        Intrinsics.checkNotNullParameter(outgoing, "cipherText");
        Object result = Extensions.runSafely(this, null, new RsaDecryptCall(this, outgoing), 1, null);
        Intrinsics.checkNotNullExpressionValue(result, "runSafely {\n        decr\u2026e64Flags)\n        )\n    }");
        byte[] payload = (byte[]) result;
        Intrinsics.checkNotNullParameter(payload, "payload");
        return payload;
    }

    public RsaKeystoreCipher(Context context, String alias, int base64Flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(alias, "alias");
        try {
            this.base64Flags = base64Flags;
            this.keyStoreProvider = "AndroidKeyStore";
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
            // The keystore must be loaded, with a null parameter, before containsAlias or any
            // entry lookup works.
            instance.load(null);
            this.keyStore = instance;
            Intrinsics.checkNotNullParameter(this.keyStore, "keyStore");
            Intrinsics.checkNotNullParameter(alias, "alias");
            Intrinsics.checkNotNullParameter(context, "context");
            // Reuse the key pair stored under the alias, or generate a new RSA pair in the Android keystore
            KeyPair pair;
            if (this.keyStore.containsAlias(alias)) {
                // If the alias holds a secret key instead of a private key entry, this cast throws
                // ClassCastException.
                KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) Extensions.keyStoreEntry(this.keyStore, alias);
                Certificate certificate = entry.getCertificate();
                // The keystore keeps the public half inside the entry's certificate, so the public
                // key is read from there and paired with the private key.
                PublicKey publicKey = certificate.getPublicKey();
                PrivateKey privateKey = entry.getPrivateKey();
                pair = new KeyPair(publicKey, privateKey);
            } else {
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)
                        .setSubject(new X500Principal("CN=" + alias))
                        .setSerialNumber(BigInteger.TEN)
                        .setStartDate(CryptoDefaults.validityRange().getFirst())
                        .setEndDate(CryptoDefaults.validityRange().getSecond())
                        .build();
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                keyPairGenerator.initialize(spec);
                // Generating in the AndroidKeyStore also stores the pair under the alias, so the
                // next construction with the same alias takes the reuse branch.
                pair = keyPairGenerator.generateKeyPair();
            }
            this.keyPair = pair;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable propagates unwrapped even when it is
        // checked.
        throw (T) thrown;
    }
}
