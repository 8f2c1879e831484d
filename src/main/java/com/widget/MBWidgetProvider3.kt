/*
 * Draws a home-screen prayer widget for each widget id from today's prayer times. It picks the
 * running prayer, then paints the Hijri date, a sahri/iftar or sunrise/sunset item, five prayer
 * rows and a remaining-time chronometer into RemoteViews. Apart from the chronometer, the text is
 * drawn into bitmaps with a font loaded from assets. Each render flows from onUpdate, onEnabled or
 * onAppWidgetOptionsChanged through updateAppWidget and getRemoteViews into setWidget, which fills
 * the instance fields that the later helpers read. Those helpers therefore only work after
 * setWidget has run in the same instance. When the network is up, a Hijri date request may repaint
 * the date and push the views a second time.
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
import android.text.format.DateUtils
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.android.volley.VolleyError
import com.melvolio.R
import com.melvolio.Splash
import com.melvolio.common.IndianBanglaDateAdjust
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.getIncreaseDecrease
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isDeviceWidthFrom
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.core.util.hijri_date.HijriCalendar
import com.melvolio.core_module.localization.Constants as LocalizationConstants
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.utils.isRamadan
import com.melvolio.core_module.utils.RojaHaramDays
import com.melvolio.muslim_bangla.presentation.components.prayer.isJumma
import com.melvolio.salattime.HijriDateModel
import com.melvolio.salattime.getHijriDate
import com.melvolio.salattime.utils.AdjustmentSettings
import com.melvolio.salattime.utils.AsrMethodSettings
import com.utils.Constants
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
 * The fields hold the state of one render: mContext, the prayer model, the checking ranges,
 * currentTime and the Hijri flags. setWidget and setHijriDate write them and later helpers read
 * them, so call order within a render matters, and most helpers dereference mContext with !!.
 */
class MBWidgetProvider3() : AppWidgetProvider() {
    private val LOG_TAG = "DREG"
    private var mContext: Context? = null
    private var prayerTimes: ArrayList<String>? = null
    private var calendar: Calendar? = null
    private var prayerModel: PrayerModel? = null
    private var isBangla = false
    /**
     * getCurrentPrayer sets this flag. In setImportantPrayerItems, true selects sahri or sunrise
     * and false selects iftar or sunset.
     */
    private var willShowStartTime = true
    /**
     * Each *_checking string is a time range taken from PrayerCheckingModel in
     * setPrayersForChecking, then tested against currentTime in getCurrentPrayer.
     */
    private var tahajjud_checking: String? = null
    private var fajr_checking: String? = null
    private var sunrise_checking: String? = null
    private var ishraq_checking: String? = null
    private var chast_checking: String? = null
    private var juhr_checking: String? = null
    private var diprohor_checking: String? = null
    private var asr_checking: String? = null
    private var sunset_checking: String? = null
    private var magrib_checking: String? = null
    private var isha_checking: String? = null
    /**
     * The current wall-clock time as zero-padded "HH:mm", so 7:05 becomes "07:05". setWidget sets
     * it; it is compared with the checking ranges and the Hijri date-change time.
     */
    private var currentTime: String? = null
    /**
     * Both flags are written by setHijriDate. setWidget runs that before setImportantPrayerItems
     * and getCurrentPrayer, so those read the values of this render.
     */
    private var isRojaHaramDay = false
    private var isRamadanMonth = false
    private var isAfterSunset = false
    private var cityName: String? = null
    private var prayerCheckingModel: PrayerCheckingModel? = null
    private var prayerComponent: PrayerTime.PrayerComponent? = null
    private var colorModel: ColorModel? = null
    /**
     * getRemoteViews fills these three fields, and setImageViewWithIconSize reads them to choose
     * the icon size.
     */
    private var screenWidthDp = 0
    private var widgetWidth = 0
    private var widgetHeight = 0

    /**
     * Decided once per instance from the background colour of the first colour model read. A later
     * forceInitColorModel in the same instance does not change it.
     */
    private val isLightTheme by lazy {
        colorUtils.willBeLight(getColorModel()!!.backgroundColorInt)
    }

    private val drawableUtils by lazy { DrawableUtils() }

    private val colorUtils by lazy { ColorUtils() }


