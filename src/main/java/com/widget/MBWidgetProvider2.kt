/*
 * Draws a home-screen widget showing the current prayer period (or Sahri and Iftar), sunrise and
 * sunset, Bangla, English and Hijri dates, the place name and the weather, mostly as text bitmaps
 * inside one RemoteViews layout. Each update enters through updateAppWidget. It refreshes the
 * theme colors and settings, then lets setWidget fill the shared fields (calendar, current time,
 * prayer model and checking strings) and draw every view. It then wires tap targets to activities
 * and hands the same RemoteViews to the Hijri-date and weather refresh paths. Those paths push the
 * views to AppWidgetManager, some only after a network reply, so one update can push twice.
 * Weather JSON and its fetch time live in preferences, which throttle network calls between
 * updates.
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
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.melvolio.R
import com.melvolio.Splash
import com.melvolio.common.IndianBanglaDateAdjust
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.core.util.hijri_date.HijriCalendar
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.utils.RojaHaramDays
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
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
import com.utils.weatherKey
import com.widget.weather.UnitConvertor
import com.widget.weather.WeatherConfigure
import com.widget.weather.model.forecast.ForecastFull
import com.widget.weather.model.weather.WeatherFull
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToLong

/**
 * Helpers share state through fields rather than parameters. mContext must be set by
 * updateAppWidget, and setWidget must fill calendar, currentTime, prayerModel and the checking
 * strings before getSalatTime, the weather getters or setHijriDate read them.
 */
class MBWidgetProvider2 : AppWidgetProvider() {

    /**
     * Set by getRemoteViews on each update; setImageViewWithIconSize picks icon sizes from the
     * screen-width bucket and a widget-width threshold.
     */
    private var screenWidthDp = 0
    private var widgetWidth = 0
    private var widgetHeight = 0

    private val LOG_TAG = "DREG"
    /**
     * Both are set by setHijriDate. isAfterSunset picks the two-part Hijri display, and
     * isRojaHaramDay changes the Tahajjud label in getSalatTime, so setHijriDate must run before
     * getSalatTime.
     */
    private var isAfterSunset = false
    private var isRojaHaramDay = false
    private val shabanMonth = 8
    private val ramadanMonth = 9
    private val shabanDay = 15
    private var prayerModel: PrayerModel? = null
    /**
     * Window strings copied from prayerCheckingModel by setPrayersForChecking; getSalatTime and
     * sunriseSunsetTime pass them to Utils.isTimeBetweenTwoTime together with currentTime.
     */
    private var asr_checking: String? = null
    private var fajr_checking: String? = null
    private var isha_checking: String? = null
    private var juhr_checking: String? = null
    private var chast_checking: String? = null
    /**
     * Zero-padded HH:mm form of calendar built in setWidget; hour 9 and minute 5 give "09:05".
     */
    private var currentTime: String? = null
    private var sunset_checking: String? = null
    private var tahajjud_checking: String? = null
    private var magrib_checking: String? = null
    private var prayerTimes: ArrayList<String>? = null
    private var sunrise_checking: String? = null
    private var ishraq_checking: String? = null
    private var diprohor_checking: String? = null
    private var prayerCheckingModel: PrayerCheckingModel? = null
    /**
     * The moment this update is drawn for. setWidget replaces it each time, initCalendar only
     * creates it when missing, and a successful weather fetch moves it forward 15 minutes.
     */
    private var calendar: Calendar? = null
    private var prayerTimeDbAccessor: PrayerTimeDbAccessor? = null
    /**
     * True when the localization language code is "bn"; it selects font sizes, labels and date
     * formats throughout.
     */
    private var isBangla: Boolean = false
    private var cityName: String? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var prayerComponent: PrayerTime.PrayerComponent? = null
    /**
     * Set by setWeatherData: 10 when no temperature is shown, else 0, and added to the ivBnEn
     * spacer size.
     */
    private var extraHeightForWeather = 0;
    /**
     * Assigned at the start of updateAppWidget; nearly every helper dereferences it with !!, so
     * none of them may run before that.
     */
    private var mContext: Context? = null;

