/*
 * Shows each language as a row with its title, an optional subtitle, a flag and a tick. The tick
 * goes on the row whose langCode equals selectedLangCode, not on selectedPosition. A tap updates
 * both values, refreshes the old and new rows, then calls onCompleteListener. update() replaces
 * the list, query and listener and redraws every row. Flags are decoded from assets when first
 * needed and cached per langCode. Theme colours are read once, at construction.
 */
package com.melvolio.core_module.localization.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.databinding.LanguageListItemBinding
import com.melvolio.core_module.localization.model.Language
import com.melvolio.core_module.media_player.OnCompleteListener
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils

/**
 * The language list with a tick on the chosen row. Tapping a row only changes the choice held
 * here (languageCode) and tells onCompleteListener; the caller saves it.
 */
class LanguageAdapter(
    private val context: Context,
    languages: ArrayList<Language>,
    selectedLangCode: String,
    private var selectedPosition: Int,
    private var onCompleteListener: OnCompleteListener?
) : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {

    /**
     * Copied, so later changes to the caller's list do not change the rows shown.
     */
    private var languages: List<Language> = ArrayList(languages)
    /**
     * An empty starting code falls back to "en", so the row with code "en" gets the tick.
     */
    private var selectedLangCode: String = selectedLangCode.ifEmpty { "en" }
    private var query: String = ""
    /**
     * Read only once. If it is null, rows keep the colours from their layout.
     */
    private val colorModel: ColorModel? = ColorUtils().initColorModel(context)
    private val drawableUtils = DrawableUtils()
    /**
     * Keyed by langCode, so two entries with the same code share one flag.
     */
    private val flags = HashMap<String, Bitmap?>()

    /** The code of the row the user chose last, or the starting code. */
    fun languageCode(): String = selectedLangCode

    /**
     * update() leaves selectedLangCode alone, so the tick follows the chosen code after filtering.
     * The selectedPosition passed in only serves as the "previous" row on the next tap.
     */
    fun update(
        languages: ArrayList<Language>,
        selectedPosition: Int,
        query: String,
        onCompleteListener: OnCompleteListener?
    ) {
        this.languages = ArrayList(languages)
        this.selectedPosition = selectedPosition
        this.query = query
        this.onCompleteListener = onCompleteListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(LanguageListItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val language = languages[position]
        // Comparing codes rather than positions keeps the tick on the same language when the list
        // is filtered or reordered.
        val isSelected = language.langCode == selectedLangCode
        holder.binding.apply {
            tvTitle.text = language.title
            tvSubTitle.text = language.subtitle
            // isNullOrBlank also covers a null that Gson may write over the "" default.
            tvSubTitle.visibility = if (language.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
            ivFlag.setImageBitmap(flagOf(language))
            // INVISIBLE rather than GONE keeps the tick's space, so rows line up the same way.
            ivSelected.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            colorModel?.let {
                cardView.setCardBackgroundColor(it.backgroundColorInt)
                tvTitle.setTextColor(it.backgroundTitleColorInt)
                tvSubTitle.setTextColor(it.backgroundTitleColorLightInt)
                ivSelected.setColorFilter(it.backgroundColorfulTitleColorInt)
                // The chosen row rests on the selected colour and the others on the plain
                // background. Every row ripples in the selected colour.
                languageLayout.background = drawableUtils.getAdaptiveRippleDrawable(
                    if (isSelected) it.backgroundColorSelectedInt else it.backgroundColorInt,
                    it.backgroundColorSelectedInt
                )
            }
            languageLayout.setOnClickListener {
                // The position is read at tap time because rows may have moved since binding. It
                // is NO_POSITION while the row is being removed or the data change has not yet
                // been laid out.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val previous = selectedPosition
                selectedPosition = pos
                selectedLangCode = languages[pos].langCode
                // The previous position can be stale after update(). For example, a value of 7
                // after filtering down to 3 rows fails this check, so only the new row is
                // refreshed.
                if (previous in languages.indices) notifyItemChanged(previous)
                notifyItemChanged(pos)
                // This runs after selectedLangCode changes, so languageCode() already returns the
                // new code inside the listener.
                onCompleteListener?.onComplete()
            }
        }
    }

    /** The flag image from assets/flags, or null when the file is missing. */
    private fun flagOf(language: Language): Bitmap? = flags.getOrPut(language.langCode) {
        try {
            // use closes the asset stream. decodeStream yields null for data it cannot decode.
            context.assets.open("flags/" + language.image).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    class LanguageHolder(val binding: LanguageListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
