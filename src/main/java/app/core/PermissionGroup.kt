/*
 * An open holder of permission names with their display name and two rationale texts.
 */
package app.core

open class PermissionGroup(
    val permissions: Array<String>,
    val name: String,
    val rationale: String,
    val settingRationale: String
)
