/*
 * Renders a home-screen prayer-time widget. Each update stores enabled flags in preferences,
 * reloads colors, language and salat settings, works out today's prayer times and the running
 * prayer period, and draws each label as a bitmap in an asset font into a RemoteViews tree that
 * AppWidgetManager then shows. Control runs from updateAppWidget through getRemoteViews into
 * setWidget. setWidget fills mutable fields such as calendar, currentTime, prayerModel, the
 * *_checking ranges, isRamadanMonth and isRojaHaramDay, which later steps read, so
 * setPrayersForChecking and setHijriDate must run before setSpecialPrayerItems and setPrayerItems.
 * Tapping a view opens the splash activity or the configure activity through PendingIntents. While
 * online, and when the rate check allows, a Hijri date request redraws the date and pushes the
 * views again from its callback.
 */
package com.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.android.volley.VolleyError
import com.melvolio.R
import com.melvolio.Splash
import com.melvolio.common.IndianBanglaDateAdjust
import com.melvolio.core_module.getIncreaseDecrease
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.isDeviceWidthFrom
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.core.util.hijri_date.HijriCalendar
import com.melvolio.core_module.localization.Constants.FONT_LOCALIZED
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.utils.isRamadan
import com.melvolio.core_module.utils.RojaHaramDays
import com.melvolio.muslim_bangla.presentation.components.prayer.isJumma
import com.melvolio.salattime.getHijriDate
import com.melvolio.salattime.utils.AdjustmentSettings
import com.melvolio.salattime.utils.AsrMethodSettings
import com.utils.Constants
import com.utils.EnglishBanglaCalendarMapper
import com.utils.Keys
import com.utils.KotlinUtils
import com.utils.SalatUtils
import com.utils.Utils
import com.utils.getBitmapFromAsset
import com.utils.getPendingIntentFlag
import com.utils.prayer.PrayerCheckingModel
import com.utils.prayer.PrayerModel
import com.utils.prayer.PrayerTime
import com.utils.volley.VolleyCallback

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * State lives in instance fields rather than being passed along, and every entry point goes
 * through updateAppWidget, which resets the context, colors and settings before any drawing helper
 * reads them.
 */
class MBWidgetProvider1 : AppWidgetProvider() {
    /**
     * Used as the log tag for the day-adjustment messages in setHijriDate.
     */
    private val LOG_TAG: String = "DREG"
    /**
     * Set at the start of updateAppWidget; most helpers dereference it with !!, so they may run
     * only after that assignment.
     */
    private var mContext: Context? = null
    /**
     * Wall-clock time of the render as a zero-padded 24-hour "HH:mm" string built in setWidget;
     * getCurrentPrayer and setHijriDate compare it against range strings through
     * Utils.isTimeBetweenTwoTime.
     */
    private var currentTime: String? = null
    /**
     * Each *_checking field holds a range string copied from PrayerCheckingModel by
     * setPrayersForChecking; getCurrentPrayer tests currentTime against them in a fixed order.
     */
    private var fajr_checking: String? = null
    private var tahajjud_checking: String? = null
    private var sunrise_checking: String? = null
    private var ishraq_checking: String? = null
    private var chast_checking: String? = null
    private var diprohor_checking: String? = null
    private var juhr_checking: String? = null
    private var asr_checking: String? = null
    private var magrib_checking: String? = null
    private var isha_checking: String? = null
    private var sunset_checking: String? = null
    /**
     * Cached by getColorModel and replaced by forceInitColorModel at the start of each
     * updateAppWidget, so theme changes are picked up on the next render.
     */
    private var colorModel: ColorModel? = null
    /**
     * Source of the *_checking ranges; filled in setWidget from the same PrayerTime object that
     * supplies prayerModel.
     */
    private var prayerCheckingModel: PrayerCheckingModel? = null
    private var prayerModel: PrayerModel? = null
    /**
     * Set to "now" in setWidget; initCalendar creates one only when it is still null, because
     * setHijriDate dereferences it with !!.
     */
    private var calendar: Calendar? = null
    private var prayerTimes: ArrayList<String>? = null
    /**
     * Both flags are set in setHijriDate. isRamadanMonth switches the special row to sahri/iftar,
     * and isRojaHaramDay picks the tahajjud label in getCurrentPrayer, so setHijriDate must run
     * before either reader.
     */
    private var isRamadanMonth: Boolean = false
    private var isRojaHaramDay: Boolean = false
    /**
     * Widget size as reported by WidgetSizeProvider for the current id; widgetWidth, together with
     * screenWidthDp, picks the icon size in setImageViewWithIconSize.
     */
    private var widgetWidth: Int = 0
    private var widgetHeight: Int = 0
    private var screenWidthDp: Int = 0
    /**
     * True when LANGUAGE_CODE is "bn"; it switches fonts, text sizes, label text and the Bangla
     * date line.
     */
    private var isBangla: Boolean = false
    private var cityName: String? = null
    private var prayerComponent: PrayerTime.PrayerComponent? = null
    /**
     * Set by setHijriDate; when true, the Hijri day is drawn as the passed day struck through, a
     * slash, and the current day.
     */
    private var isAfterSunset: Boolean = false

