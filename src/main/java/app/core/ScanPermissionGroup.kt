/*
 * Declares a PermissionGroup singleton for one permission string, sharing its title and tip texts
 * with ScanPermissionsGroup.
 */
package app.core

import wind.step.walk.steptw.R

object ScanPermissionGroup : PermissionGroup(
    arrayOf(
        StringDecoder.decode("")
    ),
    AppUtils.getString(R.string.txt_scan_permission_title),
    AppUtils.getString(R.string.txt_permission_tips1),
    AppUtils.getString(R.string.txt_permission_tips2)
)
