/*
 * Formats a length in ms as clock text. UTC keeps any zone offset out, so 125,000 ms with mm:ss
 * gives 02:05, and 3,600,000 ms gives 00:00 because the minutes field wraps.
 */
package core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    /** A duration in ms, formatted with [pattern] as a time of day in UTC. */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }
}
