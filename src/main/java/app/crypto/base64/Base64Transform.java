/*
 * Treats Base64 as a cipher: encrypt Base64-encodes the bytes and decrypt decodes them, both with
 * the flags fixed at construction, so bytes round-trip only when both sides use matching flags.
 */
package app.crypto.base64;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import app.crypto.cipher.BaseCipher;

public final class Base64Transform extends BaseCipher {
    public final int flags;

    @Override
    public byte[] decrypt(byte[] outgoing) {
        // Malformed Base64 input makes Android's decoder throw IllegalArgumentException rather
        // than return null.
        byte[] decode = Base64.decode(outgoing, this.flags);
        Intrinsics.checkNotNullExpressionValue(decode, "Base64.decode(outgoing.payload, base64Flags)");
        Intrinsics.checkNotNullParameter(decode, "payload");
        return decode;
    }

    @Override
    public byte[] encrypt(byte[] incoming) {
        byte[] encode = Base64.encode(incoming, this.flags);
        Intrinsics.checkNotNullExpressionValue(encode, "Base64.encode(incoming.payload, base64Flags)");
        Intrinsics.checkNotNullParameter(encode, "payload");
        return encode;
    }

    public Base64Transform(int flags) {
        this.flags = flags;
    }
}
