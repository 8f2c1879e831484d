/*
 * Renders the current prayer card, or an upcoming Iftar countdown, with a title, a time range, a
 * running or upcoming label, the remaining time and a disabled seek bar used as a progress bar.
 * updateLayout must run first, because it fills the lateinit color model and drawable utilities
 * that the seek bar styling and progress code read. updatePrayerTimeSynchronously then renders
 * once and registers the same render as a MinuteTrigger callback. Each render picks a start and
 * end window, writes the texts, and then either hides the card when the present time is outside
 * that window or pushes the remaining time and percentage to the views.
 */
package com.melvolio.salattime.prayer_progress

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melvolio.core_module.MinuteTrigger
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.core_module.getLocalizedDigit
import com.melvolio.core_module.getMiddleColor
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.format
import com.melvolio.core_module.pulseAnimation
import com.melvolio.core_module.setStyle
import com.melvolio.core_module.setStyleWithCurveProgress
import com.melvolio.core_module.setViewPadding
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.CurrentPrayerLayoutBinding
import com.melvolio.muslim_bangla.presentation.components.prayer.NextPrayerCounterHelper
import com.melvolio.muslim_bangla.presentation.components.prayer.getPrayerLabel
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.get24To12HourFormatTime
import com.utils.isTimeBetweenTwoTime
import com.utils.remainingTimeAndProgress
import java.util.Calendar

class PrayerProgress(private val activity: AppCompatActivity, private var binding: CurrentPrayerLayoutBinding) {
    private val log = Logger("PRAYER_PROGRESS")
    private val log2 = Logger("PRAYER_PROGRESS_2")
    /**
     * Both lateinit fields are set only in updateLayout, so styling or rendering before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var colorModel: ColorModel
    private lateinit var drawableUtils: DrawableUtils
    /**
     * Swaps in a possibly new binding and theme, then restyles every text view and the seek bar;
     * later renders and updateFont use whatever binding this stores.
     */
    fun updateLayout(binding: CurrentPrayerLayoutBinding, colorModel: ColorModel, drawableUtils: DrawableUtils) {
        log.d("updateLayout")
        // Must precede updateFont, which reads the field rather than the parameter.
        this.binding = binding;
        this.colorModel = colorModel
        this.drawableUtils = drawableUtils
        updateFont()
        binding.tvCurrentPrayerTitle.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        binding.tvCurrentPrayerTime.setTextColor(colorModel.backgroundTitleColorInt)
        binding.tvPrayerRunning.setTextColor(getMiddleColor(colorModel.backgroundColorfulTitleColorInt, colorModel.backgroundHighlightedTitleColorInt))
        binding.tvRemainingPrayerTime.setTextColor(colorModel.backgroundColorfulTitleColorInt)


        val seekBar = binding.seekBar;
        // setMin exists only from API 26, so older devices keep the platform default minimum.
        if (isFromAPI(Build.VERSION_CODES.O)) {
            seekBar.min = 0
        }
        // A 0–100 range lets the percentage from remainingTimeAndProgress be used as the progress
        // value directly.
        seekBar.max = 100
        updateSeekbarDesign(seekBar)
        // With no thumb and input disabled, the seek bar only displays progress and cannot be
        // dragged; alpha 1 keeps the disabled bar from looking faded.
        seekBar.thumb = null
        seekBar.setBackgroundColor(Color.TRANSPARENT)
        seekBar.isEnabled = false
        seekBar.alpha = 1f
    }

