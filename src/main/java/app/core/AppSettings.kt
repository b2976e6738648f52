/*
 * Keeps the ad switch, on by default, and the ibu status, default 1 and so not open; apply makes a
 * new value readable at once.
 */
package app.core

object AppSettings {
    @JvmStatic
    fun isAdEnabled(): Boolean = AppPrefs.get().getBoolean("ad_enabled", true)

    @JvmStatic
    fun setAdEnabled(enabled: Boolean) = AppPrefs.get().edit().putBoolean("ad_enabled", enabled).apply()

    /** 0 means open. */
    @JvmStatic
    fun getIbuStatus(): Int = AppPrefs.get().getInt("ibu_status", 1)

    @JvmStatic
    fun setIbuStatus(status: Int) = AppPrefs.get().edit().putInt("ibu_status", status).apply()
}
