/*
 * Shows the language list during the intro flow, lets the user filter it with a search box, and on
 * Next stores the chosen language code and hands control back to the host activity. onViewCreated
 * sets things up in order: the header colour, then the RecyclerView with a LanguageAdapter built
 * from the shared LocalizationConstants.languageArrayList, then the theme, then the search
 * controls. The adapter holds the current pick, and its onComplete callback re-labels the title
 * and the Next button through afterChangeLanguage. search rebuilds the adapter's list from the
 * shared list on every text change. LocalizationConstants.LANGUAGE_CODE is read to preselect a row
 * and is written only when Next is clicked.
 */
package com.melvolio.app_intro

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrovia.utils.hideKeyboard
import com.dorrovia.utils.setImageTintColor
import com.dorrovia.utils.showKeyboard
import com.melvolio.book_module.utility.Constants
import com.melvolio.core_module.Utils as CoreUtils
import com.melvolio.core_module.localization.Constants as LocalizationConstants
import com.melvolio.core_module.localization.model.Language
import com.melvolio.core_module.localization.ui.LanguageAdapter
import com.melvolio.core_module.localization.ui.removeLanguage
import com.melvolio.core_module.media_player.OnCompleteListener
import com.melvolio.core_module.setCursorColor
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.IntroLanguageFragmentBinding
import com.melvolio.muslim_bangla.presentation.util.listener.AppCommonListener
import com.utils.Utils
import java.util.Locale

