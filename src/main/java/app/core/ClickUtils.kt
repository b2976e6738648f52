/*
 * Debounces taps against the single tap before: view A at 1000 ms then A at 1400 ms counts as
 * fast, but a tap on B in between makes the second A tap not fast.
 */
package app.core

import android.os.SystemClock
import android.view.View

import java.lang.ref.WeakReference

object ClickUtils {
    private var lastView = WeakReference<View>(null)
    private var lastClickTime = 0L

    /** True when the same view was clicked less than 500 ms before. */
    @JvmStatic
    fun isFastClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastView.get() === view && now - lastClickTime < 500
        // The weak reference lets a view that is gone be collected, after which get() returns null
        // and never matches.
        lastView = WeakReference(view)
        lastClickTime = now
        return fast
    }
}
