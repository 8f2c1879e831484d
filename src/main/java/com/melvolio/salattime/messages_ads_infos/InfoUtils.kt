/*
 * Checks whether a downloaded notice applies to this install and describes how it should be shown.
 * A caller passes the notice to init, then asks the filter methods (app version, API level,
 * country, district, device type) and the display flags (full image, image, link, donation). Each
 * filter passes when its notice field is null or "all", compared without regard to case. Each body
 * runs inside try/catch: a failing filter returns true and a failing flag returns false. This
 * includes reading info before init.
 */
package com.melvolio.salattime.messages_ads_infos

import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.common.base.Ascii
import com.melvolio.model.others.notice.Notice
import com.melvolio.model.others.notice.noticeType
import com.utils.Utils

class InfoUtils(val activity: FragmentActivity) {

    /**
     * Set only by init. Every check reads it inside its try block, so an unset value makes filters
     * pass and flags fail instead of crashing.
     */
    private lateinit var info: Notice

    private val ALL = "all"
    private val ALL_COUNTRY = "all"
    private val ALL_DISTRICT = "all"
    private val ALL_VERSION = "all"
    private val ALL_API_VERSION = "all"
    private val FULL_IMAGE = "full"
    private val ANDROID = "android"
    private val NOTICE_TYPE_DONATION = "donation"

    fun init(info: Notice) {
        this.info = info
    }

    /**
     * Passes when androidAppVersion is null or "all", or parses to 213. For example "212" returns
     * false. "abc" makes toInt throw, which is caught, so the method returns true.
     */
    fun isAppVersionMatched(): Boolean {
        try {
            val androidAppVersion = info?.androidAppVersion
            if (androidAppVersion != null &&
                !androidAppVersion.let { Ascii.equalsIgnoreCase(it, ALL_VERSION) } &&
                androidAppVersion.toInt() != 213
            ) return false
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Same rule as the app version check, but the number is compared with the running device's
     * SDK_INT. "33" on an SDK 34 device returns false.
     */
    fun isApiVersionMatched(): Boolean {
        try {
            val androidApiLevel = info?.androidApiLevel
            if (androidApiLevel != null &&
                !androidApiLevel.let { Ascii.equalsIgnoreCase(it, ALL_API_VERSION) } &&
                androidApiLevel.toInt() != Build.VERSION.SDK_INT
            ) return false
        } catch (e: Exception) {
        }
        return true
    }

    fun isCountryMatched(): Boolean {
        // Read before the try block, so an exception from Utils.getString is not swallowed here.
        val countryCode = Utils.getString(activity, "country_code")
        try {
            val noticeCountryCode = info?.country?.code
            if (noticeCountryCode != null &&
                !noticeCountryCode.let { Ascii.equalsIgnoreCase(it, ALL_COUNTRY) } &&
                !noticeCountryCode.let { Ascii.equalsIgnoreCase(it, countryCode) }
            ) return false
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * A notice city title matches if it equals either the stored city name or the stored district
     * name, without regard to case.
     */
    fun isDistrictMatched(): Boolean {
        val cityName = Utils.getString(activity, "city_name")
        val districtName = Utils.getString(activity, "district_name")
        try {
            val title = info?.city?.title
            if (title != null &&
                !title.let { Ascii.equalsIgnoreCase(it, ALL_DISTRICT) } &&
                !title.let { Ascii.equalsIgnoreCase(it, cityName) } &&
                !title.let { Ascii.equalsIgnoreCase(it, districtName) }
            ) return false
        } catch (e: Exception) {
        }
        return true
    }

    fun isFullImage(): Boolean {
        try {
            // A null imageType falls to the elvis and gives false. Only "full", in any case, gives
            // true.
            return (info?.imageType?.let { Ascii.equalsIgnoreCase(it, FULL_IMAGE) }) ?: false
        } catch (e: Exception) {
        }
        return false
    }

    fun containsImage(): Boolean {
        try {
            // Both null and "" count as no image.
            return !TextUtils.isEmpty(info?.image)
        } catch (e: Exception) {
        }
        return false
    }

    fun isAdditionalLink(): Boolean {
        try {
            return !TextUtils.isEmpty(info?.url)
        } catch (e: Exception) {
        }
        return false
    }

    fun isNoticeTypeDonation(): Boolean {
        try {
            return (info?.noticeType?.let { Ascii.equalsIgnoreCase(it, NOTICE_TYPE_DONATION) }) ?: false
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Unlike the other filters, this compares against two accepted words, "all" and "android".
     */
    fun isAndroidDevice(): Boolean {
        try {
            val deviceType = info?.deviceType
            if (deviceType != null &&
                !deviceType.let { Ascii.equalsIgnoreCase(it, ALL) } &&
                !deviceType.let { Ascii.equalsIgnoreCase(it, ANDROID) }
            ) return false
        } catch (e: Exception) {
        }
        return true
    }
}
