/*
 * Sets the status bar icon contrast only for a fragment that carries BindStatusBar and is attached
 * to an activity; for any other fragment it returns without touching the window.
 */
package app.core

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar

object StatusBarHelper {
    /** For a fragment marked @BindStatusBar: dark status bar icons when [light], else light ones. */
    @JvmStatic
    fun applyStyle(fragment: Fragment, light: Boolean) {
        // Only the fragment's own class is checked, and the annotation is not @Inherited, so each
        // subclass of a marked fragment needs its own mark.
        if (!fragment.javaClass.isAnnotationPresent(BindStatusBar::class.java)) return
        val window = fragment.activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
