/*
 * Signals a missing stored value as a Kotlin null-pointer exception that carries the key in its
 * message.
 */
package app.storage.exceptions;

import kotlin.KotlinNullPointerException;

/**
 * No value is stored under the (encrypted) key.
 */
public final class KeyNotFoundException extends KotlinNullPointerException {
    public KeyNotFoundException(String encryptedKey) {
        super("No value stored under key " + encryptedKey);
    }
}