    /**
     * Full redraw of one widget instance. The color model is forced fresh and settings reloaded
     * before building views, because getRemoteViews reads isBangla and the colors. Click intents
     * are attached after drawing, and the two refresh paths run last because they push the
     * finished views.
     */
    fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager,
                        appWidgetId: Int) {
        mContext = context
        // Records that a widget exists; these are the same flags onEnabled sets and onDisabled
        // clears.
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, true)
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED, true)
        Log.d("WIDGET", "updateAppWidget")

        forceInitColorModel()
        initValues()

        var views = getRemoteViews(context, appWidgetId)

        views.setOnClickPendingIntent(R.id.ivDua, getPendingIntent(Constants.BR_DUA))
        views.setOnClickPendingIntent(R.id.ivSalatTime, getPendingIntent(Constants.BR_SALAT_TIME))
        views.setOnClickPendingIntent(R.id.ivCity, getPendingIntent(Constants.BR_SALAT_CITY))
        views.setOnClickPendingIntent(R.id.ivQuran, getPendingIntent(Constants.BR_QURAN))
        views.setOnClickPendingIntent(R.id.ivPrintedQuran, getPendingIntent(Constants.BR_PRINTED_QURAN))
        views.setOnClickPendingIntent(R.id.ivHadith, getPendingIntent(Constants.BR_HADITH))
        views.setOnClickPendingIntent(R.id.ivProfile, getPendingIntent(Constants.BR_PROFILE))
        // All four weather views open WeatherConfigure with the same request code, so they share
        // one PendingIntent.
        views.setOnClickPendingIntent(R.id.ivWeatherTemp, getPendingIntentWeatherConfigure(Constants.BR_WEATHER))
        views.setOnClickPendingIntent(R.id.ivCelsius,getPendingIntentWeatherConfigure(Constants.BR_WEATHER))
        views.setOnClickPendingIntent(R.id.ivWeatherIcon,getPendingIntentWeatherConfigure(Constants.BR_WEATHER))
        views.setOnClickPendingIntent(R.id.ivRefreshWeather,getPendingIntentWeatherConfigure(Constants.BR_WEATHER))

        // The Hijri path pushes only after a successful reply, while the weather path pushes on
        // every branch, so the widget is still delivered when the Hijri request is skipped or
        // fails.
        updateHijriDateAutomatically(appWidgetManager, appWidgetId, views)
        updateWeatherAutomatically(appWidgetManager, appWidgetId, views)
    }

    private fun widgetUpdate(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Refetches Hijri data only when the network is up and KotlinUtils.willShow allows it for a
     * key built from the stored country code, so each country code is throttled under its own key.
     */
    private fun updateHijriDateAutomatically(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
        if (Utils.isNetworkAvailable(mContext)) {
            val countryCode = Utils.getString(mContext, "country_code")
            if (KotlinUtils.willShow(mContext!!, Constants.KEY_HIJRI_DATE_UPDATE_TIME_ + countryCode, 1)) {
                initCalendar()
                Utils.getVolleyResponseForHijriDate(mContext, countryCode, object : VolleyCallback {
                    // The response body is not read here; setHijriDate recomputes the date from
                    // calendar and the views are pushed again.
                    override fun onSuccess(response: String) {
                        // update hijri date
                        setHijriDate(calendar, views)
                        widgetUpdate(appWidgetManager, appWidgetId, views)
                    }

                    // Errors are ignored; the weather path still delivers the views.
                    override fun onError(error: VolleyError) {}
                })
            }
        }
    }

    /**
     * Decides whether to fetch weather. With no stored fetch time it fetches at once; otherwise it
     * fetches only when now is at or after the stored time plus 45 minutes. Since
     * getWeatherDataApi stores the fetch time plus 15 minutes, a fetch at 10:00 stores 10:15 and
     * the next fetch is due at 11:00. Offline or not yet due, the views are pushed as setWidget
     * drew them.
     */
    private fun updateWeatherAutomatically(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
        if (Utils.isNetworkAvailable(mContext)) {
            val weatherCalendarUpdateTime = Utils.getString(mContext, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME)
            if (TextUtils.isEmpty(weatherCalendarUpdateTime)) {
                getWeatherDataApi(appWidgetManager, appWidgetId, views)
            } else {
                // In the updateAppWidget flow, setWidget has already set calendar, so this only
                // creates one when it is missing.
                initCalendar()
                val weatherCalendarUpdateCalendar = Utils.getCalendar(Utils.setCalendar(mContext, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME))
                weatherCalendarUpdateCalendar.add(Calendar.MINUTE, 45) // 45 minutes +
                // Kotlin == calls Calendar.equals, so an exact match also counts as due.
                if (calendar!!.after(weatherCalendarUpdateCalendar) || calendar == weatherCalendarUpdateCalendar) {
                    getWeatherDataApi(appWidgetManager, appWidgetId, views)
                } else {
                    widgetUpdate(appWidgetManager, appWidgetId, views)
                }
            }
        } else {
            widgetUpdate(appWidgetManager, appWidgetId, views)
        }
    }

    private fun initCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance()
        }
    }

    /**
     * Fetches current-weather or forecast JSON for the coordinates stored under "lat" and "lng".
     * The same Constants.WEATHER flag picks both this endpoint and the getter used in
     * setWeatherData, which keeps the stored JSON and its parser in step.
     */
    private fun getWeatherDataApi(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
        val lat = Utils.getFloat(mContext, "lat")
        val lng = Utils.getFloat(mContext, "lng")
        Log.d(LOG_TAG, "lat: $lat, lng: $lng")
        val path = if (Constants.WEATHER) "weather" else "forecast"
        val url = "https://api.openweathermap.org/data/2.5/$path?lat=$lat&lon=$lng&mode=json&cnt=365&appid=${weatherKey()}"

        // A fresh queue is made per request, and both callbacks stop it once the single request
        // finishes.
        val requestQueue = Volley.newRequestQueue(mContext, com.melvolio.core_module.network.BackendHost.volleyStack())
        val stringRequest = StringRequest(Request.Method.GET, url,
                { response ->
                    requestQueue.stop()
                    Log.d(LOG_TAG, "onResponse: $response")
                    // Raw JSON goes to preferences, and the weather and forecast getters read it
                    // back from there rather than from this lambda.
                    Utils.putString(mContext, Constants.KEY_WEATHER_DATA, response)
                    // This moves the shared calendar field itself 15 minutes ahead before storing
                    // it as the fetch time. setWeatherData below then reads the hour from the
                    // moved calendar when choosing the day or night icon.
                    calendar!!.add(Calendar.MINUTE, 15)
                    try {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        // Stored as yyyy-MM-dd HH:mm:ss. setWidget shows the refresh icon disabled
                        // until this time passes, and updateWeatherAutomatically adds 45 minutes
                        // to it.
                        Utils.putString(mContext, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME, dateFormat.format(calendar!!.time))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val colorModel = getColorModel()

                    setWeatherData(views, colorModel!!.backgroundTitleColorBoldInt)
                    widgetUpdate(appWidgetManager, appWidgetId, views)
                    Log.d("WIDGET", "getWeatherDataApi-success")
                },
                { error ->
                    requestQueue.stop()
                    // On failure no time is stored, so the next update tries again; the views
                    // drawn by setWidget are pushed unchanged.
                    widgetUpdate(appWidgetManager, appWidgetId, views)
                    Log.d("WIDGET", "getWeatherDataApi-error")
                })

        // One retry with a backoff multiplier of 1.
        stringRequest.retryPolicy = DefaultRetryPolicy(0, 1, 1f)
        stringRequest.tag = "weather_tag"
        requestQueue.add(stringRequest)
    }

    /**
     * Reads the widget size and screen width first, because icon scaling inside setWidget depends
     * on them. Then it builds a new RemoteViews from layout_app_widget_2 and fills it.
     */
    private fun getRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
        Log.d("VERSION", "version: ${Build.VERSION.SDK_INT}")
        val widgetsSize = WidgetSizeProvider(mContext!!).getWidgetsSize(appWidgetId)
        widgetWidth = widgetsSize.first
        widgetHeight = widgetsSize.second
        Log.d("WIDGET", "widgetWidth: $widgetWidth")
        Log.d("WIDGET", "widgetHeight: $widgetHeight")

        screenWidthDp = mContext!!.resources.configuration.screenWidthDp
        Log.d("WIDGET", "screenWidthDp: $screenWidthDp")
        var views = RemoteViews(context.packageName, R.layout.layout_app_widget_2)

        // setting values to widget
        setWidget(views)

        return views
    }

    /**
     * Preferences are initialised before any Utils.getString read. isBangla is taken from the
     * language code at this moment, so a language change appears on the next update.
     */
    private fun initValues() {
        com.melvolio.core_module.Utils.initPrefs(mContext)
        isBangla = com.melvolio.core_module.localization.Constants.LANGUAGE_CODE == "bn"
        SalatUtils.initSalat(mContext)
        cityName = Utils.getString(mContext, "city_name")
    }

    /**
     * Draws the temperature, unit sign and weather glyph from the stored JSON. With no temperature
     * it draws blank bitmaps and enlarges the ivBnEn spacer through extraHeightForWeather: 10 in
     * Bangla or 17 in English, against 0 and 7 when weather is shown. A Bangla size of 0 makes
     * getFontBitmap return null, which leaves that view without an image.
     */
    private fun setWeatherData(views: RemoteViews, color: Int) {
        val data = if (Constants.WEATHER) weather else forecast
        // Index 0 is the temperature text and index 1 the weather id, the order both getters
        // return.
        val temp = data[0]
        val weatherId = data[1]
        val cSign = if (isBangla) "সে" else "C"

        if (TextUtils.isEmpty(temp)) {
            extraHeightForWeather = 10;
            views.setImageViewBitmap(R.id.ivWeatherTemp, getFontBitmap(" ", color, 8f, Typeface.NORMAL))
            views.setImageViewBitmap(R.id.ivCelsius, getFontBitmap(" ", color, 8f, Typeface.NORMAL))
            views.setImageViewBitmap(R.id.ivWeatherIcon, getFontBitmap(" ", color, 8f, Typeface.NORMAL))
            views.setImageViewBitmap(R.id.ivBnEn, getFontBitmap(" ", color, (if(isBangla) {extraHeightForWeather+0} else {extraHeightForWeather+7}).toFloat(), Typeface.NORMAL))
        } else {
            extraHeightForWeather = 0;
            views.setImageViewBitmap(R.id.ivWeatherTemp, getFontBitmap(temp, color, if(isBangla) 27f else 23f, Typeface.BOLD))
            views.setImageViewBitmap(R.id.ivCelsius, getFontBitmap(cSign, color, if(isBangla) 20f else 18f, Typeface.NORMAL))
            // weatherId is parsed only in this branch, where a temperature exists; the getters
            // default it to "0".
            val icon = setWeatherIcon(weatherId.toInt(), calendar!!.get(Calendar.HOUR_OF_DAY))
            // The icon is a glyph from the weather font, drawn in the fixed widget_color instead
            // of the theme color.
            views.setImageViewBitmap(R.id.ivWeatherIcon, getFontBitmap(icon, ContextCompat.getColor(mContext!!,R.color.widget_color), 25f, Typeface.BOLD, true))
            views.setImageViewBitmap(R.id.ivBnEn,getFontBitmap(" ", color, (if(isBangla) {extraHeightForWeather+0} else {extraHeightForWeather+7}).toFloat(), Typeface.NORMAL))
        }
    }


    /**
     * Draws the background, separator, current-prayer text and shortcut icons. getSalatTime reads
     * isRojaHaramDay, so this runs last in setWidget, after setHijriDate has set that flag.
     */
    private fun ivSalatTime(views: RemoteViews, salatTimeColor: Int) {
        val colorModel = getColorModel()
        val bgColor = appWidgetBackgroundColor(mContext!!, colorModel!!.backgroundColor)
        setImageViewBitmap(views, R.id.ivBg, R.drawable.ic_widget_bg, bgColor)
        views.setInt(R.id.ivSeparator, "setBackgroundColor", colorModel.backgroundTitleColorBoldInt)

        // Spacer image: 0 in Bangla yields a null bitmap, and 7 in English a small blank one.
        views.setImageViewBitmap(R.id.ivBnEn, getFontBitmap(" ", salatTimeColor,if(isBangla) 0f else 7f,Typeface.NORMAL))
        views.setImageViewBitmap(R.id.ivSalatTimeText, getFontBitmap(getSalatTime(prayerModel!!), salatTimeColor,if(isBangla) 22f else 18f, Typeface.NORMAL))

        setImageViewAssetWithIconSize(views, R.id.ivQuran, "images/widget/quran.png", null)
        setImageViewAssetWithIconSize(views, R.id.ivSalatTime, "images/widget/salat.png", null)
        setImageViewAssetWithIconSize(views, R.id.ivPrintedQuran, "images/widget/printed_quran.png", null)
        setImageViewAssetWithIconSize(views, R.id.ivDua, "images/widget/dua.png", null)
        setImageViewAssetWithIconSize(views, R.id.ivHadith, "images/widget/hadith.png", null)
        // A stored profile picture replaces the default asset. BitmapFactory.decodeFile returns
        // null for a file it cannot decode, and that null is then set on the view unscaled.
        val userProfileImagePath = with(KotlinUtils) { mContext!!.userProfileImagePath }

        if (userProfileImagePath != null) {
            Log.d("WIDGET", "userProfileImagePath: $userProfileImagePath")
            val userProfilePicture = BitmapFactory.decodeFile(userProfileImagePath)
            setImageViewWithIconSize(userProfilePicture, views, R.id.ivProfile)
        } else {
            setImageViewAssetWithIconSize(views, R.id.ivProfile, "images/widget/profile.png", null)
        }
    }

    /**
     * When the transparent-widget preference is on, "#" becomes "#88", so "#336699" turns into
     * "#88336699" and Color.parseColor reads the inserted pair as the alpha channel. The input
     * must be six-digit in that case, because an eight-digit color would grow to ten digits, which
     * parseColor rejects.
     */
    private fun appWidgetBackgroundColor(context: Context, colorStr: String): Int {
        var colorStr = colorStr
        if (context.getBooleanPrefValue(Constants.KEY_IS_TRANSPARENT_WIDGET))
            colorStr = colorStr.replace("#", "#88")
        return Color.parseColor(colorStr)
    }

    /**
     * Decodes a drawable resource and tints it with SRC_IN. The resource must decode to a bitmap,
     * since a null result fails the !! check.
     */
    private fun setImageViewBitmap(views: RemoteViews, viewId: Int, passview: Int, color: Int) {
        val imageBitmap = BitmapFactory.decodeResource(mContext!!.resources, passview)
        views.setImageViewBitmap(viewId, tintImage(imageBitmap!!, color))
    }

    private fun setImageViewAssetWithIconSize(views: RemoteViews, viewId: Int, path: String, tintColor: Int?) {
        val bitmap = getAssetBitmap(path, tintColor)
        setImageViewWithIconSize(bitmap, views, viewId)
    }

    /**
     * Scales square icons by screen-width bucket, then by widget width. A 392 dp screen with
     * widgetWidth 600 gives 33 dp, and with 560 gives 28 dp. Narrower screens need a wider widget
     * to reach the larger size (580, 620, 650, then 680). A null bitmap is passed on without
     * scaling.
     */
    private fun setImageViewWithIconSize(bitmap: Bitmap?, views: RemoteViews, viewId: Int) {
        var bitmap = bitmap
        if (bitmap != null) {
            bitmap = if (screenWidthDp >= 380)
                Bitmap.createScaledBitmap(bitmap, Utils.dpToPx(if (widgetWidth > 580) 33 else 28), Utils.dpToPx(if (widgetWidth > 580) 33 else 28), false)
            else if (screenWidthDp >= 360)
                Bitmap.createScaledBitmap(bitmap, Utils.dpToPx(if (widgetWidth > 620) 30 else 25), Utils.dpToPx(if (widgetWidth > 620) 30 else 25), false)
            else if (screenWidthDp >= 350)
                Bitmap.createScaledBitmap(bitmap, Utils.dpToPx(if (widgetWidth > 650) 27 else 22), Utils.dpToPx(if (widgetWidth > 650) 27 else 22), false)
            else
                Bitmap.createScaledBitmap(bitmap, Utils.dpToPx(if (widgetWidth > 680) 24 else 20), Utils.dpToPx(if (widgetWidth > 680) 24 else 20), false)
        }
        views.setImageViewBitmap(viewId, bitmap)
    }

    /**
     * Like setImageViewAssetWithIconSize but keeps the asset's own size; used for the sunrise and
     * sunset icons.
     */
    private fun setImageViewAsset(views: RemoteViews, viewId: Int, path: String, tintColor: Int?) {
        val bitmap = getAssetBitmap(path, tintColor)
        views.setImageViewBitmap(viewId, bitmap)
    }

    /**
     * Tints only when both the bitmap and the tint exist; a missing asset or a null mContext gives
     * null.
     */
    private fun getAssetBitmap(path: String, tintColor: Int?): Bitmap? {
        var bitmap = mContext?.getBitmapFromAsset(path)
        if (bitmap != null && tintColor != null) {
            bitmap = tintImage(bitmap, tintColor)
        }
        return bitmap

    }

    /**
     * Fills every view from one snapshot of the current time. Order matters: adjustments and
     * calendar come first, then prayer times, currentTime, and the prayer and checking models that
     * later helpers read. After that comes setHijriDate, which sets isRojaHaramDay for ivSalatTime
     * at the end.
     */
    private fun setWidget(views: RemoteViews) {
        AdjustmentSettings.updateSalatAdjustment(mContext)
        // The constructed instance is discarded right away.
        IndianBanglaDateAdjust(mContext!!, false, false)
        calendar = Calendar.getInstance()
        prayerTimes = Utils.getPrayerTimes(mContext, calendar, true)

        // 20:01 HH:mm
        val hour = calendar!!.get(Calendar.HOUR_OF_DAY)
        val minute = calendar!!.get(Calendar.MINUTE)
        // Pads to two digits so currentTime has the HH:mm form the window checks compare against.
        val hourStr = if (hour < 10) "0$hour" else hour.toString()
        val minuteStr = if (minute < 10) "0$minute" else minute.toString()

        currentTime = "$hourStr:$minuteStr"
        val dateFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
        // The weekday is formatted with Locale.ENGLISH so forceParseToBanglaDays gets English day
        // names whatever the device locale.
        val bngDate = Utils.forceParseToBanglaDays(dateFormat.format(calendar!!.time))
        Log.d("DATE", "bngDate: $bngDate")
        val arabicDateChangeTime = Utils.getArabicDateChangeTime(mContext, prayerTimes)
        Log.d("DATE", "arabicDateChangeTime: $arabicDateChangeTime")

        // isTimeBetweenTwoTime compares the date-change time with currentTime. The result picks
        // which day name getArabicDayName returns, and setHijriDate repeats the same check.
        val isBeforeSunset = Utils.isTimeBetweenTwoTime(arabicDateChangeTime, currentTime)
        Log.d("DATE", "isBeforeSunset: $isBeforeSunset")
        val arabicDay = KotlinUtils.getArabicDayName(bngDate!!, isBeforeSunset)
        val englishBanglaCalendarMapper = EnglishBanglaCalendarMapper()
        val banglaCalendar = Utils.getLocalizedNumber(englishBanglaCalendarMapper.getBanglaDate(mContext, calendar!!, false, false))
        // Keeps only the part before the first comma of the localized Bangla date and removes a
        // fixed substring from it.
        val bngDateMonth = banglaCalendar!!.split(",").toTypedArray()[0].replace("বং", "")

        // Shown on ivDateBng only in Bangla; English shows arabicDay alone.
        val bngDate2 = "$arabicDay, $bngDateMonth"

        val prayerTime = PrayerTime(mContext!!, prayerTimes, calendar!!)
        prayerComponent = prayerTime.getPrayerTimes(true, true)
        prayerModel = prayerComponent!!.prayerModel
        // prayerModel supplies the displayed times and prayerCheckingModel the windows, which
        // setPrayersForChecking copies into fields next.
        prayerCheckingModel = prayerTime.getPrayerTimesChecking()

        val colorModel = getColorModel()
        val textColor = colorModel!!.backgroundTitleColorBoldInt
        val salatTimeColor = getColorModel()!!.backgroundColorfulTitleColorInt
        setPrayersForChecking()

        // Sizes are larger in Bangla, and getFontBitmap scales Bangla text by a further 1.1.
        views.setImageViewBitmap(R.id.ivTime, getFontBitmap(sunriseSunsetTime(), textColor,if(isBangla) 18f else 15f, Typeface.NORMAL))
        views.setImageViewBitmap(R.id.ivSunriseTxt, getFontBitmap(sunriseTime(), textColor,if(isBangla) 18f else 15f, Typeface.NORMAL))
        views.setImageViewBitmap(R.id.ivSunsetTxt, getFontBitmap(sunsetTime(), textColor,if(isBangla) 18f else 15f, Typeface.NORMAL))

        setImageViewAsset(views, R.id.ivSunriseIcon, "images/salat/ic_sunrise.png", null)
        setImageViewAsset(views, R.id.ivSunsetIcon, "images/salat/ic_sunset.png", null)
        setHijriDate(calendar, views)

        views.setImageViewBitmap(R.id.ivDateBng, getFontBitmap(if (isBangla) bngDate2 else arabicDay, textColor,if(isBangla)  15f  else  20f, Typeface.NORMAL))
        views.setImageViewBitmap(R.id.ivDateEng, getFontBitmap(getEngDate(calendar!!), textColor,if(isBangla)  15f  else  13f, Typeface.NORMAL))

        // Weather is drawn from stored JSON here; any new fetch happens later in
        // updateWeatherAutomatically.
        setWeatherData(views, textColor)

        // refresh weather
        var weatherCalendarUpdateTime = Utils.getString(mContext, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME)
        // With no stored fetch time the comparison time is now, so the active refresh icon shows.
        // Otherwise the icon stays disabled until the stored time, which is 15 minutes after the
        // last fetch.
        val nextWeatherUpdateTime = if (TextUtils.isEmpty(weatherCalendarUpdateTime)) calendar else Utils.getCalendar(weatherCalendarUpdateTime)
        val currenttime = calendar
        if (currenttime!!.before(nextWeatherUpdateTime)) {
            setImageViewBitmap(views, R.id.ivRefreshWeather, R.drawable.ic_refresh_disabled, colorModel.backgroundTitleColorLightInt)
        } else {
            setImageViewBitmap(views, R.id.ivRefreshWeather, R.drawable.ic_refresh, colorModel.backgroundColorfulTitleColorBoldInt)
        }

        val placeName = getPlaceName()
        Log.d(LOG_TAG, "Place Name: $placeName")
        // getPlaceName limits this text to 14 characters.
        views.setImageViewBitmap(R.id.ivCity, getFontBitmap(placeName, textColor,if(isBangla) 14f  else  12f, Typeface.NORMAL))
        // tvClock is a text view, so it takes colors directly instead of a bitmap. Its background
        // uses the selected background color with the same transparency rule.
        views.setInt(R.id.tvClock, "setTextColor", colorModel!!.backgroundColorfulTitleColorInt)
        views.setInt(R.id.tvClock, "setBackgroundColor", appWidgetBackgroundColor(mContext!!, getColorModel()!!.backgroundColorSelected))

        ivSalatTime(views, salatTimeColor)
    }

    /**
     * Must run after getPrayerTimesChecking has produced prayerCheckingModel and before
     * getSalatTime reads the fields.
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
     * Returns the label for the current period. When Utils.isRamadanMonth holds it returns Sahri
     * end and Iftar start without checking any window. Otherwise the checks run in a fixed order
     * and the first window that isTimeBetweenTwoTime accepts wins. Each window shows the preceding
     * period's times: inside the juhr window the noon range appears, inside the asr window the
     * Dhuhr range. Reordering the checks changes which label wins.
     */
    private fun getSalatTime(prayerModel: PrayerModel): String {
        Log.d("PRAYER", "juhr_checking: $juhr_checking, currentTime: $currentTime")
        val strings = com.melvolio.core_module.localization.Constants.localizedString
        if (Utils.isRamadanMonth(mContext)) {
            return "${strings.sahri} ${prayerModel.tahajjudEnd}   ${strings.iftar} ${prayerModel.magribStart}"
        }
        if (Utils.isTimeBetweenTwoTime(tahajjud_checking, currentTime)) {
            // Outside a Roja-haram day the Tahajjud label also names Sahri; isRojaHaramDay comes
            // from setHijriDate.
            return if (isRojaHaramDay) "${strings.tahajjud} ${prayerModel.tahajjudEnd}" else "${strings.tahajjudSahri} ${prayerModel.tahajjudEnd}"
        }
        if (Utils.isTimeBetweenTwoTime(fajr_checking, currentTime)) {
            return "${strings.fajr} ${prayerModel.fajrStart}"
        }
        if (Utils.isTimeBetweenTwoTime(sunrise_checking, currentTime)) {
            return "${strings.fajr} ${prayerModel.fajrStart}-${prayerModel.fajrEnd}"
        }
        if (Utils.isTimeBetweenTwoTime(ishraq_checking, currentTime)) {
            return "${strings.at_sunrise} ${prayerModel.sunriseStart}-${prayerModel.sunriseEnd}"
        }
        if (Utils.isTimeBetweenTwoTime(chast_checking, currentTime)) {
            return "${strings.ishraq} ${prayerModel.ishraqStart}-${prayerModel.ishraqEnd}"
        }
        if (Utils.isTimeBetweenTwoTime(diprohor_checking, currentTime)) {
            return "${strings.chasht} ${prayerModel.chashtStart}-${prayerModel.chashtEnd}"
        }
        if (Utils.isTimeBetweenTwoTime(juhr_checking, currentTime)) {
            return "${strings.noon} ${prayerModel.diprohorStart}-${prayerModel.diprohorEnd}"
        }
        if (Utils.isTimeBetweenTwoTime(asr_checking, currentTime)) {
            // The Dhuhr end follows the Asr method setting: the Hanafi end when Dhuhr ends with
            // Hanafi Asr, else the Shafi'i end. The Asr start below mirrors this.
            val dhuhrEnd = if (AsrMethodSettings.dhuhrEndsWithAsrHanafi(mContext)) prayerModel.dhuhrHanafiEnd else prayerModel.dhuhrShafiiEnd
            return "${dhuhrJummahTitle} ${prayerModel.dhuhrStart}-${dhuhrEnd}"
        }
        if (Utils.isTimeBetweenTwoTime(sunset_checking, currentTime)) {
            val asarStart = if (AsrMethodSettings.dhuhrEndsWithAsrHanafi(mContext)) prayerModel.asarHanafiStart else prayerModel.asarShafiiStart
            return "${strings.asar} $asarStart-${prayerModel.asarEnd}"
        }
        if (Utils.isTimeBetweenTwoTime(magrib_checking, currentTime)) {
            return "${strings.at_sunset} ${prayerModel.sunsetStart}-${prayerModel.sunsetEnd}"
        }
        if (Utils.isTimeBetweenTwoTime(isha_checking, currentTime)) {
            return "${strings.magrib} ${prayerModel.magribStart}-${prayerModel.magribEnd}"
        }
        // The last check passes currentTime first and tahajjud_checking second; a match shows
        // Isha, and no match yields an empty label.
        return if (Utils.isTimeBetweenTwoTime(currentTime, tahajjud_checking)) {
            "${strings.isha} ${prayerModel.ishaStart}-${prayerModel.ishaEnd}"
        } else ""
    }

    /**
     * Uses the Jumma title on days isJumma accepts for calendar, and the Dhuhr title otherwise.
     */
    private val dhuhrJummahTitle: String
        get() = if (isJumma(calendar)) com.melvolio.core_module.localization.Constants.localizedString.jumma else com.melvolio.core_module.localization.Constants.localizedString.juhr

    /**
     * Sunrise text inside the sunrise window, sunset text inside the sunset window, and sunrise
     * otherwise.
     */
    private fun sunriseSunsetTime(): String {
        return if (Utils.isTimeBetweenTwoTime(sunrise_checking, currentTime)) sunriseTime() else {
            if (Utils.isTimeBetweenTwoTime(sunset_checking, currentTime)) sunsetTime() else sunriseTime()
        }
    }

    private fun sunriseTime(): String {
        return "${com.melvolio.core_module.localization.Constants.localizedString.sunrise} ${prayerModel!!.sunriseStart}"
    }

    /**
     * Shows sunsetEnd, not sunsetStart, as the sunset time.
     */
    private fun sunsetTime(): String {
        return "${com.melvolio.core_module.localization.Constants.localizedString.sunset} ${prayerModel!!.sunsetEnd}"
    }

    /**
     * Bangla uses the short month name and English the full one. Formatting is in Locale.ENGLISH,
     * and Utils.getLocalizedDate converts the result.
     */
    private fun getEngDate(calendar: Calendar): String {
        val dateFormat = SimpleDateFormat(if (isBangla) "EEEE dd MMM, yyyy" else "EEEE dd MMMM, yyyy", Locale.ENGLISH)
        val date = dateFormat.format(calendar.time)

        return Utils.getLocalizedDate(date)
    }

    /**
     * Builds "city, country" and shortens it to fit. A city starting with a Bangla character under
     * country code "BD" gets a fixed Bangla country name. Otherwise the name is looked up by
     * country code, which must be stored because it is dereferenced with !!. Over 14 characters
     * only the city is kept, and a city still over 14 is cut to 12 characters plus an ellipsis, so
     * a 16-character city becomes 13.
     */
    private fun getPlaceName(): String {
        val countryCode = Utils.getString(mContext, "country_code")
        val isFirstCharacterBangla = Utils.isFirstCharacterBangla(cityName)
        var countryName: String? = ""
        if (isFirstCharacterBangla && Utils.getString(mContext, "country_code") == "BD")
            countryName = "বাংলাদেশ"
        else {
            val country = getPrayerTimeDbAccessor()!!.getCountry(countryCode!!)
            if (country != null) {
                countryName = country.countryName
            }
        }
        var placeName = cityName + if (com.melvolio.book_module.utility.Utils.isEmpty(countryName)) "" else ", $countryName"
        if (placeName.length > 14) {
            placeName = cityName ?: ""
        }
        if (placeName.length > 14) {
            placeName = "${placeName.substring(0, 12)}…"
        }
        return placeName
    }

    /**
     * Computes the Hijri date and sets isRojaHaramDay. When the date-change check passes, the
     * Gregorian day is reduced by one before conversion and one date is shown. Otherwise
     * isAfterSunset is set and two dates are drawn side by side: the earlier one struck through, a
     * comma, the current one bold in the highlight color, then the year.
     */
    private fun setHijriDate(calendar: Calendar?, views: RemoteViews) {
        val year = calendar!!.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH);
        var day = calendar.get(Calendar.DATE)
        val arabicDateChangeTime = Utils.getArabicDateChangeTime(mContext, prayerTimes)
        val isBeforeSunset = Utils.isTimeBetweenTwoTime(arabicDateChangeTime, currentTime)
        if (isBeforeSunset) {
            day = day - 1
            Log.d(LOG_TAG, "If Day: $day");
            isAfterSunset = false
        } else {
            Log.d(LOG_TAG, "Else Day: $day");
            isAfterSunset = true
        }
        // Calendar months are zero-based, so HijriCalendar gets month + 1 while
        // getSpecialHijriDate below gets month as is.
        val hijriCalendar = HijriCalendar(mContext!!, year, month + 1, day)
        val hijriDateString = hijriCalendar.getHijriDateString()
        val hijriMonth = hijriCalendar.hijriMonth
        val specialHijriDate = Utils.getSpecialHijriDate(mContext, year, month, currentTime, arabicDateChangeTime, hijriDateString, hijriMonth, calendar)
        // The first space-separated token of the special date must be an integer; anything else
        // throws NumberFormatException, which is not caught here.
        val hijriDate = specialHijriDate.split(" ")[0].toInt()
        isRojaHaramDay = with(RojaHaramDays(mContext!!)) { RojaHaramDays.RojaHaramDay(hijriDate, hijriMonth).isRojaHaramDay() }
        Log.d("ROJA_DAY", "isRojaHaramDay: $isRojaHaramDay")
        val colorModel = getColorModel()!!
        if (isAfterSunset) {
            // The previous day's date is evaluated as of 01:00 on a copy of calendar, so the
            // calendar field itself is left unchanged.
            val hijriCalendar1 = HijriCalendar(mContext!!, year, month + 1, day - 1)
            val hijriDateString1 = hijriCalendar1.getHijriDateString()
            val hijriMonth1 = hijriCalendar1.hijriMonth
            val calendar1 = Calendar.getInstance()
            calendar1.time = calendar.time
            calendar1[Calendar.HOUR_OF_DAY] = 1
            val specialHijriDate1 = Utils.getSpecialHijriDate(mContext, year, month, "01:00", arabicDateChangeTime, hijriDateString1, hijriMonth1, calendar1)
            val hijriDate1 = getHijriDate(
                    Utils.getHijriDMonth(Utils.getLocalizedNumber(specialHijriDate1) + " H.").toString(),
                    Utils.getHijriDMonth(Utils.getLocalizedNumber(specialHijriDate) + " H.").toString()
            )
            val passedHijriDate = getTextBitmap(colorModel, hijriDate1.passedHijriDate, isStrikeThruText = true)
            val commaSeparator = getTextBitmap(colorModel, hijriDate1.commaSeparator)
            val nowHijriDate = getTextBitmap(colorModel, hijriDate1.nowHijriDate, color = colorModel.backgroundHighlightedTitleColorInt, typefaceStyle = Typeface.BOLD)
            val nowHijriYear = getTextBitmap(colorModel, hijriDate1.nowHijriYear)

            Log.d("HIJRI_DATE", "passedHijriDate: ${hijriDate1.passedHijriDate}")
            Log.d("HIJRI_DATE", "commaSeparator: ${hijriDate1.commaSeparator}")
            Log.d("HIJRI_DATE", "nowHijriDate: ${hijriDate1.nowHijriDate}")
            Log.d("HIJRI_DATE", "nowHijriYear: ${hijriDate1.nowHijriYear}")

            // combineImages takes its height from the first bitmap and places the year after a 10
            // px gap.
            views.setImageViewBitmap(R.id.ivDateHijri, combineImages(passedHijriDate, commaSeparator, nowHijriDate, nowHijriYear))
        } else {
            val setNext = Utils.getHijriDMonth(Utils.getLocalizedNumber(specialHijriDate) + " H.").toString()

            views.setImageViewBitmap(R.id.ivDateHijri, getTextBitmap(colorModel, setNext))
        }
    }

    /**
     * Parses stored current-weather JSON into temperature and id. The value from
     * UnitConvertor.kelvinToCelsius is rounded, so 26.6 becomes "27°" before localization. Missing
     * or unparsable data leaves an empty temperature, which gets no degree sign, and id "0".
     */
    private val weather: Array<String>
        get() {
            var temperature = ""
            var weather_id = "0"
            try {
                val gson = Gson()
                val weatherData = Utils.getString(mContext, Constants.KEY_WEATHER_DATA)
                Log.d(LOG_TAG, "weatherData: $weatherData")
                if (!TextUtils.isEmpty(weatherData)) {
                    val weatherFull = gson.fromJson(weatherData, WeatherFull::class.java)
                    if (weatherFull.main != null && weatherFull.main.temp != null) {
                        temperature = UnitConvertor.kelvinToCelsius(weatherFull.main.temp.toString().toFloat()).roundToLong().toString()
                        // Only the first weather entry's id is used.
                        weather_id = weatherFull.weather[0].id.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!TextUtils.isEmpty(temperature)) {
                temperature += "°"
            }

            temperature = Utils.getLocalizedNumber(temperature)
            return arrayOf(temperature, weather_id)
        }

    /**
     * Picks the forecast entry for now. The list is reversed and the loop stops at the first entry
     * not after calendar: with entries at 09:00, 12:00 and 15:00 and now 13:30, the 12:00 entry is
     * chosen. It is used only when it falls on the same date as calendar. Otherwise, or on any
     * error, the "----" default stays; that default is never empty, so it too gets a degree sign.
     */
    private val forecast: Array<String>
        get() {
            var temperature = "----"
            var weather_id = "0"
            try {
                val gson = Gson()
                val weatherData = Utils.getString(mContext, Constants.KEY_WEATHER_DATA)
                Log.d(LOG_TAG, "weatherData: $weatherData")
                if (!TextUtils.isEmpty(weatherData)) {
                    val forecastFull = gson.fromJson(weatherData, ForecastFull::class.java)
                    val weatherList = forecastFull.weatherList
                    // reverse() reorders the parsed list in place; the list is discarded when this
                    // getter returns.
                    weatherList!!.reverse()
                    for (aWeatherList in weatherList) {
                        val weatherCalendar = Utils.getCalendar(aWeatherList!!.dtTxt)
                        if (calendar == weatherCalendar || calendar!!.after(weatherCalendar)) {
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                            val calendarDate = dateFormat.format(calendar!!.time)
                            val weatherDate = aWeatherList.dtTxt
                            Log.d("TEMP", "calendarDate: $calendarDate, weatherDate: $weatherDate, temperature: ${aWeatherList.temperature.temp}")
                            if (calendarDate.split(" ")[0] == weatherDate!!.split(" ")[0]) {
                                temperature = UnitConvertor.kelvinToCelsius(aWeatherList.temperature.temp).roundToLong().toString()
                                weather_id = aWeatherList.weather[0].id.toString()
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!TextUtils.isEmpty(temperature)) {
                temperature += "°"
            }

            temperature = Utils.getLocalizedNumber(temperature)
            return arrayOf(temperature, weather_id)
        }

    /**
     * Maps a weather id to a glyph string by its hundreds digit: 501 gives 5 and the rainy glyph,
     * 801 gives 8 and cloudy. Exactly 800 is handled first, sunny from 07:00 to 19:59 and clear
     * night otherwise. Unmatched groups, including the default id 0, give an empty string.
     */
    private fun setWeatherIcon(actualId: Int, hourOfDay: Int): String {
        val id = actualId / 100
        return if (actualId == 800) {
            if (hourOfDay >= 7 && hourOfDay < 20) {
                mContext!!.resources.getString(R.string.weather_sunny)
            } else {
                mContext!!.resources.getString(R.string.weather_clear_night)
            }
        } else {
            when (id) {
                2 ->
                    mContext!!.resources.getString(R.string.weather_thunder)
                3 ->
                    mContext!!.resources.getString(R.string.weather_drizzle)
                7 ->
                    mContext!!.resources.getString(R.string.weather_foggy)
                8 ->
                    mContext!!.resources.getString(R.string.weather_cloudy)
                6 ->
                    mContext!!.resources.getString(R.string.weather_snowy)
                5 ->
                    mContext!!.resources.getString(R.string.weather_rainy)
                else -> ""
            }
        }
    }

    /**
     * FLAG_UPDATE_CURRENT together with a request code for each target refreshes the earlier
     * intent's extras, so the open time is fresh and a second widget leaves the first's intents
     * alive. Targets that share a reqCode would overwrite each other.
     */
    private fun getPendingIntent(vals: Constants.BundleAndReqcode): PendingIntent {
        val intent = Intent(mContext, Splash::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.KEY_WIDGET_BUNDLE, vals.budle)
        bundle.putLong(Constants.KEY_OPEN_TIME, System.currentTimeMillis())
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return PendingIntent.getActivity(mContext, vals.reqCode, intent, getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT))
    }
    /**
     * Opens WeatherConfigure without an open-time extra and keeps it out of recents;
     * FLAG_UPDATE_CURRENT refreshes the bundle extra as in getPendingIntent.
     */
    private fun getPendingIntentWeatherConfigure(vals: Constants.BundleAndReqcode): PendingIntent {
        val intent = Intent(mContext, WeatherConfigure::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.KEY_WIDGET_BUNDLE, vals.budle)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        return PendingIntent.getActivity(mContext, vals.reqCode, intent, getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT))
    }
    /**
     * Get Text Font Bitmap
     * Defaults: color with{backgroundTitleColorBoldInt} */
    private fun getTextBitmap(model: ColorModel,
                              text: String,
                              color: Int = model.backgroundTitleColorBoldInt,
                              fontSizeSP: Float = if (isBangla) 20f else 18f,
                              typefaceStyle: Int = Typeface.NORMAL,
                              isStrikeThruText: Boolean = false): Bitmap {
        // The !! holds for the current callers: none of them passes a size, the defaults are
        // non-zero, and only a zero size makes getFontBitmap return null.
        return getFontBitmap(text, color, fontSizeSP,typefaceStyle,false,isStrikeThruText)!!
    }
    /**
     * The shorter overloads fill isWeatherFont and isStrikeThruText with false.
     */
    private fun getFontBitmap(text: String?,color :Int,fontSizeSP:Float,typefaceStyle: Int): Bitmap? {
        return getFontBitmap(text,color,fontSizeSP,typefaceStyle,false)
    }
    private fun getFontBitmap(text: String?,color :Int,fontSizeSP:Float,typefaceStyle: Int,isWeatherFont:Boolean): Bitmap? {
        return getFontBitmap(text,color,fontSizeSP,typefaceStyle,isWeatherFont,false)
    }

    /**
     * Renders one line of text into a tight ARGB bitmap, and a size of 0 returns null, which
     * callers use to clear a view. The font is the weather font asset, the localized font when the
     * first character is Bangla (size times 1.1, so 20 becomes 22), or the default typeface.
     */
    private fun getFontBitmap(text: String?,color :Int,fontSizeSP:Float,typefaceStyle: Int,isWeatherFont:Boolean,isStrikeThruText:Boolean): Bitmap? {
        var fontSizeSP = fontSizeSP
        if(fontSizeSP == 0f){ return null }
        val paint = Paint()
        paint.isAntiAlias = true
        if (isWeatherFont) {
            paint.typeface = Typeface.create(Typeface.createFromAsset(mContext!!.assets, "fonts/weather.ttf"),typefaceStyle)
        } else if (Utils.isFirstCharacterBangla(text)) {
            paint.typeface = Typeface.create(Typeface.createFromAsset(mContext!!.assets, com.melvolio.book_module.utility.Constants.FONT_LOCALIZED),typefaceStyle)
            // Bangla glyphs render smaller, so they get a slightly larger size
            fontSizeSP *= 1.1f
        } else {
            paint.typeface = Typeface.create(Typeface.DEFAULT,typefaceStyle)
        }
        // The size goes through ConvertDptoPx, and the padding is one ninth of the resulting
        // pixels on each side.
        val fontSize = com.dorrovia.tos.quran.necessary.Utils.ConvertDptoPx(mContext, fontSizeSP)
        val padding = fontSize/9
        paint.color = color
        paint.textSize = fontSize.toFloat()
        paint.isStrikeThruText = isStrikeThruText
        val widthOfText = (paint.measureText(text)+(padding*2)).toInt()
        // Height is fontSize / 0.75 with the baseline at fontSize: 36 px text gets a 48 px bitmap,
        // leaving 12 px below the baseline, plus 4 px padding at each end of the measured width.
        val bitmap = Bitmap.createBitmap(widthOfText, (fontSize/0.75).toInt(),  Bitmap.Config. ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawText(text!!, padding.toFloat(), fontSize.toFloat(), paint)
        return bitmap
    }

    /**
     * Places four bitmaps left to right at y 0. The width is the sum of the four widths and the
     * height is the first bitmap's.
     */
    private fun combineImages(firstBitmap: Bitmap, secondBitmap: Bitmap, thirdBitmap: Bitmap, fourthBitmap: Bitmap): Bitmap {
        // Create a bitmap that can hold all four images side by side
        val combinedBitmap = Bitmap.createBitmap(firstBitmap.width + secondBitmap.width +
                thirdBitmap.width + fourthBitmap.width, firstBitmap.height,
                Bitmap.Config.ARGB_8888)

        // Combine the images
        val canvas = Canvas(combinedBitmap)
        canvas.drawBitmap(firstBitmap, 0f, 0f, null)
        canvas.drawBitmap(secondBitmap, firstBitmap.width.toFloat(), 0f, null)
        canvas.drawBitmap(thirdBitmap, firstBitmap.width.toFloat() + secondBitmap.width, 0f, null)
        // The fourth bitmap starts 10 px after the end of the third.
        canvas.drawBitmap(fourthBitmap, firstBitmap.width.toFloat() + secondBitmap.width + thirdBitmap.width + 10, 0f, null)
        return combinedBitmap
    }

    /**
     * Redraws every instance of this provider, sets the enabled flags and shows the widget message
     * as a toast.
     */
    override fun onEnabled(context: Context) {
        val thisWidget = ComponentName(context, MBWidgetProvider2::class.java)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager!!.getAppWidgetIds(thisWidget)
        onUpdate(context, appWidgetManager, appWidgetIds)
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, true)
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED, true)
        showToast(context, com.melvolio.core_module.localization.Constants.localizedString.widget_message)
    }

    private fun showToast(context: Context, text: String?) {
        Utils.showToast(context, text, Toast.LENGTH_SHORT)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id gets its own full updateAppWidget, including its own refresh requests.
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onDisabled(context: Context) { // called when the last widget instance is removed
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, false)
        context.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED, false)
    }

    /**
     * A resize changes the size values used for icon scaling, so the widget is redrawn in full. A
     * message stored under KEY_AUTO_ADD_WIDGET is shown as a toast first.
     */
    override fun onAppWidgetOptionsChanged(context: Context,
                                           appWidgetManager: AppWidgetManager,
                                           appWidgetId: Int, newOptions: Bundle) {
        if (newOptions.containsKey(Keys.KEY_AUTO_ADD_WIDGET)) {
            showToast(context, newOptions.getString(Keys.KEY_AUTO_ADD_WIDGET))
        }
        updateAppWidget(context, appWidgetManager, appWidgetId)
    }

    /**
     * Created on first use and cached for this provider instance.
     */
    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null)
            colorUtils = ColorUtils()
        return colorUtils
    }

    /**
     * Cached once built; forceInitColorModel replaces the cache at the start of each
     * updateAppWidget so theme changes appear.
     */
    private fun getColorModel(): ColorModel? {
        if (colorModel == null)
            colorModel = getColorUtils()!!.initColorModel(mContext)
        return colorModel
    }

    private fun forceInitColorModel() {
        colorModel = getColorUtils()!!.forceInitColorModel(mContext)
    }

    /**
     * SRC_IN keeps the source alpha and replaces the color of every visible pixel, so the icon
     * keeps its shape in the given color. The result is a new bitmap of the same size.
     */
    private fun tintImage(bitmap: Bitmap, color: Int): Bitmap {
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvasResult = Canvas(bitmapResult)
        canvasResult.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }

    /**
     * Created on first use; getPlaceName uses it for the country lookup.
     */
    private fun getPrayerTimeDbAccessor(): PrayerTimeDbAccessor? {
        if (prayerTimeDbAccessor == null)
            prayerTimeDbAccessor = PrayerTimeDbAccessor(mContext!!)
        return prayerTimeDbAccessor
    }

}
