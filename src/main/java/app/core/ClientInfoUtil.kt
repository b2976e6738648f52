/*
 * Builds the client tag from the package name, an underscore and the long version code, so version
 * code 1 gives wind.step.walk.steptw_1.
 */
package app.core

import android.content.Context

import androidx.core.content.pm.PackageInfoCompat

object ClientInfoUtil {
    @JvmStatic
    fun getClientInfo(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return context.packageName + "_" + PackageInfoCompat.getLongVersionCode(info)
    }
}
