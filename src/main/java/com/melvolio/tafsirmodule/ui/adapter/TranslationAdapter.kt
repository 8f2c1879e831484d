/*
 * Lists the translations of one verse, one row per translator, with each row built in code as a
 * vertical layout holding a name view and a translation view. At bind time the holder first sets
 * the text, then applies colours from the theme colour model and sizes from the given
 * TafsirPreferences, and then picks a typeface from the translator's language code. A click on a
 * row goes to onItemClick. DiffUtil treats rows with the same sura and verse numbers as the same
 * item and compares their contents with equals.
 */
package com.melvolio.tafsirmodule.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.KotlinUtils
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.toDp
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.model.VerseTranslation
import com.melvolio.tafsirmodule.data.model.TafsirPreferences
import com.melvolio.tafsirmodule.util.FontsUtils
import com.melvolio.tafsirmodule.util.fixTextClippingIssue

class TranslationAdapter(
    private val context: Context,
    private var preference: TafsirPreferences,
) : ListAdapter<VerseTranslation, TranslationAdapter.TranslationHolder>(DIFF_UTIL) {

    /**
     * Read when the click happens, so it can be set after binding. VerseListAdapter uses it to
     * replay the click on the verse card around this list.
     */
    var onItemClick: ((item: VerseTranslation) -> Unit)? = null
    /**
     * Built on first use; the !! throws if initColorModel returns null.
     */
    private val colorModel by lazy { ColorUtils().initColorModel(context)!! }
    /**
     * Both typefaces are resolved once, when the adapter is built.
     */
    private val arabicTypeface = FontsUtils.run { context.arabicFont }
    private val banglaTypeface = FontsUtils.run { context.banglaFont }

    inner class TranslationHolder(
        val root: View,
        private val tvTranslatorName: AppCompatTextView,
        val tvTranslation: AppCompatTextView
    ) : RecyclerView.ViewHolder(root) {

        fun bind(translation: VerseTranslation) {
            tvTranslatorName.text = translation.translator.translator_name
            tvTranslation.text = translation.translationSpanned
        }

        /**
         * The name uses the light title colour at alpha 100 of 255, about 39 percent opaque.
         */
        fun setFontStyle(preference: TafsirPreferences, translation: VerseTranslation) {
            tvTranslatorName.setTextColor(
                androidx.core.graphics.ColorUtils.setAlphaComponent(
                    this@TranslationAdapter.colorModel.backgroundTitleColorLightInt,
                    100
                )
            )

            tvTranslation.setTextColor(this@TranslationAdapter.colorModel.backgroundTitleColorInt)
            tvTranslation.context.setJustificationMode(tvTranslation)
            // The text size is set before paint.textSize is read below, so the extra line spacing
            // follows the new size.
            tvTranslation.textSize = preference.translationFontSize
            if (!Constants.isBanglaFontSupported) {
                // Extra spacing is lineSpacing times the text size in pixels, with a multiplier of
                // 1. For example, 0.2 times 40 px adds 8 px.
                tvTranslation.setLineSpacing(preference.lineSpacing * tvTranslation.paint.textSize, 1f)
            }

            // Language codes other than "bn" and "ar" leave the typeface unchanged, so a recycled
            // holder keeps whatever an earlier bind set.
            when (translation.translator.langCode) {
                "bn" -> {
                    tvTranslatorName.typeface = banglaTypeface
                    tvTranslation.typeface = banglaTypeface
                }

                "ar" -> {
                    tvTranslatorName.typeface = arabicTypeface
                    tvTranslation.typeface = arabicTypeface
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranslationHolder {
        val ctx = parent.context
        val layout = LinearLayout(ctx).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            // The top margin of 20 dp is converted with the adapter's context, not the parent's.
            KotlinUtils.setMargins(this, 0, 20.toDp(context).toInt(), 0, 0)
        }

        val tvTranslatorName = AppCompatTextView(ctx).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        val tvTranslation = AppCompatTextView(ctx).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        layout.apply {
            addView(tvTranslatorName)
            addView(tvTranslation)
        }

        return TranslationHolder(layout, tvTranslatorName, tvTranslation)
    }

    /**
     * The order matters: text is set first, then style, then the clipping adjustment, so that the
     * adjustment sees the final text and font. The listener captures this position's item.
     */
    override fun onBindViewHolder(holder: TranslationHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.setFontStyle(preference, item)

        holder.tvTranslation.fixTextClippingIssue()

        holder.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    companion object {
        private const val TAG = "TranslationAdapter"
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<VerseTranslation>() {
            override fun areItemsTheSame(oldItem: VerseTranslation, newItem: VerseTranslation): Boolean {
                return oldItem.suraNo == newItem.suraNo && oldItem.verseNo == newItem.verseNo
            }

            override fun areContentsTheSame(oldItem: VerseTranslation, newItem: VerseTranslation): Boolean {
                return oldItem == newItem
            }
        }
    }
}