    /**
     * Builds a three-stop gradient from highlighted color, a blended middle and an end color, then
     * applies it as either the curved-progress style or the plain style with a 20dp corner and a
     * stroke.
     */
    private fun updateSeekbarDesign(
        bar: AppCompatSeekBar,
        willShowRedGradiant: Boolean = false,
        willShowCurveProgress: Boolean = false
    ) {

        val colorModel = this.colorModel
        val drawableUtils = this.drawableUtils

        // In a light theme the middle stop blends the bold colorful title color unless the red
        // variant is asked for; in a dark theme it always blends the regular colorful title color.
        val color2: Int = if (Utils.isLightTheme(colorModel)) getMiddleColor(
            if (willShowRedGradiant) colorModel.backgroundColorfulTitleColorInt
            else colorModel.backgroundColorfulTitleColorBoldInt, colorModel.backgroundHighlightedTitleColorInt
        ) else getMiddleColor(
            colorModel.backgroundColorfulTitleColorInt, colorModel.backgroundHighlightedTitleColorInt
        )

        val gradientColors = intArrayOf(
            colorModel.backgroundHighlightedTitleColorInt,
            color2,

            if (willShowRedGradiant) colorModel.errorColorInt
            else colorModel.backgroundHighlightedTitleColorInt
        )

        if (willShowCurveProgress) {
            setStyleWithCurveProgress(
                bar,
                colorModel.backgroundColorSelected2Int,
                *gradientColors,
                cornerRadius = drawableUtils.dpToPx(20f),
                strokeColor = colorModel.backgroundColorfulTitleColorInt
            )
        } else {
            setStyle(
                bar,
                colorModel.backgroundColorSelected2Int,
                *gradientColors,
                cornerRadius = drawableUtils.dpToPx(20f),
                strokeColor = colorModel.backgroundColorfulTitleColorInt
            )
        }
    }

    /**
     * The first render happens at once; the callback reuses the same map, calendar, fast-day flag
     * and next key, so only the present time changes between renders.
     */
    fun updatePrayerTimeSynchronously(
        prayerTimeHashmap: Pair<HashMap<String, String>, HashMap<String, String>>,
        calendar: Calendar,
        isRojaHaramDay: Boolean,
        nextKey: String
    ) {
        log.d("updatePrayerTimeSynchronously")
        updatePrayerTime(prayerTimeHashmap, calendar, isRojaHaramDay, nextKey)
        MinuteTrigger.start {
            updatePrayerTime(prayerTimeHashmap, calendar, isRojaHaramDay, nextKey)
        }
    }

