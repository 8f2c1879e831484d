/*
 * Builds the bookmark icon and the number line shown for a hadith. The icon is chosen either by
 * finding the row's id in a list or from a flag. The number line takes the language choice from
 * the context and localizes each number through Utils.getLocalizedNumber. It then ends in one of
 * three forms: two joined numbers for some book ids, the main number alone, or the main number
 * followed by an international part, either in parentheses or as a colored span.
 */
package com.melvolio.hadith_module.hadiths.adapters.item_view.details

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.willShowBanglaHadithKitab
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.hadiths.model.Row

/**
 * Matches by id, not by object: any list item with row's id gives the checked icon, and no match
 * or an empty list gives the unchecked one; both get the same tint.
 */
fun setBookmarkIcon(
    hadithList: ArrayList<Row>,
    row: Row,
    ivHadithBookmark: AppCompatImageView,
    colorModel: ColorModel
) {
    for (item in hadithList) {
        if (item.id == row.id) {
            // isBookmarked = true
            ivHadithBookmark.setImageResource(R.drawable.ic_bookmark_checked)
            ImageViewCompat.setImageTintList(
                ivHadithBookmark,
                ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
            )
            return
        }
    }
    ivHadithBookmark.setImageResource(R.drawable.ic_bookmark_unchecked)
    ImageViewCompat.setImageTintList(
        ivHadithBookmark,
        ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
    )
}

/**
 * Same choice as the list version, taken from a flag the caller already knows.
 */
fun ImageView.setBookmarkIcon(isBookmarked: Boolean, colorModel: ColorModel) {
    if (isBookmarked) {// isBookmarked = true
        setImageResource(R.drawable.ic_bookmark_checked)
    } else {
        setImageResource(R.drawable.ic_bookmark_unchecked)
    }
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
    )
}


fun Row.concatHadithNumber(
    context: Context,
    backgroundColor: Int = 0,
    titleColorInt: Int = 0
): CharSequence {

    val isBangla = context.willShowBanglaHadithKitab
    val hadithTitle: String = if (isBangla) "হাদীস নং " else "Hadith No "
    val internationalTitle = if (isBangla) "আন্তর্জাতিক নং " else "International No "

    val hadithNumber = Utils.getLocalizedNumber(this.hadithNumber)
    var hadithNumberOne = Utils.getLocalizedNumber(this.hadithNumberOne)
    val hadithNumberTwo = Utils.getLocalizedNumber(this.hadithNumberTwo)

    // a secondary number exists when hadithNumbers has items or hadithNumberOne is not blank
    val hadithNumberIsAvailable = if (
        hadithNumbers.isNullOrEmpty()
    ) {
        if (hadithNumberOne?.isNotBlank() == true) true else false
    } else {
        true
    }

    // these book ids show both numbers joined by a dash
    if (book?.id == 9 || book?.id == 8 || book?.id == 13) {

        val hadithNumberBoth = if (hadithNumberOne?.isNotBlank() == true) {
            "$hadithNumber-$hadithNumberOne"
        } else {
            hadithNumber
        }
        return TextUtils.concat(hadithTitle, Utils.getLocalizedNumber(hadithNumberBoth))
    }


    if (!hadithNumberIsAvailable) {
        return TextUtils.concat(hadithTitle, hadithNumber)
    }

    // a list of hadith numbers takes precedence over hadithNumberOne / hadithNumberTwo
    if (hadithNumbers?.isNotEmpty() == true) {
        val numberTitles = ArrayList<String>()
        hadithNumbers!!.forEach {
            if (it?.title != null)
                numberTitles.add(it.title!!)
        }
        hadithNumberOne = Utils.getLocalizedNumber(numberTitles.joinToString(", "))
    } else if (!hadithNumberTwo.isNullOrBlank()) {
        // hadithNumberOne is not blank here, because an empty list with a blank first number
        // already returned above; a first number 12 and a second number 15 become 12-15.
        hadithNumberOne += "-$hadithNumberTwo"
    }

    val all = "$internationalTitle$hadithNumberOne"

    // The default titleColorInt of 0 gives plain text in parentheses; any other value gives a
    // space-padded span in the two given colors.
    val internationalText = if (titleColorInt == 0) {
        "($all)"
    } else {
        com.melvolio.core_module.Utils.colorfulSpannable(
            " $all ",
            backgroundColor,
            titleColorInt
        )
    }

    return TextUtils.concat(
        hadithTitle,
        hadithNumber, " ",
        internationalText
    )
}

/** The same number line for a hadith given as the first argument. */
@JvmName("concatHadithNumberOf")
fun concatHadithNumber(
    row: Row,
    context: Context,
    backgroundColor: Int = 0,
    titleColorInt: Int = 0
): CharSequence = row.concatHadithNumber(context, backgroundColor, titleColorInt)
