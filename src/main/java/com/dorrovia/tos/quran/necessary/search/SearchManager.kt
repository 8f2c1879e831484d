/*
 * Builds one verse's translation text from the chosen translators, links every localized digit in
 * it and shows a search-highlighted copy in the source TextView. setTranslationText runs these
 * steps in order and returns the unhighlighted builder. The text comes from a new
 * MultipleTranslations, while the links go through the injected mTrans. Tapping any link calls
 * ayahDetails, which opens DetailsActivity for this verse.
 */
package com.dorrovia.tos.quran.necessary.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.dorrovia.tos.quran.DetailsActivity
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translation
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.Utils
import com.melvolio.core_module.theme.ColorModel

class SearchManager(
    private val activity: Activity,
    private val tvSource: TextView,
    private val quranDetails: QuranDetails,
    private val chosenTranslators: ArrayList<Translator>,
    private val searchText: List<String>,
    private val colorModel: ColorModel,
    private val mTrans: MultipleTranslations
) {

    fun setTranslationText(): SpannableStringBuilder {
        // A null translation list makes the !! below throw a NullPointerException.
        val trans_list: List<Translation>? = quranDetails.translationList
        val localMTrans = MultipleTranslations(activity)
        val ssb = localMTrans.getTranslationText(
            trans_list!!, chosenTranslators,
            colorModel.backgroundTitleColorLightInt
        )
        // Links are attached to ssb before highlighting, so the highlighted copy is built from
        // text that already holds them.
        findNumberClicable(ssb)
        // The highlighted copy is shown; the unhighlighted text is returned
        val highlighted = SearchUtils.getHighlightedText(ssb, searchText)
        tvSource.setOnTouchListener(TouchTextView(highlighted))

        tvSource.setText(highlighted, TextView.BufferType.NORMAL)
        return ssb
    }

    /**
     * Checks the ten digits in their localized form and links each one that occurs anywhere in the
     * text, so text holding only a localized 3 and 7 gets two calls.
     */
    private fun findNumberClicable(ssb: SpannableStringBuilder) {
        for (i in 0..9) {
            val k: String = Utils.getLocalizedNumber(i)
            if (ssb.contains(k)) {
                ayahDetailsClickableHyperlink(k, ssb)
            }
        }
    }

    //Clickable
    private fun ayahDetailsClickableHyperlink(
        findText: String, spannedString:
        SpannableStringBuilder
    ) {
        mTrans.ayahDetailsClickableHyperlink(
            findText, spannedString,
            clickableSpan = clickableSpan()
        )
    }

    /**
     * Every span opens the same details page, whatever number was tapped.
     */
    private fun clickableSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                ayahDetails()
            }
        }
    }

    /**
     * Openning on Ayah details page
     */
    fun ayahDetails() {

        val intent = Intent(activity, DetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("verseItem", quranDetails)
        bundle.putSerializable("translator_list", chosenTranslators)
        // These bundle keys are all DetailsActivity receives, so renaming one changes what it
        // reads.
        bundle.putString(
            "SCROLL_TO", "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN"
        )
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
