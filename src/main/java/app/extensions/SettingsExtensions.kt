@file:JvmName("SettingsExtensions")

package app.extensions

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

/** Runs [block] on an editor of these preferences and applies the changes. */
fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) = edit().apply(block).apply()

/** Opens an e-mail app with the recipients [to], [subject] and the text [body] filled in. */
fun Activity.sendEmail(to: Array<String>, subject: String, body: String) =
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, to)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body))
