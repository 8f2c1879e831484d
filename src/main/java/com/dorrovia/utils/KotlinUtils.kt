/*
 * Reads and writes the Quran screens' display flags and the timers behind repeating prompts, picks
 * fonts, lays out HTML text, and manages downloaded translation, tafsir and PDF files. There are
 * two separate timers. saveTime and willShow store a formatted date string and count whole days,
 * while saveCurrentTime and willShowByTime store epoch milliseconds and count hours, so each key
 * must be read back by the function that matches the one that saved it. The Indo-Pak replace pairs
 * undo each other, and the file helpers build their paths under the folders named in
 * com.dorrovia.tos.common.Constants.
 */
package com.dorrovia.utils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.dorrovia.utils.alertdialog.OkCancelDontShowAgainDialogClass
import com.dorrovia.utils.listeners.MyClickListener
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.theme.ColorModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Settings and file helpers of the Quran screens. The show/hide flags are the ones the sura
 * menus toggle with setPrefValue (will_show_details, will_show_transliteration,
 * key_will_show_tajweed).
 */
class KotlinUtils {
    companion object {

        /**
         * Details and tajweed default to shown and transliteration to hidden when the flag was
         * never saved.
         */
        @JvmStatic
        fun willShowDetails(context: Context): Boolean =
            getBooleanPrefValue(context, "will_show_details", true)

        @JvmStatic
        fun willShowTransliteration(context: Context): Boolean =
            getBooleanPrefValue(context, Keys.KEY_WILL_SHOW_TRANSLITERATION, false)

        @JvmStatic
        fun willShowTajweed(context: Context): Boolean =
            getBooleanPrefValue(context, Keys.KEY_WILL_SHOW_TAJWEED, true)

        /** Tajweed colours are drawn over the Indo-Pak script, so they need its marks. */
        @JvmStatic
        fun isTajweedSupported(): Boolean = Utils.isIndoPakSupported()

        /**
         * Read here and written by saveWillShowQuranDetailsScreen under the same literal key.
         */
        @JvmStatic
        fun willShowQuranDetailsScreen(context: Context): Boolean =
            Utils.getBoolean(context, "KEY_WILL_SHOW_QURAN_DETAILS_SCREEN")

        @JvmStatic
        fun saveWillShowQuranDetailsScreen(context: Context, willShow: Boolean) {
            Utils.putBoolean(context, "KEY_WILL_SHOW_QURAN_DETAILS_SCREEN", willShow)
        }

        /**
         * Each call creates a new Typeface from the asset.
         */
        @JvmStatic
        fun getLocalizedTypeface(context: Context): Typeface =
            Typeface.createFromAsset(context.assets, Utils.getLocalizedFont())

        /** Saves now under key, in the form willShow reads. */
        @JvmStatic
        fun saveTime(context: Context, key: String) {
            // Formatted in the device's default locale with the same pattern that willShow parses.
            Utils.putString(context, key, SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date()))
        }

        /** True when the date saved under key is at least days old (or none is saved); then clears it. */
        @JvmStatic
        fun willShow(context: Context, key: String, days: Int): Boolean {
            val date = Utils.getString(context, key)
            if (Utils.isEmpty(date)) return true
            // A saved value that does not parse ends up in the catch and counts as due, and it is
            // not cleared.
            try {
                val savedDate = SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(date)
                if (savedDate != null) {
                    // toDays truncates: with days = 2, a date saved 47 hours ago gives 1 and
                    // returns false, while 48 hours gives 2 and goes on.
                    val differenceDays = TimeUnit.MILLISECONDS.toDays(Date().time - savedDate.time)
                    if (differenceDays < days) return false
                    // Once the date is due it is cleared, so later calls return true until
                    // saveTime is called again.
                    Utils.putString(context, key, "")
                }
            } catch (e: Exception) {
            }
            return true
        }

        @JvmStatic
        fun saveCurrentTime(context: Context, key: String) {
            // apply writes to disk in the background, but the in-memory value is visible to
            // willShowByTime at once.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, System.currentTimeMillis()).apply()
        }

