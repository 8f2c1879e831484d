/*
 * Decides whether one notice applies to the current screen, user location, app build, device API
 * level and platform, and reports how it should be drawn (full image, image present, link or
 * action arrow). A caller binds a notice with init and then reads the checks, so one instance can
 * be reused for many notices by calling init before each round. Every check except isScreenMatched
 * catches exceptions and falls back to a fixed answer, usually "matched". Location checks read the
 * user's saved country code, city name and district name from string preferences, with a missing
 * value treated as an empty string.
 */
package com.melvolio.notice

import android.os.Build
import androidx.activity.ComponentActivity
import com.melvolio.BuildConfig
import com.melvolio.core_module.Utils
import com.melvolio.core_module.equalsIgnoreCase
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.notice.model.NoticeNotification

class NoticeNotificationUtils(
  val activity: ComponentActivity
) {

  /**
   * Holds whichever notice init received last; every check reads this field, so calling a check
   * before any init fails inside the check.
   */
  private lateinit var info: NoticeNotification
  /**
   * Keywords compared case-insensitively with equalsIgnoreCase; include and exclude are the
   * exceptions, compared with == in isCountryMatched, so their case matters.
   */
  private val all = "all"
  private val allVersion = "all"
  private val appApiVersion = "all"
  private val fullImage = "full"
  private val android = "android"
  private val allCountry = "all"
  private val allDistrict = "all"
  private val include = "include"
  private val exclude = "exclude"

  fun init(info: NoticeNotification) {
    this.info = info
  }

  fun isScreenMatched(screenId: Int): Boolean {
    val screen = info.noticeScreens

    if (!screen.isNullOrEmpty()) {
      // Entries are scanned in order and the first one equal to screenId or equal to 1 decides the
      // result. For example, screens [3, 7] give true for screenId 7 and false for screenId 4.
      for (i in screen) {
        if (i.id == screenId) return true
        if (i.id == 1) return true // for all screens
      }
      return false
    }
    // a notice without screens is only shown on screen 5
    if (screenId == 5) return true
    return false
  }

  /**
   * Null, unparsable or failing input counts as a match; only a numeric value other than the app's
   * version code rejects the notice.
   */
  fun isAppVersionMatched(): Boolean {
    try {
      val appVersion = info.androidAppVersion
      if (appVersion != null) {
        val matched =
          equalsIgnoreCase(appVersion, allVersion) ||
            appVersion!!.toInt() == BuildConfig.VERSION_CODE
        return matched
      }
    } catch (ex: Exception) {
    }
    return true
  }

  fun isApiVersionMatched(): Boolean {
    try {
      val api = info.androidApiLevel
      if (api != null) {
        val result = equalsIgnoreCase(api, appApiVersion) ||
            api!!.toInt() == Build.VERSION.SDK_INT
        return result
      }
    } catch (ex: Exception) {
    }
    return true
  }

  fun isCountryMatched(): Boolean {
    val userCountryCode = getStringPrefValue(activity, "country_code") ?: ""
    try {
      // A non-blank inclusion status with a non-empty country list decides the result. A blank
      // status falls back to the single info.country field. A non-blank status with an empty list
      // reaches the final return true.
      if (!Utils.isEmpty(info.countryInclusionStatus)) {
        if (!info.countries.isNullOrEmpty()) {
          if (info.countryInclusionStatus == include) {
            for (country in info.countries!!) {
              // Codes are compared with ==, so here "BD" and "bd" differ, unlike the
              // single-country branch below.
              if (country.code == userCountryCode) return true
            }
            return false
          } else if (info.countryInclusionStatus == exclude) {
            for (country in info.countries!!) {
              if (country.code == userCountryCode) {
                return false
              }
            }
            return true
          } else {
            // Any status other than include or exclude shows the notice everywhere.
            return true
          }
        }
      } else {
        val countryCode = info.country?.code
        if (!Utils.isEmpty(countryCode)) {
          if (info.country != null) {
            var code = info.country!!.code
            if (code != null) {
              if (equalsIgnoreCase(code, allCountry)) return true
              // For example, a notice country "all" matches every user, and "bd" matches a saved
              // code "BD".
              return equalsIgnoreCase(code, userCountryCode)
            }
          }
        }
      }
    } catch (ex: Exception) {
    }
    return true
  }

  fun isDistrictMatched(): Boolean {
    val userCityTitle = getStringPrefValue(activity, "city_name") ?: ""
    val userDistrictTitle = getStringPrefValue(activity, "district_name") ?: ""
    try {
      val noticeCityName = info.city?.title
      if (noticeCityName != null) {
        if (equalsIgnoreCase(noticeCityName, allDistrict)) return true;

        // The notice city title passes if it equals either the saved city name or the saved
        // district name, ignoring case, so one title can target a whole city or a single district.
        if (!equalsIgnoreCase(
                noticeCityName,
                userCityTitle
            ) && !equalsIgnoreCase(noticeCityName, userDistrictTitle)
        ) return false
      }
    } catch (ex: Exception) {
    }
    return true
  }

  val isFullImage: Boolean
    get() {
      try {
        val imageType = info.imageType
        // Only "full" in any case gives true; a null type gives false.
        if (imageType != null) return equalsIgnoreCase(imageType, fullImage)
      } catch (ex: Exception) {
      }
      return false
    }

  fun containsImage(): Boolean {
    try {
      return !Utils.isEmpty(info.image)
    } catch (ex: Exception) {
    }
    return false
  }

  val isAdditionalLink: Boolean
    get() {
      try {
        return !Utils.isEmpty(info.url)
      } catch (ex: Exception) {
      }
      return false
    }

  val isAndroidDevice: Boolean
    get() {
      try {
        val deviceType = info.deviceType
        if (deviceType != null) {
          // For example, "Android" or "ALL" gives true, any other value gives false, and a null
          // device type is accepted by the return below.
          return equalsIgnoreCase(deviceType, all) || equalsIgnoreCase(deviceType, android)
        }
      } catch (ex: Exception) {
      }
      return true
    }

  /**
   * True when the notice has a non-empty url or its action equals one of these names, ignoring
   * case; it drives both the arrow icon and the pager height.
   */
  val whenNoticeNextIconVisible: Boolean
    get() = isAdditionalLink || hasAnyOfNoticeAction(
      arrayOf(
        "home",
        "salat_time",
        "namaz_shikkha",
        "quran",
        "quran_mushaf",
        "quran_shikkha",
        "dua",
        "kitab",
        "hadith",
        "boyan",
        "article",
        "ramadan",
        "hajj",
        "zakat",
        "quiz",
        "my_masjid",
        "muhasabah",
        "tasbih",
        "masayel",
        "sunnah",
        "islamic_names",
        "donation",
        "find_mosque",
        "qibla",
        "asma_ul_husna",
        "calendar",
        "important_days",
        "my_account",
        "share",
        "rate",
        "shabaka",
        "product"
      )
    )

  /**
   * Stops at the first action that matches, so the order of the array does not affect the result.
   */
  private fun hasAnyOfNoticeAction(noticeActions: Array<String>): Boolean {
    for (s in noticeActions) {
      if (hasNoticeAction(s)) {
        return true
      }
    }
    return false
  }

  private fun hasNoticeAction(noticeAction: String): Boolean {
    try {
      val action = info.noticeAction
      // A null action never matches any name.
      if (action != null) return equalsIgnoreCase(action, noticeAction)
    } catch (ex: Exception) {
    }
    return false
  }
}
