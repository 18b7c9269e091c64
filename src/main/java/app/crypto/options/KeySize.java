/*
 * Three key sizes, each turned into its bit count by toBits, e.g. SIZE_192 gives 192.
 */
package app.crypto.options;

import kotlin.NoWhenBranchMatchedException;

public enum KeySize {
    SIZE_128, SIZE_192, SIZE_256;

    public int toBits() {
        int bits;
        switch (this) {
            case SIZE_128:
                bits = 128;
                break;
            case SIZE_192:
                bits = 192;
                break;
            case SIZE_256:
                bits = 256;
                break;
            // Reached only by a constant with no case above, which then throws instead of
            // returning a size.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return bits;
    }
}