    /**
     * Start and end times come from the pair's first and second maps keyed by prayer name; a
     * missing key becomes an empty string before formatting.
     */
    private fun updatePrayerTime(
        prayerTimeHashmap: Pair<HashMap<String, String>, HashMap<String, String>>,
        calendar: Calendar,
        isRojaHaramDay: Boolean,
        nextKey: String
    ) {
        log.d("updatePrayerTime")
        val startTime: HashMap<String, String> = prayerTimeHashmap.first
        val endTime: HashMap<String, String> = prayerTimeHashmap.second
        val nowKey = activity.getCurrentPrayerKey()
        log.d("nowKey: $nowKey")

        // A null or blank current key means there is no prayer to show, so the whole card is
        // hidden and nothing else is updated.
        if (nowKey.isNullOrBlank()) {
            binding.layoutCurrentTime.visibility = View.GONE
            return
        }

        binding.layoutCurrentTime.visibility = View.VISIBLE

        log.d("nowKey: $nowKey")
        var runningText: String
        var currentPrayerTitle: String
        var formattedPrayerTime: String
        var prayerTimeStart: String
        var prayerTimeEnd: String

        val asarHanafiPrayerTimeEnd: String = endTime["asar_hanafi"] ?: ""
        val currentPrayerEnd: String? = endTime[nowKey]
        // Iftar mode needs all three: Maghrib is next, the day is not one where fasting is
        // forbidden, and the helper decides from the current prayer's end time that the display
        // should move on.
        val shouldSwitchToIftar = nextKey == "magrib" && !isRojaHaramDay && NextPrayerCounterHelper.shouldSwitchToNextPrayer(currentPrayerEnd)
        log2.d("shouldSwitchToIftar: $shouldSwitchToIftar")
        log2.d("nextKey: $nextKey")
        log2.d("isRojaHaramDay: $isRojaHaramDay")
        if (shouldSwitchToIftar) {
            runningText = if (isBanglaLanguage()) "⬤ আসছে" else "⬤ Upcoming"
            currentPrayerTitle = if (isBanglaLanguage()) "ইফতারের সময়" else "Iftar time"
            val magribPrayerTimeStart = startTime["magrib"] ?: ""
            formattedPrayerTime=  get24To12HourFormatTime(magribPrayerTimeStart)
            // The Iftar window runs from Utils.getActualTime applied to the Asar-Hanafi end with
            // 15 and "before", up to the Maghrib start; the displayed time is Maghrib's start
            // alone.
            prayerTimeStart = Utils.getActualTime(asarHanafiPrayerTimeEnd, 15, "before")
            prayerTimeEnd = magribPrayerTimeStart

            log.d("shouldSwitchToIftar: true")
            log.d("runningText: $runningText")
            log.d("currentPrayerTitle: $currentPrayerTitle")
            Log.d("PRAYER_PROGRESS", "prayerTimeEnd or magribPrayerTimeStart: $magribPrayerTimeStart")
            log.d("formattedPrayerTime: $formattedPrayerTime")
            log.d("asarPrayerTimeEnd: $asarHanafiPrayerTimeEnd")
            log.d("prayerTimeStart: $prayerTimeStart")

        } else {
            runningText = if (isBanglaLanguage()) "⬤ চলমান" else "⬤ Running"
            // For Tahajjud the card shows only its end time, and the progress window starts at
            // Isha's start instead of Tahajjud's own start.
            val isTahajjud: Boolean = nowKey == "tahajjud"
            val ishaStart: String = startTime["isha"] ?: ""
            val tahajjudEnd = endTime["tahajjud"] ?: ""
            val currentPrayerStart: String = startTime[nowKey] ?: ""
            prayerTimeEnd = endTime[nowKey] ?: ""
            currentPrayerTitle = activity.getPrayerLabel(nowKey, calendar) ?: ""
            log.d("currentPrayerTimeStart: $currentPrayerStart")
            log.d("currentPrayerTimeEnd: $prayerTimeEnd")
            // For example, a start of "13:05" and an end of "16:20" display as the two 12-hour
            // conversions joined by " - ".
            val currentPrayerTimes = "${get24To12HourFormatTime(currentPrayerStart)} - ${get24To12HourFormatTime(prayerTimeEnd)}"
            val tahajjudTime = get24To12HourFormatTime(tahajjudEnd)
            formattedPrayerTime = if (isTahajjud) tahajjudTime else currentPrayerTimes
            prayerTimeStart = if (isTahajjud) ishaStart else currentPrayerStart
        }

        binding.tvCurrentPrayerTitle.text = updateSize(currentPrayerTitle)
        binding.tvCurrentPrayerTime.text = updateSize(getLocalizedDigit(formattedPrayerTime))
        binding.tvPrayerRunning.text = updateSize(runningText)


        log.d("isTimeBetweenTwoTime")
        log.d("prayerTimeStart: $prayerTimeStart, prayerTimeEnd: $prayerTimeEnd")
        // Texts are written before this check, but if the present time falls outside the window
        // the card is hidden anyway, so stale windows never show progress.
        val isTimeBetweenTwoTime: Boolean = isTimeBetweenTwoTime(prayerTimeStart, prayerTimeEnd)

        if (!isTimeBetweenTwoTime) {
            binding.layoutCurrentTime.visibility = View.GONE
        } else {
            val timeProgress: Pair<String, Int> = remainingTimeAndProgress(prayerTimeStart, prayerTimeEnd)
            updateTimeAndProgress(binding, timeProgress, nowKey)
        }
    }

