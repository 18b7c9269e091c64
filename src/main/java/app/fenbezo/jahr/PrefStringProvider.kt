package app.fenbezo.jahr

import com.cioccarellia.ksprefs.KsPrefs

class PrefStringProvider(
  private val index: Int,
  private val prefs: KsPrefs
) : () -> String {
  /**
   * Index 0 reads the LdapUserId key and 1 the Slid key; any other index throws.
   */
  override fun invoke(): String {
    return if (index == 0) {
      prefs.a.a("LdapUserId", String::class)
    } else if (index == 1) {
      prefs.a.a("Slid", String::class)
    } else {
      throw NullPointerException()
    }
  }
}
