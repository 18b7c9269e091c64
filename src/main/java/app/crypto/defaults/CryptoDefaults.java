/*
 * Groups fixed defaults for the crypto options: UTF-8 charset, the "ksp_" name prefix, automatic
 * rotation, apply write mode, a 128-bit tag size and crashing on corruption. validityRange adds a
 * date window of ten years starting at the current time.
 */
package app.crypto.defaults;

import app.crypto.options.CorruptionPolicy;
import app.crypto.options.RotationMode;
import app.crypto.options.TagSize;
import app.crypto.options.WriteMode;

import kotlin.Pair;
import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CryptoDefaults {

    public static final CryptoDefaults INSTANCE = null;

    public static final Charset charset = Charsets.UTF_8;

    public static final String xmlPrefix = "ksp_";

    public static final RotationMode defaultRotation = RotationMode.AUTOMATIC;

    public static final WriteMode defaultWriteMode = WriteMode.APPLY;

    /**
     * KeyAlias uses it when mask bit 2 is set.
     */
    public static final TagSize defaultTagSize = TagSize.SIZE_128;

    public static final CorruptionPolicy defaultCorruptionPolicy = CorruptionPolicy.CRASH;

    /**
     * Start and end come from two separate Calendar reads, so the window can run a few
     * milliseconds past ten years; a start on Feb 29 ends on Feb 28 when the target year has no
     * leap day.
     */
    public static final Pair<Date, Date> validityRange() {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);

        Intrinsics.checkNotNullExpressionValue(start, "start");
        Date startDate = start.getTime();

        Intrinsics.checkNotNullExpressionValue(end, "end");
        Date endDate = end.getTime();

        return new Pair<>(startDate, endDate);
    }
}
