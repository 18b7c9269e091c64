package app.fenbezo.jahr

import app.prefs.Preferences

class PrefStringProvider(
  private val index: Int,
  private val prefs: Preferences
) : () -> String {
  /**
   * Index 0 reads the LdapUserId key and 1 the Slid key; any other index throws.
   */
  override fun invoke(): String {
    return if (index == 0) {
      prefs.storage.getValue("LdapUserId", String::class)
    } else if (index == 1) {
      prefs.storage.getValue("Slid", String::class)
    } else {
      throw NullPointerException()
    }
  }
}
