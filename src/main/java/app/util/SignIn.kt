@file:JvmName("SignIn")

package app.util

/** LanguageManager's own key for an OIDC `locale` claim such as "de", "fr" or "de-CH". */
fun languageKeyOf(locale: String?): String = when (locale?.take(2)?.lowercase()) {
    "fr" -> "language_french"
    "de" -> "language_german"
    else -> "language_system"
}
