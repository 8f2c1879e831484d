/*
 * Binds one hadith Row into a HadithItemDetailsBinding card. It fills the book tag, number and
 * title, then shows or hides each Arabic, Bangla and English text block based on its content and
 * the HadithViewType settings, highlighting the search query in each. It colours every view from
 * the ColorModel and scales text sizes from one stored base size. Narrator names become clickable
 * spans that open RabiDetailsActivity, the bookmark icon toggles a list kept in
 * MySharedPreference, and most views open one shared HadithDetailsMoreDialog. The file-level
 * textSize is written on each bind and read by setTextSize, so a bind must run before a size list
 * is applied.
 */
package com.melvolio.hadith_api.hadiths.adapters.item_view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.dorrovia.tos.quran.necessary.Utils.fromHtml
import com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber
import com.dorrovia.tos.quran.necessary.Utils.increaseDecrease
import com.dorrovia.tos.quran.necessary.Utils.increaseDecreaseEnglish
import com.dorrovia.tos.quran.necessary.search.SearchUtils
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.TouchTextViewKt
import com.dorrovia.utils.spannable.LineBgSpan
import com.melvolio.R
import com.melvolio.book_module.utility.Utils.isEmpty
import com.melvolio.core_module.isO
import com.melvolio.core_module.resString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.databinding.HadithItemDetailsBinding
import com.melvolio.hadith_api.hadiths.HadithListFragment
import com.melvolio.hadith_api.hadiths.RabiDetailsActivity
import com.melvolio.hadith_api.hadiths.adapters.item_view.details.HadithDetailsMoreDialog
import com.melvolio.hadith_api.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_api.hadiths.adapters.item_view.details.setBookmarkIcon
import com.melvolio.hadith_api.hadiths.model.Rabi
import com.melvolio.hadith_api.hadiths.model.Row
import com.utils.Constants
import com.utils.Utils
import com.utils.prefs.MySharedPreference
import com.utils.settings.HadithViewType
import com.utils.settings.isHadithTajweed
import com.utils.tajweed.TajweedUtils

import java.io.Serializable

/**
 * Base text size in sp, shared by every bind. hadithDetailsIemView overwrites it from preferences
 * and setTextSize multiplies it per view, so before any bind it is 0 and setTextSize would give 0
 * sp.
 */
private var textSize = 0f
/**
 * Fallback base size used when KEY_HADITH_FONT_SIZE has no stored value.
 */
private var defTextSize = 18f
private var myColorModel: ColorModel? = null
/**
 * Every step runs inside row?.let, so a null row changes nothing and the views keep what they
 * showed before. position is used only for HadithListFragment.setRowPosition before navigating.
 * searchQuery drives every highlight and the choice of Arabic text.
 */
