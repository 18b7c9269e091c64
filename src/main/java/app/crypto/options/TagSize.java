/*
 * Tag lengths from 96 to 128 bits; KeyAlias defaults to SIZE_128.
 */
package app.crypto.options;

public enum TagSize {
    SIZE_96, SIZE_104, SIZE_112, SIZE_120, SIZE_128
}
