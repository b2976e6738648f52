/*
 * Runs a per-sport countdown timer: six sport tabs are built in onCreate, marked completed from
 * today's stored record, and shown through SportAdapter over the shared dataList. Selecting a tab
 * shows its remaining time, and the start/pause button starts or cancels a CountDownTicker for the
 * selected item. timeMap holds each type's remaining milliseconds, so pausing and resuming
 * continue where they stopped, and the stop button resets them to the full duration. When a ticker
 * finishes, it adds the type to today's DayRecord, saves all records, and marks matching items
 * completed. The drawable id stored in ivCountStart's tag tells the listeners whether a countdown
 * is running.
 */
package com.pelvivel.superpower.ui.organ.sport

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import core.DayRecord
import core.SportItem
import core.SportRepository
import core.SportType
import app.core.StatusBarHelper
import app.core.StringDecoder
import core.TimeUtils
import app.core.ToastUtils

import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.FragmentSportBinding

import java.lang.ref.WeakReference
import java.time.LocalDate

import wind.step.walk.steptw.R

@BindStatusBar
class SportFragment : BaseFragment() {
    private lateinit var binding: FragmentSportBinding
    /**
     * Shared by the adapter, the click listeners and CountDownTicker; onCreate selects index 0 and
     * each tab click selects exactly the clicked index.
     */
    private val dataList = mutableListOf<SportItem>()
    private val adapter: SportAdapter by lazy { SportAdapter(dataList) }
    /**
     * Remaining milliseconds per sport type; onTick overwrites it and the stop button resets it,
     * so a paused RUN left at 90,000 ms restarts from 90,000.
     */
    private val timeMap = mutableMapOf<SportType, Long>()
    /**
     * Kept so a later start, a stop or onDestroyView can cancel the running ticker.
     */
    private var countDownTimer: CountDownTicker? = null

    companion object {
        private val TIME_FORMAT = StringDecoder.decode("")
        fun create(): SportFragment {
            return SportFragment()
        }
    }

    /**
     * A null item leaves the display unchanged; completed items hide the time with INVISIBLE, so
     * the layout keeps its space, and show the completion label instead.
     */
    private fun setCountDown(item: SportItem?) {
        item ?: return
        val time = timeMap[item.type] ?: item.type.time
        binding.tvCountDown.text = TimeUtils.formatTime(time, TIME_FORMAT)
        binding.tvCountDownDesc.text = item.type.desc
        if (item.completed) {
            binding.tvCountDown.visibility = View.INVISIBLE
            binding.tvSportComplete.visibility = View.VISIBLE
        } else {
            binding.tvCountDown.visibility = View.VISIBLE
            binding.tvSportComplete.visibility = View.GONE
        }
    }

    /**
     * The old ticker is cancelled before the null check, so even a null item stops any running
     * countdown; the new one ticks every 1000 ms from the stored remaining time.
     */
    private fun startCountDown(item: SportItem?) {
        countDownTimer?.cancel()
        item ?: return
        val type = item.type
        val countTime = timeMap[type] ?: type.time
        val countDownTimer = CountDownTicker(this, item, countTime, 1000)
        countDownTimer.start()
        this@SportFragment.countDownTimer = countDownTimer
    }

    /**
     * ImageView cannot report its current resource, so the drawable id is also written to the tag
     * that the click listeners compare.
     */
    private fun stopCountDown() {
        countDownTimer?.cancel()
        binding.ivCountStart.setImageResource(R.drawable.shape_sport_start)
        binding.ivCountStart.tag = R.drawable.shape_sport_start
    }