fun hadithDetailsIemView(
    activity: AppCompatActivity,
    fragment: Fragment,
    hadithItemDetailsBinding: HadithItemDetailsBinding,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    searchQuery: String,
    row: Row?,
    position: Int
) {
    myColorModel = colorModel
    // Read on each bind, so a changed font size applies to the next bound item. With the default
    // 18, tvDescriptionAr ends up at 18 × 23/18 = 23 sp.
    textSize = Utils.getFloatTextSize(activity, "KEY_HADITH_FONT_SIZE", defTextSize)

    row?.let { model ->
        //bookId
        Log.d("HADITH_BOOK_ID", "bookId: ${model.book?.id}")
        // Maps the numeric book id to a short tag. Several ids share a tag, and a null book or an
        // unlisted id shows the ∞ sign.
        hadithItemDetailsBinding.tvHadithTag.text = when (model.book?.id) {
            1 -> "B"
            2 -> "M"
            3 -> "RS"
            23 -> "BM"
            25 -> "SD"
            17 -> "DS"
            5 -> "N"
            8 -> "T"
            34, 7 -> "IM"
            4 -> "AD"
            14, 16 -> "AM"
            13 -> "ST"
            41 -> "ST"
            22 -> "HS"
            24 -> "MM"
            43 -> "AH"
            19 -> "MS"
            30 -> "TS"
            44 -> "FS"
            21 -> "MA"
            10 -> "HK"
            11 -> "KA"
            else -> "∞"
        }

        // Only two-character tags are set to 19 sp; tags of other lengths keep their current size.
        if (hadithItemDetailsBinding.tvHadithTag.text.toString().length == 2)
            hadithItemDetailsBinding.tvHadithTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)


        // concatHadithNumber receives the selected background colour and the colourful title
        // colour, so the number text is styled there rather than here.
        val hadithNo = concatHadithNumber(
            model,
            colorModel.backgroundColorSelectedInt,
            colorModel.backgroundColorfulTitleColorInt
        )

        hadithItemDetailsBinding.tvHadithNo.text = hadithNo

        //book title
        hadithItemDetailsBinding.tvHadithName.setText(
            fromHtml(model.book?.title),
            TextView.BufferType.NORMAL
        )

        //view type
        val viewType = HadithViewType(activity, "KEY_VIEW")
        // Each flag comes from the KEY_VIEW settings. A block is shown only when its flag is on
        // and it has text; otherwise it is set to GONE.
        val isArVisible =
            viewType.isHadithView("KEY_DESCRIPTION_ARABIC") //ar desc view type
        val isBnVisible =
            viewType.isHadithView("KEY_DESCRIPTION_BANGLA") //bn desc view type
        val isEnVisible =
            viewType.isHadithView("KEY_DESCRIPTION_ENGLISH") //en desc view type
        val isTitleArVisible =
            viewType.isHadithView("KEY_TITLE_ARABIC") //ar title view type
        val isTitleBnVisible =
            viewType.isHadithView("KEY_TITLE_BANGLA") //bn title view type
        val isTitleEnVisible =
            viewType.isHadithView("KEY_TITLE_ENGLISH") //en title view type
        val isNoteVisible =
            viewType.isHadithView("KEY_NOTE") //Note view type
        val isExplanationVisible =
            viewType.isHadithView("KEY_EXPLANATION_V2") //explanation view type


        //arbi
        if (model.descriptionAr.isNullOrEmpty() && model.descriptionWithoutHarkat.isNullOrEmpty()) {
            // Hidden only when both the vowelled and the unvowelled Arabic texts are null or
            // empty; otherwise KEY_DESCRIPTION_ARABIC decides.
            hadithItemDetailsBinding.tvDescriptionAr.visibility = View.GONE
        } else {
            if (isArVisible) {
                hadithItemDetailsBinding.tvDescriptionAr.visibility = View.VISIBLE
                // Prefers the text in which the query occurs: descriptionAr when it contains the
                // query, else descriptionWithoutHarkat when that does, else descriptionAr. With an
                // empty query the first branch wins whenever descriptionAr is non-empty, since any
                // string contains the empty string.
                val descSSB =
                    when {
                        model.descriptionAr.isNotEmpty() && model.descriptionAr.contains(searchQuery) -> getDescSSB(model.descriptionAr, activity)
                        model.descriptionWithoutHarkat.contains(searchQuery) -> getDescSSB(
                            model.descriptionWithoutHarkat, activity
                        )
                        else -> getDescSSB(model.descriptionAr, activity)
                    }
                hadithItemDetailsBinding.tvDescriptionAr.setHighlightedText(
                    activity,
                    descSSB,
                    searchQuery,
                    isBigFontNeeded = false
                )
            } else {
                hadithItemDetailsBinding.tvDescriptionAr.visibility = View.GONE
            }
        }


        //ar title
        if (model.titleAr.isNullOrEmpty().not() && isTitleArVisible) {
            hadithItemDetailsBinding.tvTitleAr.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvTitleAr.setHighlightedText(
                activity,
                model.titleAr,
                searchQuery,
                isBigFontNeeded = false
            )
        } else
            hadithItemDetailsBinding.tvTitleAr.visibility = View.GONE


        //tv_title -> পরিচ্ছেদ: title
        //tv_title_en -> title_en
        //tv_title_ar -> title_ar
        if (model.title.isNullOrEmpty().not() && isTitleBnVisible) {
            hadithItemDetailsBinding.tvTitle.visibility = View.VISIBLE
            // The fixed Bangla prefix is joined to the HTML-decoded title with the plus operator
            // below. That yields a SpannableStringBuilder, which goes to the builder overload
            // without a second HTML pass.
            val spnInitiatorTv = SpannableString("পরিচ্ছেদ: ")
            val htmlString = fromHtml(model.title)
            hadithItemDetailsBinding.tvTitle.setHighlightedText(
                activity,
                spnInitiatorTv + htmlString,
                searchQuery,
                isBigFontNeeded = true
            )

        } else
            hadithItemDetailsBinding.tvTitle.visibility = View.GONE


        if (model.titleEn.isNullOrEmpty().not() && isTitleEnVisible) {
            hadithItemDetailsBinding.tvTitleEn.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvTitleEn.setHighlightedText(
                activity,
                model.titleEn,
                searchQuery,
                isBigFontNeeded = true
            )

        } else
            hadithItemDetailsBinding.tvTitleEn.visibility = View.GONE


        //bn desc
        if (model.description.isNullOrEmpty().not() && isBnVisible) {
            hadithItemDetailsBinding.tvDescription.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvDescription.setHighlightedText(
                activity,
                model.description,
                searchQuery,
                isBigFontNeeded = true
            )
        } else
            hadithItemDetailsBinding.tvDescription.visibility = View.GONE


        //en desc
        if (model.descriptionEn.isNullOrEmpty().not() && isEnVisible) {
            hadithItemDetailsBinding.tvDescriptionEn.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvDescriptionEn.setHighlightedText(
                activity,
                model.descriptionEn,
                searchQuery,
                isBigFontNeeded = true
            )
        } else
            hadithItemDetailsBinding.tvDescriptionEn.visibility = View.GONE


        //inst_note
        if (model.note.isNullOrEmpty().not() && isNoteVisible) {
            hadithItemDetailsBinding.tvNote.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvNote.setHighlightedText(
                activity,
                model.note,
                searchQuery,
                isBigFontNeeded = true
            )

        } else
            hadithItemDetailsBinding.tvNote.visibility = View.GONE

        //explanation
        if (model.explanation.isNullOrEmpty().not() && isExplanationVisible) {
            hadithItemDetailsBinding.tvExplanation.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvExplanation.setHighlightedText(
                activity,
                model.explanation,
                searchQuery,
                isBigFontNeeded = true
            )

        } else
            hadithItemDetailsBinding.tvExplanation.visibility = View.GONE



        // Colours are set after the visibility pass, on every bind, so hidden views also get the
        // current ColorModel.
        hadithItemDetailsBinding.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
        hadithItemDetailsBinding.tvHadithTag.background =
            drawableUtils.getCircle(colorModel.toolbarColorInt)
        hadithItemDetailsBinding.tvHadithTag.setTextColor(colorModel.toolbarTitleColorInt)
        hadithItemDetailsBinding.tvHadithNo.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvHadithName.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvHadithType.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvHadithRabi.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvDescriptionAr.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvTitleAr.setTextColor(colorModel.backgroundTitleColorBoldInt)
        hadithItemDetailsBinding.tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        hadithItemDetailsBinding.tvTitleEn.setTextColor(colorModel.backgroundTitleColorBoldInt)
        hadithItemDetailsBinding.tvDescription.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvDescriptionEn.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvNote.setTextColor(colorModel.backgroundTitleColorLightInt)
        hadithItemDetailsBinding.tvExplanation.setTextColor(colorModel.backgroundTitleColorLightInt)


        // Pairs each text view with a multiplier of the base size; setTextSize applies textSize ×
        // factor in sp. With base 18, tvDescription gets 18 × 14/12 = 21 sp, tvNote 19 sp and
        // tvHadithType 18 sp. The English views and the narrator line are further scaled by
        // increaseDecreaseEnglish or increaseDecrease.
        ArrayList<Pair<AppCompatTextView, Float>>().apply {
            add(0, Pair(hadithItemDetailsBinding.tvDescriptionAr, 23f / 18f))
            add(1, Pair(hadithItemDetailsBinding.tvTitleAr, 23f / 18f))
            add(2, Pair(hadithItemDetailsBinding.tvTitle, 23f / 18f))
            add(3, Pair(hadithItemDetailsBinding.tvTitleEn, ((23f / 18f) * increaseDecreaseEnglish()).toFloat()))
            add(4, Pair(hadithItemDetailsBinding.tvDescription, 14f / 12f))
            add(5, Pair(hadithItemDetailsBinding.tvDescriptionEn, ((14f / 12f) * increaseDecreaseEnglish()).toFloat()))
            add(6, Pair(hadithItemDetailsBinding.tvNote, 19f / 18f))
            add(7, Pair(hadithItemDetailsBinding.tvExplanation, 19f / 18f))
            add(8, Pair(hadithItemDetailsBinding.tvHadithType, 1f))
            add(9, Pair(hadithItemDetailsBinding.tvHadithRabi, (1f * increaseDecrease()).toFloat()))
        }.setTextSize()


        // Only book ids 1 and 2 get the info icon and a clickable type line. Every other book
        // shows the type title as plain text when it has one.
        if (model.book?.id != null && model.book?.id!! in 1..2) {
            hadithItemDetailsBinding.ivHadithInfo.visibility = View.VISIBLE

            ImageViewCompat.setImageTintList(
                hadithItemDetailsBinding.ivHadithInfo,
                ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
            )

            // Records the row position on the host fragment first, when it is a
            // HadithListFragment, then opens the info screen with fixed type strings.
            hadithItemDetailsBinding.ivHadithInfo.setOnClickListener {
                if (fragment is HadithListFragment) fragment.setRowPosition(position)
                hadithItemDetailsBinding.root.navigateToInfoFragment()
            }

            // The type line is the label, the underlined read-more text and a down arrow. It gets
            // a ripple background and the same navigation as the icon.
            val navStr = "${activity.resources.getString(R.string.hadith_type_title)}: "
            val spnInitiatorTv = SpannableString(navStr)

            val btnReadMore = activity.resources.getString(R.string.tahqiq_nisproyojon)
            val readMoreSSB = SpannableString(btnReadMore)
            // The underline covers only the read-more text; the label and the arrow stay plain.
            readMoreSSB.setSpan(UnderlineSpan(), 0, readMoreSSB.length, 0)
            hadithItemDetailsBinding.tvHadithType.apply {
                visibility = View.VISIBLE
                text = TextUtils.concat(spnInitiatorTv, readMoreSSB, " ⇩")
                background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorInt,
                    colorModel.backgroundColorSelectedInt
                )
                setOnClickListener {
                    if (fragment is HadithListFragment) fragment.setRowPosition(position)
                    hadithItemDetailsBinding.root.navigateToInfoFragment()
                }
            }
        } else {
            hadithItemDetailsBinding.ivHadithInfo.visibility = View.GONE
            hadithItemDetailsBinding.tvHadithType.apply {
                // Hidden for a null or blank type title, and the text is set only when the line
                // will be visible.
                visibility =
                    if (model.type?.title.isNullOrBlank()) View.GONE else View.VISIBLE
                if (model.type?.title.isNullOrBlank().not()) {
                    hadithItemDetailsBinding.tvHadithType.setText(
                        "${activity.resources.getString(R.string.hadith_type_title)}: ${
                            fromHtml(model.type?.title)
                        }",
                        TextView.BufferType.NORMAL
                    )
                }
            }
        }

        //rabi
        val tvHadithRabi = hadithItemDetailsBinding.tvHadithRabi
        if (model.rabis.isNullOrEmpty().not()) {
            tvHadithRabi.visibility = View.VISIBLE
            // Builds the label, then for each narrator a separator, a space and the name, followed
            // by the formatted death year when one exists. For narrators A and B the result reads
            // label: A…, B… with each year right after its name.
            val mainTitle = "${tvHadithRabi.resString(R.string.hadith_rabi_title)}:"
            val spannableStringBuilder = SpannableStringBuilder(mainTitle)

            for ((rabiIndex, rabi) in model.rabis?.withIndex()!!) {
                // The comma goes before every narrator except the first, so no separator trails
                // the list.
                if (rabiIndex > 0) spannableStringBuilder.append(",")
                spannableStringBuilder.append(" ").apply {
                    // start, uStart and cStart all equal the length before the name. The click,
                    // colour, underline and bold spans therefore cover exactly the name, not the
                    // leading space or the death year.
                    val start = this.length
                    val underlineSpan = UnderlineSpan()
                    val uStart = this.length
                    val colorObj =
                        ForegroundColorSpan(colorModel.backgroundColorfulTitleColorInt)
                    val cStart = this.length
                    append(rabi.title)
                    // INCLUSIVE_EXCLUSIVE stops the spans growing over text appended right after
                    // the name, such as the death year or the next comma.
                    setSpan(
                        activity.clickableSpan(rabi),
                        cStart,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(colorObj, cStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(underlineSpan, uStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // death_year is passed through getLocalizedNumber and inserted into the
                // hadith_rabi_death_year format string; it gets none of the name spans.
                if (isEmpty(rabi.death_year).not()) {
                    val deathYear = activity.resources.getString(R.string.hadith_rabi_death_year)
                    val localedYear = getLocalizedNumber(rabi.death_year)
                    val subTitle = String.format(deathYear, localedYear)
                    spannableStringBuilder.append(subTitle)
                }
            }

            tvHadithRabi.text = spannableStringBuilder
            tvHadithRabi.setOnTouchListener(TouchTextView(spannableStringBuilder))

            // TouchTextViewKt receives onRabiTouched, which paints a background over the touched
            // span range in the same builder.
            tvHadithRabi.setOnTouchListener(
                TouchTextViewKt(
                    spannableStringBuilder,
                    tvHadithRabi.onRabiTouched(colorModel, spannableStringBuilder)
                )
            )
        } else tvHadithRabi.visibility = View.GONE


        //-------------Bookmark start--------------
        val sph = MySharedPreference.getInstance(hadithItemDetailsBinding.cardView.context)
        // This list only sets the initial icon. The click handler reads the list again, so it acts
        // on what is stored at click time.
        val hadithArray = MySharedPreference.getHadithList(sph, Constants.KEY_HADITH_API_BOOKMARK)
        val ivHadithBookmark = hadithItemDetailsBinding.ivHadithBookmark

        setBookmarkIcon(hadithArray, model, ivHadithBookmark, colorModel)

        hadithItemDetailsBinding.ivHadithBookmark.setOnClickListener {
            val hDataList = MySharedPreference.getHadithList(sph, Constants.KEY_HADITH_API_BOOKMARK)
            val bookmarkSuccessText: String

            // Matching is by id. removeAll drops every stored entry with this id; otherwise the
            // model is appended.
            if (hDataList.any { it.id == model.id }) {
                hDataList.removeAll { it.id == model.id }

                bookmarkSuccessText =
                    "\u09ac\u09c1\u0995\u09ae\u09be\u09b0\u09cd\u0995 \u09b8\u09c7\u0995\u09b6\u09a8 \u09a5\u09c7\u0995\u09c7 \u09b9\u09be\u09a6\u09c0\u09b8\u099f\u09bf \u09ac\u09be\u09a6 \u09a6\u09c7\u09df\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964"
            } else {
                hDataList.add(model)
                bookmarkSuccessText =
                    "\u09b9\u09be\u09a6\u09c0\u09b8\u099f\u09bf \u09ac\u09c1\u0995\u09ae\u09be\u09b0\u09cd\u0995 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964"
            }

            // The list is saved before the icon is updated and the toast shown, so the icon
            // reflects the stored state.
            MySharedPreference.saveHadithList(sph.edit(), hDataList, Constants.KEY_HADITH_API_BOOKMARK)

            setBookmarkIcon(hDataList, model, hadithItemDetailsBinding.ivHadithBookmark, colorModel)

            com.dorrovia.tos.hafizi_quran.utils.Utils().showToast(activity, bookmarkSuccessText)
        }
        //-------------Bookmark end--------------


        ImageViewCompat.setImageTintList(
            hadithItemDetailsBinding.ivHadithMore,
            ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
        )

        //details more dialog
        val detailsMoreDialog = HadithDetailsMoreDialog(
            activity,
            fragment,
            model,
            colorModel,
            drawableUtils
        )

        // One dialog instance per bind is shared by the card, its containers and every text block,
        // so tapping any of them opens the same menu for this row.
        hadithItemDetailsBinding.hadithItemDetails.clickView(detailsMoreDialog)

        hadithItemDetailsBinding.layoutFull.clickView(detailsMoreDialog)
        hadithItemDetailsBinding.ivHadithMore.clickView(detailsMoreDialog)
        hadithItemDetailsBinding.tvTitle.clickView(detailsMoreDialog)
        hadithItemDetailsBinding.tvDescription.clickView(detailsMoreDialog)
        hadithItemDetailsBinding.tvTitleEn.clickView(detailsMoreDialog)
        hadithItemDetailsBinding.tvDescriptionEn.clickView(detailsMoreDialog)
        hadithItemDetailsBinding.tvTitleAr.clickView(detailsMoreDialog)
        hadithItemDetailsBinding.tvDescriptionAr.clickView(detailsMoreDialog)
        hadithItemDetailsBinding.tvNote.clickView(detailsMoreDialog)
        hadithItemDetailsBinding.tvExplanation.clickView(detailsMoreDialog)


        //notes
        val viewHadithNote = hadithItemDetailsBinding.viewHadithNote
        // Depends only on the note text, not on KEY_NOTE, so the note button can show while tvNote
        // is hidden.
        if (model.note.isNullOrEmpty().not()) {
            viewHadithNote.visibility = View.VISIBLE

            viewHadithNote.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.toolbarColorInt,
                drawableUtils.dpToPx(5),
                0,
                0
            )

            viewHadithNote.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

            viewHadithNote.setOnClickListener {
                // Opens the info screen with the note decoded from HTML and the current query
                // highlighted.
                viewHadithNote.navigateToInfoFragment(
                    R.string.hadith_note_title, model.note, searchQuery
                )
            }

        } else viewHadithNote.visibility = View.GONE
        //notes


        //explanation
        val viewHadithExplanation = hadithItemDetailsBinding.viewHadithExplanation
        // Same pattern as the note button: shown whenever an explanation exists, independent of
        // KEY_EXPLANATION_V2.
        if (model.explanation.isNullOrEmpty().not()) {
            viewHadithExplanation.text = "হাদীসের ব্যাখ্যা"
            viewHadithExplanation.visibility = View.VISIBLE

            viewHadithExplanation.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorSelectedInt,
                colorModel.toolbarColorInt,
                drawableUtils.dpToPx(5),
                0,
                0
            )

            viewHadithExplanation.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

            viewHadithExplanation.setOnClickListener {
                viewHadithExplanation.navigateToInfoFragment(
                    R.string.hadith_explanation_title, model.explanation, searchQuery
                )
            }

        } else viewHadithExplanation.visibility = View.GONE
        //explanation

    }
}

