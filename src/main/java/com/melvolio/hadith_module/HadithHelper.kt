/*
 * Fills a PowerSpinnerView with hadith book titles and reports the chosen book id to a callback.
 * setUpHadithKitabSpinner copies the given rows, puts an "all" row with id 0 first, styles the
 * spinner through setSpinner, drops rows whose shown title is blank, and builds the labels with
 * getBookArr. One lazily read flag, showBanglaHadith, picks both Bangla or English titles and
 * whether the localized font is used. On selection the item index is mapped back to its row, and
 * the id goes out as text, or as an empty string when it is not positive.
 */
package com.melvolio.hadith_module

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.util.TypedValue
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.increaseDecrease
import com.melvolio.core_module.localization.Constants.FONT_LOCALIZED
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.books.model.Row

class HadithHelper(
    private val activity: Activity,
    private val spinnerView: PowerSpinnerView,
    private val bookRows: ArrayList<Row>,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils
) {

    /**
     * Read once on first use, so the removal filter and getBookArr always agree on which title
     * field is shown.
     */
    private val showBanglaHadith by lazy { getWillShowBanglaHadithKitab(activity) }
    private val hadithLocalization by lazy { HadithLocalization(activity) }

    fun setUpHadithKitabSpinner(getBookId: (String) -> Unit) {
        // The copy keeps the caller's bookRows unchanged by the insert and removal below.
        val spinnerRows = ArrayList<Row>(bookRows)
        val all = hadithLocalization.allHadith
        // "All hadith" entry at the top; id 0 means no book filter
        val allRow = Row()
        allRow.id = 0
        allRow.setTitle(all)
        allRow.setTitleEn(all)
        allRow.setEnglishTitle(all)
        spinnerRows.add(0, allRow)
        spinnerView.text = all
        // The 17sp base size is scaled by increaseDecrease.
        spinnerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, increaseDecrease * 17f)
        setSpinner(spinnerView)
        spinnerRows.removeAll {
            (if (showBanglaHadith) it.getTitle() else it.englishTitle).isNullOrBlank()
        }
        spinnerView.setItems(getBookArr(spinnerRows))
        spinnerView.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            Log.d("SPINNER", "setOnSpinnerItemSelectedListener")
            // Indexes into spinnerRows match the spinner items because rows with a blank
            // title were removed from spinnerRows before the items were built.
            val row = spinnerRows[newIndex]
            // For example, id 12 gives "12", while the "all" row's id 0 gives "".
            val id = if (row.id > 0) row.id.toString() else ""
            getBookId(id)

        }
    }

    /**
     * Labels are built in row order, and the caller has already dropped blank titles, so label i
     * belongs to row i.
     */
    private fun getBookArr(rows: ArrayList<Row>): ArrayList<String> {
        val arr = ArrayList<String>()
        for (row in rows) {
            Log.d("HADITH_SEARCH", "englishTitle: ${row.englishTitle}")
            val title = if (showBanglaHadith) row.getTitle() else row.englishTitle
            if (!title.isNullOrBlank()) {
                arr.add(title)
            }
        }
        return arr
    }

    private fun setSpinner(spinner: PowerSpinnerView) {
        spinner.setTypeface(
            if (showBanglaHadith) {
                // A null typeface with NORMAL style leaves the default font in place.
                Typeface.createFromAsset(activity.assets, FONT_LOCALIZED)
            } else null,
            Typeface.NORMAL
        )
        spinner.dividerColor = colorModel.backgroundTitleColorLightInt
        spinner.spinnerPopupBackground =
            ColorDrawable(colorModel.backgroundColorInt)

        // The background is a ripple made from the normal and selected colors, with two dp sizes
        // converted to pixels.
        spinner.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt,
            drawableUtils.dpToPx(3),
            colorModel.backgroundColorfulTitleColorInt,
            drawableUtils.dpToPx(1)
        )
        spinner.setTextColor(colorModel.backgroundTitleColorBoldInt)
        spinner.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        // A touch outside the open popup closes it.
        spinner.setOnSpinnerOutsideTouchListener { _, _ -> spinner.dismiss() }
        // The current arrow drawable is recolored with the title color.
        spinner.arrowDrawable = drawableUtils.getImageDrawable(
            spinner.arrowDrawable,
            colorModel.backgroundTitleColorInt
        )
    }

}