    /**
     * Kotlin lazy evaluates this once per provider instance, at first read, from the colors loaded
     * at that moment. Later forceInitColorModel calls on the same instance leave it unchanged.
     */
    private val isLightTheme: Boolean by lazy { colorUtils.willBeLight(getColorModel()!!.backgroundColorInt) }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }

    /**
     * Full render of one widget id. The order matters: the context and preference flags come
     * first, then colors are forced fresh, then settings load, then getRemoteViews computes and
     * draws everything. Click targets are attached, an optional Hijri refresh is started, and the
     * views are pushed.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {

        mContext = context
        // These flags mark the widget as present; onDisabled sets them back to false when the last
        // instance is removed.
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, true)
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED, true)
        Log.d("WIDGET", "updateAppWidget")
        // Must run before getRemoteViews, or getColorModel would keep returning colors cached from
        // an earlier theme.
        forceInitColorModel()
        initValues()
        // Runs the whole data and drawing pipeline through setWidget and returns the filled views.
        val views = getRemoteViews(context, appWidgetId)

        // Only the app icon opens the home screen; the prayer rows and the remaining-time area
        // open the salat time menu, and the date and special rows open the configure activity.
        openApp(views, arrayOf(R.id.ivAppIcon))
        openSalatTimeMenu(
            views,
            arrayOf(
                R.id.ivFajarBg,
                R.id.ivDhuhrBg,
                R.id.ivAsarBg,
                R.id.ivMagribBg,
                R.id.ivIshaBg,
                R.id.layoutRemainingPrayerTime,
            )
        )
        updateWidget(
            views,
            arrayOf(
                R.id.ivDateHijriDay,
                R.id.ivDateHijri,
                R.id.ivDateBng,
                R.id.layoutFirstPrayer,
                R.id.layoutSecondPrayer,
                R.id.tvRemainingPrayerGap
            )
        )
        // Starts an asynchronous request and does not wait for it. Its success callback redraws
        // the date on this same views object and pushes it again after the push below.
        updateHijriDateAutomatically(appWidgetManager, appWidgetId, views)
        widgetUpdate(appWidgetManager, appWidgetId, views)
    }

    /**
     * Each view gets request code HOME_SCREEN_START_REQ_CODE plus its index in the array: 0 for
     * the first, 1 for the second, and so on. PendingIntent identity ignores extras, so distinct
     * codes keep one view's intent from being merged with another's.
     */
    private fun openApp(views: RemoteViews, widgetIds: Array<Int>) {
        var reqCode = 0
        for (widgetId in widgetIds) {
            views.setOnClickPendingIntent(
                widgetId, getPendingIntent(
                    Constants.BundleAndReqcode(
                        Constants.BUNDLE_HOME_SCREEN,
                        Constants.HOME_SCREEN_START_REQ_CODE + reqCode
                    )
                )
            )
            ++reqCode
        }
    }

    /**
     * Same scheme as openApp with the salat-time bundle: for the six views, the codes run from
     * SALAT_TIME_START_REQ_CODE to that value plus 5.
     */
    private fun openSalatTimeMenu(views: RemoteViews, widgetIds: Array<Int>) {
        var reqCode = 0
        for (widgetId in widgetIds) {
            views.setOnClickPendingIntent(
                widgetId,
                getPendingIntent(
                    Constants.BundleAndReqcode(
                        Constants.BUNDLE_SALAT_TIME,
                        Constants.SALAT_TIME_START_REQ_CODE + reqCode
                    )
                )
            )
            ++reqCode
        }
    }

    /**
     * Attaches intents that open WidgetConfigure1 rather than the splash screen. The six views get
     * UPDATE_WIDGET_START_REQ_CODE plus 0 to 5.
     */
    private fun updateWidget(views: RemoteViews, widgetIds: Array<Int>) {
        var reqCode = 0
        for (widgetId in widgetIds) {
            views.setOnClickPendingIntent(
                widgetId,
                getPendingIntentWidgetConfigure(
                    Constants.BundleAndReqcode(
                        Constants.BUNDLE_WIDGET,
                        Constants.UPDATE_WIDGET_START_REQ_CODE + reqCode
                    )
                )
            )
            ++reqCode
        }
    }

    /**
     * Replaces the widget's displayed content with views; called once synchronously and once more
     * from the Hijri refresh callback.
     */
    private fun widgetUpdate(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        views: RemoteViews
    ) {
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Refreshes the Hijri date online only when the network is up and KotlinUtils.willShow allows
     * it for a key built from the stored country code, so each country has its own rate record.
     */
    private fun updateHijriDateAutomatically(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        views: RemoteViews
    ) {
        if (Utils.isNetworkAvailable(mContext)) {
            val country_code = Utils.getString(mContext, "country_code")

            if (KotlinUtils.willShow(
                    mContext!!,
                    Constants.KEY_HIJRI_DATE_UPDATE_TIME_ + country_code,
                    1
                )
            ) {
                // Ensures calendar is non-null before the callback reads it; after setWidget it is
                // already set, so this normally does nothing.
                initCalendar()
                Utils.getVolleyResponseForHijriDate(
                    mContext,
                    country_code,
                    object : VolleyCallback {
                        // Redraws the Hijri date from the fields set during this render, then
                        // pushes the whole views object again.
                        override fun onSuccess(result: String) {
                            setHijriDate(calendar, views)
                            widgetUpdate(appWidgetManager, appWidgetId, views)
                        }

                        override fun onError(error: VolleyError) {

                        }
                    })
            }
        }
    }

    private fun initCalendar() {
        if (calendar == null) calendar = Calendar.getInstance()
    }

    /**
     * Records the widget and screen sizes before setWidget runs, because icon scaling reads those
     * fields while the views are being filled.
     */
    private fun getRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
        Log.d("VERSION", "version: " + Build.VERSION.SDK_INT)
        val widgetSize: Pair<Int, Int> =
            WidgetSizeProvider(mContext!!).getWidgetsSize(appWidgetId)
        widgetWidth = widgetSize.first
        widgetHeight = widgetSize.second
        Log.d("WIDGET", "widgetWidth: $widgetWidth")
        Log.d("WIDGET", "widgetHeight: $widgetHeight")
        screenWidthDp = mContext!!.resources.configuration.screenWidthDp
        Log.d("WIDGET", "screenWidthDp: $screenWidthDp")
        // A new RemoteViews is built on every update, and setWidget then fills every label and
        // icon on it.
        val views = RemoteViews(context.packageName, R.layout.layout_app_widget_1)
        setWidget(views)
        return views
    }


    /**
     * The core prefs are initialised before SalatUtils and the city lookup, which may read them.
     */
    private fun initValues() {
        com.melvolio.core_module.Utils.initPrefs(mContext)
        // Exact comparison, so only the code "bn" switches to Bangla; any other code takes the
        // English paths.
        isBangla = LANGUAGE_CODE == "bn"
        SalatUtils.initSalat(mContext)
        cityName = Utils.getString(mContext, "city_name")
    }

    /**
     * Tints the widget background drawable with one of two fixed colors picked by isLightTheme,
     * made semi-transparent when the transparent-widget preference is on.
     */
    private fun ivSalatTime(views: RemoteViews, salatTimeColor: Int) {
        val bgColor =
            if (isLightTheme) mContext!!.getSemiTransparentColor("#f1f4f7") else mContext!!.getSemiTransparentColor(
                "#222222"
            )
        // The resource is decoded and tinted with SRC_IN, so its shape is kept and every opaque
        // pixel takes bgColor.
        setImageViewBitmap(
            views,
            R.id.ivBg,
            R.drawable.ic_widget_bg,
            bgColor
        )
    }

    /**
     * Fills the two "important time" slots. In Ramadan they show sahri (tahajjud end) and iftar
     * (maghrib start); otherwise sunrise start and sunset end. The method returns without drawing
     * if colors or prayer times are missing.
     */
    private fun setSpecialPrayerItems(views: RemoteViews) {
        if (getColorModel() == null || prayerModel == null) return
        getCurrentPrayer(prayerModel!!)
        val firstPrayerKey: String
        val secondPrayerKey: String
        val firstPrayerTime: String
        val secondPrayerTime: String

        // The key also names the icon asset; in Ramadan the first icon path becomes
        // "images/salat_important/sahri.png".
        if (isRamadanMonth) {
            firstPrayerKey = "sahri"
            secondPrayerKey = "iftar"
            firstPrayerTime = sahriTime()
            secondPrayerTime = iftarTime()
        } else {
            firstPrayerKey = "sunrise"
            secondPrayerKey = "sunset"
            firstPrayerTime = sunriseTime()
            secondPrayerTime = sunsetTime()
        }

        setImageViewAssetWithIconSize(
            views,
            R.id.ivFirstPrayer,
            "images/salat_important/$firstPrayerKey.png",
            null
        )
        // Text is drawn into a bitmap so it can use the asset font chosen in getFontBitmap instead
        // of a TextView font.
        views.setImageViewBitmap(
            R.id.ivFirstPrayerTime,
            getFontBitmap(
                firstPrayerTime,
                getColorModel()!!.backgroundTitleColorInt,
                14.getIncreaseDecrease(),
                0
            )
        )
        setImageViewAssetWithIconSize(
            views,
            R.id.ivSecondPrayer,
            "images/salat_important/$secondPrayerKey.png",
            null
        )
        views.setImageViewBitmap(
            R.id.ivSecondPrayerTime,
            getFontBitmap(
                secondPrayerTime,
                getColorModel()!!.backgroundTitleColorInt,
                14.getIncreaseDecrease(),
                0
            )
        )
    }

    /**
     * Draws the five prayer rows and highlights the one whose key matches getCurrentPrayer. The
     * keys compared here are "fajr", "juhr", "asar", "magrib" and "isha", all different, so at
     * most one row runs and at most one timer is set.
     */
    private fun setPrayerItems(views: RemoteViews) {
        if (getColorModel() == null || prayerModel == null) return
        val colorModel = getColorModel()!!
        val prayerModel = prayerModel!!
        val currentPrayer = getCurrentPrayer(prayerModel)
        // Hides the timer first; only the running row's setPrayerItem call can show it again, so
        // no stale timer survives a render.
        removeChronometer(views)

        //Fajr
        setPrayerItem(
            colorModel,
            views,
            R.id.ivFajarBg,
            R.id.ivFajar,
            R.id.ivFajarTitle,
            R.id.ivFajarTime,
            "fajr",
            localizedString.fajr,
            prayerModel.fajrStart,
            prayerModel.fajrEnd,
            currentPrayer.prayerKey == "fajr"
        )

        //Dhuhr
        val prayerTimeDhuhrEndIfOnlyToAsr: String =
            if (isAsarMethodHanafi()) prayerModel.dhuhrHanafiEnd else prayerModel.dhuhrShafiiEnd
        // With the Hanafi Asr setting, dhuhr ends at the Hanafi end and Asr starts at the Hanafi
        // start; otherwise both use the Shafii times.
        val asrTimeStartIfOnlyAtAsr: String =
            if (isAsarMethodHanafi()) prayerModel.asarHanafiStart else prayerModel.asarShafiiStart
        // Gives the Jumma title when isJumma(calendar) is true, otherwise the regular dhuhr title.
        val juhrJummaTitle = getDhuhrJummahTitle()
        setPrayerItem(
            colorModel,
            views,
            R.id.ivDhuhrBg,
            R.id.ivDhuhr,
            R.id.ivDhuhrTitle,
            R.id.ivDhuhrTime,
            "juhr",
            juhrJummaTitle,
            prayerModel.dhuhrStart,
            prayerTimeDhuhrEndIfOnlyToAsr,
            currentPrayer.prayerKey == "juhr"
        )

        //Asr
        val prayerKey = if (isAsarMethodHanafi()) {
            "asar_hanafi"
        } else {
            "asar_shafii"
        }
        // The icon key carries the madhab suffix, but the running check compares against plain
        // "asar", the key getCurrentPrayer returns.
        setPrayerItem(
            colorModel,
            views,
            R.id.ivAsarBg,
            R.id.ivAsar,
            R.id.ivAsarTitle,
            R.id.ivAsarTime,
            prayerKey,
            localizedString.asar,
            asrTimeStartIfOnlyAtAsr,
            prayerModel.asarEnd,
            currentPrayer.prayerKey == "asar"
        )

        //Magrib
        setPrayerItem(
            colorModel,
            views,
            R.id.ivMagribBg,
            R.id.ivMagrib,
            R.id.ivMagribTitle,
            R.id.ivMagribTime,
            "magrib",
            localizedString.magrib,
            prayerModel.magribStart,
            prayerModel.magribEnd,
            currentPrayer.prayerKey == "magrib"
        )

        //Isha
        setPrayerItem(
            colorModel,
            views,
            R.id.ivIshaBg,
            R.id.ivIsha,
            R.id.ivIshaTitle,
            R.id.ivIshaTime,
            "isha",
            localizedString.isha,
            prayerModel.ishaStart,
            prayerModel.ishaEnd,
            currentPrayer.prayerKey == "isha"
        )
    }

    /**
     * Draws one prayer row: background, icon, title and time range. For the running row it may
     * also set up a Chronometer that counts up from the start until halfway, then counts down to
     * the end.
     */
    private fun setPrayerItem(
        model: ColorModel,
        views: RemoteViews,
        ivPrayerBg: Int,
        ivPrayer: Int,
        ivPrayerTitle: Int,
        ivPrayerTime: Int,
        prayerKey: String,
        prayerTitle: String,
        prayerTimeStart: String,
        prayerTimeEnd: String,
        isWaktRunning: Boolean
    ) {

        val titleColor: Int
        val timeColor: Int
        // Running rows take their colors from the color model, choosing by theme. For idle rows,
        // the title in a dark theme uses the darker_yellow resource while the time keeps the
        // normal title color.
        if (isWaktRunning) {
            titleColor =
                if (isLightTheme) model.backgroundColorfulTitleColorInt else model.backgroundColorInt
            timeColor =
                if (isLightTheme) model.backgroundColorfulTitleColorInt else model.backgroundColorInt
        } else {
            titleColor =
                if (isLightTheme) model.backgroundTitleColorInt else ContextCompat.getColor(
                    mContext!!,
                    R.color.darker_yellow
                )
            timeColor = model.backgroundTitleColorInt
        }
        // The running row gets a highlight drawable chosen by transparency and theme; every other
        // row gets a transparent bitmap, so only one row looks selected.
        if (isWaktRunning) {
            views.setImageViewResource(
                ivPrayerBg, if (mContext!!.isWidgetTransparent()) {
                    if (isLightTheme) R.drawable.ic_salat_bg_widget_day_transparent else R.drawable.ic_salat_bg_widget_night_transparent
                } else {
                    if (isLightTheme) R.drawable.ic_salat_bg_widget_day else R.drawable.ic_salat_bg_widget_night
                }
            )
        } else {
            views.setImageViewBitmap(
                ivPrayerBg,
                drawableUtils.getBitmapFromColor(
                    Color.TRANSPARENT
                )
            )
        }
        // The icon path comes from the key; for the Fajr row it is "images/salat/ic_fajr.png".
        setImageViewAssetWithIconSize(
            views,
            ivPrayer,
            "images/salat/ic_$prayerKey.png",
            null
        )

        Log.d(
            "WIDGET",
            "prayerTitle: $prayerTitle, prayerTimeStart: $prayerTimeStart, prayerTimeEnd: $prayerTimeEnd"
        )
        views.setImageViewBitmap(
            ivPrayerTitle,
            getFontBitmap(prayerTitle, titleColor, 14.getIncreaseDecrease(), 0)
        )
        // The range is drawn as "start-end", with base size 9 in Bangla and 10 otherwise before
        // getIncreaseDecrease.
        views.setImageViewBitmap(
            ivPrayerTime,
            getFontBitmap(
                "$prayerTimeStart-$prayerTimeEnd",
                timeColor,
                (if (isBangla) 9 else 10).getIncreaseDecrease(),
                0
            )
        )

        // Times are parsed into today's calendar with Calendar.HOUR, the 12-hour field, so they
        // land in the current AM/PM half. A string that doesn't split into exactly two parts
        // leaves that calendar at "now"; a non-numeric part makes toInt throw.
        if (isWaktRunning) {
            val currentElapsedTime = SystemClock.elapsedRealtime()
            val prayerTimeStartCal: Calendar = Calendar.getInstance()
            val prayerTimeEndCal: Calendar = Calendar.getInstance()

            prayerTimeStart.split(":").also { time ->
                if (time.size == 2) {
                    prayerTimeStartCal[Calendar.HOUR] = time[0].toInt()
                    prayerTimeStartCal[Calendar.MINUTE] = time[1].toInt()
                    prayerTimeStartCal[Calendar.SECOND] = 0
                }
            }

            prayerTimeEnd.split(":").also { time ->
                if (time.size == 2) {
                    prayerTimeEndCal[Calendar.HOUR] = time[0].toInt()
                    prayerTimeEndCal[Calendar.MINUTE] = time[1].toInt()
                    prayerTimeEndCal[Calendar.SECOND] = 0
                }
            }

            val nowDate = Date()
            // Moves both ends to bracket now. Example: at 14:00 a start of "11:50" first becomes
            // 23:50 today, which is after now, so it drops 12 hours to 11:50. An end before now
            // moves forward 12 hours the same way.
            if (prayerTimeStartCal.time.after(nowDate))
                prayerTimeStartCal.add(Calendar.HOUR, -12)
            if (prayerTimeEndCal.time.before(nowDate))
                prayerTimeEndCal.add(Calendar.HOUR, 12)
            // Only show the timer when more than 15 minutes remain
            val hasEnoughTimeToShowTimer =
                nowDate.time + 900000L < prayerTimeEndCal.timeInMillis
            if (hasEnoughTimeToShowTimer) {
                // The midpoint splits the count-up and count-down phases. Example: start 13:30 and
                // end 16:10 give 160 minutes, half is 80, so the midpoint is 14:50.
                val prayerDurationInMillis =
                    prayerTimeEndCal.timeInMillis - prayerTimeStartCal.timeInMillis
                val halfTimeForPrayer = prayerDurationInMillis / 2
                val prayerTimeMiddleCal: Calendar = Calendar.getInstance().apply {
                    timeInMillis = prayerTimeStartCal.timeInMillis + halfTimeForPrayer
                }
                val passedMiddleTime = nowDate.after(prayerTimeMiddleCal.time)

                // The label switches at the midpoint, in Bangla or English according to isBangla.
                val remainingText = if (passedMiddleTime) {
                    if (isBangla) "$prayerTitle শেষ হতে বাকি"
                    else "$prayerTitle is about to end"
                } else {
                    if (isBangla) "$prayerTitle \u098f\u09b0 \u09b8\u09ae\u09df \u0985\u09a4\u09bf\u09ac\u09be\u09b9\u09bf\u09a4"
                    else "$prayerTitle time has passed"
                }
                // After the midpoint the difference is the time left to the end; before it, the
                // difference is start minus now, which is negative. Example: at 14:00 with a 13:30
                // start, it is -30 minutes.
                val diffTimeFromNow = if (passedMiddleTime) {
                    prayerTimeEndCal.timeInMillis - nowDate.time
                } else {
                    prayerTimeStartCal.timeInMillis - nowDate.time
                }
                // The Chronometer base uses the elapsedRealtime clock, so the wall-clock
                // difference is added to the current elapsed time. Continuing the example, the
                // base is 30 minutes in the past and the counter shows 30:00 counting up.
                val countDownTime = currentElapsedTime + diffTimeFromNow
                Log.d("Widget", """
                    pStart:    $prayerTimeStart
                    pEnd:      $prayerTimeEnd
                    start:     ${prayerTimeStartCal.time}
                    mid:       ${prayerTimeMiddleCal.time}
                    end:       ${prayerTimeEndCal.time}
                    now:       $nowDate
                    passedMid: $passedMiddleTime
                    elapsed:   $diffTimeFromNow
                    remaining: $countDownTime
                """.trimIndent())

                // tvRemainingPrayerGap switches between this size and the 1 px that
                // removeChronometer sets.
                views.setTextViewTextSize(R.id.tvRemainingPrayerGap, TypedValue.COMPLEX_UNIT_MM, 0.5f)
                val remaingPrayerTimeTitleColorInt = if (isLightTheme) {
                    model.backgroundTitleColorInt
                } else {
                    ContextCompat.getColor(mContext!!, R.color.darker_yellow)
                }
                views.setImageViewBitmap(
                    R.id.ivRemainingPrayerTimeTitle, getFontBitmap(
                        remainingText,
                        remaingPrayerTimeTitleColorInt,
                        if(isBangla) 12f else 10f, 0
                    )
                )
                views.setTextColor(R.id.cmPrayerTimer, remaingPrayerTimeTitleColorInt)
                // The timer gets a fixed 28 px when isDeviceWidthFrom(350) holds, otherwise 1.85
                // mm.
                if (mContext!!.isDeviceWidthFrom(350)) {
                    views.setTextViewTextSize(R.id.cmPrayerTimer, TypedValue.COMPLEX_UNIT_PX, 28f)
                } else {
                    views.setTextViewTextSize(R.id.cmPrayerTimer, TypedValue.COMPLEX_UNIT_MM, 1.85f)
                }
                // The format " %s" puts one space before the elapsed text, and started=true makes
                // it tick on its own between widget updates.
                views.setChronometer(
                    R.id.cmPrayerTimer,
                    countDownTime,
                    " %s",
                    true
                )
                // Calls Chronometer.setCountDown through RemoteViews, so counting runs down toward
                // the end after the midpoint and up from the start before it.
                views.setBoolean(R.id.cmPrayerTimer, "setCountDown", passedMiddleTime)
            }
        }
    }

    /**
     * Collapses the timer area instead of removing views: 1 px sizes, a transparent color and a
     * blank one-space title bitmap.
     */
    private fun removeChronometer(views: RemoteViews) {
        views.setTextViewTextSize(R.id.tvRemainingPrayerGap, TypedValue.COMPLEX_UNIT_PX, 1f)
        views.setImageViewBitmap(R.id.ivRemainingPrayerTimeTitle, getFontBitmap(" ", Color.TRANSPARENT, 1f, 0))
        views.setTextColor(R.id.cmPrayerTimer, Color.TRANSPARENT)
        views.setTextViewTextSize(R.id.cmPrayerTimer, TypedValue.COMPLEX_UNIT_PX, 1f)
    }

    /**
     * Turns "#RRGGBB" into "#88RRGGBB" when the widget is transparent, giving alpha 0x88, that is
     * 136 of 255. The input must be a six-digit hex color, or parseColor rejects the result.
     */
    private fun Context.getSemiTransparentColor(color: String): Int {
        return Color.parseColor(
            if (this.isWidgetTransparent()) {
                color.replace("#", "#88")
            } else {
                color
            }
        )
    }

    private fun Context.isWidgetTransparent() =
        this.getBooleanPrefValue(Constants.KEY_IS_TRANSPARENT_WIDGET)

    /**
     * The bitmap parameter is a drawable resource id; it is decoded and then recolored through
     * tintImage.
     */
    private fun setImageViewBitmap(views: RemoteViews, ivRsId: Int, bitmap: Int, color: Int) {
        val bit = BitmapFactory.decodeResource(mContext!!.resources, bitmap)
        views.setImageViewBitmap(ivRsId, tintImage(bit, color))
    }

    private fun setImageViewAssetWithIconSize(
        views: RemoteViews,
        ivRsId: Int,
        path: String,
        color: Int?
    ) {
        val newBitmap = getAssetBitmap(path, color)
        setImageViewWithIconSize(newBitmap, views, ivRsId)
    }

    /**
     * Scales square icons from a table on screen width in dp, with a bigger step for wide widgets.
     * Example: screenWidthDp 360 with widgetWidth 640 gives 30 dp, and widgetWidth 600 gives 25
     * dp. A null bitmap is passed through unscaled.
     */
    private fun setImageViewWithIconSize(newBitmap: Bitmap?, views: RemoteViews, ivRsId: Int) {
        var bitmap = newBitmap
        if (bitmap != null) {
            val size = when {
                screenWidthDp >= 380 -> Utils.dpToPx(if (widgetWidth > 580) 33 else 28)
                screenWidthDp >= 360 -> Utils.dpToPx(if (widgetWidth > 620) 30 else 25)
                screenWidthDp >= 350 -> Utils.dpToPx(if (widgetWidth > 650) 27 else 22)
                else -> Utils.dpToPx(if (widgetWidth > 680) 24 else 20)
            }

            // filter=false uses nearest-neighbour sampling when resizing.
            bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false)
        }
        views.setImageViewBitmap(ivRsId, bitmap)
    }

    /**
     * Sets an asset bitmap at its own size, without the icon-size scaling.
     */
    private fun setImageViewAsset(views: RemoteViews, ivRsId: Int, path: String, color: Int?) {
        views.setImageViewBitmap(ivRsId, getAssetBitmap(path, color))
    }

    /**
     * Returns null when there is no context or the asset doesn't load; the tint applies only when
     * a color is given.
     */
    private fun getAssetBitmap(path: String, color: Int?): Bitmap? {
        var bitmap = mContext?.let { it.getBitmapFromAsset(path) }
        if (bitmap != null && color != null) {
            bitmap = tintImage(bitmap, color)
        }
        return bitmap
    }

    /**
     * Core render. It applies salat adjustments before reading prayer times, builds currentTime
     * and the day names, creates the prayer models and ranges, then draws the Hijri date, the
     * Bangla or day-name line, the background and logo, the special row and the prayer rows, in
     * that order.
     */
    private fun setWidget(views: RemoteViews) {
        AdjustmentSettings.updateSalatAdjustment(mContext)
        IndianBanglaDateAdjust(mContext!!, false, false)
        calendar = Calendar.getInstance()
        prayerTimes = Utils.getPrayerTimes(mContext, calendar, true)
        // Despite their names, minute holds the hour of day and second holds the minute, giving
        // "HH:mm"; 9:05 in the morning becomes "09:05".
        val minute: Int = calendar!!.get(Calendar.HOUR_OF_DAY)
        val second: Int = calendar!!.get(Calendar.MINUTE)
        currentTime =
            (if (minute < 10) "0$minute" else minute).toString() + ":" + if (second < 10) "0$second" else second.toString()
        // Formats the English weekday name, then maps it through forceParseToBanglaDays.
        val databaseDateFormatDay =
            SimpleDateFormat("EEEE", Locale.ENGLISH).format(calendar!!.time)
        val day: String = Utils.forceParseToBanglaDays(databaseDateFormatDay)
        Log.d("DATE", "bngDate: $day")
        // isBeforeSunset is true when currentTime falls within the arabicDateChangeTime range;
        // with the day, it picks the Arabic day name.
        val arabicDateChangeTime =
            Utils.getArabicDateChangeTime(mContext, prayerTimes)
        Log.d("DATE", "arabicDateChangeTime: $arabicDateChangeTime")
        val isBeforeSunset =
            Utils.isTimeBetweenTwoTime(arabicDateChangeTime, currentTime)
        Log.d("DATE", "isBeforeSunset: $isBeforeSunset")
        val dayName = KotlinUtils.getArabicDayName(day, isBeforeSunset)
        val bngDateContainerString: String = Utils.getLocalizedNumber(
            EnglishBanglaCalendarMapper().getBanglaDate(mContext, calendar!!, false, true)
        )

        // The same PrayerTime object supplies both the displayed times and the range strings, so
        // the two stay consistent for this calendar.
        val prayerTime = PrayerTime(mContext!!, prayerTimes, calendar!!)
        prayerComponent = prayerTime.getPrayerTimes(true, true)
        prayerModel = prayerComponent!!.prayerModel
        prayerCheckingModel =
            prayerTime.getPrayerTimesChecking()

        val primaryTextColor = getColorModel()!!.backgroundTitleColorBoldInt
        val IvWidgetTextColor = getColorModel()!!.backgroundColorfulTitleColorInt

        // Must precede getCurrentPrayer, which reads the ranges; setHijriDate must precede the
        // prayer items because it sets isRamadanMonth and isRojaHaramDay.
        setPrayersForChecking()
        setHijriDate(calendar, views)
        val dayColor = primaryTextColor
        // Bangla readers see the converted Bangla calendar date; everyone else sees the Arabic day
        // name.
        views.setImageViewBitmap(
            R.id.ivDateBng,
            getFontBitmap(
                if (isBangla) bngDateContainerString else dayName,
                dayColor,
                if (isBangla) 12.getIncreaseDecrease() else 14.getIncreaseDecrease(),
                0
            )
        )
        ivSalatTime(views, IvWidgetTextColor)
        // The logo variant follows the same isLightTheme value as the row colors.
        views.setImageViewResource(
            R.id.ivAppIcon, if (isLightTheme) {
                R.drawable.ic_widget_logo_light
            } else {
                R.drawable.ic_widget_logo_dark
            }
        )

        setSpecialPrayerItems(views)
        setPrayerItems(views)
    }


    /**
     * Throws if prayerCheckingModel was not set, so this runs only after setWidget has read it
     * from PrayerTime.
     */
    private fun setPrayersForChecking() {
        tahajjud_checking = prayerCheckingModel!!.tahajjudChk
        fajr_checking = prayerCheckingModel!!.fajrChk
        sunrise_checking = prayerCheckingModel!!.sunriseChk
        ishraq_checking = prayerCheckingModel!!.ishraqChk
        chast_checking = prayerCheckingModel!!.chashtChk
        diprohor_checking = prayerCheckingModel!!.diprohorChk
        juhr_checking = prayerCheckingModel!!.dhuhrChk
        asr_checking = prayerCheckingModel!!.asarChk
        sunset_checking = prayerCheckingModel!!.sunsetChk
        magrib_checking = prayerCheckingModel!!.magribChk
        isha_checking = prayerCheckingModel!!.ishaChk
    }

    /**
     * The first matching range wins. Each range maps to the period just before it: a match on
     * sunrise_checking yields "fajr", asr_checking yields "juhr", isha_checking yields "magrib".
     * Both fajr_checking and sunrise_checking give "fajr". With no match both strings are empty,
     * so no row runs.
     */
    private fun getCurrentPrayer(prayerModel: PrayerModel) : CurrentPrayer {
        val prayerTime: String
        val prayerKey: String
        when {
            Utils.isTimeBetweenTwoTime(tahajjud_checking, currentTime) -> {
                // On a roja haram day the plain tahajjud label is used; on other days the label
                // that combines tahajjud and sahri.
                prayerTime = if (isRojaHaramDay) {
                    localizedString.tahajjud + " " + prayerModel.tahajjudEnd
                } else {
                    localizedString.tahajjudSahri + " " + prayerModel.tahajjudEnd
                }
                prayerKey = "tahajjud"
            }

            Utils.isTimeBetweenTwoTime(fajr_checking, currentTime) -> {
                prayerTime = localizedString.fajr + " " + prayerModel.fajrStart
                prayerKey = "fajr"
            }

            Utils.isTimeBetweenTwoTime(sunrise_checking, currentTime) -> {
                prayerTime = localizedString.fajr + " " + prayerModel.fajrStart + "-" + prayerModel.fajrEnd
                prayerKey = "fajr"
            }

            Utils.isTimeBetweenTwoTime(ishraq_checking, currentTime) -> {
                prayerTime = localizedString.at_sunrise + " " + prayerModel.sunriseStart + "-" + prayerModel.sunriseEnd
                prayerKey = "sunrise"
            }

            Utils.isTimeBetweenTwoTime(chast_checking, currentTime) -> {
                prayerTime = localizedString.ishraq + " " + prayerModel.ishraqStart + "-" + prayerModel.ishraqEnd
                prayerKey = "ishraq"
            }

            Utils.isTimeBetweenTwoTime(diprohor_checking, currentTime) -> {
                prayerTime = localizedString.chasht + " " + prayerModel.chashtStart + "-" + prayerModel.chashtEnd
                prayerKey = "chasht"
            }

            Utils.isTimeBetweenTwoTime(juhr_checking, currentTime) -> {
                prayerTime = localizedString.noon + " " + prayerModel.diprohorStart + "-" + prayerModel.diprohorEnd
                prayerKey = "noon"
            }

            Utils.isTimeBetweenTwoTime(asr_checking, currentTime) -> {
                val juhrEnd = if (isAsarMethodHanafi()) prayerModel.dhuhrHanafiEnd else prayerModel.dhuhrShafiiEnd
                prayerTime = getDhuhrJummahTitle() + " " + prayerModel.dhuhrStart + "-" + juhrEnd
                prayerKey = "juhr"
            }

            Utils.isTimeBetweenTwoTime(sunset_checking, currentTime) -> {
                val asrStart = if (isAsarMethodHanafi()) prayerModel.asarHanafiStart else prayerModel.asarShafiiStart
                prayerTime = localizedString.asar + " " + asrStart + "-" + prayerModel.asarEnd
                prayerKey = "asar"
            }

            Utils.isTimeBetweenTwoTime(magrib_checking, currentTime) -> {
                prayerTime = localizedString.at_sunset + " " + prayerModel.sunsetStart + "-" + prayerModel.sunsetEnd
                prayerKey = "sunset"
            }

            Utils.isTimeBetweenTwoTime(isha_checking, currentTime) -> {
                prayerTime = localizedString.magrib + " " + prayerModel.magribStart + "-" + prayerModel.magribEnd
                prayerKey = "magrib"
            }

            // The arguments are swapped here compared with every branch above it.
            Utils.isTimeBetweenTwoTime(currentTime, tahajjud_checking) -> {
                prayerTime = localizedString.isha + " " + prayerModel.ishaStart + "-" + prayerModel.ishaEnd
                prayerKey = "isha"
            }

            else -> {
                prayerTime = ""
                prayerKey = ""
            }
        }
        return CurrentPrayer(prayerTime, prayerKey)
    }

    /**
     * Uses the field calendar, so it must be set first; setWidget does that.
     */
    private fun getDhuhrJummahTitle(): String {
        return if (isJumma(calendar))
            localizedString.jumma
        else
            localizedString.juhr
    }

    /**
     * Reads the saved Asr method; Hanafi moves both the dhuhr end and the Asr start.
     */
    private fun isAsarMethodHanafi(): Boolean {
        return AsrMethodSettings.dhuhrEndsWithAsrHanafi(mContext)
    }

    /**
     * Returns the sunset text only inside the sunset range; otherwise, including when no range
     * matches, it returns the sunrise text.
     */
    private fun sunriseSunsetTime(): String {
        return if (Utils.isTimeBetweenTwoTime(
                sunrise_checking,
                currentTime
            )
        ) sunriseTime() else if (Utils.isTimeBetweenTwoTime(sunset_checking, currentTime)
        ) sunsetTime() else sunriseTime()
    }

    /**
     * These four helpers dereference prayerModel with !!; their callers check it for null first.
     */
    private fun sunriseTime(): String {
        return localizedString.sunrise + " " + prayerModel!!.sunriseStart
    }

    private fun sunsetTime(): String {
        return localizedString.sunset + " " + prayerModel!!.sunsetEnd
    }

    private fun sahriTime(): String {
        return localizedString.sahri + " " + prayerModel!!.tahajjudEnd
    }

    private fun iftarTime(): String {
        return localizedString.iftar + " " + prayerModel!!.magribStart
    }

    /**
     * Bangla uses the short month pattern "MMM", other languages the full "MMMM"; both format with
     * the English locale before Utils.getLocalizedDate converts the result.
     */
    private fun getEngDate(calendar: Calendar?): String {
        val dateFormat = if (isBangla) {
            "EEEE dd MMM, yyyy"
        } else {
            "EEEE dd MMMM, yyyy"
        }

        return Utils.getLocalizedDate(
            SimpleDateFormat(dateFormat, Locale.ENGLISH).format(calendar!!.time)
        )
    }

    /**
     * Computes the Hijri date, then the roja haram and Ramadan flags, and draws the day and month
     * lines. Calendar.MONTH is zero-based, so month + 1 is passed to HijriCalendar.
     */
    private fun setHijriDate(calendar: Calendar?, views: RemoteViews) {
        val year = calendar!![Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        var day = calendar[Calendar.DAY_OF_MONTH]

        val arabicDateChangeTime =
            Utils.getArabicDateChangeTime(mContext, prayerTimes)
        // Inside the arabicDateChangeTime range the Gregorian day is taken one back before
        // conversion, and isAfterSunset is false; outside it, isAfterSunset is true.
        if (Utils.isTimeBetweenTwoTime(arabicDateChangeTime, currentTime)) {
            day--
            Log.d(LOG_TAG, "If Day: $day")
            isAfterSunset = false
        } else {
            Log.d(LOG_TAG, "Else Day: $day")
            isAfterSunset = true
        }

        val hm: HijriCalendar =
            HijriCalendar(mContext!!, year, month + 1, day)
        val hijriDateString = hm.getHijriDateString()
        val hijriMonth = hm.hijriMonth

        // Get the Hijri date for the current time
        val hijriDate = Utils.getSpecialHijriDate(
            mContext,
            year,
            month,
            currentTime,
            arabicDateChangeTime,
            hijriDateString,
            hijriMonth,
            calendar
        )

        // The first space-separated token of the special Hijri date must be a number, or toInt
        // throws.
        val hijriDateSplit = hijriDate.split(" ").toTypedArray()
        val hijriDay = hijriDateSplit[0].toInt()
        val rojaHaramDay = RojaHaramDays.RojaHaramDay(
            hijriDay,
            hijriMonth
        )
        // Builds a day-month pair and asks RojaHaramDays whether that Hijri day is one of its
        // listed days.
        isRojaHaramDay = with(RojaHaramDays(mContext!!)) { rojaHaramDay.isRojaHaramDay() }
        Log.d("ROJA_DAY", "isRojaHaramDay: $isRojaHaramDay")
        isRamadanMonth = isRamadan(hijriMonth)

        var bitmap: Bitmap? = null
        // Despite its name, hijriDateFinal holds the ColorModel passed to every getTextBitmap call
        // below.
        val hijriDateFinal = getColorModel()!!
        // After sunset the day is taken back once more. The special Hijri date is then also
        // computed as of 01:00 on this calendar day, so getHijriDate can compare the date that
        // began the day with the current one.
        if (isAfterSunset) {
            day--
            val hm: HijriCalendar =
                HijriCalendar(
                    mContext!!,
                    year,
                    month + 1,
                    day
                )
            val hijriDateString = hm.getHijriDateString()
            val hijriMonth = hm.hijriMonth

            // Get the Hijri date for 01:00 AM
            val nextCalendarTime = Calendar.getInstance().apply {
                time = calendar.time
                set(Calendar.HOUR_OF_DAY, 1)
            }
            val hmFakeTime = "01:00"

            val hijriDateFakeTimeBegin = Utils.getSpecialHijriDate(
                mContext,
                year,
                month,
                hmFakeTime,
                arabicDateChangeTime,
                hijriDateString,
                hijriMonth,
                nextCalendarTime
            )
            val fakeHijriDateSplit =
                Utils.getHijriDMonth(Utils.getLocalizedNumber(hijriDateFakeTimeBegin) + " Hijri").toString()
            val realHijriDateSplit =
                Utils.getHijriDMonth(Utils.getLocalizedNumber(hijriDate) + " Hijri").toString()

            val monthlyOrDailyHijri =
                getHijriDate(
                    fakeHijriDateSplit,
                    realHijriDateSplit
                )
            val hijriDateWithoutYear = monthlyOrDailyHijri.passedHijriDate
            val nowHijriDateWithYear = monthlyOrDailyHijri.nowHijriDate
            val nowHijriYear = monthlyOrDailyHijri.nowHijriYear

            // The passed day is drawn struck through, then a slash, then the current day, all at
            // the same base size 26, so the three bitmaps share one height.
            val bitmap1 = getTextBitmap(
                hijriDateFinal,
                hijriDateWithoutYear,
                hijriDateFinal.backgroundTitleColorBoldInt,
                26.getIncreaseDecrease(),
                0, true
            )
            val verticalBit = getTextBitmap(
                hijriDateFinal,
                "/",
                hijriDateFinal.backgroundTitleColorBoldInt,
                26.getIncreaseDecrease(),
                0, false
            )
            // Splits at the first space: the day before it, month and the rest after. With no
            // space, substringAfter returns the whole string.
            val nowHijriDateDay =
                nowHijriDateWithYear.substringBefore(" ")
            val nowHijriDateNext =
                nowHijriDateWithYear.substringAfter(" ")
            val bitmap2 = getTextBitmap(
                hijriDateFinal,
                nowHijriDateDay,
                hijriDateFinal.backgroundTitleColorBoldInt,
                26.getIncreaseDecrease(),
                0, false
            )

            Log.d("HIJRI_DATE", "passedHijriDate: ${monthlyOrDailyHijri.passedHijriDate}")
            Log.d("HIJRI_DATE", "commaSeparator: ${monthlyOrDailyHijri.commaSeparator}")
            Log.d("HIJRI_DATE", "nowHijriDate: ${monthlyOrDailyHijri.nowHijriDate}")
            Log.d("HIJRI_DATE", "nowHijriDateDay: $nowHijriDateDay")
            Log.d("HIJRI_DATE", "nowHijriDateNext: $nowHijriDateNext")
            Log.d("HIJRI_DATE", "nowHijriYear: ${monthlyOrDailyHijri.nowHijriYear}")
            bitmap = combineHijriDayImages(
                bitmap1,
                verticalBit,
                bitmap2
            )
            views.setImageViewBitmap(
                R.id.ivDateHijri, getTextBitmap(
                    hijriDateFinal,
                    "$nowHijriDateNext $nowHijriYear",
                    hijriDateFinal.backgroundTitleColorBoldInt,
                    15.getIncreaseDecrease(),
                    0, false
                )
            )
        } else {
            // Before sunset there is a single day: the text before the first space is the big day
            // number, and the rest is the month line.
            val hijriDateSplitCurrentTime =
                Utils.getHijriDMonth(Utils.getLocalizedNumber(hijriDate) + " Hijri").toString()
            val hijriDateWithoutYear =
                hijriDateSplitCurrentTime.substringBefore(" ")
            val nowHijriDateWithYear =
                hijriDateSplitCurrentTime.substringAfter(" ")
            Log.d("HIJRI_DATE", "hijriDateSplit_1: $nowHijriDateWithYear")

            bitmap = getTextBitmap(
                hijriDateFinal,
                hijriDateWithoutYear,
                hijriDateFinal.backgroundTitleColorBoldInt,
                26.getIncreaseDecrease(),
                0, false
            )
            views.setImageViewBitmap(
                R.id.ivDateHijri,
                getTextBitmap(
                    hijriDateFinal,
                    nowHijriDateWithYear,
                    hijriDateFinal.backgroundTitleColorBoldInt,
                    15.getIncreaseDecrease(),
                    0, false
                )
            )
        }
        // Either branch leaves bitmap non-null here, so the day view is always replaced.
        views.setImageViewBitmap(R.id.ivDateHijriDay, bitmap)
    }

    /**
     * The intent opens Splash with the target section in extras. NEW_TASK with CLEAR_TASK starts
     * Splash in a fresh task, clearing any existing one.
     */
    private fun getPendingIntent(bundleAndReqcode: Constants.BundleAndReqcode): PendingIntent {
        val intent = Intent(mContext, Splash::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.KEY_WIDGET_BUNDLE, bundleAndReqcode.budle)
        // The open time makes the extras differ on each update. FLAG_UPDATE_CURRENT refreshes the
        // extras of any existing intent with the same request code.
        bundle.putLong(Constants.KEY_OPEN_TIME, System.currentTimeMillis())
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivity(
            mContext,
            bundleAndReqcode.reqCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT.getPendingIntentFlag()
        )
    }

    /**
     * Same pattern as getPendingIntent but opens WidgetConfigure1 with no open time in its extras.
     * EXCLUDE_FROM_RECENTS keeps the configure screen out of recent apps.
     */
    private fun getPendingIntentWidgetConfigure(bundleAndReqcode: Constants.BundleAndReqcode): PendingIntent {
        val intent = Intent(mContext, WidgetConfigure1::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.KEY_WIDGET_BUNDLE, bundleAndReqcode.budle)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        return PendingIntent.getActivity(
            mContext,
            bundleAndReqcode.reqCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT.getPendingIntentFlag()
        )
    }

    /**
     * Non-null wrapper over getFontBitmap; the !! throws only when fontSizeSP is exactly 0, the
     * one null case.
     */
    private fun getTextBitmap(
        model: ColorModel,
        text: String,
        color: Int,
        fontSizeSP: Float,
        typefaceStyle: Int,
        isStrikeThruText: Boolean
    ): Bitmap {
        return getFontBitmap(text, color, fontSizeSP, typefaceStyle, isStrikeThruText)!!
    }

    private fun getFontBitmap(text: String, color: Int, fontSizeSP: Float, typefaceStyle: Int): Bitmap? {
        return getFontBitmap(text, color, fontSizeSP, typefaceStyle, false)
    }

    /**
     * Renders one line of text into a bitmap. The font depends on language. The text width gets
     * padding of a ninth of the pixel size on each side, and the height is the pixel size divided
     * by 0.75. For a 30 px font: padding about 3, height 40, baseline at 30, leaving the lower
     * quarter for descenders.
     */
    private fun getFontBitmap(text: String,
                              color: Int,
                              fontSizeSP: Float,
                              typefaceStyle: Int,
                              isStrikeThruText: Boolean): Bitmap? {
        if (fontSizeSP == 0.0f) return null
        val textPaint = Paint()
        textPaint.isAntiAlias = true
        val fontPath = if (isBangla) FONT_LOCALIZED else "fonts/Raleway-Bold.ttf"

        // The typeface is loaded from assets on every call.
        val typeface = Typeface.createFromAsset(mContext!!.assets, fontPath)
        textPaint.typeface = Typeface.create(typeface, typefaceStyle)

        val fontSizePixels = com.dorrovia.tos.quran.necessary.Utils.ConvertDptoPx(mContext, fontSizeSP)
        val rightSpace = (fontSizePixels / 9)
        textPaint.color = color
        textPaint.textSize = fontSizePixels.toFloat()
        textPaint.isStrikeThruText = isStrikeThruText

        var bitmapWidth = (textPaint.measureText(text) + rightSpace * 2).toInt()
        var bitmapHeight = (fontSizePixels / 0.75).toInt()

        Log.e("WIDGET", "font textWidth: $bitmapWidth, height: $bitmapHeight")

        // Bitmap.createBitmap rejects zero or negative sizes, so empty text still yields a 1 px
        // bitmap.
        bitmapWidth = if (bitmapWidth > 0) bitmapWidth else 1
        bitmapHeight = if (bitmapHeight > 0) bitmapHeight else 1

        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawText(text, rightSpace.toFloat(), fontSizePixels.toFloat(), textPaint)
        return bitmap
    }


    /**
     * The canvas is sized to the three widths and the first bitmap's height. The slash and the
     * second day are pulled 6 px left; the slash drops 5 px for Bangla, and the second day rises
     * 3.5 px. Anything taller than the first bitmap is clipped.
     */
    private fun combineHijriDayImages(
        bitmap1: Bitmap,
        bitmap2: Bitmap,
        bitmap3: Bitmap,
    ): Bitmap {
        val result = Bitmap.createBitmap(
            bitmap1.width + bitmap2.width + bitmap3.width,
            bitmap1.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawBitmap(bitmap1, 0f, 0f, null)
        canvas.drawBitmap(bitmap2, (bitmap1.width.toFloat() - 6), if (isBangla) 5f else 0f, null)
        canvas.drawBitmap(bitmap3, (bitmap1.width.toFloat() + bitmap2.width - 6), -3.5f, null)
        return result
    }

    /**
     * Places the second bitmap 10 px past the end of the first, on a canvas the width of the two
     * together and the first one's height.
     */
    private fun combineHijriMonthImages(
        bitmap1: Bitmap,
        bitmap2: Bitmap,
    ): Bitmap {
        val result = Bitmap.createBitmap(
            bitmap1.width + bitmap2.width,
            bitmap1.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawBitmap(bitmap1, 0f, 0f, null)
        canvas.drawBitmap(bitmap2, bitmap1.width.toFloat() + 10, 0f, null)
        return result
    }

    /**
     * Lays four bitmaps side by side, with a 10 px gap before the fourth, on a canvas the width of
     * the four together and the first one's height.
     */
    private fun combineImages(
        bitmap1: Bitmap,
        bitmap2: Bitmap,
        bitmap3: Bitmap,
        bitmap4: Bitmap
    ): Bitmap {
        val result = Bitmap.createBitmap(
            bitmap1.width + bitmap2.width + bitmap3.width + bitmap4.width,
            bitmap1.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawBitmap(bitmap1, 0f, 0f, null)
        canvas.drawBitmap(bitmap2, bitmap1.width.toFloat(), 0f, null)
        canvas.drawBitmap(bitmap3, bitmap1.width.toFloat() + bitmap2.width, 0f, null)
        canvas.drawBitmap(
            bitmap4,
            bitmap1.width.toFloat() + bitmap2.width + bitmap3.width + 10,
            0f,
            null
        )
        return result
    }

    /**
     * Called when the first instance of this widget is added. It renders every current id, sets
     * the enabled flags and shows the localized widget message.
     */
    override fun onEnabled(context: Context) {

        val thisWidget = ComponentName(context, MBWidgetProvider1::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        onUpdate(context, appWidgetManager, allWidgetIds)
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, true)
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED, true)
        showToast(context, localizedString.widget_message)
    }

    private fun showToast(context: Context, message: String?) {
        Utils.showToast(context, message, Toast.LENGTH_SHORT)
    }

    /**
     * Each id goes through the full updateAppWidget pipeline, sharing this provider's fields one
     * after another.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Clears both flags that updateAppWidget and onEnabled set.
     */
    override fun onDisabled(context: Context) {
        // Last widget removed: clear the enabled flags
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, false)
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED, false)
    }

    /**
     * Called when options change, for example on resize. A KEY_AUTO_ADD_WIDGET message is shown as
     * a toast, then the widget re-renders so icon sizes follow the new dimensions.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        if (newOptions.containsKey(Keys.KEY_AUTO_ADD_WIDGET)) {
            val msg = newOptions.getString(Keys.KEY_AUTO_ADD_WIDGET)
            showToast(context, msg)
        }
        updateAppWidget(context, appWidgetManager, appWidgetId)
    }

    /**
     * Loads the color model only when none is cached; callers still check the result for null.
     */
    private fun getColorModel(): ColorModel? {
        when {
            colorModel == null -> {
                colorModel = colorUtils.initColorModel(mContext)
            }
        }
        return colorModel
    }

    /**
     * Replaces the cache unconditionally, so a theme change takes effect on the next render.
     */
    private fun forceInitColorModel() {
        colorModel = colorUtils.forceInitColorModel(mContext)
    }

    /**
     * Pairs the label of the running period with its key; setPrayerItems reads the key to pick the
     * highlighted row.
     */
    data class CurrentPrayer(
        val prayerTime: String,
        val prayerKey: String
    )

    /**
     * SRC_IN keeps the source's alpha and replaces its color, drawing into a new ARGB_8888 bitmap
     * and leaving the input unchanged.
     */
    private fun tintImage(bitmap: Bitmap, color: Int): Bitmap {
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvasResult = Canvas(bitmapResult)
        canvasResult.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }
}
