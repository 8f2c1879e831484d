/*
 * Builds two pieces of a hadith's detail view: the bookmark icon state and a numbered title line.
 * setBookmarkIcon marks a row as bookmarked when any entry in the given list shares its id.
 * concatHadithNumber turns the hadith's number fields into a CharSequence, with Bangla or English
 * labels chosen by getWillShowBanglaHadithKitab and a layout chosen by the book id. The top-level
 * concatHadithNumber overload only forwards to the extension, and its JvmName keeps the two from
 * clashing, since both compile to the same JVM signature.
 */
package com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.topicwise.hadiths.model.Hadith
import com.melvolio.hadith_module.topicwise.hadiths.model.Row

/**
 * Scans hadithList for an entry whose id equals row.id. The first match sets the checked icon and
 * returns, while no match, including an empty list, falls through to the unchecked icon. Both
 * paths apply the same tint, so only the drawable differs.
 */
fun setBookmarkIcon(
    hadithList: ArrayList<Row>,
    row: Row,
    ivHadithBookmark: AppCompatImageView,
    colorModel: ColorModel
) {
    if (hadithList.isNotEmpty()) {
        for (model in hadithList) {
            if (model.id == row.id) {
                ivHadithBookmark.setImageResource(R.drawable.ic_bookmark_checked)
                ImageViewCompat.setImageTintList(
                    ivHadithBookmark, ColorStateList.valueOf(
                        colorModel.backgroundColorfulTitleColorInt
                    )
                )
                return
            }
        }
    }
    ivHadithBookmark.setImageResource(R.drawable.ic_bookmark_unchecked)
    ImageViewCompat.setImageTintList(
        ivHadithBookmark, ColorStateList.valueOf(
            colorModel.backgroundColorfulTitleColorInt
        )
    )
}

fun Hadith.concatHadithNumber(
    context: Context,
    backgroundColor: Int = 0,
    titleColorInt: Int = 0
): CharSequence {
    val isBangla = getWillShowBanglaHadithKitab(context)
    val hadithTitle = if (isBangla) {
        "হাদীস নং "
    } else {
        "Hadith No "
    }
    val internationalTitle = if (isBangla) {
        "আন্তর্জাতিক নং "
    } else {
        "International No "
    }
    // The three local values are shifted by one field: hadithNumber feeds hadithNumberOne,
    // hadithNumberOne feeds hadithNumberTwo, and hadithNumberTwo feeds hadithNumberInternational.
    // Each stays null when its source field is null.
    val hadithNumberOne = this.hadithNumber?.let { Utils.getLocalizedNumber(it) }
    val hadithNumberTwo = this.hadithNumberOne?.let { Utils.getLocalizedNumber(it) }
    val hadithNumberInternational = this.hadithNumberTwo?.let { Utils.getLocalizedNumber(it) }
    return when (book?.id) {
        // These books join both numbers into one range instead of showing an international number
        9, 8, 13 -> {
            // For example, fields 12 and 15 give the range "12-15". A null or blank second number
            // leaves only the first, which may itself be null.
            val hadithNumberBoth = if (hadithNumberTwo.isNullOrBlank()) {
                hadithNumberOne
            } else {
                "$hadithNumberOne-$hadithNumberTwo"
            }
            TextUtils.concat(
                hadithTitle, Utils.getLocalizedNumber(
                    hadithNumberBoth
                )
            )
        }
        else -> if (hadithNumberTwo.isNullOrBlank()) {
            // With no second number the international part is dropped entirely, giving e.g.
            // "Hadith No 5".
            TextUtils.concat(hadithTitle, hadithNumberOne)
        } else {
            // With hadithNumber 5, hadithNumberOne 7 and hadithNumberTwo 9 in English, the result
            // reads "Hadith No 5 (International No 7-9)" when titleColorInt is 0. A blank
            // hadithNumberTwo would give "International No 7" inside the brackets.
            val hadithNumberInternationalText = if (hadithNumberInternational.isNullOrBlank()) {
                hadithNumberTwo
            } else {
                "$hadithNumberTwo-$hadithNumberInternational"
            }
            val intTitle = "$internationalTitle$hadithNumberInternationalText"
            TextUtils.concat(
                hadithTitle,
                hadithNumberOne,
                " ",
                when (titleColorInt) {
                    // A titleColorInt of 0, the default, means plain parenthesised text. Any other
                    // value renders the space-padded international label through colorfulSpannable
                    // with the given background and title colors.
                    0 -> "($intTitle)"
                    else -> com.melvolio.core_module.Utils.colorfulSpannable(" $intTitle ", backgroundColor, titleColorInt)
                }
            )
        }
    }
}

/** The same number line for a hadith given as the first argument. */
@JvmName("concatHadithNumberOf")
fun concatHadithNumber(
    hadith: Hadith,
    context: Context,
    backgroundColor: Int = 0,
    titleColorInt: Int = 0
): CharSequence = hadith.concatHadithNumber(context, backgroundColor, titleColorInt)