    /**
     * mContext must be assigned first because every helper reads it. initValues must run before
     * getRemoteViews because isBangla picks the layout. The colour model is replaced through
     * forceInitColorModel on each call rather than reused. The views are pushed synchronously at
     * the end, and the Hijri request may push the same views again later.
     */
    fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
    ) {
        mContext = context
        setPrefValue(context, Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, true)
        setPrefValue(context, Constants.KEY_IS_WIDGET_ENABLED, true)
        Log.d("WIDGET", "updateAppWidget")
        forceInitColorModel()
        initValues()

        val views = getRemoteViews(context, appWidgetId)
        // The app icon opens the home screen. The five prayer backgrounds and the remaining-time
        // block open the salat time screen. The Hijri date views and the gap view open widget
        // configuration.
        views.openApp(arrayOf(R.id.ivAppIcon))
        views.openSalatTimeMenu(
            arrayOf(
                R.id.ivFajarBg, R.id.ivDhuhrBg, R.id.ivAsarBg, R.id.ivMagribBg, R.id.ivIshaBg,
                R.id.layoutRemainingPrayerTime
            )
        )
        views.updateWidget(arrayOf(R.id.ivDateHijriDay, R.id.ivDateHijri, R.id.tvRemainingPrayerGap))
        updateHijriDateAutomatically(appWidgetManager, appWidgetId, views)
        views.widgetUpdate(appWidgetManager, appWidgetId)
    }


    /**
     * Each view gets its own request code, the base plus its index. PendingIntents whose intents
     * differ only in extras compare equal, so with FLAG_UPDATE_CURRENT a shared code would merge
     * them into one.
     */
    private fun RemoteViews.openApp(widgetIds: Array<Int>) {
        widgetIds.forEachIndexed { index, widgetId ->
            setOnClickPendingIntent(
                widgetId, getPendingIntent(
                    Constants.BundleAndReqcode(
                        Constants.BUNDLE_HOME_SCREEN, Constants.HOME_SCREEN_START_REQ_CODE_2 + index
                    )
                )
            )
        }
    }

    /**
     * Same scheme as openApp, with the salat time bundle value and its own base. ivFajarBg gets
     * SALAT_TIME_START_REQ_CODE_2 and layoutRemainingPrayerTime gets that base plus 5.
     */
    private fun RemoteViews.openSalatTimeMenu(widgetIds: Array<Int>) {
        widgetIds.forEachIndexed { index, widgetId ->
            setOnClickPendingIntent(
                widgetId, getPendingIntent(
                    Constants.BundleAndReqcode(
                        Constants.BUNDLE_SALAT_TIME, Constants.SALAT_TIME_START_REQ_CODE_2 + index
                    )
                )
            )
        }
    }

    /**
     * Targets WidgetConfigure1 through getPendingIntentWidgetConfigure, with codes counted up from
     * UPDATE_WIDGET_START_REQ_CODE_2.
     */
    private fun RemoteViews.updateWidget(widgetIds: Array<Int>) {
        widgetIds.forEachIndexed { index, widgetId ->
            setOnClickPendingIntent(
                widgetId, getPendingIntentWidgetConfigure(
                    Constants.BundleAndReqcode(
                        Constants.BUNDLE_WIDGET,
                        Constants.UPDATE_WIDGET_START_REQ_CODE_2 + index
                    )
                )
            )
        }
    }

    /**
     * Sends the complete views for this id to the host, replacing what it showed.
     */
    private fun RemoteViews.widgetUpdate(appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        appWidgetManager.updateAppWidget(appWidgetId, this)
    }


    /**
     * Runs only when the network is available and KotlinUtils.willShow approves a key built from
     * KEY_HIJRI_DATE_UPDATE_TIME_ plus the stored country code. The response text is never read.
     * On success the date is recomputed locally by setHijriDate on the same views, which are then
     * pushed again. Errors are dropped, so the first render stays on screen.
     */
    private fun updateHijriDateAutomatically(
        appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews
    ) {
        if (com.utils.Utils.isNetworkAvailable(mContext)) {
            val countryCode = com.utils.Utils.getString(mContext, "country_code")
            val willShow = KotlinUtils.willShow(
                mContext!!, Constants.KEY_HIJRI_DATE_UPDATE_TIME_ + countryCode, 1
            )
            if (willShow) {
                initCalendar()
                com.utils.Utils.getVolleyResponseForHijriDate(
                    mContext,
                    countryCode,
                    object : VolleyCallback {
                        override fun onSuccess(response: String) {
                            setHijriDate(calendar!!, views)
                            views.widgetUpdate(appWidgetManager, appWidgetId)
                        }

                        override fun onError(error: VolleyError) {}
                    })
            }
        }
    }

    /**
     * Keeps an existing calendar. setWidget has already assigned one during the render, so a new
     * instance is only made if that has not happened.
     */
    private fun initCalendar() {
        if (calendar == null)
            calendar = Calendar.getInstance()
    }


    /**
     * Stores the widget width and height from WidgetSizeProvider and the screen width in dp for
     * the icon sizing later. It then inflates the Bangla or English layout and fills it through
     * setWidget. It reads mContext, so updateAppWidget must have set it.
     */
    private fun getRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
        Log.d("VERSION", "version: " + Build.VERSION.SDK_INT)
        val widgetSize = WidgetSizeProvider(mContext!!).getWidgetsSize(appWidgetId)
        widgetWidth = widgetSize.first
        widgetHeight = widgetSize.second
        Log.d("WIDGET", "widgetWidth: " + widgetWidth)
        Log.d("WIDGET", "widgetHeight: " + widgetHeight)
        screenWidthDp = mContext!!.resources.configuration.screenWidthDp
        Log.d("WIDGET", "screenWidthDp: " + screenWidthDp)

        val packageName = context.packageName
        val layout = if (isBangla) R.layout.layout_app_widget_3 else R.layout.layout_app_widget_3_en
        val views = RemoteViews(packageName, layout)
        views.setWidget()
        return views
    }


    /**
     * Sets up prefs and salat settings, then caches the language flag and city name for this
     * render.
     */
    private fun initValues() {
        com.melvolio.core_module.Utils.initPrefs(mContext)
        isBangla = isBanglaLanguage()
        SalatUtils.initSalat(mContext)
        cityName = com.utils.Utils.getString(mContext, "city_name")
    }


    /**
     * Paints the background by decoding ic_widget_bg and tinting it light or dark to match the
     * theme. getSemiTransparentColor adds alpha when the transparency pref is on. The
     * salatTimeColor argument does not take part.
     */
    private fun ivSalatTime(views: RemoteViews, salatTimeColor: Int) {
        val bgColorStr = "#f1f4f7"
        val bgColorStrDark = "#222222"
        val bgColor: Int = getSemiTransparentColor(
            mContext!!, if (isLightTheme) bgColorStr else bgColorStrDark
        )
        val bmpBg = BitmapFactory.decodeResource(mContext!!.resources, R.drawable.ic_widget_bg)
        views.setImageViewBitmap(R.id.ivBg, tintImage(bmpBg!!, bgColor))
    }


    /**
     * Calls getCurrentPrayer only for its effect on willShowStartTime; the returned value is
     * dropped. Example: during Ramadan, a moment whose key is "asar" sets the flag false, so iftar
     * is shown with magribStart and the asset images/salat_important/iftar.png. Outside Ramadan,
     * the same moment shows sunset with sunsetEnd. Returns early without drawing if the colour
     * model or the prayer model is missing.
     */
    private fun setImportantPrayerItems(views: RemoteViews) {
        val colorModel = getColorModel() ?: return
        val prayerModel = prayerModel ?: return
        getCurrentPrayer(prayerModel)

        var title = ""
        var name = ""
        var value = ""
        if (isRamadanMonth) {
            if (willShowStartTime) {
                title = LocalizationConstants.localizedString.sahri
                name = "sahri"
                value = prayerModel.tahajjudEnd
            } else {
                title = LocalizationConstants.localizedString.iftar
                name = "iftar"
                value = prayerModel.magribStart
            }
        } else {
            if (willShowStartTime) {
                title = LocalizationConstants.localizedString.sunrise
                name = "sunrise"
                value = prayerModel.sunriseStart
            } else {
                title = LocalizationConstants.localizedString.sunset
                name = "sunset"
                value = prayerModel.sunsetEnd
            }
        }
        // A null colour leaves the asset's own colours; the icon size follows
        // setImageViewWithIconSize.
        views.setImageViewAssetWithIconSize(
            R.id.ivImportantPrayer,
            "images/salat_important/${name}.png",
            null
        )
        views.setImageViewBitmap(
            R.id.ivImportantPrayerName,
            getFontBitmap(title, colorModel.backgroundTitleColorInt, 16.5f, Typeface.NORMAL)
        )
        views.setImageViewBitmap(
            R.id.ivImportantPrayerTime,
            getFontBitmap(value, colorModel.backgroundTitleColorInt, 18.7f, Typeface.BOLD)
        )
    }


    /**
     * Clears the chronometer first, so only a running row re-adds it. If no row matches, or less
     * than 15 minutes remain, the area stays blank. Only the keys "fajr", "juhr", "asar", "magrib"
     * and "isha" highlight a row. Keys such as "sunrise", "noon", "sunset" or "tahajjud" leave
     * every row plain.
     */
    private fun setPrayerItems(views: RemoteViews) {
        val colorModel = getColorModel() ?: return
        val prayerModel = prayerModel ?: return
        val currentPrayer = getCurrentPrayer(prayerModel)

        views.removeChronometer()
        setPrayerItem(
            colorModel,
            views,
            R.id.ivFajarBg,
            R.id.ivFajarTitle,
            R.id.ivFajarTime,
            "fajr",
            LocalizationConstants.localizedString.fajr,
            prayerModel.fajrStart,
            prayerModel.fajrEnd,
            isWaktRunning = currentPrayer.prayerKey == "fajr"
        )
        // Dhuhr end and Asr start both follow the same Asr method setting. Hanafi pairs
        // dhuhrHanafiEnd with asarHanafiStart; otherwise the Shafii pair is used.
        val juhrTime = if (isAsarMethodHanafi()) prayerModel.dhuhrHanafiEnd else prayerModel.dhuhrShafiiEnd
        val asrTime =
            if (isAsarMethodHanafi()) prayerModel.asarHanafiStart else prayerModel.asarShafiiStart
        val asrKey = if (isAsarMethodHanafi()) "asar_hanafi" else "asar_shafii"
        setPrayerItem(
            colorModel,
            views,
            R.id.ivDhuhrBg,
            R.id.ivDhuhrTitle,
            R.id.ivDhuhrTime,
            "juhr",
            getDhuhrJummahTitle(),
            prayerModel.dhuhrStart,
            juhrTime,
            isWaktRunning = currentPrayer.prayerKey == "juhr"
        )
        // The running check compares against "asar" and not asrKey, because getCurrentPrayer
        // returns "asar" for both methods.
        setPrayerItem(
            colorModel,
            views,
            R.id.ivAsarBg,
            R.id.ivAsarTitle,
            R.id.ivAsarTime,
            asrKey,
            LocalizationConstants.localizedString.asar,
            asrTime,
            prayerModel.asarEnd,
            isWaktRunning = currentPrayer.prayerKey == "asar"
        )
        setPrayerItem(
            colorModel,
            views,
            R.id.ivMagribBg,
            R.id.ivMagribTitle,
            R.id.ivMagribTime,
            "magrib",
            LocalizationConstants.localizedString.magrib,
            prayerModel.magribStart,
            prayerModel.magribEnd,
            isWaktRunning = currentPrayer.prayerKey == "magrib"
        )
        setPrayerItem(
            colorModel,
            views,
            R.id.ivIshaBg,
            R.id.ivIshaTitle,
            R.id.ivIshaTime,
            "isha",
            LocalizationConstants.localizedString.isha,
            prayerModel.ishaStart,
            prayerModel.ishaEnd,
            isWaktRunning = currentPrayer.prayerKey == "isha"
        )
    }


    /**
     * A running row gets a highlight drawable (the transparent variant when the pref is on) and
     * the colourful or background colour. Other rows get a transparent bitmap and the title
     * colour, with darker_yellow titles in a dark theme. Only the start time is drawn; the end
     * time is used only for the chronometer.
     */
    private fun setPrayerItem(
        colorModel: ColorModel,
        views: RemoteViews,
        ivPrayerBg: Int,
        ivPrayerTitleId: Int,
        ivPrayerTimeId: Int,
        prayerKey: String,
        prayerTitle: String,
        prayerTimeStart: String,
        prayerTimeEnd: String,
        isWaktRunning: Boolean = false
    ) {
        val typefaceStyle = Typeface.NORMAL
        val fontSizeSPTitle = if (isBangla) 15.4f else 16.0f
        val fontSizeSPTime = if (isBangla) 17.6f else 18.0f

        val currentPrayerTextColor = if (isWaktRunning)
            if (isLightTheme) colorModel.backgroundColorfulTitleColorInt else colorModel.backgroundColorInt
        else
            if (isLightTheme) colorModel.backgroundTitleColorInt else ContextCompat.getColor(
                mContext!!, R.color.darker_yellow
            )

        val timeColor = if (isWaktRunning)
            if (isLightTheme) colorModel.backgroundColorfulTitleColorInt else colorModel.backgroundColorInt
        else
            colorModel.backgroundTitleColorInt

        if (isWaktRunning) {
            val bgRes = if (isWidgetTransparent(mContext!!)) {
                if (isLightTheme) R.drawable.ic_salat_bg_widget_day_transparent else R.drawable.ic_salat_bg_widget_night_transparent
            } else {
                if (isLightTheme) R.drawable.ic_salat_bg_widget_day else R.drawable.ic_salat_bg_widget_night
            }
            views.setImageViewResource(ivPrayerBg, bgRes)
        } else {
            views.setImageViewBitmap(ivPrayerBg, drawableUtils.getBitmapFromColor(Color.TRANSPARENT))
        }

        Log.d(
            "WIDGET",
            "prayerTitle: $prayerTitle, prayerTimeStart: $prayerTimeStart, prayerTimeEnd: $prayerTimeEnd"
        )
        views.setImageViewBitmap(
            ivPrayerTitleId,
            getFontBitmap(prayerTitle, currentPrayerTextColor, fontSizeSPTitle, typefaceStyle)
        )
        views.setImageViewBitmap(
            ivPrayerTimeId, getFontBitmap(
                prayerTimeStart, timeColor, fontSizeSPTime, Typeface.BOLD
            )
        )
        // Parses "h:mm" into today's calendars through Calendar.HOUR, the 12-hour field, so the
        // AM/PM of now is kept. A value without exactly one colon leaves that calendar at now. A
        // non-numeric part throws NumberFormatException.
        if (isWaktRunning) {
            val currentTime = SystemClock.elapsedRealtime()
            val endTime = Calendar.getInstance()
            val startTime = Calendar.getInstance()
            val startSplit = prayerTimeStart.split(":")
            if (startSplit.size == 2) {
                val hour = startSplit[0].toInt()
                val minute = startSplit[1].toInt()
                startTime.set(Calendar.HOUR, hour)
                startTime.set(Calendar.MINUTE, minute)
                startTime.set(Calendar.SECOND, 0)
            }
            val endSplit = prayerTimeEnd.split(":")
            if (endSplit.size == 2) {
                val hour = endSplit[0].toInt()
                val minute = endSplit[1].toInt()
                endTime.set(Calendar.HOUR, hour)
                endTime.set(Calendar.MINUTE, minute)
                endTime.set(Calendar.SECOND, 59)
                endTime.set(Calendar.MILLISECOND, 999)
            }
            // Moves a future start back 12 hours and a past end forward 12 hours, so in the usual
            // case start ≤ now ≤ end.
            val now = Date()
            if (startTime.time.after(now)) {
                startTime.add(Calendar.HOUR, -12)
            }
            if (endTime.time.before(now)) {
                endTime.add(Calendar.HOUR, +12)
            }
            // If the end is within 15 minutes, nothing is added here, and the state cleared by
            // removeChronometer in setPrayerItems stays.
            if (now.time + 15 * DateUtils.MINUTE_IN_MILLIS < endTime.timeInMillis) {

                // Example: start "3:30", end "5:40" at 4:00 PM gives start 15:30:00, end
                // 17:40:59.999 and mid about 16:35:30. At 4:00, before mid, the title uses the
                // "time has passed" text and the chronometer counts up from 30:00. At 5:00, after
                // mid, it counts down from about 40:59.
                val mid = (endTime.timeInMillis - startTime.timeInMillis) / 2
                val midTime =
                    Calendar.getInstance().apply { timeInMillis = startTime.timeInMillis + mid }
                val passedMid = now.after(midTime.time)
                val title = if (passedMid) "$prayerTitle ${if (isBangla) "\u09b6\u09c7\u09b7 \u09b9\u09a4\u09c7 \u09ac\u09be\u0995\u09bf" else "is about to end"}"
                else "$prayerTitle ${if (isBangla) "\u098f\u09b0 \u09b8\u09ae\u09df \u0985\u09a4\u09bf\u09ac\u09be\u09b9\u09bf\u09a4" else "time has passed"}"

                // After mid this is the positive time to the end; before mid it is the negative
                // time since the start. Added to elapsedRealtime, it becomes the chronometer base
                // on that same clock. The direction is fixed at render time and only changes at
                // the next render after mid.
                val elapsedTime = if (passedMid) (endTime.timeInMillis - now.time) else (startTime.timeInMillis - now.time)
                val remainingTime = currentTime + elapsedTime

                """
                pStart:    $prayerTimeStart
                pEnd:      $prayerTimeEnd
                start:     ${startTime.time}
                mid:       ${midTime.time}
                end:       ${endTime.time}
                now:       $now
                passedMid: $passedMid
                elapsed:   $elapsedTime
                remaining: $remainingTime
            """.trimIndent().also {
                    Log.d("Widget", it)
                }

                // The gap view gets 0.5 mm here, against 1 px in removeChronometer.
                views.setTextViewTextSize(R.id.tvRemainingPrayerGap, TypedValue.COMPLEX_UNIT_MM, 0.5f)
                val textColor = if (isLightTheme)
                    colorModel.backgroundTitleColorInt
                else
                    ContextCompat.getColor(mContext!!, R.color.darker_yellow)
                views.setImageViewBitmap(
                    R.id.ivRemainingPrayerTimeTitle,
                    getFontBitmap(title, textColor, 15.4f, typefaceStyle)
                )
                views.setTextColor(R.id.cmPrayerTimer, textColor)
                // The timer text is 35 px when isDeviceWidthFrom(350) holds, otherwise 2.3125 mm.
                if (mContext!!.isDeviceWidthFrom(350)) {
                    views.setTextViewTextSize(R.id.cmPrayerTimer, TypedValue.COMPLEX_UNIT_PX, 35.0f)
                } else {
                    views.setTextViewTextSize(R.id.cmPrayerTimer, TypedValue.COMPLEX_UNIT_MM, 2.3125f)
                }
                // The " %s" format puts a space before the time. setCountDown is called on
                // Chronometer through RemoteViews reflection; Chronometer has had that method
                // since API 24.
                views.setChronometer(R.id.cmPrayerTimer, remainingTime, " %s", true)
                views.setBoolean(R.id.cmPrayerTimer, "setCountDown", passedMid)
            }
        }
    }

    /**
     * Hides the remaining-time block by shrinking the texts to 1 px, drawing a single space as the
     * title and setting text colour 0, which is fully transparent.
     */
    private fun RemoteViews.removeChronometer() {
        setTextViewTextSize(R.id.tvRemainingPrayerGap, TypedValue.COMPLEX_UNIT_PX, 1f)
        setImageViewBitmap(R.id.ivRemainingPrayerTimeTitle, getFontBitmap(" ", 0, 1f, 0))
        setTextColor(R.id.cmPrayerTimer, 0)
        setTextViewTextSize(R.id.cmPrayerTimer, TypedValue.COMPLEX_UNIT_PX, 1f)
    }


    /**
     * When the transparency pref is on, alpha 88 hex (136 of 255, about 53% opaque) is inserted
     * after "#", so "#f1f4f7" becomes "#88f1f4f7". The input must therefore be six-digit #RRGGBB.
     */
    private fun getSemiTransparentColor(context: Context, colorStr: String): Int {
        val colorString =
            if (isWidgetTransparent(context)) colorStr.replace("#", "#88") else colorStr
        return Color.parseColor(colorString)
    }

    private fun isWidgetTransparent(context: Context): Boolean {
        return getBooleanPrefValue(context, Constants.KEY_IS_TRANSPARENT_WIDGET)
    }

    /**
     * Decodes a drawable resource, tints it with tintImage and sets it. The resource must decode
     * to a bitmap because of the !!.
     */
    private fun setImageViewBitmap(views: RemoteViews, resId: Int, drawableResId: Int, color: Int) {
        val srcImage = BitmapFactory.decodeResource(mContext!!.resources, drawableResId)
        views.setImageViewBitmap(resId, tintImage(srcImage!!, color))
    }

    private fun RemoteViews.setImageViewAssetWithIconSize(
        resId: Int, path: String, color: Int?
    ) {
        getAssetBitmap(path, color).setImageViewWithIconSize(this, resId)
    }

    /**
     * Scales the icon to a square of the chosen dp converted to px, ignoring aspect ratio; a null
     * bitmap clears the view. Example: screenWidthDp 392 with widgetWidth 600 gives 33;
     * screenWidthDp 355 with widgetWidth 600 gives 22.
     */
    private fun Bitmap?.setImageViewWithIconSize(views: RemoteViews, resId: Int) {
        val image = this?.let {
            // Icon size depends on the screen width and grows for wide widgets
            val dp = Utils.dpToPx(
                when {
                    screenWidthDp >= 380 -> if (widgetWidth > 580) 33 else 28
                    screenWidthDp >= 360 -> if (widgetWidth > 620) 30 else 25
                    screenWidthDp >= 350 -> if (widgetWidth > 650) 27 else 22
                    else -> if (widgetWidth > 680) 24 else 20
                }
            )

            Bitmap.createScaledBitmap(it, dp, dp, false)
        }
        views.setImageViewBitmap(resId, image)
    }

    /**
     * Sets an asset image at its own size, tinted only when a colour is given.
     */
    private fun RemoteViews.setImageViewAsset(resId: Int, path: String, color: Int?) {
        setImageViewBitmap(resId, getAssetBitmap(path, color))
    }

    /**
     * Returns null when mContext is null or getBitmapFromAsset yields null. The tint applies only
     * when both a bitmap and a colour exist.
     */
    private fun getAssetBitmap(path: String, color: Int?): Bitmap? {
        var bitmap: Bitmap? = null
        if (mContext != null)
            bitmap = mContext!!.getBitmapFromAsset(path)
        if (bitmap != null && color != null) {
            bitmap = tintImage(bitmap, color)
        }
        return bitmap
    }

    /**
     * SRC_IN keeps each source pixel's alpha but replaces its colour, so the image's shape takes
     * the tint. The result is a new ARGB_8888 bitmap of the same size, and the source is not
     * modified.
     */
    private fun tintImage(bitmap: Bitmap, color: Int): Bitmap {
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapResult)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }


    /**
     * The order matters. Adjustments come first, then today's times, currentTime, the prayer model
     * and the checking ranges. Next, setHijriDate sets the Ramadan and roja flags, then the
     * background and logo are drawn. The important item and the rows come last, because they read
     * those flags and willShowStartTime.
     */
    private fun RemoteViews.setWidget() {

        AdjustmentSettings.updateSalatAdjustment(mContext)

        // An IndianBanglaDateAdjust instance is created here and not kept.
        IndianBanglaDateAdjust(mContext!!, false, false)
        calendar = Calendar.getInstance()
        prayerTimes = Utils.getPrayerTimes(mContext, calendar, true)
        val hour = calendar!![Calendar.HOUR_OF_DAY]
        val minute = calendar!![Calendar.MINUTE]

        var str_hour = hour.toString()
        if (hour < 10) str_hour = "0$hour"
        var str_minute = minute.toString()
        if (minute < 10) str_minute = "0$minute"
        currentTime = "$str_hour:$str_minute"
        // The weekday name and arabicDateChangeTime are only logged here; setHijriDate recomputes
        // the change time itself.
        val simpleDateFormatDay = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val bngDateDay = simpleDateFormatDay.format(calendar!!.time)
        Log.d("DATE", "bngDate: " + Utils.forceParseToBanglaDays(bngDateDay))
        // For Checking isBeforeSunset
        val arabicDateChangeTime = Utils.getArabicDateChangeTime(
            mContext, prayerTimes
        )
        Log.d("DATE", "arabicDateChangeTime: $arabicDateChangeTime")
        Log.d(
            "DATE", "isBeforeSunset: " + Utils.isTimeBetweenTwoTime(
                arabicDateChangeTime, currentTime
            )
        )

        val prayerTime = PrayerTime(
            mContext!!,
            prayerTimes,
            calendar!!
        )
        // prayerModel and prayerCheckingModel come from the same PrayerTime built on this
        // calendar, so the displayed times and the checking ranges describe one day.
        prayerComponent = prayerTime.getPrayerTimes(true, true)
        prayerModel = prayerComponent!!.prayerModel
        prayerCheckingModel = prayerTime.getPrayerTimesChecking()
        colorModel = getColorModel()!!
        val salatTimeColor: Int = colorModel!!.backgroundColorfulTitleColorInt
        setPrayersForChecking()

        setHijriDate(calendar!!, this)

        ivSalatTime(this, salatTimeColor)

        setImageViewResource(
            R.id.ivAppIcon,
            if (isLightTheme) R.drawable.ic_widget_logo_light else R.drawable.ic_widget_logo_dark
        )

        setImportantPrayerItems(this)
        setPrayerItems(this)
    }


    /**
     * prayerTime is a display label, a localized name followed by a time or range. prayerKey
     * selects the highlighted row. Both are empty when no range matches.
     */
    data class CurrentPrayer(val prayerTime: String, val prayerKey: String)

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
     * Tests the ranges in a fixed order, and the first match wins. A range match names the period
     * before it: asr_checking yields key "juhr" with a Dhuhr label, and sunset_checking yields
     * "asar". Both fajr_checking and sunrise_checking yield "fajr". The last test swaps the
     * arguments of isTimeBetweenTwoTime. With no match, willShowStartTime keeps its earlier value.
     */
    private fun getCurrentPrayer(prayerModel: PrayerModel): CurrentPrayer {
        var prayerName = ""
        var prayerKey = ""
        val localizedString: LocalizedString = LocalizationConstants.localizedString

        if (Utils.isTimeBetweenTwoTime(tahajjud_checking, currentTime)) {
            // isRojaHaramDay chooses between the tahajjud and tahajjudSahri labels, so
            // setHijriDate must have run first.
            prayerName = if (isRojaHaramDay)
                "${localizedString.tahajjud} ${prayerModel.tahajjudEnd}"
            else
                "${localizedString.tahajjudSahri} ${prayerModel.tahajjudEnd}"
            willShowStartTime = true
            prayerKey = "tahajjud"
        } else if (Utils.isTimeBetweenTwoTime(fajr_checking, currentTime)) {
            prayerName = "${localizedString.fajr} ${prayerModel.fajrStart}"
            willShowStartTime = true
            prayerKey = "fajr"
        } else if (Utils.isTimeBetweenTwoTime(sunrise_checking, currentTime)) {
            prayerName =
                "${localizedString.fajr} ${prayerModel.fajrStart}-${prayerModel.fajrEnd}"
            willShowStartTime = true
            prayerKey = "fajr"
        } else if (Utils.isTimeBetweenTwoTime(ishraq_checking, currentTime)) {
            prayerName =
                "${localizedString.at_sunrise} ${prayerModel.sunriseStart}-${prayerModel.sunriseEnd}"
            willShowStartTime = false
            prayerKey = "sunrise"
        } else if (Utils.isTimeBetweenTwoTime(chast_checking, currentTime)) {
            prayerName =
                "${localizedString.ishraq} ${prayerModel.ishraqStart}-${prayerModel.ishraqEnd}"
            willShowStartTime = false
            prayerKey = "ishraq"
        } else if (Utils.isTimeBetweenTwoTime(diprohor_checking, currentTime)) {
            prayerName =
                "${localizedString.chasht} ${prayerModel.chashtStart}-${prayerModel.chashtEnd}"
            willShowStartTime = false
            prayerKey = "chasht"
        } else if (Utils.isTimeBetweenTwoTime(juhr_checking, currentTime)) {
            prayerName =
                "${localizedString.noon} ${prayerModel.diprohorStart}-${prayerModel.diprohorEnd}"
            willShowStartTime = false
            prayerKey = "noon"
        } else if (Utils.isTimeBetweenTwoTime(asr_checking, currentTime)) {
            val juhrEnd = if (isAsarMethodHanafi())
                prayerModel.dhuhrHanafiEnd
            else
                prayerModel.dhuhrShafiiEnd
            prayerName =
                "${getDhuhrJummahTitle()} ${prayerModel.dhuhrStart}-$juhrEnd"
            willShowStartTime = false
            prayerKey = "juhr"
        } else if (Utils.isTimeBetweenTwoTime(sunset_checking, currentTime)) {
            val asrStart = if (isAsarMethodHanafi())
                prayerModel.asarHanafiStart
            else
                prayerModel.asarShafiiStart
            prayerName =
                "${localizedString.asar} ${asrStart}-${prayerModel.asarEnd}"
            willShowStartTime = false
            prayerKey = "asar"
        } else if (Utils.isTimeBetweenTwoTime(magrib_checking, currentTime)) {
            prayerName =
                "${localizedString.at_sunset} ${prayerModel.sunsetStart}-${prayerModel.sunsetEnd}"
            willShowStartTime = false
            prayerKey = "sunset"
        } else if (Utils.isTimeBetweenTwoTime(isha_checking, currentTime)) {
            prayerName =
                "${localizedString.magrib} ${prayerModel.magribStart}-${prayerModel.magribEnd}"
            willShowStartTime = true
            prayerKey = "magrib"
        } else if (Utils.isTimeBetweenTwoTime(currentTime, tahajjud_checking)) {
            prayerName =
                "${localizedString.isha} ${prayerModel.ishaStart}-${prayerModel.ishaEnd}"
            willShowStartTime = true
            prayerKey = "isha"
        }
        return CurrentPrayer(prayerName, prayerKey)
    }

    /**
     * Uses the jumma title when isJumma accepts the calendar field, otherwise the juhr title.
     */
    private fun getDhuhrJummahTitle(): String {
        return if (isJumma(calendar)) LocalizationConstants.localizedString.jumma else LocalizationConstants.localizedString.juhr
    }

    
    /**
     * Reads the setting on every call; setPrayerItems calls it three times for one render.
     */
    private fun isAsarMethodHanafi(): Boolean {
        return AsrMethodSettings.dhuhrEndsWithAsrHanafi(mContext)
    }

    /**
     * Sunrise text inside sunrise_checking, sunset text inside sunset_checking, sunrise text
     * otherwise.
     */
    @Suppress("unused")
    private fun sunriseSunsetTime(): String {
        return if (Utils.isTimeBetweenTwoTime(sunrise_checking, currentTime)) {
            sunriseTime()
        } else if (Utils.isTimeBetweenTwoTime(sunset_checking, currentTime)) {
            sunsetTime()
        } else {
            sunriseTime()
        }
    }

    private fun sunriseTime(): String {
        return LocalizationConstants.localizedString.sunrise + " " + prayerModel!!.sunriseStart
    }

    private fun sunsetTime(): String {
        return LocalizationConstants.localizedString.sunset + " " + prayerModel!!.sunsetEnd
    }

    private fun sahriTime(): String {
        return LocalizationConstants.localizedString.sahri + " " + prayerModel!!.tahajjudEnd
    }

    private fun iftarTime(): String {
        return LocalizationConstants.localizedString.iftar + " " + prayerModel!!.magribStart
    }

    @Suppress("unused")
    private fun getEngDate(calendar: Calendar): String {
        val engDateStr = run {
            val dateFormat = if (isBangla) "EEEE dd MMM, yyyy" else "EEEE dd MMMM, yyyy"
            val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            simpleDateFormat.format(calendar.time)
        }
        return com.utils.Utils.getLocalizedDate(engDateStr)
    }

    /**
     * Before the Arabic date-change time, the Gregorian day is reduced by one before conversion.
     * After it, the day is kept for the first conversion, and a second conversion uses day minus
     * one to show the previous Hijri day beside the current one. The result also sets
     * isRojaHaramDay, isRamadanMonth and isAfterSunset, which later drawing reads.
     */
    private fun setHijriDate(calendar: Calendar, views: RemoteViews) {
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        var day = calendar[Calendar.DAY_OF_MONTH]

        val arabicDateChangeTime = Utils.getArabicDateChangeTime(mContext, prayerTimes)
        val isBeforeSunset = Utils.isTimeBetweenTwoTime(arabicDateChangeTime, currentTime)

        if (isBeforeSunset) {
            day--
            Log.d(LOG_TAG, "If Day: $day")
            isAfterSunset = false
        } else {
            Log.d(LOG_TAG, "Else Day: $day")
            isAfterSunset = true
        }

        val cal1 = HijriCalendar(mContext!!, year, month + 1, day)
        val currentHijriDate = cal1.getHijriDateString()
        val currentHijriMonth = cal1.hijriMonth
        val currentHijriDate1 = Utils.getSpecialHijriDate(
            mContext, year, month, currentTime, arabicDateChangeTime, currentHijriDate, currentHijriMonth, calendar
        )
        // The text before the first space of the adjusted date must parse as an Int, otherwise
        // NumberFormatException is thrown.
        val dateFromSpecialHijriDate = currentHijriDate1.split(" ")[0].toInt()

        isRojaHaramDay = with(RojaHaramDays(mContext!!)) { RojaHaramDays.RojaHaramDay(dateFromSpecialHijriDate, currentHijriMonth).isRojaHaramDay() }
        Log.d("ROJA_DAY", "isRojaHaramDay: $isRojaHaramDay")
        isRamadanMonth = isRamadan(currentHijriMonth)

        colorModel = getColorModel()!!
        val currentHijriDateBitmap: Bitmap
        // After the change time, a struck-through previous day, a slash and the current day are
        // merged into one bitmap, and the month and year go to ivDateHijri. cal3 and "01:00" let
        // getSpecialHijriDate treat the previous date as early morning.
        if (isAfterSunset) {
            day--
            val cal2 = HijriCalendar(mContext!!, year, month + 1, day)
            val nextHijriDate = cal2.getHijriDateString()
            val nextHijriMonth = cal2.hijriMonth
            val cal3 = Calendar.getInstance()
            cal3.time = calendar.time
            cal3[Calendar.HOUR_OF_DAY] = 1
            val nextHijriDate1 = Utils.getSpecialHijriDate(
                mContext, year, month, "01:00", arabicDateChangeTime, nextHijriDate, nextHijriMonth, cal3
            )

            val passedHijriDMonth = Utils.getHijriDMonth(Utils.getLocalizedNumber(nextHijriDate1) + " Hijri").toString()
            val nowHijriDMonth = Utils.getHijriDMonth(Utils.getLocalizedNumber(currentHijriDate1) + " Hijri").toString()
            val hijriDate: HijriDateModel = getHijriDate(passedHijriDMonth!!, nowHijriDMonth!!)
            val passedDayBitmap = getTextBitmap(
                colorModel!!, hijriDate.passedHijriDate, fontSizeSP = 28.6f, isStrikeThruText = true
            )
            val separatorBitmap = getTextBitmap(colorModel!!, "/", fontSizeSP = 28.6f)
            val nowHijriDateDay = hijriDate.nowHijriDate.substringBefore(" ")
            val nowHijriDateNext = hijriDate.nowHijriDate.substringAfter(" ")
            val nowDayBitmap = getTextBitmap(colorModel!!, nowHijriDateDay, fontSizeSP = 28.6f)
            Log.d("HIJRI_DATE", "passedHijriDate: ${hijriDate.passedHijriDate}")
            Log.d("HIJRI_DATE", "commaSeparator: ${hijriDate.commaSeparator}")
            Log.d("HIJRI_DATE", "nowHijriDate: ${hijriDate.nowHijriDate}")
            Log.d("HIJRI_DATE", "nowHijriDateDay: $nowHijriDateDay")
            Log.d("HIJRI_DATE", "nowHijriDateNext: $nowHijriDateNext")
            Log.d("HIJRI_DATE", "nowHijriYear: ${hijriDate.nowHijriYear}")
            currentHijriDateBitmap = combineHijriDayImages(passedDayBitmap, separatorBitmap, nowDayBitmap)
            views.setImageViewBitmap(
                R.id.ivDateHijri,
                getTextBitmap(colorModel!!, "$nowHijriDateNext ${hijriDate.nowHijriYear}", fontSizeSP = 16.5f)
            )

        } else {
            // The text before the first space goes large into ivDateHijriDay, and the rest goes
            // small into ivDateHijri.
            val hijriDMonth = Utils.getHijriDMonth(Utils.getLocalizedNumber(currentHijriDate1) + " Hijri").toString()
            currentHijriDateBitmap = getTextBitmap(colorModel!!, hijriDMonth.substringBefore(" "), fontSizeSP = 28.6f)
            val hijriDateSplit1 = hijriDMonth.substringAfter(" ")
            Log.d("HIJRI_DATE", "hijriDateSplit_1: $hijriDateSplit1")
            views.setImageViewBitmap(R.id.ivDateHijri, getTextBitmap(colorModel!!, hijriDateSplit1, fontSizeSP = 16.5f))

        }
        views.setImageViewBitmap(R.id.ivDateHijriDay, currentHijriDateBitmap)

    }


    /**
     * Opens Splash with the bundle value and the current open time. FLAG_ACTIVITY_NEW_TASK is
     * needed to start an activity from a non-activity context, and CLEAR_TASK clears any existing
     * task first.
     */
    private fun getPendingIntent(vals: Constants.BundleAndReqcode): PendingIntent {
        val intent = Intent(mContext, Splash::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.KEY_WIDGET_BUNDLE, vals.budle)
        bundle.putLong(Constants.KEY_OPEN_TIME, System.currentTimeMillis())
        intent.putExtras(bundle)
        // FLAG_UPDATE_CURRENT gives the existing intent the changing open time instead of stale
        // extras, and leaves the intents that another copy of the widget holds alive.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivity(
            mContext, vals.reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT.getPendingIntentFlag()
        )
    }

    /**
     * Opens WidgetConfigure1 without an open-time extra; EXCLUDE_FROM_RECENTS keeps it out of the
     * recents list.
     */
    private fun getPendingIntentWidgetConfigure(vals: Constants.BundleAndReqcode): PendingIntent {
        val intent = Intent(mContext, WidgetConfigure1::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.KEY_WIDGET_BUNDLE, vals.budle)
        intent.putExtras(bundle)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        )
        return PendingIntent.getActivity(
            mContext, vals.reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT.getPendingIntentFlag()
        )
    }

    /**
     * Defaults are the bold title colour and 20 sp for Bangla or 18 sp for English. The !!
     * requires a nonzero fontSizeSP, because getFontBitmap returns null for 0.
     */
    private fun getTextBitmap(
        colorModel: ColorModel,
        text: String,
        color: Int = colorModel.backgroundTitleColorBoldInt,
        fontSizeSP: Float = (if (isBangla) 20.0f else 18.0f),
        typefaceStyle: Int = Typeface.NORMAL,
        isStrikeThruText: Boolean = false
    ): Bitmap {
        val textBitmap = getFontBitmap(text, color, fontSizeSP, typefaceStyle, isStrikeThruText)

        return textBitmap!!
    }

    private fun getFontBitmap(
        text: String,
        color: Int, fontSizeSP: Float, typefaceStyle: Int
    ): Bitmap? {
        return getFontBitmap(text, color, fontSizeSP, typefaceStyle, false)
    }

    /**
     * The size passes through getIncreaseDecrease and is converted to px. Padding of textSize/9
     * goes on each side, and the height is textSize/0.75 with the baseline at textSize, leaving
     * the lower quarter for descenders. Example: 45 px gives padding 5, width measured+10, height
     * 60 and baseline 45. Empty text still yields at least a 1×1 bitmap.
     */
    private fun getFontBitmap(
        text: String,
        color: Int,
        fontSizeSP: Float,
        typefaceStyle: Int,
        isStrikeThruText: Boolean
    ): Bitmap? {
        if (fontSizeSP == 0f) return null

        val textPaint = Paint()
        textPaint.isAntiAlias = true
        val fontName = if (isBangla)
            LocalizationConstants.FONT_LOCALIZED else "fonts/Raleway-Bold.ttf"
        textPaint.typeface = Typeface.create(
            Typeface.createFromAsset(mContext!!.assets, fontName), typefaceStyle
        )

        val textSizeSP: Float = fontSizeSP.getIncreaseDecrease()
        val textSize: Int = com.dorrovia.tos.quran.necessary.Utils.ConvertDptoPx(mContext, textSizeSP)
        val space: Int = (textSize / 9)

        textPaint.color = color
        textPaint.textSize = textSize.toFloat()
        textPaint.isStrikeThruText = isStrikeThruText
        val textWidth: Int = (textPaint.measureText(text) + (space * 2)).toInt()
        val textHeight: Int = (textSize / 0.75).toInt()

        Log.e("WIDGET", "font textWidth: $textWidth, height: $textHeight")

        val textBitmap = Bitmap.createBitmap(
            if (textWidth > 0) textWidth else 1,
            if (textHeight > 0) textHeight else 1, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(textBitmap)
        canvas.drawText(text, space.toFloat(), textSize.toFloat(), textPaint)

        return textBitmap
    }

    /**
     * The canvas width is the sum of the three widths and its height is the first bitmap's height,
     * so taller parts are clipped. The slash is drawn 6 px into the first bitmap (3 px higher for
     * Bangla), and the third follows. Example: widths 40, 15 and 40 give a 95 px canvas with the
     * slash at x 34 and the third bitmap at x 49, leaving 6 px empty at the right.
     */
    private fun combineHijriDayImages(
        firstBitmap: Bitmap, secondBitmap: Bitmap, thirdBitmap: Bitmap
    ): Bitmap {
        val combinedBitmap = Bitmap.createBitmap(
            firstBitmap.width + secondBitmap.width + thirdBitmap.width,
            firstBitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(combinedBitmap)
        canvas.drawBitmap(firstBitmap, 0f, 0f, null)
        canvas.drawBitmap(secondBitmap, firstBitmap.width - 6.0f, if (isBangla) -3f else 0f, null)
        canvas.drawBitmap(
            thirdBitmap, firstBitmap.width + secondBitmap.width - 6.0f, 0f, null
        )
        return combinedBitmap
    }

    /**
     * Looks up every id of this provider and renders each, then sets both enabled prefs and shows
     * the widget message.
     */
    override fun onEnabled(context: Context) {
        val watchWidget = ComponentName(context, MBWidgetProvider3::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteView = appWidgetManager!!.getAppWidgetIds(watchWidget)
        onUpdate(context, appWidgetManager, remoteView)
        setPrefValue(context, Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, true)
        setPrefValue(context, Constants.KEY_IS_WIDGET_ENABLED, true)
        showToast(context, LocalizationConstants.localizedString.widget_message)
    }

    private fun showToast(context: Context, message: String?) {
        com.utils.Utils.showToast(context, message, Toast.LENGTH_SHORT)
    }

    /**
     * Renders each id in turn; each call re-assigns mContext and recomputes everything.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Clears both enabled prefs when the provider's last widget is removed.
     */
    override fun onDisabled(context: Context) {
        setPrefValue(context, Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, false)
        setPrefValue(context, Constants.KEY_IS_WIDGET_ENABLED, false)
    }

    /**
     * The host calls this when the widget is resized or its options change. Re-rendering lets icon
     * sizes follow the new width. A toast is shown when the options carry KEY_AUTO_ADD_WIDGET.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        if (newOptions.containsKey(Keys.KEY_AUTO_ADD_WIDGET)) {
            showToast(context, newOptions.getString(Keys.KEY_AUTO_ADD_WIDGET))
        }
        updateAppWidget(context, appWidgetManager, appWidgetId)
    }

    /**
     * Builds the colour model on first use and reuses it afterwards.
     */
    private fun getColorModel(): ColorModel? {
        if (colorModel == null)
            colorModel = colorUtils.initColorModel(mContext)
        return colorModel
    }

    /**
     * Replaces any cached colour model, but the lazy isLightTheme already computed in this
     * instance is kept.
     */
    private fun forceInitColorModel() {
        colorModel = colorUtils.forceInitColorModel(mContext)
    }
}
