/*
 * Converts strings to Date and back, each call building its own SimpleDateFormat, so no formatter
 * is shared between threads.
 */
package app.extensions

import app.core.ChartPeriod
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Parses this string with [pattern]. */
@JvmOverloads
fun String.toDate(pattern: String, locale: Locale = Locale.getDefault()): Date = SimpleDateFormat(pattern, locale).parse(this)!!

/** The date as the API path wants it: a day as yyyy-MM-dd, a month as yyyy-MM, a year as yyyy. */
fun Date.toStringSQL(period: ChartPeriod): String = SimpleDateFormat(
    when (period) {
        // Locale.ROOT makes the produced text independent of the device locale.
        ChartPeriod.TAG -> "yyyy-MM-dd"
        ChartPeriod.MONAT -> "yyyy-MM"
        ChartPeriod.JAHR -> "yyyy"
    }, Locale.ROOT
).format(this)
