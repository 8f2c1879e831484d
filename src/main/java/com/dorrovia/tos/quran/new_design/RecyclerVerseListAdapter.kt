/*
 * Feeds a RecyclerView with one card per verse of a single sura, and supplies the labels for the
 * fast-scroll bubble. onBindViewHolder chooses how to show the Arabic text: as a word-by-word list
 * handled by VersesViewHolderHelper, as tappable words built by makeLinks, or as plain
 * tajweed-colored text when no word data exists. It then fills in the transliteration and
 * translation, turns footnote markers into links through the callback, and applies fonts, sizes
 * and theme colors. Bookmarks, the settings dialog and verse details are passed to
 * VersesListAdapterCallback along with the bound position. lastRead, updatedColorPos and the
 * word-data fields are changed from outside and take effect only when a row is next bound.
 */
package com.dorrovia.tos.quran.new_design

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.Constants.isBanglaFontSupported
import com.dorrovia.tos.quran.MyMediaController
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils.getBanglaNumber
import com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber
import com.dorrovia.tos.quran.necessary.Utils.getMyInt
import com.dorrovia.tos.quran.necessary.Utils.increaseBn
import com.dorrovia.tos.quran.necessary.Utils.increaseNoFont
import com.dorrovia.tos.quran.necessary.Utils.increaseQuranAraTxtSize
import com.dorrovia.tos.quran.necessary.VersesViewHolderHelper
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.TouchTextViewKt
import com.dorrovia.utils.Utils
import com.dorrovia.utils.callbacks.VersesListAdapterCallback
import com.dorrovia.utils.helpers.SingleWordParams
import com.dorrovia.utils.helpers.VersesWordDialog
import com.dorrovia.utils.spannable.LineBgSpan
import com.dorrovia.utils.tajweed.TajweedUtils
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.getDrawableFromDrawable
import com.melvolio.core_module.isO
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.io.File

