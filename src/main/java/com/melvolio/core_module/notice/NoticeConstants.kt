/*
 * Fixes the shared ids and keys for notices. The Int values name the screen that hosts a notice
 * view and are passed as noticeScreenId to noticeViewSetup. The String values are wire keys for
 * notice destinations. Because these numbers and strings must match the data they are compared
 * with, renaming a constant is safe but changing its value is not.
 */
package com.melvolio.core_module.notice

/**
 * Value 1 stands apart from the per-screen ids, which run from 2 to 32 with no gaps or repeats.
 */
const val noticeScreenAll = 1

/**
 * These are declared out of numeric order: Kitab is 2, Hadith is 3 and Quran is 4.
 */
const val noticeScreenQuran = 4
const val noticeScreenHadith = 3
const val noticeScreenKitab = 2
const val noticeScreenHome = 5
const val noticeScreenSalatTime = 6
const val noticeScreenDua = 7
const val noticeScreenBoyan = 8
const val noticeScreenArticle = 9
const val noticeScreenQuranShikkha = 10
const val noticeScreenNamazShikkha = 11
const val noticeScreenRamadan = 12
const val noticeScreenHajjUmrah = 13
const val noticeScreenZakat = 14
const val noticeScreenLiveYT = 15
const val noticeScreenQuranMushaf = 16
const val noticeScreenQuiz = 17
const val noticeScreenTasbih = 18
const val noticeScreenMasayel = 19
const val noticeScreenSunnah = 20
const val noticeScreenIslamicNames = 21
const val noticeScreenBiniyog = 22
const val noticeScreenFindMosque = 23
const val noticeScreenQibla = 24
const val noticeScreenAsmaUlHusna = 25
const val noticeScreenCalendar = 26
const val noticeScreenImportantDays = 27
const val noticeScreenMyAccount = 28
const val noticeScreenMarriage = 29
const val noticeScreenMuhasabah = 30
const val noticeScreenProduct = 31
const val noticeScreenMyMosque = 32

/**
 * For several entries the string differs from the constant name, so search for the string, not the
 * name, when matching incoming values.
 */
const val noticeActionToHome = "home"
const val noticeActionToCalendar = "calendar"

const val noticeActionToQuran = "quran"
const val noticeActionToQuranMushaf = "quran_mushaf"
const val noticeActionToQuranShikkha = "quran_shikkha"
const val noticeActionToKitab = "kitab"
const val noticeActionToHadith = "hadith"
const val noticeActionToAsmaUlHusna = "asma_ul_husna"
const val noticeActionToDua = "dua"
/**
 * The single key "hajj" stands for the whole HajjUmrah destination.
 */
const val noticeActionToHajjUmrah = "hajj"
const val noticeActionToTasbih = "tasbih"
const val noticeActionToMyMosque = "my_masjid"
const val noticeActionToMyAccount = "my_account"
const val noticeActionToFindMosque = "find_mosque"
const val noticeActionToBoyan = "boyan"
const val noticeActionToArticle = "article"

const val noticeActionToSalatTime = "salat_time"
const val noticeActionToQibla = "qibla"
const val noticeActionToLiveYT = "live_youtube"
const val noticeActionToNamazShikkha = "namaz_shikkha"
const val noticeActionToZakat = "zakat"
const val noticeActionToQuiz = "quiz"
const val noticeActionToMasayel = "masayel"
const val noticeActionToProduct = "product"
/**
 * Biniyog maps to the key "donation".
 */
const val noticeActionToBiniyog = "donation"
const val noticeActionToImportantDays = "important_days"
/**
 * Marriage maps to the key "shabaka".
 */
const val noticeActionToMarriage = "shabaka"
const val noticeActionToMuhasabah = "muhasabah"
const val noticeActionToIslamicNames = "islamic_names"
const val noticeActionToSunnah = "sunnah"
const val noticeActionToRamadan = "ramadan"

/**
 * Rate and share have no matching screen id.
 */
const val noticeActionToRate = "rate"
const val noticeActionToShare = "share"