class LanguageFragment : Fragment() {
    /**
     * Resolved on first use through requireActivity, so it must not be read before the fragment is
     * attached; after that the same activity is reused.
     */
    private val hostActivity by lazy {
        requireActivity()
    }
    private lateinit var binding: IntroLanguageFragmentBinding

    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Because of the !!, the first access throws a NullPointerException if initColorModel returns
     * null; initHeader, initRecyclerView, loadTheme and searchImplementation all read it.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(hostActivity)!! }

    private lateinit var adapter: LanguageAdapter
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Picks the Next button label in afterChangeLanguage: true gives the select-language wording
     * and false gives the next-step wording.
     */
    private var willChangeAsLocalizedString: Boolean = false

    companion object {
        private const val ARG_WILL_CHANGE = "will_change_as_localized"

        /**
         * The flag travels in the arguments Bundle, so onCreate can read it again when the system
         * recreates the fragment.
         */
        fun newInstance(willChangeAsLocalizedString: Boolean = false): LanguageFragment {
            val fragment = LanguageFragment()
            val args = Bundle()
            args.putBoolean(ARG_WILL_CHANGE, willChangeAsLocalizedString)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or without the key, the flag stays false.
        willChangeAsLocalizedString = arguments?.getBoolean(ARG_WILL_CHANGE) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = IntroLanguageFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initRecyclerView must run before searchImplementation, because the search text watcher,
        // the Next click and the adapter callback all read the lateinit adapter that it assigns.
        initHeader()
        initRecyclerView(binding)
        loadTheme()
        searchImplementation(binding)

        binding.layoutNext.setOnClickListener { onNextClicked() }
    }

    private fun initHeader() {
        binding.tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorInt)
    }

    /**
     * Each call builds a new listener that reads adapter.languageCode() when the callback fires,
     * so the labels follow whichever row the adapter holds as selected at that moment.
     */
    private fun onCompleteListener(): OnCompleteListener {
        return object : OnCompleteListener {
            override fun onComplete() {
                afterChangeLanguage(binding, adapter.languageCode())
            }
        }
    }

    /**
     * Only the code "bn", in any letter case, picks the Bengali labels; every other code,
     * including an empty one, gets the English labels.
     */
    private fun afterChangeLanguage(binding: IntroLanguageFragmentBinding, langCode: String) {
        val isBn = langCode.equals("bn", true)
        val tvChooseLangText =
            if (isBn) "ভাষা পরিবর্তন" else "Choose Language"
        val tvNextText =
            if (willChangeAsLocalizedString) {
                if (isBn) "ভাষা নির্বাচন করুন" else "Select Language"
            } else {
                if (isBn) "পরবর্তী" else "Next"
            }
        
        binding.tvTitle.afterChangeLanguage(isBn, tvChooseLangText)
        binding.tvNext.afterChangeLanguage(isBn, tvNextText)
    }

    /**
     * Both text and typeface are replaced, so switching from bn to another code clears the asset
     * font by setting the typeface to null.
     */
    private fun TextView.afterChangeLanguage(isBn: Boolean, text: String) {
        this.text = Utils.spannable(text, isBn.getTextSize())
        this.typeface = if (isBn) {
            Typeface.createFromAsset(hostActivity.assets, Constants.FONT_LOCALIZED)
        } else {
            null
        }
    }
    private fun initRecyclerView(binding: IntroLanguageFragmentBinding) {
        layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.layoutManager = layoutManager
        // This is the index of the saved language in the full list, or -1 when it is absent. It
        // serves as the adapter's initial selection and as the base for the scroll below.
        var selectedPosition =
            getSelectedPosition(LocalizationConstants.languageArrayList, LocalizationConstants.LANGUAGE_CODE)
        adapter = LanguageAdapter(
            hostActivity,
            LocalizationConstants.languageArrayList,
            LocalizationConstants.LANGUAGE_CODE,
            selectedPosition,
            onCompleteListener()
        )
        binding.recyclerView.setBackgroundColor(colorModel.backgroundColorInt)
        binding.recyclerView.adapter = adapter
        // keep one item above the selected language visible
        layoutManager?.scrollToPositionWithOffset(
            --selectedPosition,
            0
        )
    }

    /**
     * A linear scan returns the first index whose langCode exactly equals myLangCode
     * (case-sensitive), or -1 when nothing matches or the list is empty; an empty code is looked
     * up as "en".
     */
    private fun getSelectedPosition(languageArrayList: ArrayList<Language>, myLangCode: String): Int {
        var selectedPosition = -1
        for (i in languageArrayList.indices) {
            val model = languageArrayList[i]
            val langCode = model.langCode
            Log.d("DREG", "my_lang_code: $myLangCode " + " " + langCode + "  " + model.subtitle + "  " + i)
            if (myLangCode.ifEmpty { "en" } == langCode) {
                selectedPosition = i
                break
            }
        }
        Log.d("DREG", "selectedPosition: $selectedPosition")
        return selectedPosition
    }

    /**
     * The language is saved even if the host activity does not implement AppCommonListener; in
     * that case the as? cast yields null and no callback is made.
     */
    private fun onNextClicked() {
        // Saves whatever language the adapter holds now, even while a search filter is showing.
        setLanguageCodeAndTableName(adapter.languageCode())
        binding.etSearch.hideKeyboard()
        (hostActivity as? AppCommonListener)?.onLanguageNextClick()
    }

    /**
     * The order matters: the preference is written first, then the in-memory LANGUAGE_CODE, and
     * localizedString is recomputed from that updated code before setLocale applies the change to
     * the activity.
     */
    private fun setLanguageCodeAndTableName(langCode: String) {
        CoreUtils.putString(hostActivity, LocalizationConstants.PREFS_LANGUAGE_CODE, langCode)
        LocalizationConstants.LANGUAGE_CODE = langCode
        LocalizationConstants.localizedString = CoreUtils.getLocalizedString(LocalizationConstants.LANGUAGE_CODE)
        CoreUtils.setLocale(hostActivity)
        val returnIntent = Intent()
        returnIntent.putExtra(LocalizationConstants.IS_LANG_CHANGE, true)
    }

    private fun loadTheme() {
        // color model
        val colorModel = colorModel
        // drawable utils
        val drawableUtils = drawableUtils

        binding.parentLayout.setBackgroundColor(colorModel.backgroundColorInt)
        binding.layoutNext.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.toolbarColorInt,
            colorModel.backgroundHighlightedTitleColorInt,
            drawableUtils.dpToPx(15)
        )
        binding.tvNext.setTextColor(colorModel.toolbarTitleColorInt)
        // Applies the labels for the language already saved, before the user has picked anything
        // on this screen.
        afterChangeLanguage(binding, LocalizationConstants.LANGUAGE_CODE)
    }

    private fun searchImplementation(binding: IntroLanguageFragmentBinding) {
        // color model
        val colorModel = colorModel
        // drawable utils
        val drawableUtils = drawableUtils

        binding.ivSearch.apply {
            background = drawableUtils.getAdaptiveRippleDrawableCircular(
                colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt
            )
            setImageTintColor(this, colorModel.backgroundColorfulTitleColorInt)
            // Search mode hides the header and the map icon and shows the search row; the close
            // button reverses all three.
            setOnClickListener {
                binding.layoutHeader.visibility = View.GONE
                binding.ivLanguageMapIcon.visibility = View.GONE
                binding.layoutSearch.visibility = View.VISIBLE
                binding.etSearch.showKeyboard()
            }
        }

        binding.ivClose.apply {
            background = drawableUtils.getAdaptiveRippleDrawableCircular(
                colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt
            )
            setImageTintColor(this, colorModel.errorColorInt)
            setOnClickListener {
                binding.layoutHeader.visibility = View.VISIBLE
                binding.ivLanguageMapIcon.visibility = View.VISIBLE
                binding.layoutSearch.visibility = View.GONE
                Utils.hideKeyboard(hostActivity, binding.etSearch)

                // Text is cleared only when it is non-empty, so the watcher does not run, and
                // rebuild the list, for an already empty box.
                if (binding.etSearch.text?.length ?: 0 > 0) {
                    binding.etSearch.setText("")
                }
            }
        }

        binding.etSearch.apply {
            setCursorColor(hostActivity, colorModel.backgroundColorfulTitleColorInt)
            background = drawableUtils.getDrawable(
                colorModel.backgroundColorInt,
                radius = 0,
                strokeColor = colorModel.backgroundHighlightedTitleColorInt,
                strokeWidth = drawableUtils.dpToPx(1)
            )
            setTextColor(colorModel.backgroundTitleColorInt)
            setHintTextColor(colorModel.backgroundTitleColorLightInt)
            addTextChangedListener(object : TextWatcher {
                // Runs on every edit, including the clear done by the close button; an empty query
                // restores the full list.
                override fun afterTextChanged(s: Editable?) {

                    val searchQuery = binding.etSearch.getText().toString()
                    if (CoreUtils.isEmpty(searchQuery)) {
                        search(binding)
                    } else {
                        search(binding, searchQuery)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {

                }
            })
        }

        // nothing found
        binding.tvNothingFound.apply {
            setTextColor(colorModel.backgroundTitleColorInt)
            text = "No Language Found"
        }
    }

    /**
     * The adapter list is rebuilt from LocalizationConstants.languageArrayList every time, so an
     * earlier filter never narrows a later one.
     */
    fun search(
        binding: IntroLanguageFragmentBinding,
        searchQuery: String = ""
    ) {
        val filteredList = ArrayList<Language>()
        val remainingList = ArrayList<Language>(LocalizationConstants.languageArrayList)
        for (index in LocalizationConstants.languageArrayList.indices) {
            val item = LocalizationConstants.languageArrayList[index]
            // Both sides are lowercased with the default locale, which makes this a
            // case-insensitive substring match. For example, the query "EN" becomes "en" and keeps
            // any item whose title or subtitle contains "en". An empty query matches every item.
            val matchTitle = item.title.lowercase(Locale.getDefault())
                .contains(searchQuery.lowercase(Locale.getDefault()))
            val matchSubTitle = item.subtitle.lowercase(Locale.getDefault())
                .contains(searchQuery.lowercase(Locale.getDefault()))
            if (matchTitle || matchSubTitle) {
                filteredList.add(item)
                remainingList.removeLanguage(item)
            }
        }

        // The empty-query branch copies the whole list, which gives the same items the filter
        // would keep for an empty string.
        val finalList: ArrayList<Language> =
            if (CoreUtils.isEmpty(searchQuery))
                ArrayList(LocalizationConstants.languageArrayList)
            else
                ArrayList(filteredList)

        // The adapter's current code is looked up inside the list being shown, so the selection
        // follows the language as its index shifts; the result is -1 when the filtered list lacks
        // it.
        var selectedPosition = getSelectedPosition(finalList, adapter.languageCode())
        adapter.update(finalList, selectedPosition, searchQuery, onCompleteListener())

        // With no query the list scrolls to one row above the selection, as at start-up; a
        // filtered list always starts at its top.
        if (CoreUtils.isEmpty(searchQuery))
            layoutManager?.scrollToPositionWithOffset(--selectedPosition, 0)
        else
            layoutManager?.scrollToPositionWithOffset(0, 0)

        // determine no language found
        if (finalList.size > 0) {
            // An empty result hides the list and shows the "No Language Found" label instead.
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvNothingFound.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.tvNothingFound.visibility = View.VISIBLE
        }
    }

    /**
     * The relative size passed to Utils.spannable is 1 for Bengali text and 0.8 otherwise.
     */
    private fun Boolean.getTextSize(): Float {
        return if (this) 1F else .8F
    }
}