/**
 * Returns the callback for TouchTextViewKt. For start ≥ 0 and end > 0 it sets a background span
 * over start..end in the shared builder: the selected colour when isUp is true, the plain
 * background colour otherwise. A range on the last line uses LineBgSpan when isO() is true; every
 * other range uses BackgroundColorSpan.
 */
private fun TextView.onRabiTouched(
    model: ColorModel,
    builder: SpannableStringBuilder
): (Boolean, Int, Int) -> Unit {
    return { isUp, start, end ->
        if (start >= 0 && end > 0) {
            val color =
                if (isUp) model.backgroundColorSelectedInt else model.backgroundColorInt


            // Line numbers are made 1-based to compare with lineCount. With 3 lines and start on
            // line index 2, currentLineNum is 3, equal to totalLine, so the range counts as the
            // last line.
            val currentLineNum = layout.getLineForOffset(start) + 1 //current lineNumber
            Log.d("DREG_LINE", "currentLineNumber: $currentLineNum")

            val totalLine = lineCount             //total lineNumber
            Log.d("DREG_LINE", "totalLine: $totalLine")

            // Create a background span for the selected text
            val backGroundSpan: Any =
                if (currentLineNum == totalLine && isO())
                    LineBgSpan(this, color, start, end)
                else
                    BackgroundColorSpan(color)

            // Apply the background color span to the selected text
            builder.setSpan(backGroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Runs even for an invalid range, resetting the text from the builder so any new span
        // shows.
        setText(builder)
    }
}

/**
 * Each narrator gets its own span that captures its Rabi. A click starts RabiDetailsActivity from
 * this activity with the Rabi under KEY_RABI. The cast needs Rabi to be Serializable, otherwise it
 * throws at click time.
 */
private fun Activity.clickableSpan(item: Rabi): ClickableSpan {
    return object : ClickableSpan() {
        override fun onClick(textView: View) {
            Intent(this@clickableSpan, RabiDetailsActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putSerializable("KEY_RABI", item as Serializable)
                putExtras(bundle)
                startActivity(this)
            }
        }
    }
}

private fun View.clickView(detailsMoreDialog: HadithDetailsMoreDialog) {
    // Replaces any earlier click listener on the view.
    setOnClickListener { detailsMoreDialog.showItemsDialog() }
}

/**
 * Decodes the HTML and copies it into a builder. When the tajweed setting is on, the builder goes
 * to TajweedUtils.getTajweedText; otherwise another plain copy is returned.
 */
private fun getDescSSB(descAr: String, activity: AppCompatActivity): SpannableStringBuilder {
    return descAr.let {
        val actualText = fromHtml(it)
        val trimmedText = SpannableStringBuilder(actualText)
        if (activity.isHadithTajweed()) TajweedUtils.getTajweedText(trimmedText)
        else SpannableStringBuilder(trimmedText)
    }
}

/**
 * Copies the receiver into a new builder and appends other, so neither operand is changed; used to
 * prefix the Bangla title.
 */
operator fun Spannable.plus(other: Spanned): SpannableStringBuilder {
    return SpannableStringBuilder(this).append(other)
}


/**
 * Search highlight
 */
private fun TextView.setHighlightedText(
    activity: Activity,
    fullTextString: String,
    searchText: String,
    isBigFontNeeded: Boolean
) {
    // This overload decodes HTML first, so callers pass raw markup.
    val fullText = SpannableStringBuilder(fromHtml(fullTextString))
    setHighlightedText(activity, fullText, searchText, isBigFontNeeded)
}

private fun TextView.setHighlightedText(
    activity: Activity,
    fullText: SpannableStringBuilder,
    searchText: String,
    isBigFontNeeded: Boolean
) {
    // Only text that contains the query goes to SearchUtils.getHighlightedText3, and an empty
    // query counts as contained. Otherwise the decoded text is shown as is.
    val spn: SpannableStringBuilder = if (fullText.contains(searchText)) {
        SearchUtils.getHighlightedText3(
            fullText,
            searchText
        )
    } else fullText
    text = spn
}
/**
 * Search highlight
 */


/**
 * Size
 */

fun ArrayList<Pair<AppCompatTextView, Float>>.setTextSize() {
    // Each view's size is textSize × its factor in sp, so textSize must already hold the value
    // from the current bind.
    forEach { (tv, size) ->
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * size)
    }
}

/**
 * Size
 */


/**
 * NavigateToInfoFragment
 */

private val fragment_item_details_to_hadith_info_fragment_dest =
    R.id.navigateToHadithInfoFragment

/**
 * Uses fixed type-title and type-details strings from resources; nothing from the row is passed.
 */
private fun View.navigateToInfoFragment() {
    val title = resources.getString(R.string.hadith_type_title)
    val infoTV = resources.getString(R.string.hadith_type_details)

    bundleOf(
        "header_title" to title,
        "details" to infoTV
    ).let { navigateToFragment(fragment_item_details_to_hadith_info_fragment_dest, it) }
}

/**
 * The highlighted text goes through the static Constants.SPANNABLE_DETAILS, which is set inside
 * apply before navigate runs. The bundle itself carries only the title and is_spn_details = true.
 */
private fun View.navigateToInfoFragment(
    @StringRes titleRes: Int,
    details: String,
    searchText: String
) {
    val title = resources.getString(titleRes)

    // Decodes the details and highlights the query before they are handed over.
    var trimmedText = SpannableStringBuilder(fromHtml(details))
    //search highlight start------
    if (trimmedText.contains(searchText))
        trimmedText = SearchUtils.getHighlightedText3(trimmedText, searchText)
    //search highlight end--------

    bundleOf(
        "header_title" to title,
        "is_spn_details" to true
    ).apply { Constants.SPANNABLE_DETAILS = trimmedText }
        .let { navigateToFragment(fragment_item_details_to_hadith_info_fragment_dest, it) }
}

private fun View.navigateToFragment(fragmentId: Int, bundle: Bundle) {
    // Finds the NavController from this view, so the view must sit inside a navigation host or
    // findNavController throws.
    Navigation.findNavController(this).navigate(fragmentId, bundle)
}

/**
 * NavigateToInfoFragment
 */
