/*
 * Renders one card per Calendar day in a RecyclerView, showing the English date, a combined Hijri
 * and Bangla date line with a tappable icon, and that day's prayer, prohibited and optional-prayer
 * time ranges. onBindViewHolder hands the shared activity, ColorModel and DrawableUtils to the
 * holder's bind, which fetches the Hijri date and raw time strings from Utils. bind then passes
 * the raw list to setPrayerTimes, where PrayerTime turns it into a PrayerModel whose start and end
 * values fill the rows. update only swaps the list that getItemCount and onBindViewHolder read.
 */
package com.melvolio.calendar

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutMonthlyPrayerTimeItemBinding
import com.melvolio.muslim_bangla.presentation.components.prayer.isJumma
import com.melvolio.question.helper.startFrequentlyAskQuestionDetailsActivity
import com.melvolio.salattime.utils.AsrMethodSettings
import com.utils.BanglaTextView
import com.utils.EnglishBanglaCalendarMapper
import com.dorrovia.utils.TouchTextView
import com.utils.Utils
import com.utils.listeners.ItemClickListener
import com.utils.prayer.PrayerModel
import com.utils.prayer.PrayerTime

import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The activity, colors and drawable helper are shared by every row and passed to bind on each bind
 * rather than stored in the holders.
 */
