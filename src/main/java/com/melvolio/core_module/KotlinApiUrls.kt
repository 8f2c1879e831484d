/*
 * Collects base addresses for the app's backend services and content paths. Most CDN paths come
 * from functions that append a folder to the mutable cdnBaseUrl at call time, so they follow
 * setCdnBaseUrl once it has run from the home config; calls made before that use the default host.
 * A few values instead come straight from home-config options with a fallback, or pick a
 * language-specific tajweed image.
 */
package com.melvolio.core_module

import android.content.Context
import com.melvolio.core_module.localization.Constants

const val mbApiBaseUrl = "https://api.portal.example/"

const val tosApiBaseUrl = "https://api.vendor.example/quran-hadith/api/"

const val tosApiBaseUrlV2 = tosApiBaseUrl + "v2/"

fun getVersionUrl(): String = "https://api.vendor.example/quran-hadith/api/options?show=all"

const val bookmarkApiBaseUrl = "https://bookmark-api.portal.example/"

const val myNotificationsApiBaseUrl = "https://notification-api.portal.example/"

const val mbLoginApiBaseUrl = "https://login.portal.example/"

const val mbSearchUrl = "https://portal.example?search=true"

const val hadithApiBaseUrl = "https://api.vendor.example/hadith/api/v2/"

const val mbLoginApiBaseUrlV2 = mbLoginApiBaseUrl + "v2/"

fun getMuslimDawahApiBaseUrl(): String = "https://api.partner.example/"

const val mbMuhasabahBaseUrl = "https://muhasabah.portal.example"

const val mbMyMosqueBaseUrl = "https://masjid.portal.example"

const val mbQuizBaseUrl = "https://quiz.portal.example"

/**
 * Same value as tosApiBaseUrlV2.
 */
const val tosApiV2BaseUrl = tosApiBaseUrl + "v2/"

const val aiSearchBaseUrl = "https://search.portal.example/search/"

/**
 * Default CDN host, replaced by setCdnBaseUrl and read by the path getters below on each call.
 */
var cdnBaseUrl = "https://cdn.vendor.example/"

fun String.getMbCombinedSearchUrl(): String =
    "https://portal.example/combined?q=$this&page=1"

fun Context.setCdnBaseUrl() {
    // A null, blank or invalid cdn_url keeps the current base; otherwise a slash is appended, so a
    // host given without one still joins cleanly with the path suffixes.
    val url = getHomeConfigOptionValue("cdn_url")
    if (!url.isNullOrBlankOrInvalid())
        cdnBaseUrl = "$url/"
}

/**
 * Only a null option falls back to the fixed partner address.
 */
fun Context.getHadithAudioBaseUrl(): String =
    getHomeConfigOptionValue("hadith_audio_base_url") ?: "https://cdn.partner.example/hadith-audio"

fun getCdnBaseUrlStatic(): String = "${cdnBaseUrl}static/"

fun getProjectBaseUrl(): String = "${cdnBaseUrl}project/"

fun getCdnBaseUrlBanking(): String = "${cdnBaseUrl}banking/"

fun getColorfulImagesBaseUrl(): String = "${cdnBaseUrl}images/colorful/"

fun getBackgroundImagesBaseUrl(): String = "${cdnBaseUrl}images/backgrounds/"

fun getDuaImageBaseUrl(): String = "${cdnBaseUrl}dua-category-thumbnails/"

fun getNamajShikkhaContentBaseUrl(): String = "${cdnBaseUrl}namaj-shikkha-content/"

fun getDuaBaseUrl(): String = "${cdnBaseUrl}dua/"

fun getDuaDbBaseUrl(): String = "${cdnBaseUrl}quran-hadith/"

fun getHajjBaseUrl(): String = "${cdnBaseUrl}hajj-content/"

fun getNamajShikkhaDbBaseUrl(): String = "${cdnBaseUrl}quran-hadith/"

fun getRamadanDbBaseUrl(): String = "${cdnBaseUrl}quran-hadith/"

fun getQuranHadithBaseUrl(): String = "${cdnBaseUrl}quran-hadith/"

fun getQuranTranslationUrl(): String = cdnBaseUrl + "quran-translation/"

fun getQuranHadithPdfUrl(): String = cdnBaseUrl + "quran-tafsir/"

fun getAzanAudioUrl(): String = "${cdnBaseUrl}azan-audio/"

/**
 * The path segment comes from Constants.localizedString, so it varies with the active
 * localization.
 */
fun getTranslatedAudioBaseUrl(): String =
    cdnBaseUrl + Constants.localizedString.translatedAudioBaseUrl

fun getMakhrajFileBaseUrl(): String = cdnBaseUrl + "makhraj/"

fun getNameOfAllahUrl(): String = cdnBaseUrl + "name-of-allah/"

fun getQuranPagesBaseUrl(): String = "${cdnBaseUrl}quran-pages/"

fun getTestPdfUrl(): String = getCdnBaseUrlStatic() + "books/collection-1/bn-ar-raheequl-makhtoom.pdf"

/**
 * Built once from cdnBaseUrl as it stands when these top-level values initialize, unlike the
 * getters above, which read it on each call.
 */
private val muslimBanglaPrivacyPolicyUrl = cdnBaseUrl + "apps/privacy/app-one.html"

private val muslimDawahPrivacyPolicyUrl = cdnBaseUrl + "apps/privacy/app-two.html"

fun getMuslimBanglaPrivacyPolicyUrl() = muslimBanglaPrivacyPolicyUrl

fun getMuslimDawahPrivacyPolicyUrl() = muslimDawahPrivacyPolicyUrl

/**
 * Builds the tajweed rules image path for quranType; the color Madani flag decides which languages
 * are offered.
 */
fun getTajweedRulesBaseUrl(quranType: String, isQuranTypeColorMadani: Boolean): String {
    return if (isQuranTypeColorMadani) {
        // Uses Constants.LANGUAGE_CODE when isLanguageMatch accepts the seven listed codes, else
        // en; for example quranType 1 with fr ends in tajweed_rules/quran_1/fr.png.
        getQuranPagesBaseUrl() + "tajweed_rules/quran_$quranType/" +
                (if (isLanguageMatch(
                        listOf(
                            "ar",
                            "de",
                            "en",
                            "es",
                            "fr",
                            "ms",
                            "ru"
                        )
                    )
                ) Constants.LANGUAGE_CODE else "en") + ".png"
    } else {
        // Other Quran types offer only Bangla or English images.
        getQuranPagesBaseUrl() + "tajweed_rules/quran_$quranType/" +
                (if (isBanglaLanguage()) "bn" else "en") + ".png"
    }
}

fun getLearnQuranUstazFazleRabbiCourseModulePdfUrl(): String = getMakhrajFileBaseUrl() + "instructor-one/course_module.pdf"

/** Where the dua pack (dua.zip) is downloaded from. */
const val duaDbBaseUrl = "https://files.portal.example/dua/"

/** Where the dua category thumbnails are loaded from (base + file name). */
const val duaImageBaseUrl = "https://files.portal.example/dua/images/"
