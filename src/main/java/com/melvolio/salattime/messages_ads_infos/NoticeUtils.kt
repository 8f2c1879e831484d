/*
 * Decides whether a Notice applies to this install and how it should be shown. Each check reads
 * the Notice passed to init, and the location checks also read the values stored under
 * "country_code", "city_name" and "district_name" through Utils.getString. The targeting checks
 * return true when a field is null, is "all", or fails to read, so only an explicit mismatch
 * filters a notice out; the display checks (image, link, type) return false in those cases. Every
 * read of info sits inside a try, so calling a check before init returns these defaults instead of
 * throwing.
 */
package com.melvolio.salattime.messages_ads_infos

import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.melvolio.core_module.equalsIgnoreCase
import com.melvolio.model.others.notice.Notice
import com.melvolio.model.others.notice.noticeType
import com.utils.Utils

class NoticeUtils(val activity: FragmentActivity) {

    private val ALL = "all"

    private val ALL_COUNTRY = "all"
    private val ALL_DISTRICT = "all"
    private val ALL_VERSION = "all"
    private val ALL_API_VERSION = "all"

    private val FULL_IMAGE = "full"

    private val ANDROID = "android"

    private val NOTICE_TYPE_DONATION = "donation"

    /**
     * Set only by init; reading it earlier throws, but every check catches that and falls back to
     * its default.
     */
    private lateinit var info: Notice

    /**
     * Must be called before the checks, and can be called again to reuse this instance for another
     * notice.
     */
    fun init(info: Notice) {
        this.info = info
    }

    fun isAppVersionMatched(): Boolean {

        var isMatched = true
        try {
            val appVersion = info.androidAppVersion
            if (appVersion != null) {
                // A value other than "all" must parse as an integer; a non-numeric value throws
                // here, is caught, and leaves the result true.
                if (!equalsIgnoreCase(appVersion, ALL_VERSION)) {
                    // Only the exact value 272 passes, so "271" or "273" filters the notice out.
                    if (appVersion.toInt() != 272) isMatched = false
                }
            }
        } catch (e: Exception) {
        }
        return isMatched
    }

    fun isApiVersionMatched(): Boolean {

        var isMatched = true
        try {
            val apiVersion = info.androidApiLevel
            if (apiVersion != null) {
                if (!equalsIgnoreCase(apiVersion, ALL_API_VERSION)) {
                    // Compared with the running device's SDK level, so "33" matches only on API 33
                    // and a list or range string fails to parse and counts as matched.
                    if (apiVersion.toInt() != Build.VERSION.SDK_INT) isMatched = false
                }
            }
        } catch (e: Exception) {
        }
        return isMatched
    }

    private val include = "include"
    private val exclude = "exclude"
    fun isCountryMatched(): Boolean {

        val userCountryCode = Utils.getString(activity, "country_code")

        try {
            // A non-empty inclusion status takes precedence, and the single country field is then
            // ignored even when the list is empty.
            if (!com.melvolio.core_module.Utils.isEmpty(info.countryInclusionStatus)) {
                val countries = info.countries
                if (countries?.isNotEmpty() == true) {
                    if (info.countryInclusionStatus == include) {
                        // List codes are compared with == and so must match the stored code
                        // exactly, case included, unlike the single-country branch below.
                        return countries.any { it.code == userCountryCode }
                    } else if (info.countryInclusionStatus == exclude) {
                        return !countries.any { it.code == userCountryCode }
                    }
                }
            } else {
                if (!com.melvolio.core_module.Utils.isEmpty(info.country?.code)) {
                    val country = info.country?.code
                    if (country != null) {
                        // "all" wins before the user's code is consulted, so it also matches when
                        // no country code is stored.
                        if (equalsIgnoreCase(country, ALL_COUNTRY)) return true
                        return equalsIgnoreCase(country, userCountryCode)
                    }
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    fun isDistrictMatched(): Boolean {

        val cityName = Utils.getString(activity, "city_name")
        val districtName = Utils.getString(activity, "district_name")
        var isMatched = true
        try {
            val district = info.city
            val districtTitle = district?.title
            // A notice with no city title matches everywhere; otherwise its title must be "all" or
            // equal either the stored city name or the stored district name.
            if (districtTitle != null) {
                if (!equalsIgnoreCase(districtTitle, ALL_DISTRICT)) {
                    if (!equalsIgnoreCase(districtTitle, cityName)) {
                        if (!equalsIgnoreCase(districtTitle, districtName)) {
                            isMatched = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return isMatched
    }

    fun isFullImage(): Boolean {
        try {

            val imageType = info.imageType
            if (imageType != null) {
                // Any non-null type other than "full" means a normal image layout.
                return equalsIgnoreCase(imageType, FULL_IMAGE)
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun containsImage(): Boolean {
        try {
            // TextUtils.isEmpty treats null and "" alike, so both give false.
            return !TextUtils.isEmpty(info.image)
        } catch (e: Exception) {
        }
        return false
    }

    fun isAdditionalLink(): Boolean {
        try {
            return !TextUtils.isEmpty(info.url)
        } catch (e: Exception) {
        }
        return false
    }

    fun isNoticeTypeDonation(): Boolean {
        try {
            val noticeType = info.noticeType
            if (noticeType != null) {
                return equalsIgnoreCase(noticeType, NOTICE_TYPE_DONATION)
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun isNoticeTypeQuiz(): Boolean {
        try {
            val noticeType = info.noticeType
            if (noticeType != null) {
                return equalsIgnoreCase(noticeType, "quiz")
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun isAndroidDevice(): Boolean {
        var isMatched = true
        try {
            // A null device type or "all" targets every platform; any other value must be
            // "android".
            val deviceType = info.deviceType
            if (deviceType != null) {
                if (!equalsIgnoreCase(deviceType, ALL)) {
                    if (!equalsIgnoreCase(deviceType, ANDROID)) isMatched = false
                }
            }
        } catch (e: Exception) {
        }
        return isMatched
    }
}
