/*
 * Joins the event and its values with single spaces into one info line, so track("a", "b", "c")
 * logs "a b c".
 */
package app.core

import android.util.Log

/** The app's analytics backend is not here: each event is written to the Android log instead. */
object EventTracker {
    @JvmStatic
    fun track(event: String, vararg values: String) {
        Log.i("EventTracker", listOf(event, *values).joinToString(" "))
    }
}
