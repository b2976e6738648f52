/*
 * Robolectric tests of the settings screen opened from the launcher. They check that the ad switch
 * stores its state and that the ibu row starts hidden with a closed status. The privacy and
 * agreement rows must open WebViewActivity with their titles, and about us must show the version.
 * The feedback dialog must refuse empty text and close after its thanks.
 */
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView

import app.core.AppSettings
import app.core.FeedbackDialog

import com.pelvivel.superpower.ui.WebViewActivity
import com.pelvivel.superpower.ui.activity.CNDCGJAboutUsActivity
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import wind.step.walk.steptw.R

@RunWith(RobolectricTestRunner::class)
class OrganSettingTest {

    /**
     * Each call builds a new launcher and opens settings; idling the main looper runs the fragment
     * replace.
     */
    private fun openSettings() = Robolectric.buildActivity(CNDCGJSplashActivity::class.java).setup().get().also {
        it.findViewById<View>(R.id.btn_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun adSwitchIsStoredAndLinkRowsOpenTheirPages() {
        val activity = openSettings()
        // Ads are on by default, so the switch starts checked.
        assertTrue(activity.findViewById<Switch>(R.id.sw_ad).isChecked)
        // A click on the row, not on the switch, must flip the switch and store the value.
        activity.findViewById<View>(R.id.rl_ad_sw).performClick()
        assertFalse(activity.findViewById<Switch>(R.id.sw_ad).isChecked)
        assertFalse(AppSettings.isAdEnabled())
        // A fresh settings screen that reads false shows the value came from the prefs, not from
        // the old view.
        assertFalse(openSettings().findViewById<Switch>(R.id.sw_ad).isChecked)

        // With no ibu status stored, the default is 1 rather than 0, so the row is gone and the
        // status reads close.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_ibu).visibility)
        assertEquals(activity.getString(R.string.close), activity.findViewById<TextView>(R.id.tv_ibu_status).text)

        // Activities started from the settings screen are recorded on the application's shadow,
        // and nextStartedActivity hands them out in order.
        val started = shadowOf(activity.application)
        for ((row, title) in listOf(R.id.rf_privacy to R.string.privacy_policy, R.id.rf_user_agree to R.string.user_agreement)) {
            activity.findViewById<View>(row).performClick()
            val intent = started.nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            // Starting the recorded intent shows that the title extra reaches the title view.
            val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(activity.getString(title), page.findViewById<TextView>(R.id.tv_title).text)
        }

        activity.findViewById<View>(R.id.rf_about_us).performClick()
        val about = Robolectric.buildActivity(CNDCGJAboutUsActivity::class.java, started.nextStartedActivity).setup().get()
        assertEquals("1.0.0", about.findViewById<TextView>(R.id.tv_version).text)
    }

    @Test
    fun feedbackNeedsTextThenThanksAndCloses() {
        val dialog = FeedbackDialog(openSettings())
        dialog.show()
        // An empty field must toast the hint and leave the dialog showing.
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(dialog.context.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // Once there is text, the same click must toast the thanks and dismiss the dialog.
        dialog.findViewById<EditText>(R.id.et_feedback).setText("More sports, please")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(dialog.context.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }
}
