/*
 * Tags the build "debug" when the installed app carries the debuggable flag, and "release"
 * otherwise.
 */
package app.core

import android.content.Context
import android.content.pm.ApplicationInfo

object VersionTypeUtil {
    @JvmStatic
    fun getVersionType(context: Context): String =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
}
