/*
 * Builds and shows a themed search dialog with two modes: a free word search, and a jump to a sura
 * with an optional verse. Word mode closes the dialog and hands the typed text to
 * SearchPassListener. Sura mode filters the sura list as the user types and offers matches in a
 * PowerSpinnerView, then does the same for the chosen sura's verse numbers, and finally starts the
 * tafsir activity with the chosen ids. The sura and verse text, ids and lists are top-level vars,
 * so every SearchDialog instance shares them. The spinner selections and the close icons switch
 * each field between an editable EditText and a read-only TextView through makeEditable.
 */
package com.dorrovia.tos.quran.necessary.search

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat

import com.dorrovia.tos.quran.SuraHelper
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.tos.quran.databases.SuraModel2
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.tos.quran.necessary.multiple_translations.TranslatorsPassListener
import com.dorrovia.utils.InputFilterMinMax
import com.dorrovia.utils.Utils
import com.dorrovia.utils.hideKeyboard
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.core_module.SearchHistory
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.LayoutDialogSearchBinding
import com.melvolio.tafsirmodule.util.NewTafsir

/**
 * Shared state: suraId and verseId hold the chosen numbers as strings, and the *SearchText vars
 * hold the current filter text. suraList and verseList cache all suras and the chosen sura's verse
 * numbers. The searched* lists hold the filtered matches, and their indexes line up with the
 * spinner items.
 */
var suraId: String = ""
var suraSearchText: String = ""
var suraList: java.util.ArrayList<SuraModel2> = arrayListOf()
var searchedSuraList: java.util.ArrayList<SuraModel2> = arrayListOf()
var verseSearchText: String = ""
var verseId: String = ""
var verseList: java.util.ArrayList<Int> = arrayListOf()
var searchedVerseList: java.util.ArrayList<Int> = arrayListOf()

/**
 * dialog may already be showing when passed in; in that case showSearchDialog builds nothing and
 * returns it unchanged.
 */
