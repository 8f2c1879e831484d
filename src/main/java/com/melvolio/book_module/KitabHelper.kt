/*
 * Extension helpers for a book (kitab) screen that choose between English and Bengali text, decide
 * which tabs and extras appear, sort books by reading time, format timestamps and open the delete
 * and info dialogs. The choice rests on isChangeKitabLang, which is true only when
 * isMuslimBanglaApp is false. Most label getters read the combined switch
 * showKitabEnglishLanguage. The two visibility flags use its inverse, so trending and info
 * features appear only in the variant where text is always Bengali.
 */
package com.melvolio.book_module

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import com.dorrovia.utils.Utils
import com.melvolio.core_module.dialog.ConfirmationWithImageDontShowAgainDialogClass
import com.melvolio.core_module.format
import com.melvolio.core_module.fromHtml
import com.melvolio.core_module.getBanglaMonths
import com.melvolio.core_module.getBitmapFromDrawableRes
import com.melvolio.core_module.getLocalizedDigit
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.media_player.OnCompleteListener
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.tintBitmap
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * English is used only when isChangeKitabLang is true and the device language is not Bengali. When
 * isMuslimBanglaApp is true, every getter below that reads this switch returns its Bengali text.
 */
val Context.showKitabEnglishLanguage: Boolean get() = isChangeKitabLang() && !isBanglaLanguage()

fun Context.isChangeKitabLang(): Boolean = isMuslimBanglaApp().not()

/**
 * Both this flag and willShowKitabInfo are the plain inverse of isChangeKitabLang.
 */
val Context.willShowTrendingKitab: Boolean get() = isChangeKitabLang().not()

val Context.willShowKitabInfo: Boolean get() = isChangeKitabLang().not()

/**
 * The count goes through Utils.getLocalizedNumber in both branches. A null totalKitab is passed on
 * unchanged, so its handling depends on that utility.
 */
fun Context.getTotalKitabTxt(totalKitab: String?): String {
    return if (showKitabEnglishLanguage) {
        "Total Kitab: ${Utils.getLocalizedNumber(totalKitab)}"
    } else {
        "কিতাব সংখ্যা: ${Utils.getLocalizedNumber(totalKitab)} টি"
    }
}

/**
 * Gives four tabs when the trending tab is shown and three otherwise. Code that maps tab positions
 * must follow the same switch. For example, index 2 is the trending tab in the first case but the
 * latest tab in the others.
 */
val Context.kitabTabs: Array<String>
    get() {
        return if (willShowTrendingKitab) {
            arrayOf(
                " সকল ", " অফলাইন ", " জনপ্রিয় ", " সর্বশেষ "
            )
        } else {
            // This branch is reached only when isChangeKitabLang is true. Here, checking
            // isBanglaLanguage gives the same answer as showKitabEnglishLanguage.
            if (isBanglaLanguage()) {
                arrayOf(
                    " সকল ", " অফলাইন ", " সর্বশেষ "
                )
            } else {
                arrayOf(
                    "  All  ", " Offline ", " Latest "
                )
            }
        }
    }

val Context.writerHeaderTxt: String
    get() {
        return if (showKitabEnglishLanguage) "Writer List" else {
            "লেখক"
        }
    }

val Context.noWriterFoundTxt: String
    get() {
        return if (showKitabEnglishLanguage) "No writer found" else {
            "কোন লেখক পাওয়া যায়নি"
        }
    }

val Context.categoryHeaderTxt: String
    get() {
        return if (showKitabEnglishLanguage) "Category List" else {
            "বিষয়বস্তু"
        }
    }

val Context.noCategoryFoundTxt: String
    get() {
        return if (showKitabEnglishLanguage) "No category found" else {
            "কোন বিষয় পাওয়া যায়নি"
        }
    }

val Context.kitabDeleteMsg: String
    get() {
        return if (showKitabEnglishLanguage) "Do you want to delete the kitab?" else {
            "আপনি কি কিতাবটি ডিলিট করতে চান?"
        }
    }

