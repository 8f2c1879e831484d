/*
 * Builds and shows a hadith search dialog where the user types a text query, picks a book from a
 * spinner and may enter a hadith number. showSearchDialog inflates the layout and colors every
 * view from the ColorModel. It puts an id-0 "all books" row at the front of bookRows and wires the
 * spinner, the number field and the search button. The spinner listener keeps bookId in step with
 * the chosen row, and the button runs afterSearch, which validates the fields before calling
 * searchAll. searchAll closes the dialog, normalises the three values, saves the query to history
 * and passes them to the listener; searchQuery, bookId and hadithId are shared state these steps
 * overwrite in turn.
 */
package com.melvolio.hadith_module.search

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.RadioButton
import android.widget.Toast

import androidx.core.widget.CompoundButtonCompat

import com.google.android.material.textfield.TextInputLayout
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.showKeyboard
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.core_module.SearchHistory
import com.melvolio.core_module.getWillShowBanglaHadithKitab
import com.melvolio.core_module.increaseDecrease
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.books.model.Row
import com.melvolio.hadith_module.databinding.LayoutDialogHadithSearchBinding

/**
 * bookRows is changed in place: the id-0 row is inserted at index 0 when the dialog is built, and
 * the caller's list keeps it afterwards.
 */
class HadithSearch(
    private val activity: Activity,
    private val bookRows: ArrayList<Row>,
    private var dialog: Dialog?,
    private val colorModel: ColorModel,
    private val drawableUtils: DrawableUtils,
    private val searchPassListener: HadithSearchPassListener?
) {
    /**
     * Chooses between title and englishTitle for spinner items and whether the localized font is
     * loaded; it is read once on first use, so later changes to the setting are not seen by this
     * instance.
     */
    private val showBanglaHadith by lazy {
        getWillShowBanglaHadithKitab(activity)
    }
    private val hadithLocalization by lazy {
        HadithLocalization(activity)
    }
    /**
     * Text query; searchAll empties it whenever a hadith number is sent along with a book.
     */
    private var searchQuery = ""
    /**
     * Empty means all books, otherwise the chosen row's id as a string; reset to empty each time
     * the dialog is built.
     */
    private var bookId = ""
    /**
     * Typed hadith number; searchAll empties it when no book is chosen.
     */
    private var hadithId = ""
    /**
     * History under a fixed key: it feeds suggestions to the query field and records each
     * submitted query.
     */
    private val searchHistory = SearchHistory(activity,"key_hadith_search_history",colorModel,drawableUtils)
    /**
     * If the current dialog is already showing, it is returned as is, so repeated calls don't
     * stack dialogs; otherwise a new Dialog and binding are built each call, which also resets the
     * spinner to all books.
     */
    fun showSearchDialog(): Dialog? {
        if (dialog?.isShowing == true) return dialog
        dialog = Dialog(activity, R.style.dialog_soft_input)
        val bindingSearch = LayoutDialogHadithSearchBinding.inflate(activity.layoutInflater)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(bindingSearch.root)
            Constants.localizedString.let { localizedString ->
                val backgroundColorInt = colorModel.backgroundColorInt
                val backgroundTitleColorBoldInt = colorModel.backgroundColorfulTitleColorBoldInt
                val backgroundTitleColorLightInt = colorModel.backgroundTitleColorLightInt
                with(bindingSearch) {
                    layoutSearch.setBackgroundColor(backgroundColorInt)

                    tvTitle.apply {
                        text = localizedString.doSearch
                        setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
                    }

                    // Local extension shared by both input boxes: a focused box uses the
                    // highlighted stroke color and any other state the light title color; the
                    // empty state set is the catch-all and must stay last, because ColorStateList
                    // picks the first matching set.
                    fun TextInputLayout.applySearchInputTextColor() {
                        setBoxStrokeColorStateList(ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_focused),
                                intArrayOf()
                            ),
                            intArrayOf(
                                colorModel.backgroundHighlightedTitleColorInt,
                                colorModel.backgroundTitleColorLightInt
                            )
                        ))
                        setBoxBackgroundColor(backgroundColorInt)
                        setDefaultHintTextColor(ColorStateList.valueOf(backgroundTitleColorLightInt))
                        setHintTextColor(ColorStateList.valueOf(backgroundTitleColorBoldInt))
                    }
                    tiSearchQuery.applySearchInputTextColor()
                    tiSearchQuery.hint = hadithLocalization.localizedHadithSearch
                    etSearchQuery.apply {
                        searchHistory.setSimpleSearchAdapter(this)
                        setTextColor(backgroundTitleColorBoldInt)
                        // Deferred with post so the cursor color is applied on a later pass of the
                        // UI message queue rather than during setup.
                        post {
                            setCursorColor(activity, colorModel.backgroundColorfulTitleColorInt)
                        }
                        background = drawableUtils.getDrawable(
                            colorModel.backgroundColorInt,
                            0,
                            colorModel.backgroundColorfulTitleColorInt,
                            Utils.dpToPx(1)
                        )
                        isFocusable = true
                        showKeyboard(etSearchQuery) {  }
                    }
                    // First spinner entry stands for searching across all books
                    val allHadith = hadithLocalization.allHadith
                    // The check on the first id keeps a reopened dialog from adding a second "all"
                    // row; an empty list also gets the row, since a null id is not 0.
                    if (bookRows.firstOrNull()?.id != 0) bookRows.add(
                        0, Row().also { row ->
                            row.id = 0
                            row.title = allHadith
                            row.titleEn = allHadith
                            row.englishTitle = allHadith
                        }
                    )
                    // Resets the selection so it matches the "all" text shown in the spinner
                    // below.
                    bookId = ""
                    spHadithNames.apply {
                        text = allHadith
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F * increaseDecrease)
                        setSpinner(this)

                        // getBookArr skips rows whose shown title is null or blank, and the
                        // listener below applies the same filter so its indices line up.
                        setItems(getBookArr())
                        // newIndex indexes the rows with a non-blank shown title, matching the
                        // spinner items one to one.
                        setOnSpinnerItemSelectedListener<Any?>{ oldIndex, _, newIndex, _ ->
                            bookRows.filter {
                                // Example in Bangla mode: rows [all(0), A(blank title), B(5)] give
                                // items [all, B], so newIndex 1 maps to B and bookId becomes "5".
                                !(if (showBanglaHadith) it.title else it.englishTitle).isNullOrBlank()
                            }[newIndex].let { bookRow ->
                                if (bookRow.id > 0) {
                                    bookId = bookRow.id.toString()
                                    // With a book chosen, the query field stays hidden while a
                                    // number is typed, matching the number field's watcher.
                                    tiSearchQuery.visibility = if (etHadithNumber.text.toString()
                                            .isBlank()
                                    ) View.VISIBLE else View.GONE
                                } else {
                                    // Choosing the id-0 row always shows the query field again,
                                    // since a number search needs a book.
                                    bookId = ""
                                    tiSearchQuery.visibility = View.VISIBLE
                                }
                            }

                        }
                    }

                    tiHadithNumber.applySearchInputTextColor()
                    tiHadithNumber.hint = hadithLocalization.hadithNumber
                    etHadithNumber.apply {
                        setTextColor(backgroundTitleColorBoldInt)
                        post {
                            setCursorColor(activity, colorModel.backgroundColorfulTitleColorInt)
                        }
                        background = drawableUtils.getDrawable(
                            colorModel.backgroundColorInt,
                            0,
                            colorModel.backgroundColorfulTitleColorInt,
                            Utils.dpToPx(1)
                        )

                        addTextChangedListener(object : TextWatcher {

                            override fun beforeTextChanged(
                                s: CharSequence?, start: Int,
                                count: Int, after: Int
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?, start: Int,
                                before: Int, count: Int
                            ) {
                            }

                            // The query text is only hidden here, not cleared; searchAll later
                            // drops it when a number is sent with a book.
                            override fun afterTextChanged(s: Editable?) {

                                // A hadith number search replaces the text query
                                tiSearchQuery.visibility =
                                    if (etHadithNumber.text.toString().isBlank()) View.VISIBLE else View.GONE

                            }
                        })
                    }

                    btnSearch.apply {
                        text = localizedString.search
                        background = drawableUtils.getRectNormalDrawable(colorModel.statusBarColorInt, 0)
                        setTextColor(colorModel.toolbarTitleColorInt)
                        setOnClickListener {
                            // Validation and the hand-off to the listener happen in afterSearch,
                            // so the dialog stays open when input is rejected.
                            afterSearch(bindingSearch)
                        }
                    }

                }
            }

            show()
        }
        return dialog
    }

    private fun setRadioButtonStyle(colorModel: ColorModel, radioButton: RadioButton) {
        with(radioButton) {
            setTextColor(colorModel.backgroundTitleColorInt)
            CompoundButtonCompat.setButtonTintList(
                this,
                ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
            )
        }
    }

    /**
     * One entry per row whose title in the shown language is non-blank, in bookRows order, so the
     * id-0 "all" row comes first when its title is set.
     */
    private fun getBookArr(): ArrayList<String> {
        val bookArr: ArrayList<String> = arrayListOf()
        bookRows.forEach {
            Log.d("HADITH_SEARCH", "englishTitle: ${it.englishTitle}")
            if (showBanglaHadith) {
                val title = it.title
                if (!title.isNullOrBlank()) bookArr.add(title)
            } else {
                val englishTitle = it.englishTitle
                if (!englishTitle.isNullOrBlank()) bookArr.add(englishTitle)
            }
        }
        return bookArr
    }

    /**
     * Accepts a query with or without a book, or a book with a number. For example, book "5" with
     * number "12" and a blank query passes, while book "5" with both fields blank is rejected.
     * Each rejection shows a toast, returns early and leaves the dialog open.
     */
    private fun afterSearch(bindingSearch: LayoutDialogHadithSearchBinding) {
        searchQuery = bindingSearch.etSearchQuery.text.toString()
        hadithId = bindingSearch.etHadithNumber.text.toString()
        // A number without a book is refused first, with a fixed message rather than a localized
        // one.
        if (hadithId.isNotBlank() && bookId.isBlank()) {
            com.melvolio.core_module.Utils.showToast(
                activity,
                "হাদীস নম্বরসহ সার্চ দিতে চাইলে আপনাকে অবশ্যই যেকোন একটি হাদীসের বই সিলেক্ট করতে হবে।",
                Toast.LENGTH_LONG
            )
            return
        }
        if (searchQuery.isBlank()) {
            // Blank query with no book: nothing to search.
            if (bookId.isBlank()) {
                com.melvolio.core_module.Utils.showToast(activity, Constants.localizedString.searchAlertMessage, Toast.LENGTH_LONG)
                return
            } else if (hadithId.isBlank() && searchQuery.isBlank()) {
                com.melvolio.core_module.Utils.showToast(activity, Constants.localizedString.searchAlertMessage, Toast.LENGTH_LONG)
                return
            }
        }
        searchAll()
    }

    private fun searchAll() {
        // The dialog is closed and the keyboard hidden before the listener runs.
        dialog?.dismiss()
        com.dorrovia.utils.Utils.hideKeyboard(activity)
        if (bookId.isBlank()) {
            hadithId = ""
        }
        // The number wins over text: ("x", "5", "12") is sent as ("", "5", "12").
        if (hadithId.isNotBlank()) {
            searchQuery = ""
        }
        // History gets the query after clearing, so a number search passes an empty string here.
        searchHistory.saveSearchHistory(searchQuery)
        searchPassListener?.getSearch(searchQuery, bookId, hadithId)
    }

    /**
     * Styles the book spinner. The localized font is loaded from assets only in Bangla mode;
     * otherwise the typeface is null. Background, divider, popup, text and arrow colors all come
     * from the ColorModel.
     */
    private fun setSpinner(spinner: PowerSpinnerView) {
        val colorModel: ColorModel = this.colorModel
        val drawableUtils = this.drawableUtils

        val font: Typeface? = if (showBanglaHadith) {
            Typeface.createFromAsset(
                activity.assets,
                Constants.FONT_LOCALIZED
            )
        } else null
        spinner.setTypeface(font, Typeface.NORMAL)
        spinner.dividerColor = colorModel.backgroundTitleColorLightInt
        spinner.spinnerPopupBackground = ColorDrawable(colorModel.backgroundColorInt)
        spinner.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt,
            drawableUtils.dpToPx(3),
            colorModel.backgroundColorfulTitleColorInt,
            drawableUtils.dpToPx(1)
        )
        spinner.setTextColor(colorModel.backgroundTitleColorBoldInt)
        spinner.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        // A touch outside the popup only closes the popup and leaves the selection unchanged.
        spinner.setOnSpinnerOutsideTouchListener { _, _ ->
            spinner.dismiss()
        }
        // The existing arrow drawable is replaced with a copy tinted by the title color.
        spinner.arrowDrawable = drawableUtils.getImageDrawable(
            spinner.arrowDrawable, colorModel
                .backgroundTitleColorInt
        )
    }
}
