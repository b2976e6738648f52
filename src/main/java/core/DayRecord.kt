/*
 * One day's finished sports; SportRepository saves the date in ISO form and each type by its enum
 * name.
 */
package core

import java.time.LocalDate

data class DayRecord(val date: LocalDate, val sportTypes: MutableList<SportType>)
