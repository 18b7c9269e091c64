/*
 * Implements BaseCipher as the identity: both directions return the very array they were given,
 * without copying.
 */
package app.crypto.plain;

import app.crypto.cipher.BaseCipher;

/**
 * Stores payloads as they are (CryptoConfig.Off).
 */
public final class PlainCipher extends BaseCipher {
    @Override
    public byte[] encrypt(byte[] incoming) {
        return incoming;
    }

    @Override
    public byte[] decrypt(byte[] outgoing) {
        return outgoing;
    }
}
