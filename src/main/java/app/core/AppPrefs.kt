/*
 * The one prefs file the settings helpers share, reached through the application instance, so it
 * works only after SuperPowerApplication.onCreate has stored that instance.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

import com.pelvivel.superpower.app.SuperPowerApplication

object AppPrefs {
    @JvmStatic
    fun get(): SharedPreferences =
        SuperPowerApplication.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
}