class SearchDialog(val activity: Activity, var dialog: Dialog?, val colorModel: ColorModel?, val drawableUtils: DrawableUtils?
                   , private val searchPassListener: SearchPassListener?) {

    private var quranDbAccessor: QuranDbAccessor? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null
    private val searchHistory = SearchHistory(activity, "key_quran_search_history", colorModel, drawableUtils)

    // Clears the sura and verse caches on every call, so the next lookup reloads suraList from the
    // database. The other shared vars keep their values.
    @SuppressLint("ClickableViewAccessibility")
    fun showSearchDialog(): Dialog? {
        suraList.clear()
        verseList.clear()
        // A new dialog is built only when none exists or the current one is not showing.
        if (null == dialog || !(dialog as Dialog).isShowing) {

            dialog = Dialog(activity, R.style.dialog_soft_input)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(true)

            val binding = LayoutDialogSearchBinding.inflate(activity.layoutInflater)
            dialog!!.setContentView(binding.root)
            // Views are themed and listeners attached only when both colorModel and drawableUtils
            // are non-null. Otherwise the dialog is shown with the bare layout and none of the
            // listeners below.
            colorModel?.let { model ->
                drawableUtils?.let { drawableUtils ->

                    val localized = Constants.localizedString

                    binding.layoutSearch.setBackgroundColor(model.backgroundColorInt)

                    binding.tvTitle.text = localized.getDoSearch()
                    binding.tvTitle.setTextColor(model.backgroundColorfulTitleColorBoldInt)

                    binding.tvSearchType.text = localized.getSearchType()
                    binding.tvSearchType.setTextColor(model.backgroundColorfulTitleColorBoldInt)

                    // The spinner and the rbQuranSearch/rbSuraSearch radio buttons switch between
                    // layoutWordSearchView and layoutSuraSearchView in the same way. Index 0 is
                    // word search, and any other index is sura search.
                    val spSearchType = binding.spSearchType
                    val listSearchType = arrayListOf(localized.getSearchWithWord(), localized.getSuraSearch())
                    val preSelectedText = listSearchType[0]
                    binding.layoutWordSearchView.visibility = View.VISIBLE
                    binding.layoutSuraSearchView.visibility = View.GONE
                    spSearchType.text = preSelectedText
                    setSpinner(spSearchType)
                    spSearchType.setItems(listSearchType)
                    spSearchType.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
                        if (newIndex == 0) {
                            clearFocusAndHideKeyboard(binding.etSura)
                            clearFocusAndHideKeyboard(binding.etVerse)
                            binding.etSearch.requestFocus()
                            binding.layoutWordSearchView.visibility = View.VISIBLE
                            binding.layoutSuraSearchView.visibility = View.GONE
                        } else {
                            clearFocusAndHideKeyboard(binding.etSearch)
                            binding.layoutWordSearchView.visibility = View.GONE
                            binding.layoutSuraSearchView.visibility = View.VISIBLE
                        }
                    }

                    val rgSearchType = binding.rgSearchType

                    binding.rbQuranSearch.isChecked = true
                    binding.rbSuraSearch.isChecked = false
                    binding.layoutWordSearchView.visibility = View.VISIBLE
                    binding.layoutSuraSearchView.visibility = View.GONE
                    binding.rbQuranSearch.text = localized.getSearchWithWord()
                    binding.rbQuranSearch.setTextColor(model.backgroundTitleColorInt)

                    CompoundButtonCompat.setButtonTintList(binding.rbQuranSearch, ColorStateList.valueOf(model.backgroundColorfulTitleColorInt))
                    binding.rbQuranSearch.setOnClickListener { llView: View? ->
                        binding.rbQuranSearch.isChecked = true
                        binding.rbSuraSearch.isChecked = false
                        clearFocusAndHideKeyboard(binding.etSura)
                        clearFocusAndHideKeyboard(binding.etVerse)
                        binding.etSearch.requestFocus()
                        binding.layoutWordSearchView.visibility = View.VISIBLE
                        binding.layoutSuraSearchView.visibility = View.GONE
                    }

                    binding.rbSuraSearch.text = localized.getSuraSearch()
                    binding.rbSuraSearch.setTextColor(model.backgroundTitleColorInt)

                    CompoundButtonCompat.setButtonTintList(binding.rbSuraSearch, ColorStateList.valueOf(model.backgroundColorfulTitleColorInt))
                    binding.rbSuraSearch.setOnClickListener { llView: View? ->
                        binding.rbQuranSearch.isChecked = false
                        binding.rbSuraSearch.isChecked = true
                        clearFocusAndHideKeyboard(binding.etSearch)
                        binding.layoutWordSearchView.visibility = View.GONE
                        binding.layoutSuraSearchView.visibility = View.VISIBLE
                    }
                    binding.etSearch.requestFocus()
                    editTextDesign(binding.etSearch, localized.getBanglaArabicTypeHint())

                    binding.tvSuraTitle.text = localized.getSurah()
                    binding.tvSuraTitle.setTextColor(model.backgroundColorfulTitleColorBoldInt)

                    binding.tvVerseTitle.text = localized.getVerse()
                    binding.tvVerseTitle.setTextColor(model.backgroundColorfulTitleColorBoldInt)

                    editTextDesign(binding.etSura, localized.getSuraSearchHint())

                    editTextDesign(binding.etVerse, localized.getVerseSearchHint())

                    textViewDesign(binding.tvSura, model)
                    textViewDesign(binding.tvVerse, model)

                    // ChooseTranslator is created once per dialog build. Its listener refreshes
                    // the button label whenever a new selection is passed back, and the direct
                    // call below sets the first label from its current selection.
                    val translator = ChooseTranslator(
                        activity, null, model, drawableUtils, translatorsPassListener = object : TranslatorsPassListener {
                            override fun getTranslators(translators: ArrayList<Translator>) {
                                setTranslatorText(localized, binding.btnTranslators, translators, model.backgroundColorfulTitleColorBoldInt)
                            }
                        }
                    )
                    setTranslatorText(localized, binding.btnTranslators, translator.selectedTranslators, model.backgroundColorfulTitleColorBoldInt)

                    val btnTranslatorsDrawable = drawableUtils.getRectNormalDrawable(model.backgroundColorSelectedInt, 0)
                    binding.btnTranslators.background = btnTranslatorsDrawable
                    binding.btnTranslators.setTextColor(model.backgroundTitleColorLightInt)
                    // The Quran database accessor is created on the first tap and reused after
                    // that.
                    binding.btnTranslators.setOnClickListener { llView: View? ->
                        translator.showTranslatorDialog(getQuranDbAccessor())
                    }

                    binding.btnSearch.text = localized.getSearch()
                    val btnSearchDrawable = drawableUtils.getRectNormalDrawable(model.statusBarColorInt, 0)
                    binding.btnSearch.background = btnSearchDrawable
                    binding.btnSearch.setTextColor(model.toolbarTitleColorInt)

                    setSuraSpinner(binding)
                    setVerseSpinner(binding)

                    setSuraVerseClose(binding)

                    // Only the sura field starts visible. The verse field appears once a sura is
                    // picked from the spinner.
                    binding.layoutSuraView.visibility = View.VISIBLE
                    binding.layoutVerseView.visibility = View.GONE

                    searchHistory.setSimpleSearchAdapter(binding.etSearch)
                    // Both the IME search and done actions run the word search. Other actions
                    // return false so the default handling still happens.
                    binding.etSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                            // hide keyboard
                            Utils.hideKeyboard(activity)
                            afterWordSearch(localized, binding.etSearch.text.toString())
                            return@setOnEditorActionListener true
                        }
                        false
                    }
                    // The visible layout decides the mode, so the button follows whichever
                    // control, spinner or radio button, switched it last.
                    binding.btnSearch.setOnClickListener {
                        if (binding.layoutWordSearchView.visibility == View.VISIBLE) {
                            afterWordSearch(localized, binding.etSearch.text.toString())
                        } else {
                            afterSuraSearch(binding)
                        }
                    }
                }
            }

            dialog!!.show()
        }

        return dialog
    }

    // Used when switching modes so that a hidden field keeps neither focus nor the keyboard.
    private fun clearFocusAndHideKeyboard(view: EditText) {
        view.clearFocus()
        view.hideKeyboard()
    }

    // Does nothing when colorModel or drawableUtils is null, which leaves the field without its
    // hint and styling.
    private fun editTextDesign(view: EditText, hintText: String) {
        colorModel?.let { model ->
            drawableUtils?.let { drawableUtils ->
                view.setHintTextColor(model.backgroundTitleColorLightInt)
                view.hint = hintText
                view.setTextColor(model.backgroundColorfulTitleColorBoldInt)
                val edtViewPaddingH = drawableUtils.dpToPx(2)
                val etBackground = drawableUtils.getDrawable(
                    model.backgroundColorSelectedInt, 0, model.backgroundTitleColorInt,
                    edtViewPaddingH
                )
                view.background = etBackground
            }
        }
    }

    private fun textViewDesign(view: TextView, model: ColorModel) {
        view.setTextColor(model.backgroundColorfulTitleColorBoldInt)
    }

    // The heading span is set before the names are appended and is exclusive at its end, so only
    // the localized heading takes translatorHeadingColor. The names follow, separated by ', ',
    // with none after the last. Example: names A and B give the heading followed by "A, B". An
    // empty list shows the no-translator text instead.
    private fun setTranslatorText(
        localized: LocalizedString, btnTranslators: Button, translators: ArrayList<Translator>, translatorHeadingColor: Int
    ) {
        if (translators.size > 0) {

            val builder = SpannableStringBuilder(localized.getTranslator())
            builder.setSpan(
                TextAppearanceSpan(
                    null,
                    Typeface.NORMAL,
                    -1,
                    ColorStateList.valueOf(translatorHeadingColor), null
                ), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            translators.forEachIndexed { index, translator ->
                builder.append(translator.translator_name)
                if (index + 1 != translators.size)
                    builder.append(", ")
            }

            btnTranslators.setText(builder, TextView.BufferType.NORMAL)
        } else {
            btnTranslators.text = localized.getNoTranslatorSelected()
        }
    }

    // Blank text, whether empty or whitespace only, keeps the dialog open and shows a toast.
    // Otherwise the dialog is dismissed before the text is passed on.
    private fun afterWordSearch(localized: LocalizedString, searchText: String) {
        if (searchText.isNotBlank()) {
            dialog!!.dismiss()
            searchPassListener?.getSearch(searchText)
        } else {
            Utils.showToast(activity, localized.getSearchAlertMessage(), android.widget.Toast.LENGTH_LONG)
        }
    }

    // Only the sura id is checked here. The verse is optional and is checked when the intent is
    // built.
    private fun afterSuraSearch(binding: LayoutDialogSearchBinding) {
        val localized = Constants.localizedString

        if (!isSuraIdValid()) {
            Utils.showToast(activity, localized.getSuraSearchAlertMessage(), android.widget.Toast.LENGTH_LONG)
        } else {
            dialog?.dismiss()
            startVersesListActivity(binding)
        }
    }

    // Created on first use and then reused for the life of this SearchDialog.
    private fun getQuranDbAccessor(): QuranDbAccessor {
        if (quranDbAccessor == null)
            quranDbAccessor = QuranDbAccessor(activity)
        return quranDbAccessor!!
    }

    // Gives every spinner the same look: text size is 17sp scaled by increaseDecrease(), and a
    // touch outside the popup closes it. Nothing is applied when either theme helper is null.
    private fun setSpinner(spinner: PowerSpinnerView) {
        colorModel?.let { model ->
            drawableUtils?.let { drawableUtils ->
                spinner.setTypeface(Utils.getBanglaEnglishFont(activity), Typeface.NORMAL)
                spinner.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    (17.0 * com.dorrovia.tos.quran.necessary.Utils.increaseDecrease()).toFloat()
                )
                spinner.dividerColor = model.backgroundTitleColorLightInt
                spinner.spinnerPopupBackground = ColorDrawable(model.backgroundColorInt)
                val backgroundDrawable = drawableUtils.getAdaptiveRippleDrawable(model.backgroundColorInt, model.backgroundColorSelectedInt, Utils.dpToPx(3), model.backgroundColorfulTitleColorInt, Utils.dpToPx(1))
                spinner.background = backgroundDrawable
                spinner.setTextColor(model.backgroundTitleColorBoldInt)
                spinner.setHintTextColor(model.backgroundTitleColorLightInt)
                spinner.setOnSpinnerOutsideTouchListener { _: View, _: MotionEvent -> spinner.dismiss() }
                spinner.arrowDrawable =
                    drawableUtils.getImageDrawable(
                        spinner.arrowDrawable,
                        model.backgroundTitleColorInt
                    )
            }
        }
    }

    // Lower-cases both sides with the helper and tests containment against suraSearchText, so
    // typing 1 matches ids 1, 10, 11 and so on.
    private fun suraContains(fullText: String?): Boolean {
        return if (!Utils.isEmpty(fullText))
            com.dorrovia.tos.quran.necessary.Utils.toLowerCase(fullText)
                .contains(com.dorrovia.tos.quran.necessary.Utils.toLowerCase(suraSearchText))
        else
            false
    }

    // Same test against verseSearchText; typing 2 matches verses 2, 12, 20 and so on.
    private fun verseContains(fullText: String): Boolean {
        return if (!Utils.isEmpty(fullText))
            com.dorrovia.tos.quran.necessary.Utils.toLowerCase(fullText)
                .contains(com.dorrovia.tos.quran.necessary.Utils.toLowerCase(verseSearchText))
        else
            false
    }

    private fun getHafiziQuranDbAccessor(): HafiziQuranDbAccessor {
        if (hafiziQuranDbAccessor == null)
            hafiziQuranDbAccessor = HafiziQuranDbAccessor(activity)
        return hafiziQuranDbAccessor!!
    }

    // Each edit of etSura first empties and closes the spinner, then refilters only when the text
    // is non-empty, so clearing the field leaves no suggestions.
    private fun setSuraSpinner(binding: LayoutDialogSearchBinding) {

        val spSuraList = binding.spSuraList
        setSpinner(spSuraList)

        binding.etSura.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                clearSpinner(spSuraList)

                suraSearchText = binding.etSura.text.toString()
                if (suraSearchText.isNotEmpty()) {
                    autoSuggestSuraSpinner(binding)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        afterSuraSpinnerSelected(binding)
    }

    // suraList is loaded from the Hafizi database only while it is empty, then kept. A sura is
    // kept when its number, localized number, Arabic name, name or English name contains the typed
    // text. The else-if chain adds each sura at most once.
    private fun autoSuggestSuraSpinner(binding: LayoutDialogSearchBinding) {
        if (suraList.size == 0) suraList = getHafiziQuranDbAccessor().getAllSuras()
        searchedSuraList.clear()
        suraList.forEach { suraModel ->
            if (suraContains(suraModel.id.toString())) {
                searchedSuraList.add(suraModel)
            } else if (suraContains(Utils.getLocalizedNumber(suraModel.id))) {
                searchedSuraList.add(suraModel)
            } else if (suraContains(suraModel.suraNameArabic)) {
                searchedSuraList.add(suraModel)
            } else if (suraContains(suraModel.suraName)) {
                searchedSuraList.add(suraModel)
            } else if (suraContains(suraModel.suraNameEn)) {
                searchedSuraList.add(suraModel)
            }
        }
        updateSuraSpinner(binding)
    }

    // Labels read "<localized number>. <name>" in the order of searchedSuraList, so spinner index
    // i maps to searchedSuraList[i]. The popup height is 45dp per match, capped at 150dp: 2
    // matches give 90dp and 4 give 150dp. With no match, the height is set to 0 and the popup is
    // not posted.
    private fun updateSuraSpinner(binding: LayoutDialogSearchBinding) {
        val spSuraList = binding.spSuraList
        val dataSet = arrayOf<String>().toMutableList()

        Log.d("SURA_VERSE_SIZE", "suraList.size: ${suraList.size}")
        Log.d("SURA_VERSE_SIZE", "searchedSuraList.size: ${searchedSuraList.size}")

        if (searchedSuraList.size > 0) {
            searchedSuraList.forEach { suraModel ->
                val suraName = "${Utils.getLocalizedNumber(suraModel.id)}. ${suraModel.suraName}"
                dataSet.add(suraName)
            }
            val list = dataSet.toMutableList()
            spSuraList.text = list[0]
            spSuraList.setItems(list)
            val expectedHeight = Utils.dpToPx(if ((45 * searchedSuraList.size) > 150) 150 else (45 * searchedSuraList.size))
            spSuraList.spinnerPopupHeight = expectedHeight
            showSpinner(spSuraList)
        } else {
            spSuraList.spinnerPopupHeight = 0
        }
    }

    // Stores the picked id, resets the verse state, and limits verse input with InputFilterMinMax
    // to 1..versesCount, which is asserted non-null. The order of the two makeEditable calls
    // matters. The first shows ivSuraClose and ivVerseClose. The second hides ivVerseClose again
    // and empties etVerse, which fires its TextWatcher and clears the verse spinner.
    private fun afterSuraSpinnerSelected(binding: LayoutDialogSearchBinding) {
        binding.spSuraList.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->

            Utils.hideKeyboard(activity, binding.etSura)
            suraId = searchedSuraList[newIndex].id.toString()
            binding.tvSura.text = newItem.toString()
            suraSearchText = binding.tvSura.text.toString()
            verseSearchText = ""
            verseId = ""

            verseList.clear()
            searchedVerseList.clear()

            makeEditable(ViewModel(binding.etSura, binding.tvSura, binding.ivSuraClose, binding.ivVerseClose), false)
            makeEditable(ViewModel(binding.etVerse, binding.tvVerse, binding.ivVerseClose), true)

            binding.layoutVerseView.visibility = View.VISIBLE
            val numberOfVerses = searchedSuraList[newIndex].versesCount!!
            binding.etVerse.hint = "${Constants.localizedString.getVerseSearchHint()} (${Utils.getLocalizedNumber("1-$numberOfVerses")})"
            binding.etVerse.filters = arrayOf(InputFilterMinMax(1, numberOfVerses))
        }
    }

    // Mirrors setSuraSpinner for the verse field.
    private fun setVerseSpinner(binding: LayoutDialogSearchBinding) {

        val spVerseList = binding.spVerseList
        setSpinner(spVerseList)

        binding.etVerse.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                clearSpinner(spVerseList)

                verseSearchText = binding.etVerse.text.toString()
                if (verseSearchText.isNotEmpty()) {
                    autoSuggestVerseSpinner(binding)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        afterVerseSpinnerSelected(binding)
    }

    // verseList is built as 1..versesCount for the sura at suraList index suraId - 1, and only
    // while it is empty. It is cleared whenever a sura is picked or cleared, so each new sura gets
    // its own list.
    private fun autoSuggestVerseSpinner(binding: LayoutDialogSearchBinding) {

        if (verseList.size == 0) verseList = ArrayList((1..suraList[suraId.toInt() - 1].versesCount!!).toList())

        searchedVerseList.clear()

        verseList.forEach { verseNumber ->
            if (verseContains(verseNumber.toString())) {
                searchedVerseList.add(verseNumber)
            } else if (verseContains(Utils.getLocalizedNumber(verseNumber))) {
                searchedVerseList.add(verseNumber)
            }
        }
        updateVerseSpinner(binding)
    }

    // Same label order and height rule as updateSuraSpinner, with each label being the localized
    // verse number.
    private fun updateVerseSpinner(binding: LayoutDialogSearchBinding) {
        val spVerseList = binding.spVerseList
        val dataSet = arrayOf<String>().toMutableList()

        Log.d("SURA_VERSE_SIZE", "verseList.size: ${verseList.size}")
        Log.d("SURA_VERSE_SIZE", "searchedVerseList.size: ${searchedVerseList.size}")

        if (searchedVerseList.size > 0) {
            searchedVerseList.forEach { verseNumber ->
                dataSet.add(Utils.getLocalizedNumber(verseNumber))
            }
            val list = dataSet.toMutableList()
            spVerseList.text = list[0]
            spVerseList.setItems(list)
            val expectedHeight = Utils.dpToPx(if ((45 * searchedVerseList.size) > 150) 150 else (45 * searchedVerseList.size))
            spVerseList.spinnerPopupHeight = expectedHeight
            showSpinner(spVerseList)
        } else {
            spVerseList.spinnerPopupHeight = 0
        }
    }

    // Stores the picked verse number and turns the verse field into a read-only label. The spinner
    // is then emptied and closed.
    private fun afterVerseSpinnerSelected(binding: LayoutDialogSearchBinding) {
        binding.spVerseList.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->

            Utils.hideKeyboard(activity, binding.etVerse)
            verseId = searchedVerseList[newIndex].toString()
            binding.tvVerse.text = newItem.toString()
            verseSearchText = binding.tvVerse.text.toString()

            makeEditable(ViewModel(binding.etVerse, binding.tvVerse, binding.ivVerseClose), false)

            clearSpinner(binding.spVerseList)
        }
    }


    // Closes the popup if it is open, drops the selection and sets an empty item list, so old
    // suggestions are gone before each refilter.
    private fun clearSpinner(sp: PowerSpinnerView) {
        sp.removeCallbacks(runnable(sp))
        dismissSpinner(sp)
        sp.clearSelectedItem()
        sp.clearAnimation()
        sp.setItems(arrayOf<String>().toMutableList())
    }

    private fun dismissSpinner(sp: PowerSpinnerView) {
        if (sp.isShowing) sp.dismiss()
    }

    // Opens the popup after a 200 ms delay. The posted lambda shows it only if it is not already
    // showing.
    private fun showSpinner(sp: PowerSpinnerView) {
        sp.postDelayed(runnable(sp), 200)
    }

    private fun runnable(sp: PowerSpinnerView): () -> Unit {
        return {
            if (!sp.isShowing) sp.show()
        }
    }

    // Sets static state read by SuraHelper and VersesListActivity before starting the activity
    // class returned by NewTafsir. The sura id always goes into the bundle under key_sura_id,
    // while key_verses_id is added only when isVerseIdValid succeeds.
    private fun startVersesListActivity(binding: LayoutDialogSearchBinding) {
        SuraHelper.isfromChapter = false
        VersesListActivity.indexforselection = 0
        SuraHelper.suraId = suraId.toInt()

        val i = Intent(activity, NewTafsir.getActivityClass(activity))
        val bundle = Bundle()
        bundle.putString("key_sura_id", suraId)
        if (isVerseIdValid(binding)) {
            bundle.putInt("key_verses_id", verseId.toInt())
        }

        i.putExtras(bundle)
        activity.startActivity(i)
    }

    // The sura close icon resets all sura and verse state, hides the verse field and reopens the
    // sura field for typing. The verse close icon resets only the verse state and reopens the
    // verse field.
    @SuppressLint("ClickableViewAccessibility")
    private fun setSuraVerseClose(binding: LayoutDialogSearchBinding) {
        val ivClose = binding.ivSuraClose
        ivClose.visibility = View.GONE
        setCloseDesign(ivClose)
        ivClose.setOnClickListener { llView: View? ->
            ivClose.visibility = View.GONE
            suraSearchText = ""
            suraId = ""
            searchedSuraList.clear()
            verseSearchText = ""
            verseId = ""
            verseList.clear()
            searchedVerseList.clear()

            binding.layoutVerseView.visibility = View.GONE

            makeEditable(ViewModel(binding.etSura, binding.tvSura, binding.ivSuraClose), true)
            makeEditable(ViewModel(binding.etVerse, binding.tvVerse, binding.ivVerseClose), false)
        }

        val closeVerse = binding.ivVerseClose
        closeVerse.visibility = View.GONE
        setCloseDesign(closeVerse)
        closeVerse.setOnClickListener {
            closeVerse.visibility = View.GONE
            verseSearchText = ""
            verseId = ""
            verseList.clear()
            searchedVerseList.clear()
            makeEditable(ViewModel(binding.etVerse, binding.tvVerse, binding.ivVerseClose), true)
        }
    }

    private fun setCloseDesign(view: AppCompatImageView) {
        colorModel?.let { model ->
            drawableUtils?.let { drawableUtils ->
                view.background = drawableUtils.getAdaptiveRippleDrawableCircular(
                    model.backgroundColorSelectedInt,
                    model.backgroundColorInt
                )
                ImageViewCompat.setImageTintList(
                    view, drawableUtils.getPressedColorSelector(
                        model.errorColorInt,
                        model.prayerMakruhTimeColorInt
                    )
                )
            }
        }
    }

    // Pairs an input field with its read-only label and the close icons shown alongside the label.
    // iv2 is optional and toggled together with iv1.
    data class ViewModel(val et: EditText, val tv: TextView, val iv1: AppCompatImageView, val iv2: AppCompatImageView? = null)

    // true shows the EditText, hides the icons and empties both texts; emptying the EditText fires
    // its TextWatcher, which clears the matching spinner and search text. false shows the label
    // and icons and hides the EditText, leaving its text as it is.
    private fun makeEditable(viewModel: ViewModel, isEditable: Boolean) {
        if (isEditable) {
            viewModel.iv1.visibility = View.GONE
            viewModel.iv2?.visibility = View.GONE
            viewModel.et.setText("")
            viewModel.tv.text = ""
            viewModel.et.visibility = View.VISIBLE
            viewModel.tv.visibility = View.GONE
        } else {
            viewModel.iv1.visibility = View.VISIBLE
            viewModel.iv2?.visibility = View.VISIBLE
            viewModel.et.visibility = View.GONE
            viewModel.tv.visibility = View.VISIBLE
        }
    }

    // Any value that does not parse to a number in 1..114 gives false, including the empty string
    // left by the close icon. The parse error is caught and printed.
    private fun isSuraIdValid() : Boolean {
        Log.d("SURA_VERSE", "suraId: $suraId")
        try {
            val suraIdInt = suraId.toInt()
            return suraIdInt in 1..114
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // First tries the verseId picked from the spinner. If that fails, it copies the text typed
    // into etVerse into verseId, so the caller puts that value into the intent. Example: with
    // nothing picked and 7 typed for a 10-verse sura, the result is true and verseId becomes 7.
    private fun isVerseIdValid(binding: LayoutDialogSearchBinding) : Boolean  {
        if (isValidVerse())
            return true

        verseId = binding.etVerse.text.toString()
        if (isValidVerse())
            return true

        return false
    }

    // Checks the range against the chosen sura's versesCount, read from suraList at index suraId -
    // 1. An empty suraList, a non-numeric id or verse, or a null versesCount throws, and the
    // exception is caught, giving false.
    private fun isValidVerse() : Boolean {
        try {
            val numberOfVerses = suraList[suraId.toInt() - 1].versesCount!!
            Log.d("SURA_VERSE", "verseId: $verseId")
            val verseIdInt = verseId.toInt()
            return verseIdInt in 1..numberOfVerses
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
