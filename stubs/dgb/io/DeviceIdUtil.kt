// Stand-in for the outside library's DeviceIdUtil, which no registry serves: only the call the app makes.
package dgb.io

import android.content.Context

import app.core.AppPrefs

import java.util.UUID

object DeviceIdUtil {
    private const val KEY_DEVICE_ID = "device_id"

    /** A random id made on the first call and kept in the app's prefs after it. */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val prefs = AppPrefs.get()
        return prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_ID, it).apply()
        }
    }
}
