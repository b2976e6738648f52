/*
 * Drives the splash activity's sport countdown under Robolectric and reads its state from view
 * tags, visibility, toasts and SportRepository records. Clicks are simulated and the main looper
 * clock is advanced so the countdown's posted work runs. A second test saves and reloads day
 * records directly.
 */
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity

import core.DayRecord
import core.SportRepository
import core.SportType

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.time.Duration
import java.time.LocalDate

import wind.step.walk.steptw.R

@RunWith(RobolectricTestRunner::class)
class SportFragmentTest {

    private fun launch() = Robolectric.buildActivity(CNDCGJSplashActivity::class.java).setup().get()

    private fun CNDCGJSplashActivity.tab(position: Int): View {
        // Runs pending main-thread work so the tab RecyclerView has bound the item at position;
        // otherwise the view holder is null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById<RecyclerView>(R.id.rv_tabs).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Advances the main looper clock, running each delayed task that falls due; this is what moves
     * the countdown.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun countsDownPausesSwitchesAndRecordsAFinishedSport() {
        val activity = launch()
        val start = activity.findViewById<ImageView>(R.id.iv_count_start)
        val desc = activity.findViewById<TextView>(R.id.tv_count_down_desc)
        val complete = activity.findViewById<View>(R.id.tv_sport_complete)

        // Tab 2 is push-ups and tab 1 is swim, as the desc checks show.
        activity.tab(2).performClick()
        assertEquals(SportType.PUSH_UPS.desc, desc.text)
        start.performClick()
        // The start button's tag holds the drawable it shows, so it reveals the play or pause
        // state.
        assertEquals(R.drawable.shape_sport_pause, start.tag)
        activity.tab(1).performClick()
        assertEquals(activity.getString(R.string.sport_switch_tips), ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.shape_sport_start, start.tag)
        assertEquals(SportType.SWIM.desc, desc.text)

        activity.tab(2).performClick()
        start.performClick()
        idle(30)
        start.performClick() // pause
        // Thirty seconds running plus 200 paused still gives no completion, so paused time does
        // not count down.
        idle(200)
        assertEquals(View.GONE, complete.visibility)
        activity.findViewById<View>(R.id.iv_count_stop).performClick() // back to the full two minutes
        start.performClick()
        idle(100)
        assertEquals(View.GONE, complete.visibility)
        // This makes 125 seconds after the restart, so completion must fire between these two
        // idles.
        idle(25)

        assertEquals(View.VISIBLE, complete.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tv_count_down).visibility)
        assertEquals(R.drawable.shape_sport_start, start.tag)
        assertEquals(listOf(SportType.PUSH_UPS), SportRepository.getInstance().getRecords().single().sportTypes)
        start.performClick()
        assertEquals(activity.getString(R.string.sport_complete_today), ShadowToast.getTextOfLatestToast())

        // A fresh activity still shows the day as done, so completion comes back from stored data.
        val reopened = launch()
        reopened.tab(2).performClick()
        assertEquals(View.VISIBLE, reopened.findViewById<View>(R.id.tv_sport_complete).visibility)
    }

    @Test
    fun repositoryRoundTripsRecordsOfSeveralDays() {
        val repository = SportRepository.getInstance()
        // Expects no stored records when this test begins.
        assertTrue(repository.getRecords().isEmpty())
        // The second day has an empty sport list, so a day with no sports must also survive the
        // round trip.
        val records = listOf(
            DayRecord(LocalDate.of(2026, 12, 14), mutableListOf(SportType.RUN, SportType.SQUAT)),
            DayRecord(LocalDate.of(2026, 12, 15), mutableListOf())
        )
        repository.saveRecords(records)
        assertEquals(records, repository.getRecords())
    }
}