    /**
     * Shows the remaining-time text and sets the seek bar from the percentage, restyling the bar
     * each time because the style depends on that percentage.
     */
    private fun updateTimeAndProgress(
        binding: CurrentPrayerLayoutBinding,
        timeProgress: Pair<String, Int>,
        nowKey: String,
    ) {
        val remainingTime: String = timeProgress.first
        val progressPercent: Int = timeProgress.second
        val colorModel = this.colorModel

        binding.tvRemainingPrayerTime.let { tv ->
            if (remainingTime != "0:00") {
                tv.visibility = View.VISIBLE
                tv.setViewPadding(right = 0)
                tv.setTextColor(colorModel.backgroundColorfulTitleColorInt)
                tv.text = updateSize(getLocalizedDigit(remainingTime.getLocalizedRemainingTime()))
                tv.pulseAnimation(false)

            } else {
                // At zero, the keys in the pulse list show a pulsing "Time Ends" label with 10dp
                // of right padding; any other key hides the label and stops the pulse.
                if (willShowPulseAnimation(nowKey)) {
                    tv.visibility = View.VISIBLE
                    tv.setViewPadding(right = com.melvolio.core_module.Utils.dpToPx(10))
                    tv.setTextColor(getMiddleColor(colorModel.backgroundHighlightedTitleColorInt, colorModel.backgroundColorfulTitleColorInt))
                    tv.text = updateSize(if(isBanglaLanguage()) "সময় শেষ" else "Time Ends")
                    tv.pulseAnimation(true)
                } else {
                    tv.visibility = View.GONE
                    tv.pulseAnimation(false)
                }

            }
        }

        val seekBar = binding.seekBar
        log.d("progressPercent: $progressPercent")
        // The curved style starts at 5 percent, so a value of 4 gets the plain bar and 5 gets the
        // curved one.
        updateSeekbarDesign(seekBar, willShowCurveProgress = progressPercent >= 5)
        // The animated overload exists only from API 24; earlier versions set progress without
        // animation.
        if (isFromAPI(Build.VERSION_CODES.N)) { //  SeekBar.setProgress(int, boolean) → API 24+ Only
            seekBar.setProgress(progressPercent, true)
        } else {
            seekBar.progress = progressPercent
        }
    }

    /**
     * Returns false for a null key or for any key outside these nine names.
     */
    private fun willShowPulseAnimation(nowKey: String?): Boolean {
        val list: List<String> = listOf(
            "tahajjud", "fajr", "chasht", "juhr", "asar", "asar_hanafi", "asar_shafii", "magrib", "isha"
        )
        return list.contains(nowKey)
    }

    private fun willShowRedGradiant(nowKey: String?): Boolean {
        val list: List<String> = listOf(
            "juhr", "asar", "asar_hanafi", "asar_shafii", "magrib", "isha"
        )
        return list.contains(nowKey)
    }

    /**
     * Bangla text is drawn 1.2 times larger; every other language keeps its normal size.
     */
    private fun updateSize(value: String) = value.format(sizeProportion = if(isBanglaLanguage()) 1.2f else 1f)

    /**
     * Titles and the remaining time are bold, and the time range and running label are normal; it
     * reads the stored binding, so it follows the latest updateLayout.
     */
    fun updateFont() {
        listOf(
            binding.tvCurrentPrayerTitle to Typeface.BOLD,
            binding.tvCurrentPrayerTime to Typeface.NORMAL,
            binding.tvPrayerRunning to Typeface.NORMAL,
            binding.tvRemainingPrayerTime to Typeface.BOLD,
        ).forEach { (tv, style) -> tv.applyTypeface(style)
        }
    }

    /**
     * Bangla uses the localized typeface from KotlinUtils; otherwise a null typeface makes
     * TextView use the default family in the requested style.
     */
    private fun TextView.applyTypeface(style: Int) =
        if (isBanglaLanguage()) setTypeface(KotlinUtils.getLocalizedTypeface(activity), style)
        else setTypeface(null, style)
}
