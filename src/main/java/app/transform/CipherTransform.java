/*
 * Byte-array contract with encrypt and decrypt as its two directions.
 */
package app.transform;

/**
 * Turns a payload into its stored form and back.
 */
public interface CipherTransform {
    byte[] encrypt(byte[] incoming);

    byte[] decrypt(byte[] outgoing);
}
