/*
 * Two notification options read from the shared prefs, both false unless true was stored.
 */
package app.core

object NotificationConfig {
    @JvmStatic
    fun isSmallLayoutPreferred(): Boolean = AppPrefs.get().getBoolean("small_layout_preferred", false)

    @JvmStatic
    fun isGroupSummaryDisabled(): Boolean = AppPrefs.get().getBoolean("group_summary_disabled", false)
}
