/*
 * Robolectric checks of CashNotifyActivity. Each start with the typed intent adds one to a show
 * counter in the prefs. The main button reopens the launcher as a new task and finishes the
 * activity, and the close button sets the dismissed flag and finishes it.
 */
import android.content.Intent
import android.view.View

import app.core.AppPrefs
import app.core.CashNotificationState
import app.core.CashNotifyActivity
import app.core.NotificationKeys

import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import wind.step.walk.steptw.R

@RunWith(RobolectricTestRunner::class)
class CashNotifyActivityTest {

    private fun start(intent: Intent) = Robolectric.buildActivity(CashNotifyActivity::class.java, intent).setup().get()

    @Test
    fun countsEachShowAndOpensTheApp() {
        val typed = Intent().putExtra("", 3)
        start(typed)
        val activity = start(typed)
        start(Intent())
        // Two typed starts give 2 under the prefix plus 3, and all the prefs hold only one key, so
        // the plain start stored nothing.
        assertEquals(2, AppPrefs.get().getInt(NotificationKeys.getCountKeyPrefix() + 3, 0))
        assertEquals(1, AppPrefs.get().all.size)

        activity.findViewById<View>(R.id.ti_btn).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CNDCGJSplashActivity::class.java.name, opened.component!!.className)
        // Exactly these two flags: the launcher starts in a fresh task with the old task cleared
        // away.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, opened.flags)
        assertTrue(activity.isFinishing)

        val closed = start(typed)
        closed.findViewById<View>(R.id.ic_close).performClick()
        assertTrue(CashNotificationState.dismissed)
        assertTrue(closed.isFinishing)
    }
}