val Context.cancelTxt: String
    get() {
        return if (showKitabEnglishLanguage) "Cancel" else {
            "বাদ দিন"
        }
    }

val Context.deleteTxt: String
    get() {
        return if (showKitabEnglishLanguage) "Delete" else {
            "ডিলিট"
        }
    }

val Context.offlineKitabToastMsg: String
    get() {
        // Unlike the other labels, this text comes from string resources, but it is picked by the
        // same switch.
        val msgId = if (showKitabEnglishLanguage) R.string.open_offline_book_en else {
            R.string.open_offline_book_bn
        }
        return resources.getString(msgId)
    }

fun Context.deleteKitabDialog(book: Book, onCompleteListener: OnCompleteListener) {
    // The book title is the dialog heading. The message and both button labels come from the
    // getters above, so they always share one language. The listener runs only through
    // openDialog's trailing callback.
    openDialog(this, book.title, kitabDeleteMsg, cancelTxt, deleteTxt) {
        onCompleteListener.onComplete()
    }
}

// Books that were read come first, most recently read on top; unread books keep their order after them.
fun List<Book>.sortedByLastRead(): List<Book> {
    // partition keeps the input order inside both groups. sortedByDescending is stable, so books
    // with equal lastReadTime also keep their order. For example, times [null, 5, null, 9] become
    // [9, 5, null, null].
    val (withLastRead, withoutLastRead) = this.partition {
        it.lastReadTime != null
    }
    val sortedWithLastRead = withLastRead.sortedByDescending { it.lastReadTime }
    return sortedWithLastRead + withoutLastRead
}

/**
 * Calendar.getInstance uses the default time zone and locale, so the same millis can give a
 * different day near midnight.
 */
fun formatBanglaDateTime(millis: Long): SpannableStringBuilder {
    val date = Date(millis)

    val calendar = Calendar.getInstance()
    calendar.time = date

    val dayStr = calendar.get(Calendar.DAY_OF_MONTH).toString()
    // Calendar.MONTH is zero-based (January is 0), and it indexes getBanglaMonths directly. That
    // list therefore needs twelve entries, starting from January.
    val monthIndex = calendar.get(Calendar.MONTH)
    val yearStr = calendar.get(Calendar.YEAR).toString()
    // The time is formatted with an English locale and only then converted to localized digits.
    // This keeps the pattern's output predictable before conversion. The day and year are not
    // zero-padded, so the 5th shows as a single digit.
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date)

    val banglaTimeFormatted = getLocalizedDigit(timeFormat)
    val banglaDayFormatted = getLocalizedDigit(dayStr)
    val banglaYearFormatted = getLocalizedDigit(yearStr)

    // The result reads day, month, comma, year, a "|" separator styled through format(0.8f), and
    // then the time.
    return "$banglaDayFormatted ${getBanglaMonths()[monthIndex]}, $banglaYearFormatted ".format()
        .append("|".format(0.8f))
        .append(" $banglaTimeFormatted")
}

