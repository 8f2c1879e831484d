/*
 * Shows the verses of one sura as cards in a RecyclerView. Each card can show a bismillah, the
 * verse number, the Arabic text or a nested word-by-word flex list, a transliteration, a nested
 * list of translations, and a Bangla detail section. The last-read position, read once at
 * construction, colours the number badges up to that verse and flashes its card once. Clicks go to
 * the callback properties that the owner sets. notifySettingsChanged reloads the preferences and
 * rebinds every row.
 */
package com.melvolio.tafsirmodule.ui.adapter

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.Utils
import com.dorrovia.utils.flex.FlexboxLayoutManager
import com.melvolio.core_module.getDrawableFromDrawable
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranVersesListContent4Binding
import com.melvolio.quranproject.model.Verse
import com.melvolio.quranproject.model.VerseAnnotation
import com.melvolio.tafsirmodule.data.model.HyperlinkClickCallback
import com.melvolio.tafsirmodule.data.model.getTafsirPreference
import com.melvolio.tafsirmodule.ui.helper.ReadingPrefHelper
import com.melvolio.tafsirmodule.util.FontsUtils

private const val TAG = "VerseListAdapter"

class VerseListAdapter(private val context: Context, private val suraNo: Int) :
    ListAdapter<Verse, VerseListAdapter.VerseHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Verse>() {
            override fun areItemsTheSame(oldItem: Verse, newItem: Verse): Boolean {
                // Rows count as the same verse only when their verseID matches.
                return oldItem.verseID == newItem.verseID
            }

            override fun areContentsTheSame(oldItem: Verse, newItem: Verse): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * onMenuClicked and onBookmarkButtonClicked are read when the click happens. onHyperlinkClick
     * and onWordItemClicked are copied into the verse data and the word adapters at bind time, so
     * they must be set before rows bind.
     */
    var onMenuClicked: ((verse: Verse) -> Unit)? = null
    var onBookmarkButtonClicked: ((verse: Verse) -> Unit)? = null
    var onHyperlinkClick: HyperlinkClickCallback? = null
    var onWordItemClicked: OnWordItemClicked? = null

    /**
     * Shared by the nested translation lists of all rows, so translation row views can be reused
     * from one verse card to another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * The !! throws if initColorModel returns null.
     */
    private val colorModel: ColorModel by lazy { ColorUtils().initColorModel(context)!! }
    private val drawableUtils by lazy { DrawableUtils() }
    private val arabicTypeface = FontsUtils.run { context.arabicFont }
    private val banglaTypeface = FontsUtils.run { context.banglaFont }
    private val readPrefHolder = ReadingPrefHelper(context)
    /**
     * A single tinted drawable, built on first use and set on every row.
     */
    private val bookmarkedImage by lazy {
        drawableUtils.getImageDrawable(
            AppCompatResources.getDrawable(
                context, R.drawable.ic_baseline_bookmark_24
            ), colorModel.backgroundTitleColorLightInt
        )
    }

    // Stored position is one-based; the adapter works with zero-based positions
    private val lastRead = readPrefHolder.getLastReadPos(suraNo).second.minus(1)
    /**
     * Badge for verses after the last-read one.
     */
    private val indexDrawable by lazy {
        drawableUtils.getImageDrawable(
            context.getDrawableFromDrawable("ic_number_bg_flower"),
            colorModel.backgroundColorfulTitleColorInt
        )
    }
    /**
     * Highlighted badge for verses up to and including the last-read one.
     */
    private val indexDrawable2 by lazy {
        drawableUtils.getImageDrawable(
            context.getDrawableFromDrawable("ic_number_bg_flower"),
            colorModel.backgroundHighlightedTitleColorInt
        )
    }
    /**
     * Replaced only by notifySettingsChanged. Every bind reads the current value.
     */
    private var pref = getTafsirPreference(context)
    /**
     * Becomes true when the flash animation ends or is cancelled. After that, the last-read card
     * never flashes again for this adapter.
     */
    private var animationComplete = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerseHolder =
        VerseHolder(
            QuranVersesListContent4Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * setClickListeners runs before setVerseDetail, so the translation and annotation objects
     * already carry the hyperlink callback when the nested list and the notes get their text.
     */
    override fun onBindViewHolder(holder: VerseHolder, position: Int) {
        val currentVerse = getItem(position)
        holder.apply {
            setVerseContent(currentVerse)
            setClickListeners(currentVerse)
            setTypefaceAndFontSize()
            setVerseDetail(currentVerse)
            setBottomSpace(position)

            setLastReadColor(binding.tvAyatNo, position)
            animateLastReadPosition(binding.verseCardView, position)

        }
    }


    /**
     * A position up to lastRead gets the highlighted colour and badge. For example, a stored verse
     * 5 gives a lastRead of 4, so positions 0 to 4 are highlighted.
     */
    private fun setLastReadColor(tvAyahNo: TextView, result: Int) {
        val isColorfulDrawable = result <= lastRead
        val color = if (isColorfulDrawable) {
            colorModel.backgroundHighlightedTitleColorInt
        } else {
            colorModel.backgroundColorfulTitleColorInt
        }

        val background = if (result <= lastRead) indexDrawable2 else indexDrawable
        tvAyahNo.background = background
        tvAyahNo.setTextColor(color)
    }

    private fun animateLastReadPosition(target: CardView, result: Int) {
        Log.d("VerseListAdapter", "animateLastReadPosition: $result $lastRead $animationComplete")
        if (result == lastRead && !animationComplete) {
            // Sets the card colour through the cardBackgroundColor property, going from normal to
            // selected and back.
            ObjectAnimator.ofInt(
                target,
                "cardBackgroundColor",
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt,
                colorModel.backgroundColorInt
            ).apply {
                duration = 800L
                // Without ArgbEvaluator, the packed colour ints would be interpolated as plain
                // numbers, and the card would pass through unrelated colours.
                setEvaluator(ArgbEvaluator())
                // One repeat makes the flash play twice, 1600 ms in total, after a 200 ms delay.
                repeatCount = 1
                startDelay = 200L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        animationComplete = true
                    }

                    override fun onAnimationCancel(p0: Animator) {
                        animationComplete = true
                    }

                    override fun onAnimationRepeat(p0: Animator) {}
                })
            }.start()
        }
    }


    inner class VerseHolder(val binding: QuranVersesListContent4Binding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Colours and justification do not depend on the verse, so they are applied once when the
         * holder is created, not on each bind.
         */
        init {
            binding.setThemeColors()
            binding.setJustifiedText()
        }

        private fun QuranVersesListContent4Binding.setThemeColors() {
            val backgroundColor = colorModel.backgroundColorInt
            val clickedBackgroundColor = colorModel.backgroundColorSelectedInt
            val titleColor = colorModel.backgroundColorfulTitleColorInt
            val arabicColor = colorModel.backgroundTitleColorInt
            val bColor = colorModel.backgroundTitleColorLightInt
            viewVersesAra.setTextColor(arabicColor)
            tvTransliteration.setTextColor(bColor)

            layoutQuranDetails.tvShaneNujul.setTextColor(arabicColor)
            layoutQuranDetails.tvBykhkha.setTextColor(arabicColor)
            layoutQuranDetails.tvTika.setTextColor(arabicColor)
            layoutQuranDetails.tvJogoshutro.setTextColor(arabicColor)
            layoutQuranDetails.tvMulniti.setTextColor(arabicColor)

            verseCardView.setCardBackgroundColor(backgroundColor)
            ivBismillah.apply {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(titleColor))
            }
            bookmarkedImageView.apply {
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(titleColor))
            }
        }

        /**
         * The card and the more icon both go to onMenuClicked. The translation rows also reach it,
         * because they perform a click on the card. This mutates the Verse's detail objects by
         * storing the callback in them.
         */
        fun setClickListeners(currentVerse: Verse) {
            binding.apply {
                verseCardView.setOnClickListener { onMenuClicked?.invoke(currentVerse) }
                ivMore.setOnClickListener { onMenuClicked?.invoke(currentVerse) }
                bookmarkedImageView.setOnClickListener { onBookmarkButtonClicked?.invoke(currentVerse) }
            }
            currentVerse.verseDetail.apply {
                translations.forEach {
                    it.hyperlinkClickCallback = onHyperlinkClick
                }
                annotations.forEach {
                    it.onClickHyperlink = onHyperlinkClick
                }
            }
        }

        fun setVerseContent(currentVerse: Verse) {
            binding.apply {
                // Shows the bismillah on verse 1 of every sura except suras 1 and 9. Sura 2 verse
                // 1 shows it; sura 9 verse 1 hides it.
                if (currentVerse.verseNo == 1 && currentVerse.suraNo != 9 && currentVerse.suraNo != 1) {
                    ivBismillah.visibility = View.VISIBLE
                    ivBismillah.setImageResource(R.drawable.quran_bismillah)
                } else {
                    ivBismillah.visibility = View.GONE
                }
                tvAyatNo.text = Utils.getLocalizedNumber(currentVerse.verseNo)
                bookmarkedImageView.setImageDrawable(bookmarkedImage)
                bookmarkedImageView.visibility =
                    if (currentVerse.bookmarked) View.VISIBLE else View.INVISIBLE
                viewVersesAra.text =
                    if (pref.showColorTajweed) {
                        // With tajweed colouring on, the CharSequence is kept with its spans.
                        // Otherwise, toString drops the spans and leaves plain text.
                        currentVerse.verseAr
                    } else {
                        currentVerse.verseAr.toString()
                    }
                if (pref.showTransliteration) {
                    tvTransliteration.text = currentVerse.transliteration
                    tvTransliteration.visibility = View.VISIBLE
                } else {
                    tvTransliteration.visibility = View.GONE
                }
            }
        }

        fun setVerseDetail(currentVerse: Verse) {
            val verseDetail = currentVerse.verseDetail
            binding.apply {
                // Word-by-word mode builds a new flex layout manager and a new WordByWordAdapter
                // on each bind, and hides the plain Arabic view.
                if (pref.showWordByWord) {
                    rvVersesFlow.apply {
                        layoutManager = FlexboxLayoutManager(rvVersesFlow.context).apply {
                            setFlexDirection(1)
                            setFlexWrap(1)
                            setJustifyContent(0)
                            setAlignItems(0)
                        }
                        adapter = WordByWordAdapter(
                            verseDetail.words, pref,
                            onWordItemClicked
                        )
                    }
                    rvVersesFlow.visibility = View.VISIBLE
                    viewVersesAra.visibility = View.GONE
                } else {
                    rvVersesFlow.visibility = View.GONE
                    viewVersesAra.visibility = View.VISIBLE
                }
                rvTranslation.apply {
                    // A new layout manager is set on each bind. It prefetches as many rows as the
                    // verse has translations.
                    layoutManager =
                        LinearLayoutManager(
                            rvTranslation.context, RecyclerView.VERTICAL, false
                        ).apply {
                            initialPrefetchItemCount = verseDetail.translations.size
                        }
                    setRecycledViewPool(viewPool)
                    // A new TranslationAdapter is created on each bind, built with the current
                    // pref.
                    adapter = TranslationAdapter(this@VerseListAdapter.context, pref).apply {
                        submitList(verseDetail.translations)
                        onItemClick = {
                            binding.verseCardView.apply {
                                // Setting pressed on and then off gives brief press feedback.
                                // performClick then runs the card's listener, which is
                                // onMenuClicked.
                                isPressed = true
                                isPressed = false
                                performClick()
                            }
                        }
                    }
                }
                // The detail section appears only when the app language is Bangla and the
                // showDetails preference is on.
                val showDetails = isBanglaLanguage() && pref.showDetails
                with(layoutQuranDetails) {
                    layoutQuranDetails.visibility = if (showDetails) View.VISIBLE else View.GONE
                    if (showDetails) {
                        tvShaneNujul.apply {
                            // Each detail view is hidden when its field is null, and its text is
                            // set either way.
                            visibility =
                                if (verseDetail.shaneNujul != null) View.VISIBLE else View.GONE
                        }.setText(
                            verseDetail.shaneNujul, TextView.BufferType.NORMAL
                        )

                        tvBykhkha.apply {
                            visibility =
                                if (verseDetail.explanation != null) View.VISIBLE else View.GONE
                        }.setText(
                            verseDetail.explanation, TextView.BufferType.NORMAL
                        )

                        tvTika.apply {
                            visibility =
                                if (verseDetail.annotations.isNotEmpty()) View.VISIBLE else View.GONE
                        }.setText(
                            currentVerse.allTika ?: VerseAnnotation.run { verseDetail.annotations.getSingleSpan() }
                        )

                        tvJogoshutro.apply {
                            visibility =
                                if (verseDetail.jogsutro != null) View.VISIBLE else View.GONE
                        }.setText(verseDetail.jogsutro, TextView.BufferType.NORMAL)

                        tvMulniti.apply {
                            visibility =
                                if (verseDetail.principles == null) View.GONE else View.VISIBLE
                        }.setText(
                            verseDetail.principles, TextView.BufferType.NORMAL
                        )
                    }
                }
            }
        }

        fun setBottomSpace(position: Int) {
            binding.viewMarginBottom.apply {
                // The spacer appears only under the final item. With 7 verses, only position 6
                // shows it.
                visibility = if (position == currentList.lastIndex) View.VISIBLE else View.GONE
            }
        }

        private fun QuranVersesListContent4Binding.setJustifiedText() {
            // Uses the adapter's context.
            context.setJustificationMode(
                viewVersesAra,
                tvTransliteration,
                layoutQuranDetails.tvShaneNujul,
                layoutQuranDetails.tvBykhkha,
                layoutQuranDetails.tvTika,
                layoutQuranDetails.tvJogoshutro,
                layoutQuranDetails.tvMulniti
            )
        }

        fun setTypefaceAndFontSize() {
            binding.apply {
                // The verse number uses the Bangla typeface, not the Arabic one.
                tvAyatNo.typeface = banglaTypeface
                viewVersesAra.typeface = arabicTypeface

                tvTransliteration.typeface = banglaTypeface

                with(layoutQuranDetails) {
                    tvShaneNujul.typeface = banglaTypeface
                    tvBykhkha.typeface = banglaTypeface
                    tvTika.typeface = banglaTypeface
                    tvJogoshutro.typeface = banglaTypeface
                    tvMulniti.typeface = banglaTypeface

                    tvShaneNujul.textSize = pref.othersFontSize
                    tvBykhkha.textSize = pref.othersFontSize
                    tvTika.textSize = pref.othersFontSize
                    tvJogoshutro.textSize = pref.othersFontSize
                    tvMulniti.textSize = pref.othersFontSize
                }
                // Sizes come from the preferences, so a settings change takes effect on rebind.
                viewVersesAra.textSize = pref.arabicFontSize
                tvTransliteration.textSize = pref.transliterationFontSize

                if (!Constants.isBanglaFontSupported) {
                    // Runs after the size is set, so the spacing follows the new size. For
                    // example, 36 px times 0.5 adds 18 px.
                    tvTransliteration.setLineSpacing(
                        tvTransliteration.paint.textSize * pref.lineSpacing, 1F
                    )
                }
            }
        }


    }


    /**
     * Only pref is reloaded. The last-read position, colour model and typefaces stay as they were
     * when the adapter was built.
     */
    fun notifySettingsChanged() {
        pref = getTafsirPreference(context)
        notifyDataSetChanged()
    }

}
