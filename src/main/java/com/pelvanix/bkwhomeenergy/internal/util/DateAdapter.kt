/*
 * Converts between JSON date strings and Date objects for Moshi through the annotated methods.
 * Both methods share one SimpleDateFormat built in init, whose locale comes from LanguageManager,
 * then the device default, then Locales.GERMAN.
 */
package com.pelvanix.bkwhomeenergy.internal.util

import android.os.Build
import android.os.LocaleList
import app.core.LanguageManager
import app.core.Locales
import com.squareup.moshi.ToJson
import com.squareup.moshi.FromJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Converts dates in the fixed "yyyy-MM-dd" format.
 */
class DateAdapter {
    val dateFormat: SimpleDateFormat

    init {
        var locale = LanguageManager.currentLocale
        if (locale == null) {
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault()[0]
            } else {
                Locale.getDefault()
            }
        }
        // The match is exact, so de_CH or fr_CH are not equal to Locale.GERMAN or Locale.FRANCE
        // and become Locales.GERMAN.
        if (locale != Locale.GERMAN && locale != Locale.FRANCE) {
            locale = Locales.GERMAN
        }
        dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
    }

    @FromJson
    fun fromJson(date: String): Date? {
        // Input that doesn't parse returns null instead of throwing.
        var d: Date? = null
        try {
            d = dateFormat.parse(date)
        } catch (ignored: ParseException) {
        }
        return d
    }

    @ToJson
    fun toJson(date: Date): String {
        return dateFormat.format(date)
    }
}
