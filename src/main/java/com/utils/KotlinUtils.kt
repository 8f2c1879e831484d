/*
 * Groups app-wide helpers in one companion object: time-gated "show again" checks backed by saved
 * timestamps, preference getters and setters for Quran and dua screens, HTML-to-TextView rendering
 * that swaps link spans for in-app handlers, builders that open or return web-view screens, and
 * file-existence checks for downloaded content. Rendering runs from setTextViewHTML through
 * setTextViewTextWithBigArabic to makeLinkClickable. The spans it installs call handleLinkClick,
 * which opens the FAQ detail, the YouTube player or goToWebView. The timing gates need a save call
 * first (saveTime or saveCurrentTime): an absent value means show, and once the interval has
 * passed the key is cleared. The portal URL builders append the sign-in token when one exists, and
 * the Activity launchers go through goToWebView, which refuses to start without a network. The
 * rest are unit conversions, ripple and margin setters, phone number formatting and Bangla or
 * English notice strings.
 */
package com.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.melvolio.R
import com.melvolio.asma_ul_husna.AdjustTime
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isLollipop
import com.melvolio.core_module.addQuery
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.whenNetworkConnected
import com.dorrovia.utils.TouchTextView
import com.melvolio.core_module.dialog.OkCancelDontShowAgainDialogClass
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.getUserResponse
import com.melvolio.core_module.sign_in_helper.getUserResponseStr
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.question.helper.startFrequentlyAskQuestionDetailsActivity
import com.melvolio.webview.WebviewActivity
import com.utils.listeners.MyClickListener
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class KotlinUtils {
    companion object {
        /** The saved sign-in response (core sign_in_helper), for callers that pass the context. */
        @JvmStatic
        fun getUserResponse(context: Context): UserResponse? = context.getUserResponse()

        /** The saved sign-in response as its JSON text; null or empty when nobody is signed in. */
        @JvmStatic
        fun getUserResponseStr(context: Context): String? = context.getUserResponseStr()

        /** Toast shown when a donation notice is clicked while the donation screen is open. */
        fun getAlreadyOnDonationScreen(): String =
            if (isBanglaLanguage()) "আপনি এখন দান করার পাতাতেই আছেন।" else "You are already on the donation screen."

        /**
         * Stores the current local time as text in the pattern dd-MM-yyyy HH:mm:ss. willShow and
         * willShowWithDaysLeft parse that same pattern, so the three must change together.
         * Otherwise stored values stop parsing and both readers fall back to "show".
         */
        @JvmStatic
        fun saveTime(context: Context, key: String) {
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val currentDateTime = sdf.format(Date())

            Utils.putString(context, key, currentDateTime)
        }

        /**
         * Decides whether something gated by key may show again, given a wait of days since
         * saveTime. Whole days are counted from the stored text to now: saved 10 days ago with
         * days = 7 gives 10, which is not below 7, so the key is cleared and the result is true.
         * Saved 3 days 20 hours ago counts as 3 and gives false.
         */
        @JvmStatic
        fun willShow(context: Context, key: String, days: Int) : Boolean {
            val date = Utils.getString(context, key)

            // An empty value means nothing was saved, or a previous pass cleared the key, and it
            // answers true at once.
            if (com.melvolio.book_module.utility.Utils.isEmpty(date)) return true

            try {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                val savedDate = dateFormat.parse(date)

                savedDate?.let { s ->
                    val currentDate = Date()

                    val difference = currentDate.time - s.time
                    // toDays truncates, so 6 days 23 hours gives 6. The remainder by 365 wraps the
                    // count at a year, so 370 elapsed days count as 5.
                    val differenceDays = TimeUnit.MILLISECONDS.toDays(difference) % 365

                    Log.e("DATE", "" + differenceDays)

                    if (differenceDays < days) {
                        return false
                    } else {
                        // Clearing the key once the wait is over makes later calls return true
                        // from the empty check until saveTime runs again.
                        Utils.putString(context, key, "")
                    }
                }
            } catch (e: Exception) {

            }

            // Reached after the key was cleared, when parsing throws (the exception is swallowed)
            // or when parse gives null; all of these mean show.
            return true
        }

        /**
         * Extension form of willShow that also reports the time left, read through
         * getStringPrefValue and cleared through setPrefValue. The result has willShow true and
         * zero counters when nothing is saved, when the wait has passed or when parsing fails.
         * Only a pending wait gives willShow false together with the remaining days, hours,
         * minutes and seconds.
         */
        @JvmStatic
        fun Context.willShowWithDaysLeft(key: String, totalDays: Int) : WillShowDaysLeft {
            Log.d("DATE_LEFT", "start")

            // Starts as the "may show" answer; only the waiting branch replaces it.
            var willShowDaysLeft = WillShowDaysLeft(willShow = true)

            val date = this.getStringPrefValue(key)

            if (com.melvolio.book_module.utility.Utils.isEmpty(date)) {
                Log.d("DATE_LEFT", "isEmpty")
                return willShowDaysLeft
            }

            try {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                val savedDate = dateFormat.parse(date)

                savedDate?.let { s ->
                    val currentDate = Date()

                    val difference = currentDate.time - s.time
                    val differenceDays = TimeUnit.MILLISECONDS.toDays(difference) % 365

                    Log.e("DATE_LEFT", "date.time: ${currentDate.time}")
                    Log.e("DATE_LEFT", "difference_In_Time: $difference")
                    Log.e("DATE_LEFT", "passed days: $differenceDays, total days: $totalDays")

                    if (differenceDays < totalDays) {
                        // Time left is measured to the saved moment plus totalDays calendar days.
                        // For example, totalDays 7 and a save made 2 days 3 hours ago give
                        // differenceDays 2 and about 4 days 21 hours left, reported as days 4 and
                        // hours 21.
                        val futureDate = s.plusDays(totalDays)
                        val timeDiff = futureDate.time - currentDate.time

                        val duration = timeDiff.toDuration(DurationUnit.MILLISECONDS)

                        // toComponents splits the duration into whole days plus the hour, minute
                        // and second parts below a day. The nanosecond part is ignored, and days
                        // arrive as Long and are cut to Int.
                        duration.toComponents { daysDiff, hourDiff, minutesDiff, secondsDiff, _ ->
                            Log.d("DATE_LEFT", "days: $daysDiff, hour: $hourDiff, minutes: $minutesDiff, seconds: $secondsDiff")

                            willShowDaysLeft = WillShowDaysLeft(willShow = false, days = daysDiff.toInt(), hours = hourDiff, minutes = minutesDiff, seconds = secondsDiff)
                        }
                    } else {
                        // Same clearing as willShow: after the wait the key is emptied, so later
                        // calls return at the empty check.
                        this.setPrefValue(key, "")
                    }
                }
            } catch (e: Exception) {
                Log.d("DATE_LEFT", "e: $e")
            }

            return willShowDaysLeft
        }

        /**
         * Adds calendar days with Calendar in the default time zone and returns a new Date,
         * leaving the receiver unchanged. A span that crosses a daylight-saving change can
         * therefore differ from daysToAdd times 24 hours.
         */
        fun Date.plusDays(daysToAdd: Int): Date {
            val calendar = Calendar.getInstance()
            try {
                calendar.time = this
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            calendar.add(Calendar.DATE, daysToAdd)

            return calendar.time
        }

        /**
         * Stores epoch milliseconds, the value willShowByTime compares against.
         */
        @JvmStatic
        fun saveCurrentTime(context: Context, key: String) {
            Utils.putLong(context, key, System.currentTimeMillis())
        }

        /**
         * Hour-based gate. A stored 0 means never saved or already cleared, and gives true.
         * Elapsed time stays fractional: a save made 90 minutes ago with hours = 2 gives 1.5,
         * which is below 2, so the result is false. At 2.0 or more the key is reset to 0 and the
         * result is true.
         */
        @JvmStatic
        fun willShowByTime(context: Context, key: String, hours: Int) : Boolean {
            val saveTime = Utils.getLong(context, key)

            if (saveTime == 0L) {
                return true
            }

            var willShow = true

            try {
                val currentTime = System.currentTimeMillis()
                val differentTime = currentTime - saveTime

                // Dividing by a Double keeps minutes as fractions of an hour instead of truncating
                // to whole hours.
                val calcTimeInHours = (differentTime / (1000.0 * 60 * 60))

                if (calcTimeInHours < hours) {
                    willShow = false
                } else {
                    willShow = true
                    // Resetting to 0 re-arms the early return at the top, so the gate stays open
                    // until saveCurrentTime runs again.
                    Utils.putLong(context, key, 0)
                }

                Log.d("TIME", "currentTime: $currentTime")
                Log.d("TIME", "savedTime: $saveTime")
                Log.d("TIME", "calcTimeInMins: ${(differentTime / (1000.0 * 60))}")
                Log.d("TIME", "calcTimeInHours: $calcTimeInHours")
                Log.d("TIME", "hours: $hours")

            } catch (e : Exception) {
            }

            return willShow
        }

        /**
         * Reads a flag through the Quran module's Utils under a fixed key.
         * saveWillShowQuranDetailsScreen writes the same key string, so the two strings must stay
         * identical.
         */
        @JvmStatic
        fun willShowQuranDetailsScreen(context: Context): Boolean {
            return com.dorrovia.tos.quran.necessary.Utils.getBoolValue(
                context,
                "KEY_WILL_SHOW_QURAN_DETAILS_SCREEN"
            )
        }

        @JvmStatic
        fun saveWillShowQuranDetailsScreen(context: Context, willShow: Boolean) {
            com.dorrovia.tos.quran.necessary.Utils.putBoolValue(
                context,
                "KEY_WILL_SHOW_QURAN_DETAILS_SCREEN",
                willShow
            )
        }

        /**
         * Reads the id that savePrintedQuranId stores under the same fixed key, through the Quran
         * module's Utils.
         */
        @JvmStatic
        fun getPrintedQuranId(context: Context): Int {
            return com.dorrovia.tos.quran.necessary.Utils.getInt(
                context,
                "KEY_PRINTED_QURAN_ID"
            )
        }

        @JvmStatic
        fun savePrintedQuranId(context: Context, id: Int) {
            com.dorrovia.tos.quran.necessary.Utils.putInt(context, "KEY_PRINTED_QURAN_ID", id)
        }

        /**
         * Read half of the dua flag pair; saveWillShowDua writes the same key.
         */
        @JvmStatic
        fun willShowDua(context: Context): Boolean {
            return com.dorrovia.tos.quran.necessary.Utils.getBoolValue(
                context,
                "KEY_WILL_SHOW_DUA"
            )
        }

        @JvmStatic
        fun saveWillShowDua(context: Context, willShow: Boolean) {
            com.dorrovia.tos.quran.necessary.Utils.putBoolValue(
                context,
                "KEY_WILL_SHOW_DUA",
                willShow
            )
        }

        /**
         * Dua id and, below, dua category id are stored as separate ints; each getter reads the
         * exact key its saver writes.
         */
        @JvmStatic
        fun getDuaId(context: Context): Int {
            return com.dorrovia.tos.quran.necessary.Utils.getInt(context, "KEY_DUA_ID")
        }

        @JvmStatic
        fun saveDuaId(context: Context, id: Int) {
            com.dorrovia.tos.quran.necessary.Utils.putInt(context, "KEY_DUA_ID", id)
        }

        @JvmStatic
        fun getDuaCatId(context: Context): Int {
            return com.dorrovia.tos.quran.necessary.Utils.getInt(context, "KEY_DUA_CAT_ID")
        }

        @JvmStatic
        fun saveDuaCatId(context: Context, catId: Int) {
            com.dorrovia.tos.quran.necessary.Utils.putInt(context, "KEY_DUA_CAT_ID", catId)
        }

        /**
         * Strips the listed phrases from text. It first turns the HTML into plain text, then takes
         * each phrase in list order and removes its first occurrence, ignoring case, trimming
         * after every removal. replaceFirst matches anywhere in the text, not only at its start,
         * and each phrase is removed at most once. For example, a listed phrase, a newline and a
         * body come back as the body alone.
         */
        fun replaceSpaceWhitespaceAndNewlinesFromFirst(source: String): String {

            // greeting variants removed from the start of the text, in this order
            var arr = ArrayList<String>()
            // An entry that begins with another entry must stay before it. In that order the
            // longer one is removed whole; with the shorter one first, the longer one's tail would
            // be left behind in the text.
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9\u09c1")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u0964")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be\u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09df\u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9\u09cd")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09df\u09be \u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9\u0964")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09af\u09bc\u09be \u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09af\u09bc\u09be \u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9\u09c1")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09af\u09bc\u09be \u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09b9\u09ae\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09df\u09be \u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09df\u09be \u09ac\u09be\u09b0\u0995\u09be\u09a4\u09c1\u09b9\u0964")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9\u09c1")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9,,,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u0964")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0964")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae\u0964")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae!")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae,,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae ,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1-\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u09df\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09be\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae\u0964")
            arr.add("\u0986\u099a\u09cd\u099b\u09be\u09b2\u09be\u09ae\u09c1\u09df\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be\u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09ae\u09c1\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae,,,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae,,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09af\u09bc\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09af\u09bc\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0964")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0993\u09df\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0993\u09af\u09bc\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09b2\u09be\u09ae\u09c1\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09af\u09bc\u09be\u09b2\u0987\u0995\u09c1\u09ae,")
            arr.add("\u0986\u09b8-\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09df\u09be \u09ac\u09be\u09b0-\u0995\u09be\u09a4\u09c1\u09b9\u09cd,")
            arr.add("\u0986\u09b8\u09cd\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986,\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09b9\u09cd \u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09df\u09be\u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9\u09c1........")
            arr.add("\u0986\u09b8\u09cd\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986,\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be \u09b0\u09b9\u09cd \u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09df\u09be\u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9\u09c1 ....")
            arr.add("\u0986\u09b8\u09cd\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae,,,")
            arr.add("\u0986\u09b8\u09cd\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae,")
            arr.add("\u0986\u09b8\u09cd\u09b8\u09be\u09b2\u09be\u09ae\u09c1 \u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09cd\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09cd\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09af\u09bc\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09af\u09bc\u09be \u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09af\u09bc\u09be \u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u0986'\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09af\u09bc\u09be\u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09af\u09bc\u09be\u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9\u0964")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u0986\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09af\u09bc\u09be\u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9\u09bf \u0993\u09af\u09bc\u09be\u09ac\u09be\u09b0\u09be\u0995\u09be\u09a4\u09c1\u09b9")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09df\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae \u0993\u09df\u09be\u09b0\u09be\u09b9\u09ae\u09be\u09a4\u09c1\u09b2\u09cd\u09b2\u09be\u09b9")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09df\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae\u0964")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09df\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae,")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09df\u09be\u09b2\u09be\u0987\u0995\u09c1\u09ae")
            arr.add("\u09b9\u09c1\u099c\u09c1\u09b0 \u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09df\u09be\u09b2\u09bf\u0995\u09c1\u09ae")
            arr.add("\u0986\u09b8\u09b8\u09be\u09b2\u09be\u09ae\u09c1\u09df\u09be\u09b2\u09be\u0987\u0995\u09c1")
            arr.add("Assalamualaikum Warahmatullahi Wa Barakatuh.")
            arr.add("Assalamualaikum wa Rahmatullah,")
            arr.add("Assalamualaikum wa Rahmatullah")
            arr.add("\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645 \u0648 \u0631\u062d\u0645\u0629 \u0627\u0644\u0644\u0647")
            arr.add("\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u06cc\u06a9\u0645 \u0648\u0631\u062d\u0645\u062a \u0627\u0644\u0644\u06c1")
            arr.add("Assalamualaikum Wa rahmatullah")
            arr.add("Assalamuyalaikum,")
            arr.add("Assalamuyalaikum")
            arr.add("Assalamualikum,")
            arr.add("Assalamu alaikum ,")
            arr.add("Assalamu alaikum")
            arr.add("\u0627\u064e\u0644\u0633\u0651\u064e\u0644\u0627\u064e\u0645\u0652 \u0639\u064e\u0644\u064e\u064a\u0652\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0643\u064f\u0645\u0652 \u0648\u064e \u0631\u064e\u062d\u0652\u0645\u064e\u0629\u064f \u0627\u0644\u0644\u06c1\u0650 \u0648\u064e\u0628\u064e\u0631\u064e\u0643\u064e\u0627\u062a\u064f\u0647\u064f")
            arr.add("\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645 \u0648\u0631\u062d\u0645\u0629 \u0627\u0644\u0644\u0647 \u0648\u0628\u0631\u0643\u0627\u062a\u0647")
            arr.add("\u0671\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f \u0639\u064e\u0644\u064e\u064a\u0652\u0643\u064f\u0645\u0652 \u0648\u064e\u0631\u064e\u062d\u0652\u0645\u064e\u0629\u064f \u0671\u0644\u0644\u064e\u0651\u0670\u0647\u0650 \u0648\u064e\u0628\u064e\u0631\u064e\u0643\u064e\u0627\u062a\u064f\u0647\u064f\u200e\u200e")
            arr.add("\u0627\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645 \u0648\u0631\u062d\u0645\u0629 \u0627\u0644\u0644\u0647 \u0648\u0628\u0631\u0643\u0627\u062a\u0647")
            arr.add("\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645 \u0648\u0631\u062d\u0645\u0629\u0627\u0644\u0644\u0647 \u0648\u0628\u0631\u0643\u0627\u062a\u0647")
            arr.add("\u0627\u0633\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645 \u0648\u0631\u062d\u0645\u0629 \u0627\u0644\u0644\u0647 \u0648\u0628\u0631\u0643\u0629")
            arr.add("\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645")
            arr.add("\u062a\u064e\u0642\u064e\u0628\u0651\u064e\u0644\u064e \u0627\u0644\u0644\u0651\u064e\u0647\u064f \u0645\u0650\u0646\u0651\u064e\u0627 \u0648\u064e\u0645\u0650\u0646\u0652\u0643\u064e")
            arr.add("\u0986\u09b6\u09be\u0995\u09b0\u09bf \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09b0 \u0985\u09b6\u09c7\u09b7 \u09b0\u09b9\u09ae\u09a4\u09c7 \u09ad\u09be\u09b2\u09cb \u0986\u099b\u09c7\u09a8\u0964")

            // toString drops the spans that fromHtml produced, so matching runs on plain text and
            // the result carries no markup.
            var result = fromHtml(source).toString()
            arr.forEach { s ->
               result = result.replaceFirst(s, "", true)
                   .replace("^[\n\r]".toRegex(), "")
                   .trim()
            }

            return result.replace("^[\n\r]".toRegex(), "")
                .trim()
        }

        /**
         * Sets the language font, then renders html through setTextViewHTML with default link
         * handling. For a language other than Bangla, font returns null, so the platform default
         * typeface is used. With a textStyle such as Typeface.BOLD the style is applied on top of
         * that typeface; without one only the typeface is set.
         */
        fun TextView.setSpannable(
            activity: Activity,
            html: String,
            textStyle: Int? = null,
            colorModel: ColorModel
        ) {
            Log.d("ANS", "ans: $html")
            if (textStyle == null) {
                this.typeface = font(activity)
            } else {
                this.setTypeface(font(activity), textStyle)
            }

            setTextViewHTML(activity, this, html, colorModel)
        }

        /**
         * Returns the Bangla asset font only when the language code equals bn, ignoring case, and
         * null otherwise. A new Typeface is loaded from assets on every call.
         */
        private fun font(context: Context): Typeface? {
            val LANGUAGE_CODE = com.melvolio.core_module.localization.Constants.LANGUAGE_CODE

            return if (LANGUAGE_CODE.equals("bn", true)) {
                Typeface.createFromAsset(
                    context.assets,
                    "fonts/bangla/Bangla.ttf"
                ) as Typeface
            } else null
        }

        /**
         * For the exact code bn, applies the localized font and keeps the current style, so bold
         * stays bold. It then scales the text size already set by the increaseDecrease factor, so
         * each call compounds: a factor of 1.1 turns 20px into 22px, and a second call turns that
         * into 24.2px.
         */
        fun TextView.setTextViewFont(context: Context) {
            val LANGUAGE_CODE = com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
            if (LANGUAGE_CODE == "bn") {
                val banglaTypeface: Typeface = Typeface.createFromAsset(
                    context.assets,
                    com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
                ) as Typeface
                val typefaceOld: Typeface? = this.typeface

                if (typefaceOld != null) {
                    typefaceOld.style
                    this.setTypeface(banglaTypeface, typefaceOld.style)
                } else {
                    this.typeface = banglaTypeface
                }
            }
            // The size is set in raw pixels because textSize is already in pixels; using sp here
            // would scale it twice.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (com.dorrovia.tos.quran.necessary.Utils.increaseDecrease() * this.textSize).toFloat())
        }

        /**
         * Applies the font, the scaled size and the color, then renders htmlText through the
         * TextView.setTextViewHTML extension, so links in the HTML open through handleLinkClick.
         * The size multiplies on each call, as in setTextViewFont.
         */
        fun TextView.setSpannableTextOfNormalTextView(
            activity: Activity,
            htmlText: String,
            textColor: Int,
            colorModel: ColorModel
        ) {
            var s = htmlText

            Log.d("TEXT", "s: $s")

            setTextSizeAndFont(activity)
            this.setTextColor(textColor)

            setTextViewHTML(activity, s, colorModel)
        }

        /**
         * Same font and size steps as setTextViewFont, private to
         * setSpannableTextOfNormalTextView.
         */
        private fun TextView.setTextSizeAndFont(context: Context) {
            val LANGUAGE_CODE = com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
            if (LANGUAGE_CODE == "bn") {
                val banglaTypeface: Typeface = Typeface.createFromAsset(
                    context.assets,
                    com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
                ) as Typeface
                val typefaceOld: Typeface? = this.typeface

                if (typefaceOld != null) {
                    this.setTypeface(banglaTypeface, typefaceOld.style)
                } else {
                    this.typeface = banglaTypeface
                }
            }
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.textSize * com.dorrovia.tos.quran.necessary.Utils.increaseDecrease().toFloat()
            )
        }

        /**
         * Extension form for callers holding the view; the YouTube dialog flag is fixed to false.
         */
        fun TextView.setTextViewHTML(activity: Activity, html: String?, colorModel: ColorModel) {
            setTextViewHTML(activity, this, html, colorModel, false)
        }

        /**
         * Null html clears the text instead of showing the word null. When Utils.hasHTMLTags
         * reports tags, the text goes through fromHtml so that anchors become URLSpans. Plain text
         * is wrapped as it is, and its bare addresses get links only later, from Linkify.
         */
        fun setTextViewHTML(activity: Activity, tv: TextView, html: String?, colorModel: ColorModel, willShowYoutubeInDialog: Boolean = false) {

            if (html == null) {
                tv.text = ""
                return
            }

            val strBuilder = if (Utils.hasHTMLTags(html)) fromHtml(html) else SpannableString(html)

            // Copied into a SpannableStringBuilder because the link spans are swapped in place
            // afterwards.
            setTextViewTextWithBigArabic(activity, tv, SpannableStringBuilder(strBuilder), colorModel, willShowYoutubeInDialog)
        }

        /**
         * Styles the text with Utils.getArabicBanglaText, using factors 1.2f and 1.0f. It then
         * replaces every URLSpan with a ClickableSpan routed to handleLinkClick, attaches
         * TouchTextView and sets the result on the view with links enabled.
         */
        fun setTextViewTextWithBigArabic(activity: Activity, tv: TextView, strBuilder: SpannableStringBuilder, colorModel: ColorModel, willShowYoutubeInDialog: Boolean = false) {

            val boldSpannableStringBuilder = Utils.getArabicBanglaText(activity, strBuilder, 1.2f, 1.0f)

            val urls = boldSpannableStringBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
            for (span in urls) {
                makeLinkClickable(activity, boldSpannableStringBuilder, span, colorModel, willShowYoutubeInDialog)
            }
            // TouchTextView is built from the same builder that now holds the ClickableSpans.
            tv.setOnTouchListener(TouchTextView(boldSpannableStringBuilder))
            tv.text = boldSpannableStringBuilder
            // Linkify removes URLSpans from the view's text and adds new ones for web addresses it
            // finds. The ClickableSpans installed above are not URLSpans, so they stay; bare
            // addresses get plain URLSpans that do not pass through handleLinkClick.
            Linkify.addLinks(tv, Linkify.WEB_URLS)
            // The link color comes from the theme's ColorModel, so a theme change needs a fresh
            // call to recolor links.
            tv.setLinkTextColor(colorModel.prayerMakruhTimeColorInt)
            tv.setLinksClickable(true)
        }

        /**
         * Same link wiring as setTextViewTextWithBigArabic, but on strBuilder as given, without
         * the Arabic and Bangla styling. The caller's builder is changed in place.
         */
        fun setTextViewText(activity: Activity, tv: TextView, strBuilder: SpannableStringBuilder, colorModel: ColorModel, willShowYoutubeInDialog: Boolean = false) {

            val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
            for (span in urls) {
                makeLinkClickable(activity, strBuilder, span, colorModel, willShowYoutubeInDialog)
            }
            tv.setOnTouchListener(TouchTextView(strBuilder))
            tv.text = strBuilder
            Linkify.addLinks(tv, Linkify.WEB_URLS)
            tv.setLinkTextColor(colorModel.prayerMakruhTimeColorInt)
            tv.setLinksClickable(true)
        }

        /**
         * Routes a clicked link by its text. Anything containing position_ opens the FAQ detail
         * for the number after the first underscore: position_12 opens 12, and a non-number there
         * throws NumberFormatException. YouTube addresses open the in-app player when there is a
         * network, the YouTube app is installed and isLollipop holds. Otherwise they open the web
         * view titled with the link text, and every other link opens the web view titled with the
         * app name. The position_ test runs first, so an address containing both goes to the FAQ.
         */
        internal fun String.handleLinkClick(activity: Activity, colorModel: ColorModel, urlTitle: String?, willShowYoutubeInDialog: Boolean = false) {

            when {
                this.contains("position_") -> {
                    startFrequentlyAskQuestionDetailsActivity(activity, position = this.split("_")[1].toInt())
                }
                this.contains("youtube") || this.contains("youtu.be") -> {
                    if (Utils.isNetworkAvailable(activity) && Utils.isYoutubeAppInstalled(activity) && isLollipop()) {

                        // The target activity is named by a string, so the compiler does not check
                        // it; if no activity has that name, startActivity throws
                        // ActivityNotFoundException.
                        val tutorialYouTubeIntent = Intent().setClassName(activity, "com.melvolio.settings_screen.TutorialYouTubeActivity")

                        val bundle = Bundle()
                        bundle.putString("title", urlTitle)
                        // Utils.getYoutubeVideoId extracts the id from this address; the player
                        // receives the id, not the address.
                        bundle.putString("video_id", Utils.getYoutubeVideoId(this))
                        bundle.putBoolean("WILL_CHANGE_ORIENTATION", true)
                        bundle.putString("KEY_CLOSE_BUTTON_TEXT", "Close")

                        tutorialYouTubeIntent.putExtras(bundle)

                        activity.startActivity(tutorialYouTubeIntent)

                    } else {
                        // This fallback still passes through goToWebView's network check, so when
                        // offline the user sees the check-internet toast instead.
                        activity.goToWebView(urlTitle, this)
                    }

                }
                else -> {
                    activity.goToWebView(
                        url = this,
                        title = activity.resources.getString(R.string.app_name_localized)
                    )
                }
            }

        }

        /**
         * Swaps one URLSpan for a ClickableSpan over the same range and with the same flags.
         * Start, end and flags are read before the swap, because after removeSpan the builder
         * reports -1 for the old span.
         */
        fun makeLinkClickable(activity: Activity, strBuilder: SpannableStringBuilder, span: URLSpan, colorModel: ColorModel, willShowYoutubeInDialog: Boolean = false) {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)

            // the link text becomes the title of the opened screen
            val clickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // span.url is captured by the closure, so a click still uses the address after
                    // the URLSpan is detached.
                    span.url.handleLinkClick(activity, colorModel, strBuilder.subSequence(start, end).toString(), willShowYoutubeInDialog)
                }
            }

            strBuilder.setSpan(clickable, start, end, flags)
            // With the original removed, only the new span answers a click on that range.
            strBuilder.removeSpan(span)
        }

        /**
         * Rebuilds the view's text as a SpannableString and lays a URLSpan subclass with
         * underlining turned off over each existing URLSpan, keeping its address. ClickableSpans
         * made by makeLinkClickable are not URLSpans, so this pass leaves them as they are.
         */
        fun TextView.removeLinksUnderline() {
            val spannable: Spannable = SpannableString(this.text)
            val spans: Array<URLSpan> = spannable.getSpans(0, spannable.length, URLSpan::class.java)

            for (span in spans) {
                val url: String = span.url as String
                spannable.setSpan(object : URLSpan(url) {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0)
            }
            this.text = spannable
        }

        /**
         * Shows a single-choice dialog of nine offsets, from -45 to +45 minutes, for one prayer
         * key. The checked row is the position saved for salatKey, or the 0 min row when nothing
         * is saved. Choosing row i stores the offset as the text 00:<value>, stores i, calls
         * clickListener and closes the dialog: picking -15 min saves 00:-15 and position 2.
         */
        fun showRadioDialog(context: Context, salatKey: String, clickListener: MyClickListener) {

            val adjustTimeList: ArrayList<AdjustTime> = ArrayList()

            adjustTimeList.add(AdjustTime("-45 min", -45))
            adjustTimeList.add(AdjustTime("-30 min", -30))
            adjustTimeList.add(AdjustTime("-15 min", -15))
            adjustTimeList.add(AdjustTime("-5 min", -5))
            adjustTimeList.add(AdjustTime("0 min", 0))
            adjustTimeList.add(AdjustTime("5 min", 5))
            adjustTimeList.add(AdjustTime("15 min", 15))
            adjustTimeList.add(AdjustTime("30 min", 30))
            adjustTimeList.add(AdjustTime("45 min", 45))

            val radioArray: Array<String> = getTimeArray(adjustTimeList)

            var selectedValue: Int

            // indexOfFirst finds the 0-minute row, index 4 in this list; it is used only as the
            // default checked row.
            var selectedPosition: Int = adjustTimeList.indexOfFirst { it.value == 0 }

            val builder = AlertDialog.Builder(context)
            builder.setTitle("Adjust Time")

            builder.setSingleChoiceItems(
                radioArray, com.melvolio.tasbih.utils.Utils.getInt(
                    context, salatKey + com.melvolio.alarm.utils.constants.Constants.KEY_ADJUST_TIME_POSITION, selectedPosition
                )
            ) { dialogInterface, i ->
                selectedValue = adjustTimeList[i].value
                // Both values are stored under keys that begin with salatKey, so each prayer keeps
                // its own offset and row.
                Utils.putString(
                    context,
                    salatKey + com.melvolio.alarm.utils.constants.Constants.KEY_ADJUST_TIME,
                    "00:$selectedValue"
                )
                Utils.putInt(
                    context,
                    salatKey + com.melvolio.alarm.utils.constants.Constants.KEY_ADJUST_TIME_POSITION,
                    i
                )

                // The listener runs before dismiss and after both saves, so it already sees the
                // new values.
                clickListener.click()
                dialogInterface?.dismiss()
            }

            // create the AlertDialog
            val dialog = builder.create()
            dialog.show()
        }

        /**
         * Labels are kept in list order, so row i of the dialog maps back to adjustTimeList[i].
         */
        private fun getTimeArray(adjustTimeList: ArrayList<AdjustTime>): Array<String> {
            val timeNameList: ArrayList<String> = ArrayList()
            adjustTimeList.forEach {
                timeNameList.add(it.key)
            }
            return timeNameList.toTypedArray()
        }

        /**
         * Loads FONT_LOCALIZED from assets whatever the language, creating a new Typeface on each
         * call.
         */
        fun getLocalizedTypeface(context: Context): Typeface {
            return Typeface.createFromAsset(
                context.assets,
                com.melvolio.book_module.utility.Constants.FONT_LOCALIZED
            )
        }

        /**
         * True only when all six files exist; the && chain stops at the first missing one. Paths
         * are joined by plain concatenation, so the value from getAsmaRootFolder must end with a
         * path separator.
         */
        fun isAsmaFoundInFile(): Boolean {
            return File(getAsmaRootFolder() + "asmaulhusna.mp3").exists()
                    && File(getAsmaRootFolder() + "allah_names.json").exists()
                    && File(getAsmaRootFolder() + "time_span.json").exists()
                    && File(getAsmaRootFolder() + "name_99_list.json").exists()
                    && File(getAsmaRootFolder() + "images/n_00.png").exists()
                    && File(getAsmaRootFolder() + "images/n_85.png").exists()
        }

        fun getAsmaRootFolder(): String = com.melvolio.core_module.Constants.ASMA_FOLDER

        /**
         * Treats the receiver as dp and returns pixels for this display: 16 at a density of 2.0
         * gives 32f.
         */
        fun Int.toDp(context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                context.resources.displayMetrics
            )
        }

        /**
         * Treats the receiver as sp and returns pixels, which also follow the user's font scale:
         * 14 at density 2.0 and font scale 1.15 gives 32.2f.
         */
        fun Int.toSp(context: Context): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                this.toFloat(),
                context.resources.displayMetrics
            )
        }

        /**
         * Same margin on all four sides, in pixels.
         */
        fun View.setMargin(margin: Int) {
            setMargins(margin, margin, margin, margin)
        }

        /**
         * Applies only when the layout params support margins; other params, or none, leave the
         * view untouched. requestLayout is needed because editing the params object in place does
         * not start a new layout by itself.
         */
        fun View.setMargins(l: Int, t: Int, r: Int, b: Int) {
            if (this.layoutParams is ViewGroup.MarginLayoutParams) {
                val lp = this.layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(l, t, r, b)
                this.requestLayout()
            }
        }

        /**
         * Launches openActivity from activity, adding the bundle's extras only when one is given.
         */
        fun startActivity(activity: Activity, openActivity: Class<*>?, bundle: Bundle? = null) {
            val intent = Intent(activity, openActivity)
            bundle?.let {
                intent.putExtras(it)
            }
            activity.startActivity(intent)
        }

        /**
         * Resolves the app's own selectableItemBackgroundBorderless attribute against the
         * context's theme, not the view's. That theme must define the attribute: an unresolved
         * attribute leaves resourceId at 0, and ContextCompat.getDrawable throws for id 0.
         */
        fun setRippleBackground(view: View, context: Context) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selectableItemBackgroundBorderless, outValue, true)
            view.background = ContextCompat.getDrawable(context, outValue.resourceId)
        }

        /**
         * Uses the platform's bounded ripple attribute from the view's own theme. An unresolved
         * attribute leaves resourceId at 0, and setBackgroundResource(0) clears the background.
         */
        fun View.addRipple() {
            val outValue = TypedValue()
            this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            this.setBackgroundResource(outValue.resourceId)
        }

        /**
         * Borderless variant of addRipple, so the ripple can draw past the view's bounds onto its
         * parent.
         */
        fun View.addCircleRipple() {
            val outValue = TypedValue()
            this.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
            this.setBackgroundResource(outValue.resourceId)
        }

        /**
         * The article site's url: its root, the sign-in token when there is one, then version=2 (the
         * same url as notice_action's getArticleUrl; kept here so this shared class does not need the
         * notice package).
         */
        private fun Context.buildArticleUrl(): String {
            var url = "https://article.portal.example?type=muslimbangla_android&theme=${getThemeName()}"
            val token = getUserBearerToken()
            if (!token.isNullOrBlank()) url = url.addQuery("token=$token")
            return url.addQuery("version=2")
        }

        /**
         * Adds queryParam after the query that buildArticleUrl produces (theme, then the token if
         * any, then version=2) and opens the result as the article screen.
         */
        fun Activity.articleWebviewActivityWithQueryParam(queryParam: String) {
            val articleUrl = buildArticleUrl()

            val url = articleUrl.addQuery(queryParam)
            articleWebviewActivity(url)
        }

        /**
         * Opens url as notice screen 9 with the localized article title and no toolbar; the url is
         * used exactly as given.
         */
        fun Activity.articleWebviewActivity(url: String) {
            goToWebView(
                url = url,
                title = com.melvolio.core_module.localization.Constants.localizedString.mArticle,
                willShowToolbar = false, noticeScreenId = 9
            )
        }

        /**
         * Boyan screen with notice id 8. No theme or token is added here, so the caller's url must
         * already carry whatever the page needs.
         */
        fun Activity.boyanWebviewActivity(url: String) {
            goToWebView(
                url = url,
                title = com.melvolio.core_module.localization.Constants.localizedString.mBoyan,
                willShowToolbar = false, noticeScreenId = 8
            )
        }

        /**
         * Marriage portal url with the current theme name and, when the bearer token is non-blank,
         * &token=<token> at the end. No version parameter is added, unlike buildArticleUrl.
         */
        private fun getMarriageUrl(context: Context): String {
            var url = "https://wedding.portal.example?type=sample_android&app_id=YOUR_APP_ID&theme=" + context.getThemeName()

            val bearerToken = getUserBearerToken(context)

            url = if (bearerToken.isNullOrBlank()) {
                url
            } else {
                "$url&token=$bearerToken"
            }

            return url
        }

        /** The quiz: the "quiz" dist (offline web bundle) in DistViewActivity, notice screen 17. */
        @JvmStatic
        fun Context.getQuizIntent(): Intent {
            return Intent(this, com.melvolio.webview.dist.DistViewActivity::class.java).putExtras(Bundle().apply {
                putString("title", com.melvolio.core_module.localization.Constants.localizedString.m_quiz)
                putString("url", com.melvolio.core_module.getProjectBaseUrl() + "quiz.zip")
                putInt("KEY_NOTICE_SCREEN_ID", 17)
            })
        }

        /**
         * Returns an Intent without launching it. It skips the network check that
         * marriageWebviewActivity gets from goToWebView, so the caller must handle the offline
         * case.
         */
        @JvmStatic
        fun Context.getMarriageIntent(): Intent {
            return getWebViewIntent(
                url = getMarriageUrl(this),
                title = com.melvolio.core_module.localization.Constants.localizedString.mMarriage,
                willShowToolbar = false, noticeScreenId = 29
            )
        }

        /**
         * Same extras as getMarriageIntent, launched at once through goToWebView.
         */
        fun Activity.marriageWebviewActivity() {
            goToWebView(
                url = getMarriageUrl(this),
                title = com.melvolio.core_module.localization.Constants.localizedString.mMarriage,
                willShowToolbar = false, noticeScreenId = 29
            )
        }

        /**
         * Product portal url built like getMarriageUrl: theme name, then &token=<token> only when
         * the token is non-blank.
         */
        private fun getProductUrl(context: Context): String {
            var url = "https://portal.example/products?type=sample_android&app_id=YOUR_APP_ID&theme=" + context.getThemeName()

            val bearerToken = getUserBearerToken(context)

            url = if (bearerToken.isNullOrBlank()) {
                url
            } else {
                "$url&token=$bearerToken"
            }

            return url
        }

        /**
         * Intent-only product screen with notice id 31; as with getMarriageIntent, there is no
         * network check.
         */
        @JvmStatic
        fun Context.getProductIntent(): Intent {
            return getWebViewIntent(
                url = getProductUrl(this),
                title = com.melvolio.core_module.localization.Constants.localizedString.mProduct,
                willShowToolbar = false, noticeScreenId = 31
            )
        }

        /**
         * Launches the same product screen through goToWebView.
         */
        fun Activity.productWebviewActivity() {
            goToWebView(
                url = getProductUrl(this),
                title = com.melvolio.core_module.localization.Constants.localizedString.mProduct,
                willShowToolbar = false, noticeScreenId = 31
            )
        }

        /**
         * The user's own products page: the url is built inside the block passed to
         * whenNetworkConnected, the token is added when present, and the page reuses notice id 31
         * with the product title.
         */
        fun Activity.myProductWebviewActivity() {
            whenNetworkConnected {
                var url = "https://portal.example/user/products?type=sample_android&app_id=YOUR_APP_ID&theme=" + this.getThemeName()

                val bearerToken = getUserBearerToken(this)

                url = if (bearerToken.isNullOrBlank()) {
                    url
                } else {
                    "$url&token=$bearerToken"
                }
                goToWebView(
                    url = url,
                    title = com.melvolio.core_module.localization.Constants.localizedString.mProduct,
                    willShowToolbar = false, noticeScreenId = 31
                )
            }

        }

        /**
         * Land-purchase page titled by the caller; it shares notice id 31 with the product
         * screens.
         */
        fun Activity.landPurchaseActivity(title: String) {
            whenNetworkConnected {
                var url = "https://portal.example/land-purchase?type=sample_android&app_id=YOUR_APP_ID&theme=" + this.getThemeName()

                val bearerToken = getUserBearerToken(this)

                url = if (bearerToken.isNullOrBlank()) {
                    url
                } else {
                    "$url&token=$bearerToken"
                }
                goToWebView(
                    url = url,
                    title = title,
                    willShowToolbar = false, noticeScreenId = 31
                )
            }
        }

        /**
         * Opens url with the Boyan title, no toolbar, the custom back button and notice id 15.
         */
        fun Activity.makkahMadinahWebviewActivity(url: String) {
            goToWebView(
                url = url,
                title = com.melvolio.core_module.localization.Constants.localizedString.mBoyan,
                willShowToolbar = false, willShowCustomBackButton = true, noticeScreenId = 15
            )
        }

        /** Same as [goToWebView] for callers that pass the activity as an argument (KotlinUtils.goToWebView(activity = ...)). */
        @JvmName("goToWebViewWithActivity")
        fun goToWebView(
            activity: Activity,
            title: String? = activity.resources.getString(R.string.app_name_localized),
            url: String?,
            willShowToolbar: Boolean = true,
            willShowAppTheme: Boolean = true,
            willFinishActivityAfterBackPressed: Boolean = false,
            willShowCustomBackButton: Boolean = false,
            noticeScreenId: Int? = null,
        ) = activity.goToWebView(
            title = title, url = url, willShowToolbar = willShowToolbar, willShowAppTheme = willShowAppTheme,
            willFinishActivityAfterBackPressed = willFinishActivityAfterBackPressed,
            willShowCustomBackButton = willShowCustomBackButton, noticeScreenId = noticeScreenId
        )

        ///// goto webview activity //////////////////////////////////////////////////////////
        @JvmOverloads
        fun Activity.goToWebView(
            title: String? = this.resources.getString(R.string.app_name_localized),
            url: String?,
            willShowToolbar: Boolean = true,
            willShowAppTheme: Boolean = true,
            willFinishActivityAfterBackPressed: Boolean = false,
            willShowCustomBackButton: Boolean = false,
            willCopyIconVisible: Boolean = false,
            willSyncIconVisible: Boolean = true,
            willShowAlertWhenBackPressed: Boolean = false,
            noticeScreenId: Int? = null,
            showScreenAsDialog: Boolean = false,
            willChangeWebThemeForce: Boolean = false
        ) {

            // With no network as reported by Utils.isNetworkAvailable, shows the localized
            // check-internet toast and returns without starting anything.
            if (!Utils.isNetworkAvailable(this)) {
                Utils.showToast(
                    this,
                    com.melvolio.core_module.localization.Constants.localizedString.checkInternet,
                    Toast.LENGTH_SHORT
                )
                return
            }

            // Extras are built exactly as in getWebViewIntent, with the key strings written out in
            // both places; a key added or renamed here must change there too.
            val webviewActivityIntent = Intent(this, WebviewActivity::class.java)

            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url", url)
            bundle.putBoolean("WILL_SHOW_TOOLBAR", willShowToolbar)
            bundle.putBoolean("WILL_SHOW_APP_THEME", willShowAppTheme)
            bundle.putBoolean("WILL_FINISH_ACTIVITY_AFTER_BACK_PRESSED", willFinishActivityAfterBackPressed)
            bundle.putBoolean("WILL_SHOW_CUSTOM_BACK_BUTTON", willShowCustomBackButton)
            bundle.putBoolean("WILL_COPY_ICON_VISIBLE", willCopyIconVisible)
            bundle.putBoolean("WILL_SYNC_ICON_VISIBLE", willSyncIconVisible)
            bundle.putBoolean("WILL_SHOW_ALERT_WHEN_BACK_PRESSED", willShowAlertWhenBackPressed)
            // The notice screen id is put only when one is given, so the receiver can tell
            // "absent" from any number.
            if (noticeScreenId != null) bundle.putInt("KEY_NOTICE_SCREEN_ID", noticeScreenId)
            bundle.putBoolean("KEY_SHOW_SCREEN_AS_DIALOG", showScreenAsDialog)
            bundle.putBoolean("KEY_WILL_CHANGE_WEB_THEME_FORCE", willChangeWebThemeForce)

            webviewActivityIntent.putExtras(bundle)
            // Started for a result with request code 5, so the calling activity's onActivityResult
            // receives requestCode 5 when the web view finishes.
            this.startActivityForResult(webviewActivityIntent, 5)
        }

        ///// GET webview INTENT //////////////////////////////////////////////////////////////////////////
        @JvmOverloads
        fun Context.getWebViewIntent(
            title: String? = this.resources.getString(R.string.app_name_localized),
            url: String?,
            willShowToolbar: Boolean = true,
            willShowAppTheme: Boolean = true,
            willFinishActivityAfterBackPressed: Boolean = false,
            willShowCustomBackButton: Boolean = false,
            willCopyIconVisible: Boolean = false,
            willSyncIconVisible: Boolean = true,
            willShowAlertWhenBackPressed: Boolean = false,
            noticeScreenId: Int? = null,
            showScreenAsDialog: Boolean = false,
            willChangeWebThemeForce: Boolean = false
        ) : Intent {

            // Builds the same WebviewActivity intent as goToWebView but only returns it: there is
            // no network check and nothing is launched.
            val webviewActivityIntent = Intent(this, WebviewActivity::class.java)

            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url", url)
            bundle.putBoolean("WILL_SHOW_TOOLBAR", willShowToolbar)
            bundle.putBoolean("WILL_SHOW_APP_THEME", willShowAppTheme)
            bundle.putBoolean("WILL_FINISH_ACTIVITY_AFTER_BACK_PRESSED", willFinishActivityAfterBackPressed)
            bundle.putBoolean("WILL_SHOW_CUSTOM_BACK_BUTTON", willShowCustomBackButton)
            bundle.putBoolean("WILL_COPY_ICON_VISIBLE", willCopyIconVisible)
            bundle.putBoolean("WILL_SYNC_ICON_VISIBLE", willSyncIconVisible)
            bundle.putBoolean("WILL_SHOW_ALERT_WHEN_BACK_PRESSED", willShowAlertWhenBackPressed)
            if (noticeScreenId != null) bundle.putInt("KEY_NOTICE_SCREEN_ID", noticeScreenId)
            bundle.putBoolean("KEY_SHOW_SCREEN_AS_DIALOG", showScreenAsDialog)
            bundle.putBoolean("KEY_WILL_CHANGE_WEB_THEME_FORCE", willChangeWebThemeForce)

            webviewActivityIntent.putExtras(bundle)
            return webviewActivityIntent
        }

        /**
         * Masks the night bits of uiMode and reports dark only when they equal UI_MODE_NIGHT_YES;
         * UI_MODE_NIGHT_UNDEFINED counts as light. Kotlin's infix and binds tighter than ==, so
         * the mask is applied before the comparison.
         */
        fun Context.isDarkThemeOn() : Boolean {
            return this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

        /**
         * Removes the one space inside a fixed escaped sequence. replaceIndopakTextReverse inserts
         * it back, so the two undo each other for that sequence only.
         */
        fun String.replaceIndopakText(): String {
            return this.replace("\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650 \u06e3", "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650\u06e3")
        }

        fun String.replaceIndopakTextReverse(): String {
            return this.replace("\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650\u06e3", "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650 \u06e3")
        }

        /**
         * Picks the Arabic day name for the Bangla weekday found in banglaDate. Before sunset it
         * takes arabic_day_names at that weekday's index; after sunset it takes the next entry,
         * wrapping from the last to the first. For example, a match at index 2 gives entry 2
         * before sunset and the original entry 3 after. No match returns an empty string, and if
         * several names match, the last one in dayNamesBn wins. The result is right only if
         * arabic_day_names is in the same order as dayNamesBn.
         */
        fun getArabicDayName(banglaDate: String, isBeforeSunset: Boolean): String {
            var arabicDayNames = com.melvolio.core_module.localization.Constants.localizedString.arabic_day_names
            Log.d("ARABIC_DAY", "arabicDayNames 1: ${arabicDayNames[0]}")
            Log.d("ARABIC_DAY", "isBeforeSunset: $isBeforeSunset")

            if (!isBeforeSunset) {
                // Rotating a copy leaves the shared localized list unchanged for other callers;
                // rotating by -1 moves each element one place left, so new[i] holds old[i + 1] and
                // new[6] holds old[0].
                arabicDayNames = ArrayList(arabicDayNames)
                Collections.rotate(arabicDayNames, -1)
                Log.d("ARABIC_DAY", "arabicDayNames 2: ${arabicDayNames[0]}")
            }

            var arabicDate = ""

            // Every name is checked and later matches overwrite earlier ones, so the loop always
            // runs all seven.
            dayNamesBn().forEachIndexed { index, dayName ->
                if (banglaDate.contains(dayName)) arabicDate = arabicDayNames[index]
            }

            return arabicDate
        }

        /**
         * Seven Bangla weekday stems matched with contains; their index order must match
         * arabic_day_names.
         */
        private fun dayNamesBn(): ArrayList<String> = arrayListOf(
            "শুক্র",
            "শনি",
            "রবি",
            "সোম",
            "মঙ্গল",
            "বুধ",
            "বৃহস্পতি"
        )

        /**
         * Compares the saved country_code preference with BD, ignoring case.
         */
        fun Context.isBangladesh(): Boolean {
            return Utils.getString(this, "country_code").equals("BD", true)
        }

        /**
         * A translation or tafsir counts as present when <tableName>.db exists in the Quran
         * databases folder.
         */
        fun isTranslationOrTafsirExists(tableName: String) : Boolean{
            val fileName = "$tableName.db"
            val file = File(com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER, fileName)
            return file.exists()
        }

        /**
         * Deletes that same file when it exists; the result of delete is not checked.
         */
        fun deleteTranslationOrTafsir(tableName: String) {
            val fileName = "$tableName.db"
            val file = File(com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER, fileName)

            if (file.exists()) {
                file.delete()
            }
        }

        /**
         * Builds <QURAN_PDF_FOLDER><tableName>/tafsir_<suraId>.pdf without touching the disk. Null
         * arguments appear as the text null; tableName abc and suraId 2 give abc/tafsir_2.pdf
         * under the PDF folder.
         */
        fun tafsirPdfFile(tableName: String?, suraId: String?) : File {
            val folderPath = "${com.dorrovia.tos.common.Constants.QURAN_PDF_FOLDER}$tableName/"
            val fileName = "tafsir_$suraId.pdf"

            return File(folderPath, fileName)
        }

        /**
         * Resolves the path through tafsirPdfFile, so both share one naming rule, and deletes the
         * file only if it exists.
         */
        fun deleteTafsirPdfFile(tableName: String?, suraId: String?) {
            val file = tafsirPdfFile(tableName, suraId)

            if (file.exists()) {
                file.delete()
            }
        }

        /**
         * True only when all seven files under HAJJ_FOLDER exist. As in isAsmaFoundInFile, paths
         * are concatenated, so the folder value needs a trailing separator.
         */
        fun isHajjFoundInFile(): Boolean {
            return File(com.melvolio.core_module.Constants.HAJJ_FOLDER + "haz_omra/haz.png").exists()
                    && File(com.melvolio.core_module.Constants.HAJJ_FOLDER + "haz_omra/omra.png").exists()
                    && File(com.melvolio.core_module.Constants.HAJJ_FOLDER + "kitab_images/haz.png").exists()
                    && File(com.melvolio.core_module.Constants.HAJJ_FOLDER + "kitab_images/zilhaz_13.png").exists()
                    && File(com.melvolio.core_module.Constants.HAJJ_FOLDER + "haz.db").exists()
                    && File(com.melvolio.core_module.Constants.HAJJ_FOLDER + "ic_qaba.png").exists()
                    && File(com.melvolio.core_module.Constants.HAJJ_FOLDER + "talbiya.mp3").exists()
        }

        /**
         * Ramadan content counts as present when ramadan.db exists in its folder.
         */
        fun isRamadanFoundInFile() : Boolean {
            return File(com.melvolio.core_module.Constants.RAMADAN_FOLDER + "ramadan.db").exists()
        }

        /**
         * Fills the AppCompatImageView with the given id from HAJJ_FOLDER/kitab_images, using the
         * view's contentDescription as the file name: a description of haz reads
         * kitab_images/haz.png. BitmapFactory.decodeFile returns null for a missing or unreadable
         * file, which leaves the view without an image. A click opens the photo viewer on the same
         * file path.
         */
        fun View.setImageBitmap(id: Int) {
            val appCompatImageView = this.findViewById<AppCompatImageView>(id)
            val name = "kitab_images/${appCompatImageView.contentDescription}.png"
            val imgFile = com.melvolio.core_module.Constants.HAJJ_FOLDER + name

            val bitmap = BitmapFactory.decodeFile(imgFile)

            appCompatImageView.setImageBitmap(bitmap)

            Log.d("HAJJ", "imgFile: $imgFile")

            appCompatImageView.setOnClickListener {
                // The photo viewer is named by a string, so the compiler does not check that it
                // exists.
                val photoViewActivityIntent = Intent().setClassName(this.context, "com.melvolio.importantdays.photo_details.PhotoViewActivity")
                val bundle = Bundle()
                bundle.putBoolean(Keys.IS_FROM_FILE, true)
                bundle.putString(Keys.IMAGE_PATH, imgFile)
                bundle.putBoolean(Keys.WILL_SHOW_ACTUAL_IMAGE, true)
                photoViewActivityIntent.putExtras(bundle)

                this.context.startActivity(photoViewActivityIntent)
            }
        }

        /**
         * Returns the profile image url at once and starts a background download of it. The local
         * path appears later through userProfileImagePath, so a read right after this call may
         * still see the earlier value.
         */
        fun getUserProfileImage(context: Context) : String? {
            val userProfileImageUri = getUserProfileImageUri(context)
            saveUserProfileImagePath(userProfileImageUri, context)

            return userProfileImageUri
        }

        /**
         * Returns null when there is no saved user response or profile image, or when the image
         * value is empty; any exception while reading it is printed and also gives null.
         */
        private fun getUserProfileImageUri(context: Context): String? {
            try {
                val profileImage = context.getUserResponse()?.data?.customer?.profileImage

                return if (profileImage != null && !com.melvolio.book_module.utility.Utils.isEmpty(profileImage)) {
                    "$profileImage"
                } else {
                    null
                }

            } catch (e : Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * The saved local image path, returned only for a logged-in user; when signed out the
         * result is null even if a path is stored.
         */
        val Context.userProfileImagePath: String?
            get() {
                return if (this.isLoggedInUser()) {
                    this.getStringPrefValue(Keys.KEY_USER_PROFILE_IMAGE_PATH)
                } else {
                    null
                }
            }

        /**
         * Glide's submit().get() blocks until the file is ready and is not allowed on the main
         * thread, which is why the work runs on a new Thread. Each call starts its own thread, and
         * a failure only prints the stack trace and leaves the saved path unchanged.
         */
        private fun saveUserProfileImagePath(imgUri: String?, context: Context) {
            imgUri?.let {
                Thread {
                    try {
                        val path = Glide.with(context)
                            .asFile()
                            .load(Uri.parse(imgUri))
                            .submit()
                            .get().path
                        context.setPrefValue(Keys.KEY_USER_PROFILE_IMAGE_PATH, path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
            }
        }

        /**
         * Parses swissNumberStr using countryCode as the default region. It returns the number in
         * E.164 form (a plus sign, the country code and the national digits) only when
         * libphonenumber judges it valid; an invalid or unparsable number gives an empty string.
         */
        fun getPhoneNumber(swissNumberStr: String, countryCode: String): String {
            var text = ""

            val phoneUtil = PhoneNumberUtil.getInstance()

            try {
                val swissNumberProto = phoneUtil.parse(swissNumberStr, countryCode)
                val isValid = phoneUtil.isValidNumber(swissNumberProto)
                Log.d("PHONE", "isValid: $isValid")

                val phoneNumber = phoneUtil.format(swissNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164)

                Log.d("PHONE", "phoneNumber: $phoneNumber")

                if (isValid) {
                    return phoneNumber
                }
            } catch (e: java.lang.Exception) {
                Log.d("PHONE", "Exception was thrown: $e")
            }

            return text
        }

        /**
         * Parses an empty number for countryCode and only logs the outcome; nothing is returned.
         */
        fun phoneCode(countryCode: String) {
            val phoneUtil = PhoneNumberUtil.getInstance()

            try {
                val phoneNumber = phoneUtil.parse("", countryCode)
                Log.d("PHONE", "country: ${phoneNumber.countryCode}")
            } catch (e: NumberParseException) {
                System.err.println("NumberParseException was thrown: $e")
            }
        }

        /**
         * Shows an OkCancelDontShowAgainDialogClass that the user can cancel, passing the listener
         * to loadDialog as its callback. context must be an Activity: it is cast directly, and any
         * other Context throws ClassCastException.
         */
        fun openDialog(context: Context, title: String, message: String, cancelButton: String, okButton: String, clickListener: MyClickListener) {
            val ocdsadc = OkCancelDontShowAgainDialogClass(
                activity = context as Activity,
                title = title,
                message = message,
                cancelBtnTxt = cancelButton,
                okBtnTxt = okButton
            )
            ocdsadc.isCancellable(true)
            ocdsadc.loadDialog {
                clickListener.click()
            }
        }

        /**
         * Tajweed display flag, true when it was never saved.
         */
        fun willShowTajweed(context: Context): Boolean {
            return Utils.getBoolean(context, "key_will_show_tajweed", true)
        }

        /**
         * Each message below is chosen with isBanglaLanguage at call time, so the text follows the
         * language in force when it is asked for, not when the screen was built.
         */
        fun getEnableWidgetFirst(): String {
            val message = if (isBanglaLanguage()) {
                "এই ফিচারটি পেতে আপনাকে হোমস্ক্রীনে উইজেটটি অ্যাড করে নিতে হবে।"
            } else {
                "Please enable widget from Home Screen first."
            }

            return message
        }

        /**
         * One of the screen-name messages; each follows the same Bangla or English choice as
         * getEnableWidgetFirst.
         */
        fun getAlreadyOnHomeScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি হোম স্ক্রীনে আছেন।"
            } else {
                "You are on the Home screen."
            }

            return message
        }

        fun getAlreadyOnSalatTimeScreen(): String {
            val message = if (isBanglaLanguage()) {
                "\u0986\u09aa\u09a8\u09bf \u09a8\u09be\u09ae\u09be\u099c\u09c7\u09b0 \u09b8\u09ae\u09df \u09b8\u09cd\u0995\u09cd\u09b0\u09c0\u09a8\u09c7 \u0986\u099b\u09c7\u09a8\u0964"
            } else {
                "You are on the Salat Time screen."
            }

            return message
        }

        fun getAlreadyOnQuranScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি কুরআন স্ক্রীনে আছেন।"
            } else {
                "You are on the Quran screen."
            }

            return message
        }

        fun getAlreadyOnQuranShikkhaScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি কুরআন শিক্ষা স্ক্রীনে আছেন।"
            } else {
                "You are on the Learn Quran screen."
            }

            return message
        }

        fun getAlreadyOnDuaScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি দু'আ স্ক্রীনে আছেন।"
            } else {
                "You are on the Dua screen."
            }

            return message
        }

        fun getAlreadyOnKitabScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি কিতাব স্ক্রীনে আছেন।"
            } else {
                "You are on the Kitab screen."
            }

            return message
        }

        fun getAlreadyOnHadithScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি হাদীস স্ক্রীনে আছেন।"
            } else {
                "You are on the Hadith screen."
            }

            return message
        }

        fun getAlreadyOnHajjScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি হজ্জ স্ক্রীনে আছেন।"
            } else {
                "You are on the Hajj screen."
            }

            return message
        }

        fun getAlreadyOnRamadanScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি রোযার স্ক্রীনে আছেন।"
            } else {
                "You are on the Ramadan screen."
            }

            return message
        }

        fun getAlreadyOnNamazShikkhaScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি নামায শিক্ষা স্ক্রীনে আছেন।"
            } else {
                "You are on the Learn Salat screen."
            }

            return message
        }

        fun getAlreadyOnBoyanScreen(): String {
            val message = if (isBanglaLanguage()) {
                "\u0986\u09aa\u09a8\u09bf \u09ac\u09df\u09be\u09a8 \u09b8\u09cd\u0995\u09cd\u09b0\u09c0\u09a8\u09c7 \u0986\u099b\u09c7\u09a8\u0964"
            } else {
                "You are on the Boyan screen."
            }

            return message
        }

        fun getAlreadyOnArticleScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি প্রবন্ধ স্ক্রীনে আছেন।"
            } else {
                "You are on the Article screen."
            }

            return message
        }

        fun getAlreadyOnMarriageScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি বিবাহ স্ক্রীনে আছেন।"
            } else {
                "You are on the Marriage screen."
            }

            return message
        }

        fun getAlreadyOnProductScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি পণ্য স্ক্রীনে আছেন।"
            } else {
                "You are on the Product screen."
            }

            return message
        }

        fun getAlreadyOnTasbihScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি তাসবীহ্ স্ক্রীনে আছেন।"
            } else {
                "You are on the Tasbih screen."
            }

            return message
        }

        fun getAlreadyOnQiblaScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি কিবলা স্ক্রীনে আছেন।"
            } else {
                "You are on the Qibla screen."
            }

            return message
        }

        fun getAlreadyOnCalendarScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি ক্যালেন্ডার স্ক্রীনে আছেন।"
            } else {
                "You are on the Calendar screen."
            }

            return message
        }

        fun getAlreadyOnImportantDaysScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি গুরুত্বপূর্ণ দিন স্ক্রীনে আছেন।"
            } else {
                "You are on the Important Days screen."
            }

            return message
        }

        fun getAlreadyOnMosqueScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি মসজিদ স্ক্রীনে আছেন।"
            } else {
                "You are on the Mosque screen."
            }

            return message
        }

        fun getAlreadyOnMyAccountScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি আমার অ্যাকাউন্ট স্ক্রীনে আছেন।"
            } else {
                "You are on the My Account screen."
            }

            return message
        }

        fun getAlreadyOnMasayelScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি দ্বীনি জিজ্ঞাসা স্ক্রীনে আছেন।"
            } else {
                "You are on the Masayel screen."
            }

            return message
        }

        fun getAlreadyOnAsmaUlHusnaScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি আসমাউল হুসনা স্ক্রীনে আছেন।"
            } else {
                "You are on the Allah Names screen."
            }

            return message
        }

        fun getAlreadyOnZakatScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি যাকাত স্ক্রীনে আছেন।"
            } else {
                "You are on the Zakat screen."
            }

            return message
        }

        fun getAlreadyOnSunnahScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি সুন্নাহ স্ক্রীনে আছেন।"
            } else {
                "You are on the Sunnah screen."
            }

            return message
        }

        fun getAlreadyOnIslamicNamesScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি ইসলামিক নাম স্ক্রীনে আছেন।"
            } else {
                "You are on the Islamic Names screen."
            }

            return message
        }

        fun getAlreadyOnBiniyogScreen(): String {
            val message = if (isBanglaLanguage()) {
                "\u0986\u09aa\u09a8\u09bf \u09ac\u09bf\u09a8\u09bf\u09df\u09cb\u0997\u09c7\u09b0 \u09b8\u09cd\u0995\u09cd\u09b0\u09c0\u09a8\u09c7 \u0986\u099b\u09c7\u09a8\u0964"
            } else {
                "You are on the Biniyog screen."
            }

            return message
        }

        fun getAlreadyOnQuizScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি কুইজ স্ক্রীনে আছেন।"
            } else {
                "You are on the Quiz screen."
            }

            return message
        }

        /**
         * Returns the same text as getAlreadyOnMosqueScreen in both languages.
         */
        fun getAlreadyOnMyMosqueScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি মসজিদ স্ক্রীনে আছেন।"
            } else {
                "You are on the Mosque screen."
            }

            return message
        }

        fun getAlreadyOnMuhasabahScreen(): String {
            val message = if (isBanglaLanguage()) {
                "আপনি মুহাসাবাহ স্ক্রীনে আছেন।"
            } else {
                "You are on the Muhasabah screen."
            }

            return message
        }

        /**
         * Result of willShowWithDaysLeft. The counters default to zero and carry the time left
         * only when willShow is false.
         */
        data class WillShowDaysLeft(val willShow: Boolean, val days: Int = 0, val hours: Int = 0, val minutes: Int = 0, val seconds: Int = 0)
    }
}
