/*
 * Two helpers for showing a hadith row. One picks a checked or unchecked bookmark icon by looking
 * for a row with the same id in a list, then tints it. The other builds the number label from the
 * row's localized numbers, with one format for books 30 and 41 and another for every other book.
 */
package com.melvolio.hadith_api.hadiths.adapters.item_view.details

import android.content.res.ColorStateList
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.R
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.hadith_api.hadiths.model.Row
import java.util.ArrayList

fun setBookmarkIcon(
    hadithList: ArrayList<Row>,
    row: Row,
    ivHadithBookmark: AppCompatImageView,
    colorModel: ColorModel
) {
    // Only ids are compared, so a different Row object with the same id still counts as
    // bookmarked. An empty list always gives the unchecked icon.
    val contains = hadithList.any { it.id == row.id }
    if (contains) {
        ivHadithBookmark.setImageResource(R.drawable.ic_bookmark_checked)
    } else {
        ivHadithBookmark.setImageResource(R.drawable.ic_bookmark_unchecked)
    }
    // The tint is set after either icon is chosen, so both icons share one colour.
    ImageViewCompat.setImageTintList(
        ivHadithBookmark,
        ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
    )
}


fun Row.concatHadithNumber(
    backgroundColor: Int = 0,
    titleColorInt: Int = 0
): CharSequence {
    val hadithNumber = Utils.getLocalizedNumber(this.hadithNumber)
    var hadithNumberOne = Utils.getLocalizedNumber(this.hadithNumberOne)
    val hadithNumberTwo = Utils.getLocalizedNumber(this.hadithNumberTwo)

    // For books 30 and 41, hadithNumberTwo and both colour parameters are ignored. Example:
    // numbers 7 and 3 give the prefix followed by "7-3".
    val finalCS = if (book?.id == 30 || book?.id == 41) {
        val newHadithNo = if (hadithNumberOne.isNullOrBlank()) {
            hadithNumber
        } else {
            "${hadithNumber}-${hadithNumberOne}"
        }

        // The combined string goes through com.utils.Utils.getLocalizedNumber, a different Utils
        // from the one used above.
        TextUtils.concat(
            "হাদীস নং ",
            com.utils.Utils.getLocalizedNumber(newHadithNo)
        )
    } else {
        if (hadithNumberOne.isNullOrBlank()) {
            TextUtils.concat(
                "হাদীস নং ",
                hadithNumber
            )
        } else {
            // Example: numbers 5, 10 and 12 give the label "5 (… 10-12)". If the second extra
            // number is blank, only 10 is shown.
            if (!hadithNumberTwo.isNullOrBlank()) {
                hadithNumberOne = "$hadithNumberOne-$hadithNumberTwo"
            }
            val combined = "আন্তর্জাতিক নং $hadithNumberOne"
            // With the default titleColorInt of 0, backgroundColor is unused and the extra number
            // appears in plain parentheses. Otherwise it is a coloured span padded with spaces.
            val finalData = if (titleColorInt == 0) {
                "($combined)"
            } else {
                com.utils.Utils.colorfulSpannable(" $combined ", backgroundColor, titleColorInt)
            }
            TextUtils.concat(
                "হাদীস নং ",
                hadithNumber,
                " ",
                finalData
            )
        }
    }
    return finalCS
}
