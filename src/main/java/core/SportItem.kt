/*
 * Per-tab state whose selected and completed flags change in place and that SportAdapter draws
 * from.
 */
package core

data class SportItem(val type: SportType, var selected: Boolean, var completed: Boolean)
