/*
 * Shows one row per day of a selected month and year, followed by a header and a list of important
 * Islamic days for that year; month and year spinners change the selection. onCreate first copies
 * theme colors into fields (init), then builds the city label, spinners and list (load), then
 * applies window colors (loadTheme). init must come first, since later steps unwrap those color
 * fields with !!. The list adapters are built on a worker thread and attached on the UI thread,
 * and later spinner changes rebuild the day list and important days through updateRV. month and
 * year start at 0 and are filled from the current date on the first list build.
 */
package com.melvolio.calendar

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsano.AppCompatActivityOrientation
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.R
import com.melvolio.book_module.utility.Constants
import com.melvolio.core_module.Utils.initLocalizedString
import com.melvolio.core_module.fixContentOverlappingIssue
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.notice.noticeActivityOrPermissionResult
import com.melvolio.core_module.notice.noticeViewSetup
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.databinding.ActivityCalendarBinding
import com.melvolio.importantdays.ImportantIslamicDaysRecyclerAdapter
import com.melvolio.importantdays.IslamicImportantDays
import com.utils.Utils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class CalendarActivity : AppCompatActivityOrientation() {
    /**
     * Inflated on first access, which happens in onCreate's setContentView call.
     */
    private val binding: ActivityCalendarBinding by lazy { ActivityCalendarBinding.inflate(layoutInflater) }
    private lateinit var activity: CalendarActivity
    private lateinit var calendar: Calendar
    /**
     * Color fields stay null until init runs; every later use unwraps them with !!, so touching
     * one before init throws a NullPointerException.
     */
    private var toolbarColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var navigationColor: Int? = null
    private var backgroundColor: Int? = null
    private var backgroundColorSelected: Int? = null
    private var textColorLight: Int? = null
    private var textColor: Int? = null
    private var textColorBold: Int? = null
    private var colorfulTitleColor: Int? = null
    private var colorfulTitleColorBold: Int? = null
    private var calendarList = ArrayList<Calendar>()


    private var rvAdapter: MonthlyPrayerAdapter?=null
    /**
     * month is 1-based (1 to 12) and year is the full year; while both are 0,
     * getTotalDaysOfSelectedMonth replaces them with the current month and year.
     */
    private var month : Int = 0
    private var year : Int = 0
    /**
     * Zero-based month index passed to Calendar, always month - 1; dayStart is reset to 1 on each
     * list build.
     */
    private var monthPosition: Int = 0
    private var dayStart: Int = 1


    private var islamicImportantDays: ArrayList<IslamicImportantDays> = ArrayList()
    private val willShowTestRow=false
    /**
     * Set by the year spinner; once true, getIslamicImportantDays rebuilds the important-days list
     * on every call.
     */
    private var isYearChanged=false
    private var importantIslamicDaysRecyclerAdapter: ImportantIslamicDaysRecyclerAdapter? =null
    private var concatAdapter: ConcatAdapter?=null
    /**
     * Assigned on the worker thread in loadRV; updateRV and updateImportandDaysAdapter read it, so
     * it must be assigned before either of them runs.
     */
    private lateinit var iDHeaderAdapter: HeaderAdapter

    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * The lazy initializer reads activity, so its first access must follow the assignment activity
     * = this in init.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        load()
        loadTheme()
        noticeViewSetup(binding.layoutHomeInfo.layoutHomeInfo, 26, "CALENDAR")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        noticeActivityOrPermissionResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        noticeActivityOrPermissionResult(requestCode)
    }

    private fun init() {
        // activity has to be set before the next line, because reading colorModel for the first
        // time uses it.
        activity=this
        calendar=Calendar.getInstance()
        toolbarColor= colorModel.toolbarColorInt
        toolbarTitleColor= colorModel.toolbarTitleColorInt
        navigationColor= colorModel.navigationColorInt
        backgroundColor= colorModel.backgroundColorInt
        backgroundColorSelected= colorModel.backgroundColorSelectedInt
        textColorLight= colorModel.backgroundTitleColorLightInt
        textColor= colorModel.backgroundTitleColorInt
        textColorBold= colorModel.backgroundTitleColorBoldInt
        colorfulTitleColor= colorModel.backgroundColorfulTitleColorInt
        colorfulTitleColorBold= colorModel.backgroundColorfulTitleColorBoldInt
    }

    private fun load() {
        loadCity()
        loadSpinners()
        loadRV()
    }

    private fun loadCity() {
        val layoutSC=binding.layoutCalendarCity

        val layoutSelectCityRippleDrawable =drawableUtils.getAdaptiveRippleDrawable(backgroundColor!!,
            backgroundColorSelected!!, Utils.dpToPx(3), colorfulTitleColor!!, Utils.dpToPx(1))
        layoutSC.layoutSelectCity.background = layoutSelectCityRippleDrawable

        layoutSC.tvCity.maxLines=1
        layoutSC.tvCity.setTextColor(textColorBold!!)
        // Keeps only the part before the first comma, then trims to 10 characters plus a dot:
        // "Springfield, State" becomes "Springfield", and then "Springfiel.".
        var city = Utils.getString(activity, "city_name")
        if (city.contains(",")) city = city.split(",").toTypedArray()[0]
        if(city.length >10) city = city.substring(0, 10)+"."
        // The size factor is 1.15 when the first character is Bangla and 0.9 otherwise, as
        // returned by getTextSizeCity.
        layoutSC.tvCity.text=
            Utils.spannable(city, getTextSizeCity(Utils.isFirstCharacterBangla(city)))

        val typeface = Typeface.createFromAsset(layoutSC.tvCity.context.assets, Constants.FONT_LOCALIZED)
        // Keeps the current style, such as bold, when switching to the localized font.
        if (layoutSC.tvCity.typeface != null) layoutSC.tvCity.setTypeface(typeface, layoutSC.tvCity.typeface.style)
        else layoutSC.tvCity.typeface = typeface
    }

    private fun loadSpinners() {
        // Formatting in Locale.ENGLISH gives fixed English month and year text, which
        // Utils.getLocalizedDate then localizes.
        binding.spMonths.text=getCalendarText(calendar, "MMM")
        binding.spYears.text=getCalendarText(calendar, "yyyy")

        setSpinner(binding.spMonths)
        setSpinner(binding.spYears)

        // The item text goes through Utils.getEnlishDateMonthYear and is parsed with toInt, which
        // throws NumberFormatException if the result is not digits. The list is rebuilt only when
        // the month actually changes.
        binding.spMonths.setOnSpinnerItemSelectedListener<Any> { _, _, _, newItem ->
            val monthText = Utils.getEnlishDateMonthYear(newItem.toString())
            val monthInt=monthText.toInt()
            if (month !=monthInt) {
                month=monthInt
                updateRV()
            }
        }
        binding.spYears.setOnSpinnerItemSelectedListener<Any> { _, _, _, newItem ->
            val yearText = Utils.getEnlishDateMonthYear(newItem.toString())
            val yearInt=yearText.toInt()
            if (year !=yearInt) {
                year=yearInt
                // Marks the important-days cache as stale, since those days depend on the year.
                isYearChanged=true
                updateRV()
            }
        }

        // Bangla month names when LANGUAGE_CODE is "bn", English names otherwise.
        val months=if(LANGUAGE_CODE=="bn"){resources.getStringArray(R.array.bangla_months).toCollection(ArrayList())}
        else{resources.getStringArray(R.array.english_months).toCollection(ArrayList())}

        val yearStart=calendar.get(Calendar.YEAR)
        val yearRange=ArrayList<String>()
        // Ten entries, from the current year Y through Y + 9, each converted with
        // Utils.getLocalizedNumber.
        for (y in yearStart..yearStart+9){ yearRange.add(Utils.getLocalizedNumber(y)) }
        binding.spMonths.setItems(months)
        binding.spYears.setItems(yearRange)
    }

    private fun getCalendarText(calendar: Calendar, format:String): String {
        val simpleDateFormat=SimpleDateFormat(format, Locale.ENGLISH)
        return Utils.getLocalizedDate(simpleDateFormat.format(calendar.time))
    }
    private fun setSpinner(sp: PowerSpinnerView) {
        sp.setTypeface(Typeface.createFromAsset(assets, Constants.FONT_LOCALIZED), Typeface.NORMAL)
        sp.dividerColor = textColorLight!!

        sp.spinnerPopupBackground = ColorDrawable(backgroundColor!!)

        val layoutSpinnerRippleDrawable =drawableUtils.getAdaptiveRippleDrawable(backgroundColor!!,
            backgroundColorSelected!!, Utils.dpToPx(3), colorfulTitleColor!!, Utils.dpToPx(1))
        sp.background = layoutSpinnerRippleDrawable

        sp.setTextColor(textColorBold!!)
        sp.setHintTextColor(textColorLight!!)

        // A touch outside the open popup closes it.
        sp.setOnSpinnerOutsideTouchListener{ _, _ -> sp.dismiss()}

        sp.arrowDrawable = drawableUtils.getImageDrawable(sp.arrowDrawable, textColor!!)
    }
    /**
     * Also writes month, year, monthPosition and dayStart as side effects. For example, month 2 in
     * a leap year gives monthPosition 1 and returns 29.
     */
    private fun getTotalDaysOfSelectedMonth():Int {
        if(month==0 && year==0) {
            month = calendar.get(Calendar.MONTH) + 1
            year = calendar.get(Calendar.YEAR)
        }
        monthPosition=month-1
        dayStart=1
        return GregorianCalendar(year, monthPosition, dayStart).getActualMaximum(Calendar.DAY_OF_MONTH)
    }
    /**
     * Builds a new list for the selected month, so the list the adapter is reading is never
     * modified while this runs on a background thread.
     */
    private fun getCalendarList(): ArrayList<Calendar> {
        val list = ArrayList<Calendar>()
        // dayStart is read before the upper bound is evaluated, and that call sets monthPosition
        // and, on the first run, month and year, before the loop body uses them.
        for (i in dayStart..getTotalDaysOfSelectedMonth()){
            list.add(GregorianCalendar(year, monthPosition, i))
        }
        Log.d("CALENDAR", "calendarList.size: ${list.size}")
        calendarList = list
        return list
    }


    private fun loadRV() {
        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(colorfulTitleColor!!, PorterDuff.Mode.MULTIPLY)
        binding.progressBar.visibility = View.VISIBLE
        // backgroundColor is shown while loading; the UI-thread block switches to
        // backgroundColorSelected when loading finishes.
        findViewById<LinearLayout>(R.id.mainLayout).setBackgroundColor(backgroundColor!!)
        // Adapters are built off the main thread and attached on the UI thread
        val th = Thread {
            // getCalendarList runs before getIslamicImportantDays further down, so year is already
            // filled in when the important days are looked up.
            rvAdapter = MonthlyPrayerAdapter(activity, getCalendarList(), colorModel, drawableUtils, willShowTestRow,null)

            // Loads the localized strings if they are missing, because the header title is read
            // from importantDaysFull on the next line.
            if(localizedString==null|| localizedString?.importantDaysFull==null) initLocalizedString(activity)
            val iDHeaderAdapterParams=HeaderAdapterParams(activity, colorModel, drawableUtils, localizedString.importantDaysFull)
            iDHeaderAdapter=HeaderAdapter(iDHeaderAdapterParams)
            importantIslamicDaysRecyclerAdapter=ImportantIslamicDaysRecyclerAdapter(activity, getIslamicImportantDays(), colorModel)
            // Fills the important-days adapter and calls adapterSize(1) on the header before the
            // adapters are combined.
            updateImportandDaysAdapter()

            // Day rows come first in the ConcatAdapter, so adapter position d is day d + 1 of the
            // month, which scrollsTo relies on.
            concatAdapter=ConcatAdapter(rvAdapter!!, iDHeaderAdapter, importantIslamicDaysRecyclerAdapter!!)


            runOnUiThread {
                binding.rvPrayerTimes.layoutManager = LinearLayoutManager(activity)
                binding.rvPrayerTimes.adapter = concatAdapter
                binding.rvPrayerTimes.setFastScrollEnabled(true)
                binding.rvPrayerTimes.setThumbColor(colorfulTitleColor!!)
                binding.rvPrayerTimes.setThumbInactiveColor(textColorLight!!)

                binding.rvPrayerTimes.setPopupBgColor(toolbarColor!!)
                binding.rvPrayerTimes.setPopupTextColor(toolbarTitleColor!!)
                // Scrolls to today only after the adapter is attached, when the shown month is the
                // current one.
                scrollsTo()
                binding.progressBar.visibility = View.GONE
                findViewById<LinearLayout>(R.id.mainLayout).setBackgroundColor(backgroundColorSelected!!)
            }
        }
        th.start()
    }

    private fun getIslamicImportantDays(): ArrayList<IslamicImportantDays> {
        // The cached list is reused unless it is empty or the year has changed; it is built for
        // the current value of year.
        if(islamicImportantDays.isEmpty() || isYearChanged) islamicImportantDays=ImportantIslamicDays(activity,year).getAllImportantDays()
        return islamicImportantDays
    }


    private fun updateRV() {
        findViewById<LinearLayout>(R.id.mainLayout).setBackgroundColor(backgroundColorSelected!!)
        binding.progressBar.visibility = View.VISIBLE
        Thread {
            // The list is built on the worker thread, while the swap and notify calls are posted to
            // the UI thread, since RecyclerView adapters must be notified on the main thread.
            val list = getCalendarList()
            // Runs after getCalendarList, so it uses the year that call may have just set.
            val days = getIslamicImportantDays()

            runOnUiThread {
                // The new data is passed to each adapter before any notify call, so the rebind
                // reads the updated lists.
                rvAdapter!!.update(list)
                importantIslamicDaysRecyclerAdapter?.update(days)
                // Calls adapterSize(1) on the header again, matching the first load.
                iDHeaderAdapter.adapterSize(1)
                rvAdapter!!.notifyDataSetChanged()
                iDHeaderAdapter.notifyDataSetChanged()
                importantIslamicDaysRecyclerAdapter?.notifyDataSetChanged()
                concatAdapter?.notifyDataSetChanged()
                scrollsTo()
                binding.progressBar.visibility = View.GONE
            }
        }.start()
    }
    private fun updateImportandDaysAdapter() {
        importantIslamicDaysRecyclerAdapter?.update(getIslamicImportantDays())
        iDHeaderAdapter.adapterSize(1)

    }


    /**
     * Scrolls only when the shown month and year match today; otherwise the list position is left
     * as it is.
     */
    private fun scrollsTo(){

        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentYear = calendar.get(Calendar.YEAR)

        if(currentMonth==month && currentYear==year){
            // Zero-based position of today's row; for example, the 15th of the month is position
            // 14.
            val d=calendar.get(Calendar.DAY_OF_MONTH)-1
            // post defers the scroll until the RecyclerView has handled the adapter change.
            binding.rvPrayerTimes.post{ binding.rvPrayerTimes.smoothScrollToPosition(d)}
        }
    }


    private fun loadTheme() {
        binding
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        fixContentOverlappingIssue(activity, colorModel, colorUtils)
        // mainLayout gets the plain background here; loadRV and updateRV later switch it between
        // backgroundColor and backgroundColorSelected.
        findViewById<LinearLayout>(R.id.mainLayout).setBackgroundColor(backgroundColor!!)
        findViewById<LinearLayout>(R.id.layoutHeader).setBackgroundColor(toolbarColor!!)
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // If either spinner popup is open, Back closes both popups and the activity stays open.
        if(binding.spMonths.isShowing || binding.spYears.isShowing){
            binding.spMonths.dismiss()
            binding.spYears.dismiss()
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * Size factor for the city label: larger for Bangla text, smaller otherwise.
     */
    private fun getTextSizeCity(condition: Boolean): Float {return if(condition) 1.15f else 0.9f}

}