class MonthlyPrayerAdapter(
    var activity: Activity,
    var calendarList: List<Calendar> ,
    var colorModel: ColorModel,
    var drawableUtils: DrawableUtils,
    private val willShowTestRow: Boolean,
    var itemClickListener: ItemClickListener?
) : RecyclerView.Adapter<MonthlyPrayerAdapter.PrayerItemViewHolder>() {

    // Method to update the list with new calendar items
    fun update(calendarList: List<Calendar>) {
        // The new list is read on the next call to getItemCount or onBindViewHolder.
        this.calendarList = calendarList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrayerItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = LayoutMonthlyPrayerTimeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listener is captured when the holder is created, so later reassigning the adapter's
        // itemClickListener does not reach holders that already exist.
        return PrayerItemViewHolder(binding, willShowTestRow, itemClickListener)
    }

    override fun getItemCount(): Int = calendarList.size

    override fun onBindViewHolder(holder: PrayerItemViewHolder, position: Int) {
        // The position indexes straight into the current list, so it must lie within the range
        // that getItemCount returned.
        val calendarItem = calendarList[position]
        holder.bind(activity, calendarItem, colorModel, drawableUtils)
    }

    // Nested ViewHolder class for binding data to the layout
    class PrayerItemViewHolder(
        private val binding: LayoutMonthlyPrayerTimeItemBinding,
        private val willShowTestRow: Boolean,
        private var itemClickListener: ItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(activity: Activity, calendar: Calendar, colorModel: ColorModel, drawableUtils: DrawableUtils) {

            Log.d("CALENDAR", "${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.get(Calendar.MONTH) + 1}"
                        + " ${calendar.get(Calendar.YEAR)}")

            val (hijriDate, list) = Utils.getHijriDateAndPrayerTimes(activity, calendar)

            // A fresh instance takes only the timestamp and is moved one day forward, so the bound
            // calendar is not mutated.
            val nextDayCalendar = Calendar.getInstance().apply {
                timeInMillis = calendar.timeInMillis
                add(Calendar.DAY_OF_MONTH, 1)
            }

            // The next day's Hijri date is compared with this day's below, so a row can show both
            // Hijri dates when they differ.
            val nextDayHijri: String = Utils.getHijriDate(activity, nextDayCalendar)

            /*********************English Date*****************************/

            val englishDate: String = SimpleDateFormat(
                "EEEE dd MMM, yyyy", Locale.ENGLISH
            ).format(calendar.time)
            // Bind data to the layout
            binding.tvEnglishDate.text = Utils.getLocalizedDate(englishDate)
            binding.tvEnglishDate.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

            /*************************Bangla + Arabic Date*****************************/

            val banglaDate = EnglishBanglaCalendarMapper().getBanglaDate(
                activity, calendar, false, false
            )

            // Each string gets an " H." suffix before formatting, and the result is split on
            // single spaces.
            val hijriDMonth = Utils.getHijriDMonth("$hijriDate H.")
            val nextDayHijriDMonth = Utils.getHijriDMonth("$nextDayHijri H.")

            val list1 = hijriDMonth.split(" ")
            val list2 = nextDayHijriDMonth.split(" ").toList()

            var day1= ""
            var month1= ""
            var year1= ""
            var day2= ""
            var month2= ""
            var year2= ""

            // Five tokens mean a two-word month name, so the month takes tokens 1 and 2 and the
            // year takes tokens 3 and 4. Otherwise the split is treated as day, month, year and
            // suffix, e.g. "5 Muharram 1446 H." gives day "5", month "Muharram" and year "1446
            // H.". A split with fewer than four tokens throws.
            if(list1.size == 5) {
                day1= list1[0]
                month1= list1[1] + " " + list1[2]
                year1= list1[3] + " " + list1[4]
            }
            else {
                day1= list1[0]
                month1= list1[1]
                year1= list1[2] + " " + list1[3]
            }

            if(list2.size == 5) {
                day2= list2[0]
                month2= list2[1] + " " + list2[2]
                year2= list2[3] + " " + list2[4]
            }
            else {
                day2= list2[0]
                month2= list2[1]
                year2= list2[2] + " " + list2[3]
            }

            val arabicDate: String
            // The most compact form is chosen. If the year changes, both full dates are shown with
            // the Bangla date on a new line. If only the month changes, the form is "d1 m1, d2 m2
            // y1". If only the day changes, "5, 6 Muharram 1446 H., <bangla>". If nothing changes,
            // the single date is shown.
            if(year1 != year2) {
                arabicDate =  "$hijriDMonth, $nextDayHijriDMonth" + "\n" + banglaDate
            }
            else if(month1 != month2) {
                arabicDate = "$day1 $month1, $day2 $month2 $year1" + "\n" + banglaDate
            }
            else if(day1 != day2) {
                arabicDate = "$day1, $day2 $month1 $year1" + ", " + banglaDate
            }
            else {
                arabicDate = "$hijriDMonth, $banglaDate"
            }

            // Digits are localized after assembly, so the Hijri and Bangla parts are converted
            // together.
            val arabicAndBanglaDate: String = Utils.getLocalizedNumber(arabicDate)
            // The two leading spaces reserve index 0 for the icon span and leave a gap before the
            // text.
            val spannableString = SpannableStringBuilder("  $arabicAndBanglaDate")

            // The icon is drawn as a square 20 dp on each side.
            val size = drawableUtils.dpToPx(20)
            var drawable: Drawable?

            try {
                // Any failure to open or decode the asset falls back to the tinted mipmap icon.
                val inputStream: InputStream = activity.assets.open("images/salat/ic_isha.png")
                drawable = BitmapDrawable(activity.resources, inputStream)
            } catch (e: Exception) {
                e.printStackTrace()
                drawable = drawableUtils.drawable(
                    activity,
                    R.mipmap.ic_hijri_info,
                    colorModel.backgroundTitleColorInt
                )
            }

            // Bounds must be set before the ImageSpan is created, or the span has no size to draw.
            drawable!!.setBounds(0, 0, size, size)
            val imageSpan = ImageSpan(drawable)
            // The span covers only character 0, the first leading space, with no span flags.
            spannableString.setSpan(
                imageSpan,
                0, 1, 0
            )

            // The same single character also gets a click handler, so tapping the icon opens the
            // FAQ details screen.
            val clickableSpan = object: ClickableSpan() {
                override fun onClick(widget: View) {
                    // Handle the click on the image
                    startFeedbackActivity(activity)
                }
            }
            spannableString.setSpan( clickableSpan, 0, 1, 0)

            binding.tvArBnDate.linksClickable = true
            binding.tvArBnDate.isClickable = true
            // Touch handling for the text is delegated to a TouchTextView built from this same
            // spannable.
            binding.tvArBnDate.setOnTouchListener(TouchTextView(spannableString))

            binding.tvArBnDate.text = spannableString
            binding.tvArBnDate.setTextColor(colorModel.backgroundTitleColorInt)

            /*******************************************************************************/

            binding.tvArBnDate.setOnClickListener{ startFeedbackActivity(activity) }

            // This asserts that Utils returned a non-null time list and throws otherwise.
            setPrayerTimes(binding, activity, calendar, list!!, colorModel)

            // All twelve divider views take the light title color.
            val views: Array<View> = arrayOf(
                binding.view1, binding.view2, binding.view3, binding.view4, binding.view5, binding.view6,
                binding.view7, binding.view8, binding.view9, binding.view10, binding.view11, binding.view12
            )

            for (view in views) {
                view.setBackgroundColor(colorModel.backgroundTitleColorLightInt)
            }

            // The titles and times lists are in the same row order. Only their colors are set
            // here, while their text comes from setPrayerTimes.
            val titles: List<BanglaTextView> = listOf(
                binding.tvFajarTitle, binding.tvJuhrTitle,
                binding.tvAsrHanafiTitle, binding.tvAsrShafiiTitle,
                binding.tvMagribTitle, binding.tvIshaTitle,

                binding.tvSunriseTitle, binding.tvDupurTitle,
                binding.tvSunsetTitle, binding.tvTahajjudTitle,
                binding.tvIshraqTitle, binding.tvChastTitle,
            )

            val times: List<BanglaTextView> = listOf(
                binding.tvFajarTime, binding.tvJuhrTime,
                binding.tvAsrHanafiTime, binding.tvAsrShafiiTime,
                binding.tvMagribTime, binding.tvIshaTime,

                binding.tvSunriseTime, binding.tvDupurTime,
                binding.tvSunsetTime, binding.tvTahajjudTime,
                binding.tvIshraqTime, binding.tvChastTime,
            )

            for (tv in titles) {
                tv.setTextColor(colorModel.backgroundTitleColorInt)
            }

            for (tv in times) {
                tv.setTextColor(colorModel.backgroundTitleColorInt)
            }

            binding.cardPrayer.setCardBackgroundColor(colorModel.backgroundColorInt)

            // The listener is set again on each bind. bindingAdapterPosition is read at click
            // time, so it reflects the row's current place and can be RecyclerView.NO_POSITION
            // while the row is being removed.
            itemView.setOnClickListener {
                itemClickListener?.let {
                    it.click(bindingAdapterPosition)
                }
            }
        }

        private fun startFeedbackActivity(activity: Activity) {
            startFrequentlyAskQuestionDetailsActivity(activity, null, 0)
        }

        private fun setPrayerTimes(
            binding: LayoutMonthlyPrayerTimeItemBinding,
            context: Context,
            calendar: Calendar,
            prayerTimes: ArrayList<String>,
            colorModel: ColorModel
        ) {
            // The raw strings and the day are turned into a PrayerModel whose fields are
            // preformatted start and end values.
            val prayerTime = PrayerTime(context, prayerTimes, calendar)
            val prayerModel: PrayerModel = prayerTime.getPrayerTimes(true, true).prayerModel

            val localizedString: LocalizedString = Constants.localizedString

            // Dhuhr ends at the Hanafi or Shafii boundary depending on the saved Asr setting. Both
            // Asr rows are always shown, ending at the shared asarEnd.
            val dhuhrEnd =
                if (AsrMethodSettings.dhuhrEndsWithAsrHanafi(context)) prayerModel.dhuhrHanafiEnd
                else prayerModel.dhuhrShafiiEnd

            binding.tvFajarTitle.text = localizedString.fajr
            // The Dhuhr title switches to the jumma string when isJumma returns true for this day.
            binding.tvJuhrTitle.text = (if (isJumma(calendar)) localizedString.jumma else localizedString.juhr)
            binding.tvAsrHanafiTitle.text = localizedString.asarHanafi
            binding.tvAsrShafiiTitle.text = localizedString.asarShafii
            binding.tvMagribTitle.text = localizedString.magrib
            binding.tvIshaTitle.text = localizedString.isha
            // Bind data to the layout
            binding.tvFajarTime.text = "${prayerModel.fajrStart} - ${prayerModel.fajrEnd}"
            binding.tvJuhrTime.text = "${prayerModel.dhuhrStart} - ${dhuhrEnd}"
            binding.tvAsrHanafiTime.text = "${prayerModel.asarHanafiStart} - ${prayerModel.asarEnd}"
            binding.tvAsrShafiiTime.text = "${prayerModel.asarShafiiStart} - ${prayerModel.asarEnd}"
            binding.tvMagribTime.text = "${prayerModel.magribStart} - ${prayerModel.magribEnd}"
            binding.tvIshaTime.text = "${prayerModel.ishaStart} - ${prayerModel.ishaEnd}"

            // The header of the prohibited-times section uses the makruh color so it stands apart
            // from the prayer rows.
            val tvProhibitedTime = binding.tvNamajerNishiddhoSomoy
            tvProhibitedTime.text = Constants.localizedString.prohibited
            tvProhibitedTime.setTextColor(colorModel.prayerMakruhTimeColorInt)

            binding.tvSunriseTitle.text = localizedString.at_sunrise
            binding.tvDupurTitle.text = localizedString.noon
            binding.tvSunsetTitle.text = localizedString.at_sunset
            binding.tvSunriseTime.text = "${prayerModel.sunriseStart} - ${prayerModel.sunriseEnd}"
            binding.tvDupurTime.text = "${prayerModel.diprohorStart} - ${prayerModel.diprohorEnd}"
            binding.tvSunsetTime.text = "${prayerModel.sunsetStart} - ${prayerModel.sunsetEnd}"

            val tvPrayerTime = binding.tvNofolNamaj
            tvPrayerTime.text = Constants.localizedString.nafal
            tvPrayerTime.setTextColor(colorModel.backgroundTitleColorInt)

            binding.tvTahajjudTitle.text = localizedString.tahajjud
            binding.tvIshraqTitle.text = localizedString.ishraq
            binding.tvChastTitle.text = localizedString.chasht
            // Bind data to the layout
            binding.tvTahajjudTime.text = prayerModel.tahajjudEnd
            binding.tvIshraqTime.text = "${prayerModel.ishraqStart} - ${prayerModel.ishraqEnd}"
            binding.tvChastTime.text = "${prayerModel.chashtStart} - ${prayerModel.chashtEnd}"
        }
    }
}
