/*
 * Abstract parent that both AES classes extend. Subclasses supply encrypt and decrypt, each of
 * which takes and returns a byte array.
 */
package app.crypto.cipher;

import app.transform.CipherTransform;

/**
 * A parent cipher for the encryption/decryption transforms.
 * @see CipherTransform
 */
public abstract class BaseCipher implements CipherTransform {
    public abstract byte[] encrypt(byte[] incoming);

    public abstract byte[] decrypt(byte[] outgoing);
}
