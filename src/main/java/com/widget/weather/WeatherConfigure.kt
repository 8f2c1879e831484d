package com.widget.weather

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.dorrovia.tos.hafizi_quran.utils.Utils
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.removePrefValue
import com.utils.Constants
import com.widget.WidgetService
import java.util.Calendar

/**
 * Opened by a tap on the weather of widget 2. It shows no screen: once the refresh is allowed
 * again (the refresh icon is enabled), the stored update time is cleared so the widget fetches
 * the weather on its next update; then the widgets are updated and the activity closes.
 */
class WeatherConfigure : AppCompatActivityLib() {
    private val hafiziUtils by lazy { Utils() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.utils.Utils.transparentStatusAndNavigation(this)

        val updateTime = com.utils.Utils.getString(this, Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME)
        val canRefresh = TextUtils.isEmpty(updateTime) ||
                !Calendar.getInstance().before(com.utils.Utils.getCalendar(updateTime))
        if (canRefresh) removePrefValue(Constants.KEY_WEATHER_CALENDAR_UPDATE_TIME)

        WidgetService.start(this)
        hafiziUtils.showToast(
            this,
            if (canRefresh) {
                if (isBanglaLanguage()) "আবহাওয়া আপডেট করা হচ্ছে।" else "Updating the weather."
            } else {
                if (isBanglaLanguage()) "আবহাওয়া কিছুক্ষণ আগেই আপডেট হয়েছে।" else "The weather was updated a short while ago."
            }
        )

        if (isFromAPI(Build.VERSION_CODES.LOLLIPOP)) finishAndRemoveTask() else finish()
    }
}
