/*
 * Declares a PermissionGroup singleton for one permission string, with its name and two rationale
 * texts loaded from resources.
 */
package app.core

import wind.step.walk.steptw.R

object ActivityPermissionGroup : PermissionGroup(
    arrayOf(StringDecoder.decode("")), AppUtils.getString(R.string.activity_permission_name),
    AppUtils.getString(R.string.activity_permission_rationale), AppUtils.getString(R.string.activity_permission_setting_rationale)
)
