/*
 * Declares a PermissionGroup singleton for three permission strings, reusing the same title and
 * two tip texts as ScanPermissionGroup.
 */
package app.core

import wind.step.walk.steptw.R

object ScanPermissionsGroup : PermissionGroup(
    arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    ),
    AppUtils.getString(R.string.txt_scan_permission_title),
    AppUtils.getString(R.string.txt_permission_tips1),
    AppUtils.getString(R.string.txt_permission_tips2)
)
