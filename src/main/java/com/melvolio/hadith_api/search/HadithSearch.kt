/*
 * Builds a themed search dialog with a book spinner, a free-text query field and a hadith-number
 * field, checks the inputs and hands them to a listener. showSearchDialog sets up the views, and
 * the spinner and number watcher keep bookId and the query field's visibility in step. The button
 * runs afterSearch, which either shows a toast or calls searchAll. searchAll closes the dialog,
 * normalizes the three shared fields and passes them to getSearch.
 */
package com.melvolio.hadith_api.search

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Toast
import com.dorrovia.tos.quran.necessary.Utils
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.LayoutDialogHadithSearchBinding
import com.melvolio.hadith_api.books.model.Row

/**
 * bookRows is changed in place, because the all-books row is inserted at index 0. dialog is
 * replaced each time a new dialog is built.
 */
class HadithSearch(private val activity: Activity, private val bookRows: ArrayList<Row>, private var dialog: Dialog?,
    private val colorModel: ColorModel, private val drawableUtils: DrawableUtils, private val searchPassListener: HadithSearchPassListener?) {

    /**
     * An empty bookId means no specific book, and afterSearch and searchAll both test it with
     * isBlank.
     */
    private var searchQuery = ""
    private var bookId = ""
    private var hadithId = ""

    fun showSearchDialog(): Dialog? {
        // While a dialog is already showing it is returned as is, so repeated calls do not stack
        // dialogs.
        if (dialog != null && dialog!!.isShowing) return dialog

        dialog = Dialog(activity, R.style.dialog_soft_input)
        // The spinner starts on the all-books entry, so a book id left over from an earlier dialog
        // must not carry into afterSearch.
        bookId = ""
        val binding = LayoutDialogHadithSearchBinding.inflate(activity.layoutInflater)
        dialog!!.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(binding.root)
        }

        val colorModel = colorModel
        val drawableUtils = drawableUtils
        val primaryColor = colorModel.backgroundColorInt
        val primaryTitleColor = colorModel.backgroundColorfulTitleColorBoldInt
        val primarySubTitleColor = colorModel.backgroundTitleColorLightInt

        binding.layoutSearch.setBackgroundColor(primaryColor)

        binding.tvTitle.apply {
            text = Constants.localizedString.doSearch
            setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
        }

        binding.tiSearchQuery.apply {
            setDefaultHintTextColor(ColorStateList.valueOf(primarySubTitleColor))
            setHintTextColor(ColorStateList.valueOf(primaryTitleColor))
            hint = "বাংলা/আরবি/ইংরেজি শব্দে হাদীস অনুসন্ধান"
        }

        binding.etSearchQuery.apply {
            setTextColor(primaryTitleColor)
            background = drawableUtils.getDrawable(colorModel.backgroundColorInt, 0, colorModel.backgroundColorfulTitleColorInt, Utils.dpToPx(1))
        }

        // The "all books" row is inserted into bookRows itself, at index 0, only when it is not
        // already there.
        binding.spHadithNames.apply {
            // Index 0 is an "all books" entry with id 0
            if (bookRows.firstOrNull()?.id != 0) bookRows.add(0, Row().apply { id = 0; title = "সকল হাদীস" })
            text = "সকল হাদীস"
            setSpinner(this)
            setItems(getBookArr())
            // newIndex indexes bookRows directly, because getBookArr lists titles in the same
            // order. For example, picking a row with id 5 sets bookId to "5" and hides the query
            // field if a number is already typed.
            setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
                val row = bookRows[newIndex]
                if (row.id > 0) {
                    bookId = row.id.toString()
                    binding.tiSearchQuery.visibility = if (binding.etHadithNumber.text.toString().isBlank()) View.VISIBLE else View.GONE
                } else {
                    bookId = ""
                    binding.tiSearchQuery.visibility = View.VISIBLE
                }
            }
        }

        binding.tiHadithNumber.apply {
            setDefaultHintTextColor(ColorStateList.valueOf(primarySubTitleColor))
            setHintTextColor(ColorStateList.valueOf(primaryTitleColor))
            hint = "হাদীস নম্বর"
        }

        binding.etHadithNumber.apply {
            setTextColor(primaryTitleColor)
            background = drawableUtils.getDrawable(colorModel.backgroundColorInt, 0, colorModel.backgroundColorfulTitleColorInt, Utils.dpToPx(1))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Here text is the number field's own text, so any typed number hides the
                    // query field whatever book is selected.
                    binding.tiSearchQuery.visibility = if (text.toString().isBlank()) View.VISIBLE else View.GONE
                }
            })
        }

        binding.btnSearch.apply {
            text = Constants.localizedString.search
            background = drawableUtils.getRectNormalDrawable(colorModel.statusBarColorInt, 0)
            setTextColor(colorModel.toolbarTitleColorInt)
            setOnClickListener { afterSearch(binding) }
        }

        dialog!!.show()
        return dialog
    }

    /**
     * Titles come out in bookRows order, which keeps spinner index i matched to bookRows[i].
     */
    private fun getBookArr(): ArrayList<String> {
        return ArrayList<String>().apply {
            bookRows.forEach {
                this.add(it.title)
            }
        }
    }

    private fun afterSearch(binding: LayoutDialogHadithSearchBinding) {
        // The query text is still read while its field is hidden, so any text typed earlier stays
        // in searchQuery.
        searchQuery = binding.etSearchQuery.text.toString()
        hadithId = binding.etHadithNumber.text.toString()
        // A hadith number is only meaningful inside one book.
        if (hadithId.isNotBlank() && bookId.isBlank()) {
            com.melvolio.pdf.necessary.utils.Utils.showToast(activity, "হাদীস নম্বরসহ সার্চ দিতে চাইলে আপনাকে অবশ্যই যেকোন একটি হাদীসের বই সিলেক্ট করতে হবে।", Toast.LENGTH_LONG)
        } else if (searchQuery.isBlank() && (bookId.isBlank() || (hadithId.isBlank() && searchQuery.isBlank()))) {
            com.melvolio.pdf.necessary.utils.Utils.showToast(activity, Constants.localizedString.searchAlertMessage, Toast.LENGTH_LONG)
        } else searchAll()
    }

    private fun searchAll() {
        dialog?.dismiss()
        com.utils.Utils.hideKeyboard(activity)
        // A number without a book is dropped, so any call that reaches here without a book sends
        // the number as empty.
        if (bookId.isBlank()) hadithId = ""
        // A number search overrides text, so query "prayer", book "2", number "10" becomes
        // getSearch("", "2", "10").
        if (hadithId.isNotBlank()) searchQuery = ""
        searchPassListener?.getSearch(searchQuery, bookId, hadithId)
    }

    private fun setSpinner(spinner: PowerSpinnerView) {
        val colorModel = colorModel
        val drawableUtils = drawableUtils
        spinner.apply {
            // The font is loaded from assets again on every call.
            setTypeface(Typeface.createFromAsset(activity.assets, com.melvolio.book_module.utility.Constants.FONT_LOCALIZED), Typeface.NORMAL)
            setDividerColor(colorModel.backgroundTitleColorLightInt)
            setSpinnerPopupBackgroundColor(colorModel.backgroundColorInt)
            background = drawableUtils.getAdaptiveRippleDrawable(colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt,
                drawableUtils.dpToPx(3), colorModel.backgroundColorfulTitleColorInt, drawableUtils.dpToPx(1))
            setTextColor(colorModel.backgroundTitleColorBoldInt)
            setHintTextColor(colorModel.backgroundTitleColorLightInt)
            // A touch outside the popup closes it.
            setOnSpinnerOutsideTouchListener { _, _ -> this.dismiss() }
        }
        // The arrow is recolored after the apply block by wrapping the spinner's current arrow
        // drawable.
        spinner.arrowDrawable = drawableUtils.getImageDrawable(spinner.arrowDrawable, colorModel.backgroundTitleColorInt)
    }
}