fun Activity.showKitabInfoDialog(colorModel: ColorModel, isFromAutoPrompt: Boolean = false) {
    """
  <div class="dialog-box">
  <p>অ্যাপে বিদ্যমান কিতাবগুলো আলো অ্যাপ স্ক্যান করে অ্যাপে তোলেনি। কিতাবগুলোর প্রকাশকও আলো অ্যাপ নয়।</p>
  <p>অ্যাপে বিদ্যমান ৫৪৯৮+ কিতাব কয়েক ধরনের:</p>
  <p>১) অধিকাংশ আরবি/উর্দু কিতাবের প্রকাশক বাংলাদেশে নয়। তাই বাণিজ্যিক ক্ষতির কোন সম্ভাবনা নেই।<br>
  ২) আলো অ্যাপ ইতিমধ্যে বেশ কিছু কিতাব প্রকাশে লেখক/প্রকাশনী থেকে ইজাযত প্রাপ্ত।<br>
  ৩) উল্লেখযোগ্য পরিমাণ কিতাবের প্রকাশ স্বত্ব লেখক ইতোমধ্যে তুলে নিয়েছেন।<br>
  ৪) অনেক পুরনো কিতাব আছে, যেগুলোর প্রকাশনী এখন বিলুপ্ত হয়ে গেছে অথবা কিতাবটি প্রকাশনী নতুন করে ছাপছে না।<br>
  ৫) কিছু কিতাব অনলাইন থেকে প্রাপ্ত। কিন্তু লেখক/প্রকাশক থেকে অনুমতি নিয়ে প্রকাশিত কিনা সেটা তাহকিক করা আমাদের পক্ষে সম্ভব হয়নি।</p>
  <p>উপরের যে বইগুলো অনলাইন থেকে প্রাপ্ত, সে বইগুলো পাঠ করার ব্যাপারে ইসলাম কি বলে জানতে লিংকে ক্লিক করুন: 
    <a href="https://kitab-app.example/article/862">https://kitab-app.example/article/862</a>
  </p>
  <p>বইগুলো পড়ার ক্ষেত্রে আমাদের পরামর্শ হলো— বইটি প্রিভিউ হিসাবে পড়ুন। কিছুদূর পড়ে পছন্দ হলে কিনে ফেলুন, যাতে প্রকাশক অথবা লেখক উপকৃত হতে পারেন।</p>
  <p>যেহেতু বই কিনে পড়া এবং অনলাইনে পড়া পাঠক এক নন, তাই পুরো কিতাব সেকশনকে আমরা অনলাইন প্রচারণার অংশ মনে করি।</p>
  <p>আপনি যদি অ্যাপের কোন কিতাবের প্রকাশক/লেখক হয়ে থাকেন তবে আলো অ্যাপকে কিতাব প্রচারের অনুমতি দিয়ে সদাকাহ জারিয়ার সওয়াব অর্জন করতে পারবেন। আর যদি অনুমতি না দিতে চান এবং এটাকে ব্যবসায়িক ক্ষতি মনে করেন, তাহলে আমাদের সাথে যোগাযোগ করুন:</p>
  <p>
    WhatsApp: <a href="https://api.whatsapp.com/send?phone=8801000000000" target="_blank">01000000000</a><br>
    Email: <a href="mailto:support@kitab-app.example">support@kitab-app.example</a>
  </p>
  <p>পরিচয় সনাক্ত হওয়ার ২৪ ঘণ্টার মধ্যে আলো অ্যাপ আপনার সবগুলো বই সরিয়ে দিতে বাধ্য থাকবে।</p>
</div>
""".trimIndent().fromHtml().run {
        // The HTML body is converted with fromHtml and then wrapped in a SpannableStringBuilder,
        // the type the dialog class takes for its content.
        val content = SpannableStringBuilder(this)
        val title = getString(R.string.book_info_title).format(1.2f)
        // The icon is loaded at 280x280 and tinted with the theme's title background colour. If
        // the bitmap cannot be loaded, null is passed on.
        val infoBitmap = getBitmapFromDrawableRes(
            this@showKitabInfoDialog, R.drawable.ic_info_outline_white_36dp, 280, 280
        )?.tintBitmap(colorModel.backgroundTitleColorInt)
        // Falls back to "Ok" when no localized text is available.
        val okBtnTxt = localizedString.ok ?: "Ok"
        ConfirmationWithImageDontShowAgainDialogClass(
            this@showKitabInfoDialog, colorModel, title, content, infoBitmap, okBtnTxt
        ).apply {
            // The don't-show-again control is added only for automatic prompts. It uses that
            // preference key and the current result of willShowKitabInfoDialog. A dialog the user
            // opens directly never offers it.
            if (isFromAutoPrompt) {
                willVisibleDontShowView(
                    "will_show_auto_kitab_info_dialog",
                    with(com.melvolio.book_module.Constants) { this@showKitabInfoDialog.willShowKitabInfoDialog() }
                )
            }
        }.loadDialog {
        }
    }
}
