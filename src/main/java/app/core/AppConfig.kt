/*
 * Reads a config flag, off by default, and a config string from the shared prefs.
 */
package app.core

object AppConfig {
    @JvmStatic
    fun isEnabled(): Boolean = AppPrefs.get().getBoolean("config_enabled", false)

    @JvmStatic
    fun getConfigParam(): String = AppPrefs.get().getString("config_param", "") ?: ""
}