    override fun initView() {
        super.initView()
        binding.rvTabs.adapter = adapter
        // Switching to an unselected tab while the pause icon shows pauses the countdown and shows
        // a tip; the old type's remaining time stays in timeMap.
        adapter.setOnItemClickListener { _, position ->
            if (!dataList[position].selected) {
                if (binding.ivCountStart.tag == R.drawable.shape_sport_pause) {
                    stopCountDown()
                    context?.let {
                        ToastUtils.show(
                            it,
                            R.string.sport_switch_tips
                        )
                    }
                }
            }
            dataList.forEachIndexed { index, item ->
                item.selected = index == position
                if (index == position) {
                    setCountDown(item)
                }
            }
            // The whole list is rebound because the selection flags of two items change.
            adapter.notifyDataSetChanged()
        }
        // Adds a right gap of dp_16 after every tab, the last one included.
        binding.rvTabs.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.right =
                    SuperPowerApplication.getInstance().resources.getDimension(R.dimen.dp_16).toInt()
            }
        })

        // Does nothing without a selected item; completed sports only show a toast.
        binding.ivCountStart.setOnClickListener {
            val item = (dataList.find { it.selected }) ?: return@setOnClickListener
            if (item.completed) {
                context?.let { ToastUtils.show(it, R.string.sport_complete_today) }
                return@setOnClickListener
            }
            // The pause icon means a countdown is running, so this click pauses it.
            if (binding.ivCountStart.tag == R.drawable.shape_sport_pause) {
                stopCountDown()
                return@setOnClickListener
            }
            binding.ivCountStart.setImageResource(R.drawable.shape_sport_pause)
            binding.ivCountStart.tag = R.drawable.shape_sport_pause
            startCountDown(item)
        }

        // Shows the first item, which onCreate marked selected.
        setCountDown(dataList.firstOrNull())
        // The countdown is cancelled before any check, so even a completed sport stops; otherwise
        // its time goes back to the full duration.
        binding.ivCountStop.setOnClickListener {
            stopCountDown()
            val item = (dataList.find { it.selected }) ?: return@setOnClickListener
            if (item.completed) {
                context?.let { ToastUtils.show(it, R.string.sport_complete_today) }
                return@setOnClickListener
            }
            timeMap[item.type] = item.type.time
            binding.tvCountDown.text = TimeUtils.formatTime(item.type.time, TIME_FORMAT)
        }
    }

    /**
     * Items are built here, before any view exists, so initView can bind them; a type counts as
     * completed when today's record lists it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val nowDate = LocalDate.now()
        val recordList = SportRepository.getInstance().getRecords()
        val nowRecord = (recordList.find { it.date == nowDate })?.sportTypes ?: emptyList()
        dataList.addAll(
            listOf(
                SportType.RUN,
                SportType.SWIM,
                SportType.PUSH_UPS,
                SportType.SQUAT,
                SportType.SIT_UPS,
                SportType.PULL_UP
            ).mapIndexed { index, type -> SportItem(type, index == 0, nowRecord.contains(type)) }
        )
        timeMap[SportType.RUN] = SportType.RUN.time
        timeMap[SportType.SWIM] = SportType.SWIM.time
        timeMap[SportType.PUSH_UPS] = SportType.PUSH_UPS.time
        timeMap[SportType.SQUAT] = SportType.SQUAT.time
        timeMap[SportType.SIT_UPS] = SportType.SIT_UPS.time
        timeMap[SportType.PULL_UP] = SportType.PULL_UP.time
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSportBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancelling keeps ticks from writing into a binding whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.applyStyle(this, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.applyStyle(this, true)
        initView()
    }

    /**
     * Holds the fragment weakly so a pending timer does not keep it alive; callbacks stop once it
     * has been collected.
     */
    class CountDownTicker(
        fragment: SportFragment,
        val item: SportItem?,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        private val fragmentRef = WeakReference(fragment)

        /**
         * Records the finished type under today's date, merging into an existing DayRecord or
         * creating one, then saves every record.
         */
        override fun onFinish() {
            val fragment = fragmentRef.get() ?: return
            val sportType = item?.type ?: return
            // Add the finished sport to today's record and persist all records
            val recordList = SportRepository.getInstance().getRecords()
            val recordMap =
                recordList.map { it.date to it }.toMap().toMutableMap()
            val nowDate = LocalDate.now()
            val nowRecord = recordMap[LocalDate.now()] ?: DayRecord(LocalDate.now(), mutableListOf())
            nowRecord.sportTypes.add(sportType)
            recordMap[nowDate] = nowRecord
            SportRepository.getInstance().saveRecords(recordMap.values.toList())
            // Every item of this type is marked completed, then the tabs, time label and start
            // icon are refreshed.
            fragment.dataList.forEach {
                if (it.type == sportType) {
                    it.completed = true
                }
            }
            fragment.adapter.notifyDataSetChanged()
            fragment.setCountDown(item)
            fragment.binding.ivCountStart.setImageResource(R.drawable.shape_sport_start)
            fragment.binding.ivCountStart.tag = R.drawable.shape_sport_start
        }

        /**
         * Each tick stores the remaining time so a later start resumes from it, then shows it in
         * the countdown label.
         */
        override fun onTick(millisUntilFinished: Long) {
            item ?: return
            val fragment = fragmentRef.get()
            fragment?.timeMap?.set(item.type, millisUntilFinished)
            fragment?.binding?.tvCountDown?.text = TimeUtils.formatTime(millisUntilFinished, StringDecoder.decode(""))
        }
    }
}
