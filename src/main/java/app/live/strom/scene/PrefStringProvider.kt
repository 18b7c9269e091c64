/*
 * Reads a stored string lazily: index 0 gives the "LdapUserId" preference, index 1 gives "Slid",
 * and any other index throws NullPointerException.
 */
package app.live.strom.scene

import app.prefs.Preferences

/**
 * Preferences values wrapped up as lazy blocks
 */
internal class PrefStringProvider(
    private val index: Int,
    private val ksPrefs: Preferences
) : () -> String {

    override fun invoke(): String =
        when(index) {
            0 -> ksPrefs.storage.read("LdapUserId", String::class)
            1 -> ksPrefs.storage.read("Slid", String::class)
            else -> throw NullPointerException()
        }
}
