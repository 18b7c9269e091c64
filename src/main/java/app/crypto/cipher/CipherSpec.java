/*
 * Supplies the algorithm, mode and padding names that each AES class returns.
 */
package app.crypto.cipher;

/**
 * Describes a mechanism for providing a cryptographic cipher transform for a specific algorithm
 */
public interface CipherSpec {
    String algorithm();

    String mode();

    String padding();
}
