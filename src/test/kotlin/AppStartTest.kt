/*
 * Robolectric checks that the launcher opens on the sport screen with six tabs and swaps screens
 * on its buttons, and that each permission group's texts equal the string resources.
 */
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.core.ActivityPermissionGroup
import app.core.ScanPermissionGroup
import app.core.ScanPermissionsGroup

import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity
import com.pelvivel.superpower.ui.organ.OrganSettingFragment
import com.pelvivel.superpower.ui.organ.sport.SportFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

import wind.step.walk.steptw.R

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Returns the fragment now in fragment_container, where the launcher puts each screen.
     */
    private fun FragmentActivity.shown() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun splashShowsSportTabsAndSwitchesScreens() {
        // setup takes the activity through create, start and resume, so the first sport screen is
        // already in place.
        val activity = Robolectric.buildActivity(CNDCGJSplashActivity::class.java).setup().get()
        assertTrue(activity.shown() is SportFragment)
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.rv_tabs).adapter!!.itemCount)

        activity.findViewById<View>(R.id.btn_settings).performClick()
        // Runs the pending fragment transaction; without this the old screen would still be found.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.shown() is OrganSettingFragment)

        activity.findViewById<View>(R.id.btn_sport).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.shown() is SportFragment)
    }

    @Test
    fun permissionGroupsTakeTheirTextsFromResources() {
        val app = RuntimeEnvironment.getApplication()
        // Compared with strings read at runtime, so a change to the string resource must also show
        // up in these groups.
        assertEquals(app.getString(R.string.activity_permission_name), ActivityPermissionGroup.name)
        assertEquals(app.getString(R.string.txt_permission_tips2), ScanPermissionGroup.settingRationale)
        assertEquals(3, ScanPermissionsGroup.permissions.size)
        assertEquals(app.getString(R.string.txt_permission_tips1), ScanPermissionsGroup.rationale)
    }
}
