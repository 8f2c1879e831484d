/*
 * Holds one Notice, passed in through init, and answers whether it targets the current screen, app
 * version, API level, country, district and device type, and how it should be shown. init must run
 * before any check. Without it, isScreenMatched throws, while the try-wrapped checks catch the
 * failure and return their default. Most targeting checks return true when the field is null, set
 * to "all", or fails to parse, so only a field that is present and different rules the device out.
 */
package com.melvolio.notice

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.melvolio.core_module.equalsIgnoreCase
import com.melvolio.core_module.notice.model.Notice
import com.utils.Utils

class NoticeUtils(val activity: FragmentActivity) {

    /**
     * Set only by init; every check reads it.
     */
    private lateinit var info: Notice

    private val ALL = "all"

    /**
     * Every wildcard below is the same literal "all", kept under one name per field.
     */
    private val ALL_COUNTRY = "all"
    private val ALL_DISTRICT = "all"
    private val ALL_VERSION = "all"
    private val ALL_API_VERSION = "all"

    private val FULL_IMAGE = "full"

    private val ANDROID = "android"

    /**
     * Compared with == in isCountryMatched, so unlike the other values these are case-sensitive.
     */
    private val include = "include"
    private val exclude = "exclude"

    fun init(info: Notice) {
        this.info = info
    }

    /**
     * Example: with listed screen ids [3, 7], screenId 7 gives true and screenId 4 gives false; a
     * listed id 1 makes any screenId true.
     */
    fun isScreenMatched(screenId: Int): Boolean {
        if (info.noticeScreens != null && !info.noticeScreens.isNullOrEmpty()) {
            // screen id 1 matches every screen
            for (i in info.noticeScreens!!) {
                if (i.id == screenId || i.id == 1) {
                    return true
                }
            }
        } else {
            // without listed screens the notice only belongs to screen 5
            return screenId == 5
        }
        // Reached only when screens are listed and none matched.
        return false
    }

    /**
     * A version that is not a number throws NumberFormatException, which is caught, so "abc" gives
     * true while "275" gives false.
     */
    fun isAppVersionMatched(): Boolean {
        try {
            val version = info.androidAppVersion
            return if (version != null && !equalsIgnoreCase(version, ALL_VERSION)) {
                version.toInt() == 276
            } else {
                true
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Example: "34" on a device whose SDK_INT is 34 gives true, on 33 gives false; a non-numeric
     * value is caught and gives true.
     */
    fun isApiVersionMatched(): Boolean {
        try {
            val version = info.androidApiLevel

            return if (version != null && !equalsIgnoreCase(version, ALL_API_VERSION)) {
                version.toInt() == Build.VERSION.SDK_INT
            } else {
                true
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * A non-empty countryInclusionStatus selects list mode and ignores the single country field;
     * an empty status falls back to that field.
     */
    fun isCountryMatched(): Boolean {
        val countryCode = Utils.getString(activity, "country_code")
        try {
            if (!com.melvolio.core_module.Utils.isEmpty(info.countryInclusionStatus)) {
                val countries = info.countries
                if (countries != null && !countries.isNullOrEmpty()) {
                    return if (info.countryInclusionStatus == include) {
                        // Codes compare case-sensitively: codes ["BD", "IN"] with country_code
                        // "BD" give true, with "bd" give false.
                        info.countries!!.any { it.code == countryCode }
                    } else if (info.countryInclusionStatus == exclude) {
                        info.countries!!.none { it.code == countryCode }
                    } else {
                        true
                    }
                }
            } else {
                // Here matching ignores case, so a code "bd" matches "BD".
                val country = info.country
                if (!com.melvolio.core_module.Utils.isEmpty(country?.code)) {
                    country?.let {
                        it.code?.let {
                            return if (equalsIgnoreCase(it, ALL_COUNTRY)) {
                                true
                            } else {
                                equalsIgnoreCase(it, countryCode)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * A null city or title gives true. Otherwise the title must equal "all" or either stored name,
     * ignoring case, e.g. title "Dhaka" with city_name "dhaka" gives true.
     */
    fun isDistrictMatched(): Boolean {
        var district = Utils.getString(activity, "city_name")
        var village = Utils.getString(activity, "district_name")
        try {
            info.city?.let {
                it.title?.let {
                    return if (equalsIgnoreCase(it, ALL_DISTRICT)) {
                        true
                    } else if (equalsIgnoreCase(it, district)) {
                        true
                    } else if (equalsIgnoreCase(it, village)) {
                        true
                    } else {
                        false
                    }
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * A null imageType counts as not full.
     */
    fun isFullImage(): Boolean {
        try {
            info.imageType?.let {
                return equalsIgnoreCase(it, FULL_IMAGE)
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Emptiness is decided by the core Utils.isEmpty, for both the image and the url check below.
     */
    fun containsImage(): Boolean {
        try {
            return !com.melvolio.core_module.Utils.isEmpty(info.image)
        } catch (e: Exception) {
        }
        return false
    }

    fun isAdditionalLink(): Boolean {
        try {
            return !com.melvolio.core_module.Utils.isEmpty(info.url)
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * A null deviceType, "all" or "android" gives true; any other value, such as "ios", gives
     * false.
     */
    fun isAndroidDevice(): Boolean {
        try {
            info.deviceType?.let {
                return if (equalsIgnoreCase(it, ALL)) true else equalsIgnoreCase(it, ANDROID)
            }
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * The next icon appears when the notice has a url or its action names one of these
     * destinations, ignoring case.
     */
    fun getWhenNoticeNextIconVisible(): Boolean {
        return isAdditionalLink() || hasAnyOfNoticeAction(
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
                "my_account"
            )
        )
    }

    /**
     * Scans in order and stops at the first match; an empty array gives false.
     */
    private fun hasAnyOfNoticeAction(noticeActions: Array<String>): Boolean {
        var isHasAnyAction = false
        for (it in noticeActions) {
            if (hasNoticeAction(it)) {
                isHasAnyAction = true
                break
            }
        }
        return isHasAnyAction
    }

    /**
     * A null noticeAction never matches.
     */
    private fun hasNoticeAction(noticeAction: String): Boolean {
        try {
            info.noticeAction?.let {
                return equalsIgnoreCase(it, noticeAction)
            }
        } catch (e: Exception) {
        }
        return false
    }
}