class RecyclerVerseListAdapter(
    private val activity: Activity, private var versesItems: ArrayList<QuranDetails>,
    private var lastRead: Int,
    private val suraId: Int,
    private val surahName: String,
    private val choosedTranslators: ArrayList<Translator>,
    private var wordByWordDbFile: File?,
    private var allWordsList: List<EntityAllWords>?,
    private val db: QuranDbAccessor,
    private val tafsirMarifulDb: TafsirMarifulQuranDao,
    private val tafsirTawzihulDb: TafsirTawzihulQuranDao,
    private val colorUtils: ColorUtils?,
    private val colorModel: ColorModel?,
    private val drawableUtils: DrawableUtils?,
    private val arabicFont: Typeface?, private val banglaFont: Typeface?,
    private val myMediaController: MyMediaController, private val mTrans: MultipleTranslations,
    private val versesListAdapterCallback: VersesListAdapterCallback
) :

    RecyclerView.Adapter<RecyclerVerseListAdapter.ViewHolder>(), FastScrollRecyclerView.SectionedAdapter {
    /**
     * Set once the last-read flash animation ends or is cancelled, so later binds of the last-read
     * position do not flash again. Nothing in this class resets it to false.
     */
    var animationComplete = false
    /**
     * Position whose card gets the selected background. The value -1 matches no position, so no
     * card is selected until updateColorPos is called.
     */
    private var updatedColorPos = -1

    /**
     * Replaces the word-by-word sources that onBindViewHolder reads. It does not notify the
     * adapter, so rows that are already bound keep their old content until they are rebound.
     */
    fun updateAdapter(
        wordByWordDbFile: File?,
        allWordsList: List<EntityAllWords>?
    ) {
        this.wordByWordDbFile = wordByWordDbFile
        this.allWordsList = allWordsList
    }

    /**
     * Label for the fast-scroll bubble. Positions are zero-based, so position 0 shows verse 1. The
     * first string is used only when the language code is bn.
     */
    override fun getSectionName(position: Int): String {
        return if (Constants.LANGUAGE_CODE == "bn") {
            "\u0986\u09df\u09be\u09a4 \u09a8\u0982: ${Utils.getLocalizedNumber(position + 1)}"
        } else {
            "Verse No: ${Utils.getLocalizedNumber(position + 1)}"
        }
    }

    /**
     * Like updateAdapter, this only stores the value. The card color changes when the row is next
     * bound.
     */
    fun updateColorPos(updatedColorPos: Int) {
        this.updatedColorPos = updatedColorPos
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.quran_verses_list_content3, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binds one verse in this order: layout tweaks, the choice of Arabic display, transliteration,
     * translation with footnote links, text sizes, listeners, fonts and colors, and last the
     * last-read highlight.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If either of these is missing, nothing is bound, so a recycled holder keeps whatever it
        // showed for its previous position.
        if (colorModel == null || drawableUtils == null) {
            return
        }

        holder.apply {

            activity.setJustificationMode(
                versesAra,
                tvTransliteration,
                versesOthers,
                tvShaneNujul,
                tvBykkha,
                tvTika,
                tvJogoshutro,
                tvMulniti
            )
            // Adds extra line spacing of half the current text size, for example 20 px more for a
            // 40 px paint. This happens only when the Bangla font is not supported.
            if (!isBanglaFontSupported) {
                tvTransliteration.setLineSpacing(tvTransliteration.paint.textSize * 0.5f, 1.0f)
                versesOthers.setLineSpacing(versesOthers.paint.textSize * 0.5f, 1.0f)
            }
            val suraId = suraId.toString()
            // Only the first row can show rell, and not in sura 1 or 9. Sura 2 at position 0 shows
            // it, sura 9 at position 0 hides it, and every later row hides it.
            when (position) {
                0 -> {
                    if (suraId.toInt() != 1 && suraId.toInt() != 9) {
                        holder.rell.visibility = View.VISIBLE
                    } else {
                        holder.rell.visibility = View.GONE
                    }
                }

                else -> holder.rell.visibility = View.GONE
            }
            // The bottom spacer shows only on the last row. With 7 verses it is visible at
            // position 6 and gone at positions 0 to 5.
            if (versesItems.size == position + 1) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }

            val details: QuranDetails = versesItems[position]

            val verse_id = details.verse_id

            val versesViewHolderHelper = VersesViewHolderHelper(
                activity,
                db,
                tafsirTawzihulDb,
                suraId,
                verse_id,
                colorModel,
                colorUtils,
                drawableUtils
            )
            val suraName =
                "$surahName, ${Constants.localizedString.getVerse()}: ${getLocalizedNumber(verse_id)}"
            // Filtering gives an empty list, not null, when allWordsList is loaded but holds no
            // words for this verse. The database fallback runs only when allWordsList itself is
            // null and the word-by-word file exists. If both sources are missing, the list stays
            // null and the plain tajweed branch below is used.
            var verseWordsList = allWordsList?.filter { it.verse_id == verse_id.toInt() }
            if (wordByWordDbFile?.exists() == true && verseWordsList == null) {
                Log.e("VERSE", "verseWordsList null")
                verseWordsList = db.getWordList(suraId, verse_id)
            }
            Log.d("VERSE", "suraId: $suraId, ayat_no: $verse_id")
            Log.d("VERSE", "verseWordsListSize: ${verseWordsList?.size}")
            if (verseWordsList != null) {
                val arContent = details.arabic_content
                Log.e("ARABIC_CONTENT", "arContent: $arContent")
                val arabicContent = KotlinUtils.replaceIndopakText(arContent)
                Log.e("ARABIC_CONTENT", "arContent: $arabicContent")
                // Words are split on single spaces after trimming. Their order must match
                // verseWordsList, because both display paths pair words with entries by index.
                val arabicContentWords = arabicContent.trim().split(" ")
                // The stored preference decides between the word list view (rvVersesFlow) and
                // tappable words inside versesAra. wordByWordVisibility makes exactly one of the
                // two visible.
                if (Utils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)) {
                    holder.wordByWordVisibility(true)
                    versesViewHolderHelper.wordByWordQuran(
                        this,
                        suraName,
                        arabicContentWords,
                        verseWordsList,
                        arabicFont,
                        banglaFont,
                        mTrans
                    )
                } else {
                    holder.wordByWordVisibility(false)
                    Log.d("VERSE", "exists")
                    makeLinks(
                        holder.versesAra, suraName,
                        arabicContentWords, verseWordsList
                    )
                }
            } else {
                // With no word data, the verse is shown as tajweed text with sajdah marks
                // replaced, and no word can be tapped.
                holder.wordByWordVisibility(false)
                val arabicContent = details.arabic_content
                val astContent = mTrans.replaceSijdahWithImage(arabicContent)
                TajweedUtils.setTajweedText(activity, versesAra, astContent)
            }

            val transliteration = details.transliteration
            // Transliteration appears only when the language code is bn, the text is not blank
            // after trimming, and the user setting allows it. Every other case hides the view.
            if (Constants.LANGUAGE_CODE == "bn") {
                val bnContent = transliteration.trim { it <= ' ' }
                if (!TextUtils.isEmpty(bnContent)) {
                    if (KotlinUtils.willShowTransliteration(activity)) {
                        tvTransliteration.visibility = View.VISIBLE
                        tvTransliteration.text = bnContent
                    } else tvTransliteration.visibility = View.GONE
                } else {
                    tvTransliteration.visibility = View.GONE
                }
            } else {
                tvTransliteration.visibility = View.GONE
            }

            // Combined text of all chosen translations. Later steps register hyperlinks on this
            // same object before it is set on versesOthers.
            var spnAndHyprlnk = mTrans.getTranslationText(details.translationList, choosedTranslators,colorModel.backgroundTitleColorLightInt)

            Log.d("TRANSLATION", "bn_taqi")
            // Bangla footnote numbers in this translation link to the Tawzihul Quran tafsir
            if (choosedTranslators.any { it.table_name == "bn_taqi" }) {
                Log.d("TRANSLATION", "has bn_taqi")
                for (i in 0..9) {
                    if (spnAndHyprlnk.contains(getBanglaNumber(i))) {
                        versesListAdapterCallback.ayahDetailsClickableHyperlink(
                            getBanglaNumber(i),
                            spnAndHyprlnk,
                            position,
                            "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN"
                        )
                    }
                }
            }
            // Both the visibility call and the click handler pass the bound position, so the
            // callback identifies the verse by position rather than by verse_id.
            versesListAdapterCallback.setDetailsVisibility(detailsView, position, true)
            detailsView.setOnClickListener {
                versesListAdapterCallback.ayahDetails(position, "SCROLL_TO_TOP")
            }
            // Tika links are added only when the verse has tikas and the translation contains the
            // first one returned by getAyatWordTika. In that case every tika of the verse longer
            // than two characters is linked, so a two-character tika such as "ab" is skipped.
            if (db.isAyatWordTikaExists(suraId, verse_id)) {
                val ayatTikaWordByWord = db.getAyatWordTika(suraId, verse_id)
                if (spnAndHyprlnk.contains(ayatTikaWordByWord.tika!!)) {
                    for (tk in db.getAyatWordTikas(suraId, verse_id)) {
                        if (tk.tika.length > 2) {
                            versesListAdapterCallback.ayahDetailsClickableHyperlink(
                                tk.tika,
                                spnAndHyprlnk,
                                position,
                                "SCROLL_TO_TIKA"
                            )
                        }
                    }

                }
            }

            // The touch listener is built from the same spannable that becomes the text, after all
            // hyperlinks have been registered on it.
            versesOthers.setOnTouchListener(TouchTextView(spnAndHyprlnk))
            versesOthers.text = spnAndHyprlnk

            // Hidden when the combined translation text is empty or contains only whitespace.
            versesOthers.visibility = if (spnAndHyprlnk.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // verse_id is a string, and parseInt throws if it is not a plain integer.
            val ayatNumber = getLocalizedNumber(Integer.parseInt(verse_id))
            tvAyatNo.text = ayatNumber.trim()

            // Sizes come from stored preferences multiplied by a scale factor. The transliteration
            // also takes 0.8 of the Bangla size, so a stored 20 with a factor of 1.0 gives 16.
            versesAra.textSize = getMyInt(
                activity,
                "arabic_font_size"
            ) * increaseQuranAraTxtSize().toFloat()

            tvTransliteration.textSize = (getMyInt(
                activity,
                "bangla_font_size"
            ) * 0.8 * increaseBn()).toFloat()

            versesOthers.textSize = getMyInt(
                activity,
                "bangla_font_size"
            ) * increaseNoFont().toFloat()

            // The more icon and a tap on the card both open the same settings dialog for this
            // position.
            ivMore.setOnClickListener {
                versesListAdapterCallback.initSettingsDialog(
                    activity, holder, colorUtils!!, colorModel, drawableUtils, position, itemView, myMediaController
                )

            }
            verseCardView.setOnClickListener {

                versesListAdapterCallback.initSettingsDialog(
                    activity, holder, colorUtils!!, colorModel, drawableUtils, position, itemView, myMediaController
                )
            }
            versesViewHolderHelper.setDetails(holder)

            // Both the bookmark icon's state and its toggling are handled by the callback, keyed
            // on position.
            versesListAdapterCallback.setBookmarkedImage(colorModel, drawableUtils, bookmarkedImageView, position)

            bookmarkedImageView.setOnClickListener {
                versesListAdapterCallback.bookmark(colorModel, drawableUtils, holder, position)
            }

            versesAra.typeface = arabicFont
            tvShaneNujul.typeface = banglaFont
            tvBykkha.typeface = banglaFont
            tvTika.typeface = banglaFont
            tvJogoshutro.typeface = banglaFont
            tvMulniti.typeface = banglaFont
            tvAyatNo.typeface = banglaFont

            val backgroundColorInt = colorModel.backgroundColorInt
            val backgroundColorSelectedInt = colorModel.backgroundColorSelectedInt
            val backgroundTitleColorfulInt = colorModel.backgroundColorfulTitleColorInt
            val backgroundTitleColorInt = colorModel.backgroundTitleColorInt
            val backgroundTitleColorLightInt = colorModel.backgroundTitleColorLightInt
            versesAra.setTextColor(backgroundTitleColorInt)
            tvTransliteration.setTextColor(backgroundTitleColorLightInt)
            versesOthers.setTextColor(backgroundTitleColorInt)

            tvShaneNujul.setTextColor(backgroundTitleColorInt)
            tvBykkha.setTextColor(backgroundTitleColorInt)
            tvTika.setTextColor(backgroundTitleColorInt)
            tvJogoshutro.setTextColor(backgroundTitleColorInt)
            tvMulniti.setTextColor(backgroundTitleColorInt)

            // Only the row matching updatedColorPos gets the selected background. Every other row
            // is set back to the normal one, which also clears a color left over from recycling.
            val selectedPos = (updatedColorPos == position)
            verseCardView.setCardBackgroundColor(if (selectedPos) colorModel.backgroundColorSelectedInt else colorModel.backgroundColorInt)

            ImageViewCompat.setImageTintList(ivBismillah, ColorStateList.valueOf(backgroundTitleColorfulInt))
            ImageViewCompat.setImageTintList(bookmarkedImageView, ColorStateList.valueOf(backgroundTitleColorfulInt))

            // The verse-number badge uses the colorful title color, or the highlighted color when
            // this row is the last-read position. The flower drawable is tinted with the same
            // color as the number text.
            var ayatColor = colorModel.backgroundColorfulTitleColorInt

            val navigationPos = position
            if (navigationPos == lastRead) {
                ayatColor = colorModel.backgroundHighlightedTitleColorInt
            }

            val d = activity.getDrawableFromDrawable("ic_number_bg_flower")
            holder.tvAyatNo.background =
                drawableUtils.getImageDrawable(d, ayatColor)
            holder.tvAyatNo.setTextColor(ayatColor)

            // Flashes the last-read card from normal to selected and back. ObjectAnimator calls
            // setCardBackgroundColor through the property name, and ArgbEvaluator blends the color
            // channels instead of treating the colors as plain integers. With a 200 ms delay, 800
            // ms per run and one repeat, it plays twice and ends about 1.8 s after start.
            if ((navigationPos == lastRead) && !animationComplete) {
                val mCardBackground = "cardBackgroundColor"
                val an = ObjectAnimator.ofInt(
                    verseCardView,
                    mCardBackground,
                    backgroundColorInt,
                    backgroundColorSelectedInt,
                    backgroundColorInt
                )
                an.duration = 800
                an.setEvaluator(ArgbEvaluator())
                an.repeatCount = 1
                an.startDelay = 200
                an.start()
                // The listener is attached right after start(). Ending and cancelling both mark
                // the animation as done.
                an.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        animationComplete = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animationComplete = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }

    }


    /**
     * Builds the tappable Arabic line. Each word gets a ClickableSpan that opens VersesWordDialog
     * with the word and its matching EntityAllWords entry, and the words are joined with single
     * spaces into spnWordsTxt.
     */
    private fun makeLinks(
        textView: TextView,
        suraTitle: String, arabicContentWords: List<String>,
        verseWordsList: List<EntityAllWords>
    ) {
        val spnWordsTxt = SpannableStringBuilder()
        // Each word gets its own span, and index i pairs it with verseWordsList[i]. This assumes
        // the word list is in the same order as the words split from the Arabic text. If the text
        // has more words than the list, clicking one of the extra words does nothing.
        arabicContentWords.forEachIndexed { i, s ->
            val arWord = KotlinUtils.replaceIndopakTextReverse(s)
            val arabicWord = mTrans.replaceSijdahWithImage(arWord)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Log.d("VERSE", "clicked")
                    val wordsList = verseWordsList.getOrNull(i) ?: return
                    val params = SingleWordParams(
                        activity=activity as AppCompatActivity,
                        colorModel=colorModel!!,
                        colorUtils=colorUtils!!,
                        arabicFont=arabicFont,
                        suraTitle=suraTitle,
                        arabicWord=arWord,
                        verseWord=wordsList,
                        mTrans=mTrans,
                    )
                    val singleWordDetails = VersesWordDialog(params = params)
                    singleWordDetails.initSingleWordDetailsDialog()
                }
            }
            // The span covers the length of the word before sajdah replacement.
            arabicWord.setSpan(clickableSpan, 0, arWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spnWordsTxt.append(arabicWord).append(" ")
        }
        // The shown text is rebuilt from the plain string of spnWordsTxt, so it carries tajweed
        // coloring but not the clickable spans. Those spans stay on spnWordsTxt, which is handed
        // to the touch listener.
        val arContentSijdah = mTrans.replaceSijdahWithImage(spnWordsTxt.toString())
        val tajweedText = TajweedUtils.getTajweedText(textView.context, arContentSijdah)
        textView.text = tajweedText
        // The callback receives whether a touch is active and a range b..c. A valid range, with b
        // at least 0 and c above 0, is highlighted with the selected color while touched and with
        // the normal background when released.
        textView.setOnTouchListener(TouchTextViewKt(spnWordsTxt) { isTouched, b, c ->
            if (colorModel != null) {
                if (b >= 0 && c > 0) {
                    val bgColorSelection =
                        if (isTouched) colorModel.backgroundColorSelectedInt else colorModel.backgroundColorInt
                    val textColor =
                        if (isTouched) colorModel.backgroundColorfulTitleColorInt else colorModel.backgroundTitleColorInt
                    // getLineForOffset is zero-based, so adding 1 makes it comparable with
                    // lineCount. On a three-line verse, a word on the last line gives 3 == 3. Only
                    // that case on Android O and later uses LineBgSpan; all other cases use a
                    // plain BackgroundColorSpan.
                    val currentLineNumber = textView.layout.getLineForOffset(b) + 1
                    Log.d("LINE", "currentLineNumber: $currentLineNumber")
                    val totalLine = textView.lineCount
                    Log.d("LINE", "totalLine: $totalLine")
                    val bgSpan = if (isO() && (currentLineNumber == totalLine)) {
                        LineBgSpan(textView, bgColorSelection, b, c)
                    } else {
                        BackgroundColorSpan(bgColorSelection)
                    }

                    tajweedText.setSpan(bgSpan, b, c, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }
                // The text is set again even when the range is invalid, so the view redraws with
                // whatever spans are currently on tajweedText.
                textView.text = tajweedText
            }
        })
    }

    /**
     * One row per verse item.
     */
    override fun getItemCount(): Int {
        return versesItems.size
    }

    /**
     * Stores the position used for the badge color and the flash. Like updateColorPos, it shows
     * only after a rebind.
     */
    fun setLastRead(lastRead: Int) {
        this.lastRead = lastRead
    }


    /**
     * Looks up every child view once when the holder is created, so each bind reuses the
     * references instead of searching the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainContainer: ConstraintLayout = itemView.findViewById(R.id.main_container)
        val ivBismillah: ImageView = itemView.findViewById(R.id.ivBismillah)
        val tvTransliteration: TextView = itemView.findViewById(R.id.tvTransliteration)
        val versesOthers: TextView = itemView.findViewById(R.id.view_verses_others)
        val layoutQuranDetails: View = itemView.findViewById(R.id.layoutQuranDetails)
        val tvShaneNujul: TextView = itemView.findViewById(R.id.tvShaneNujul)
        val tvBykkha: TextView = itemView.findViewById(R.id.tvBykhkha)
        val tvTika: TextView = itemView.findViewById(R.id.tvTika)
        val tvJogoshutro: TextView = itemView.findViewById(R.id.tvJogoshutro)
        val tvMulniti: TextView = itemView.findViewById(R.id.tvMulniti)
        val ivMore: ImageView = itemView.findViewById(R.id.ivMore)
        val bookmarkedImageView: AppCompatImageView = itemView.findViewById(R.id.bookmarkedImageView)
        val playView: ImageView = itemView.findViewById(R.id.playView)
        val versesAra: TextView = itemView.findViewById(R.id.view_verses_ara)
        val tvAyatNo: TextView = itemView.findViewById(R.id.tvAyatNo)
        val view: View = itemView.findViewById(R.id.viewMarginBottom)
        val rell: RelativeLayout = itemView.findViewById(R.id.rell)
        val rvVersesFlow: RecyclerView = itemView.findViewById(R.id.rvVersesFlow)

        var verseCardView: CardView = itemView.findViewById(R.id.verseCardView)
        var detailsView: TextView = itemView.findViewById(R.id.detailsView)
        /**
         * Shows exactly one Arabic display: either the word list or the single text view.
         */
        fun wordByWordVisibility(isWordByWordVisible: Boolean) {
            if (isWordByWordVisible) {
                versesAra.visibility = View.GONE
                rvVersesFlow.visibility = View.VISIBLE
            } else {
                versesAra.visibility = View.VISIBLE
                rvVersesFlow.visibility = View.GONE
            }
        }
    }


}