        /** True when saveCurrentTime(key) was never called or is at least hours ago. */
        @JvmStatic
        fun willShowByTime(context: Context, key: String, hours: Int): Boolean {
            val saveTime = PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0L)
            // 0 stands for never saved, so the first check is always due.
            if (saveTime == 0L) return true
            // Hours are fractional: 90 minutes gives 1.5, which is not yet due when hours is 2.
            val calcTimeInHours = (System.currentTimeMillis() - saveTime) / (1000.0 * 60 * 60)
            return calcTimeInHours >= hours
        }

        @JvmStatic
        fun setMargins(view: View, l: Int, t: Int, r: Int, b: Int) {
            // Other layout params have no margins, so in that case the view is left unchanged.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(l, t, r, b)
                // Changing the params object in place does not lay the view out again on its own.
                view.requestLayout()
            }
        }

        @JvmStatic
        fun setTextViewHTML(tv: TextView, activity: Activity, html: String?, colorModel: ColorModel) {
            // Arabic runs get 1.2 times the size and other text stays at 1.0; LinkMovementMethod
            // makes links in the HTML respond to taps.
            tv.text = Utils.getArabicBanglaText(activity, Utils.fromHtml(html), 1.2f, 1.0f)
            tv.movementMethod = LinkMovementMethod.getInstance()
        }

        /** A cancellable OK/cancel dialog; onOk runs when OK is pressed. */
        @JvmStatic
        fun openDialog(context: Context, title: String, message: String, cancelButton: String, okButton: String, onOk: () -> Unit) {
            // context is cast to Activity, so any other kind of context throws ClassCastException
            // here.
            val dialog = OkCancelDontShowAgainDialogClass(context as Activity, title, message, cancelButton, okButton)
            dialog.isCancellable(true)
            dialog.loadDialog(object : MyClickListener {
                // Only the OK press is wired to a callback.
                override fun click() = onOk()
            })
        }

        // The Indo-Pak text writes this word with a space before the small high meem; the word
        // splitting needs it joined, and the stored text gets the space back.
        private const val INDOPAK_SPACED = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650 \u06e3"
        private const val INDOPAK_JOINED = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650\u06e3"

        /**
         * Turns the spaced form into the joined form; replaceIndopakTextReverse turns it back.
         */
        @JvmStatic
        fun replaceIndopakText(text: String): String = text.replace(INDOPAK_SPACED, INDOPAK_JOINED)

        /**
         * As a companion member, this extension would compile to the same JVM signature as the
         * static replaceIndopakText(String), so it needs its own JVM name; the same holds for the
         * two extensions below.
         */
        @JvmName("replaceIndopakTextExt")
        fun String.replaceIndopakText(): String = replaceIndopakText(this)

        @JvmStatic
        fun replaceIndopakTextReverse(text: String): String = text.replace(INDOPAK_JOINED, INDOPAK_SPACED)

        @JvmName("replaceIndopakTextReverseExt")
        fun String.replaceIndopakTextReverse(): String = replaceIndopakTextReverse(this)

        /**
         * A translation or tafsir is stored as the table name plus ".db" in the Quran databases
         * folder.
         */
        private fun quranDatabaseFile(tableName: String) =
            File(com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER, "$tableName.db")

        @JvmStatic
        fun isTranslationOrTafsirExists(tableName: String): Boolean = quranDatabaseFile(tableName).exists()

        @JvmName("isTranslationOrTafsirExistsExt")
        fun String.isTranslationOrTafsirExists(): Boolean = isTranslationOrTafsirExists(this)

        @JvmStatic
        fun deleteTranslationOrTafsir(tableName: String) {
            // Missing files are skipped, and the result of delete is not reported.
            quranDatabaseFile(tableName).let { if (it.exists()) it.delete() }
        }

        /**
         * QURAN_PDF_FOLDER is joined with no separator added, so it must end with one; table T and
         * sura 2 give the folder followed by "T/tafsir_2.pdf".
         */
        @JvmStatic
        fun tafsirPdfFile(tableName: String?, suraId: String?): File =
            File("${com.dorrovia.tos.common.Constants.QURAN_PDF_FOLDER}$tableName/", "tafsir_$suraId.pdf")

        @JvmStatic
        fun deleteTafsirPdfFile(tableName: String?, suraId: String?) {
            tafsirPdfFile(tableName, suraId).let { if (it.exists()) it.delete() }
        }
    }
}
