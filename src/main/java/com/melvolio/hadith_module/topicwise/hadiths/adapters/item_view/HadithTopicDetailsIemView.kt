/*
 * Binds one hadith row of the topic-wise list into a HadithItemDetailsBinding card and wires up
 * its click targets. hadithTopicDetailsIemView reads the font-size preference and the per-field
 * visibility flags. It then fills the Arabic, translated, English, note and explanation views
 * through setHighlightedText, which parses HTML, marks search matches and can restyle Arabic runs.
 * The file-level arabicTypeface and textSize are reset at the start of each bind and read later by
 * setHighlightedText and setTextSize, so those helpers depend on that reset having run first.
 * Narrator names become clickable spans, the note, explanation and grading views open
 * HadithInfoActivity through navigateTo, and most text views open one shared more-dialog.
 */
package com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view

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

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.search.SearchUtils
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.TouchTextViewKt
import com.dorrovia.utils.setImageTintColor
import com.dorrovia.utils.spannable.LineBgSpan
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.getArabicBanglaText
import com.melvolio.core_module.getFloatPrefValue
import com.melvolio.core_module.increaseDecrease
import com.melvolio.core_module.isO
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.willShowBanglaHadithKitab
import com.melvolio.core_module.composable.BookmarkDialogHelper
import com.melvolio.core_module.search.containsAr
import com.melvolio.core_module.search.getHighlightedSSB
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.tts.TextViewParams
import com.melvolio.hadith_module.Constants
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.HadithViewType
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.databinding.HadithItemDetailsBinding
import com.melvolio.hadith_module.getUrduTypeface
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.setBookmarkIcon
import com.melvolio.hadith_module.info.HadithInfoActivity
import com.melvolio.hadith_module.isHadithTajweed
import com.melvolio.hadith_module.isUrduHadithBook
import com.melvolio.hadith_module.openHadithRabiDetailsActivity
import com.melvolio.hadith_module.setUrduTextWithSize
import com.melvolio.hadith_module.topicwise.hadiths.HadithTopicListActivity
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.HadithTopicDetailsMoreDialog
import com.melvolio.hadith_module.topicwise.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.topicwise.hadiths.model.Hadith
import com.melvolio.hadith_module.topicwise.hadiths.model.Rabi
import com.melvolio.hadith_module.topicwise.hadiths.model.Row

/**
 * Shared across binds: cleared and possibly reloaded near the start of each
 * hadithTopicDetailsIemView call, then read by the spannable setHighlightedText overload and when
 * setting the Arabic title and description typefaces.
 */
private var arabicTypeface: Typeface? = null
private lateinit var myColorModel: ColorModel

/**
 * Fallback used when the KEY_HADITH_FONT_SIZE preference has no stored value.
 */
private var defTextSize: Float = 18f
/**
 * Zero means "not loaded yet"; setTextSize reloads the preference while it still holds 0, so that
 * helper also works if it runs before any bind.
 */
private var textSize: Float = 0f

/**
 * Fills and styles one card. It returns early for a null row and does nothing more when row.hadith
 * is null, though the color model and font size are stored first. playHadithAudio receives the
 * row, the formatted hadith number and the adapter position.
 */
fun hadithTopicDetailsIemView(
    activity: HadithTopicListActivity,
    hadithItemDetailsBinding: HadithItemDetailsBinding,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    searchQuery: String,
    row: Row?,
    position: Int,
    hadithLocalization: HadithLocalization,
    hadithMode: HadithLocalization.HadithMode,
    playHadithAudio: (Row, CharSequence, Int) -> Unit,
) {
    myColorModel = colorModel
    // Read on every bind, so a changed font-size preference takes effect the next time a card is
    // bound.
    textSize = getFloatPrefValue(activity, "KEY_HADITH_FONT_SIZE", defTextSize)

    if (row == null) return

    row.hadith?.let { hadith ->

        Log.d("HADITH_BOOK_ID", "bookId: ${hadith.book?.id}")

        activity.setJustificationMode(
            hadithItemDetailsBinding.tvTitleAr,
            hadithItemDetailsBinding.tvDescriptionAr,
            hadithItemDetailsBinding.tvTitle,
            hadithItemDetailsBinding.tvDescription,
            hadithItemDetailsBinding.tvTitleEn,
            hadithItemDetailsBinding.tvDescriptionEn,
            hadithItemDetailsBinding.tvNote,
            hadithItemDetailsBinding.tvExplanation,
            hadithItemDetailsBinding.tvHadithRabi
        )

        // Short tag of the book shown inside the circle
        val tag = when (hadith.book?.id) {
            // Ids 11 and 12 share one tag, and several tags repeat for other ids; any unlisted id,
            // including a null book, falls through to the infinity sign.
            1 -> "B"
            2 -> "M"
            3 -> "T"
            4 -> "AD"
            5 -> "N"
            6 -> "IM"
            7 -> "AM"
            8 -> "ST"
            9 -> "IT"
            10 -> "AH"
            11, 12 -> "AM"
            13 -> "MS"
            14 -> "FS"
            15 -> "AN"
            16 -> "RS"
            17 -> "IA"
            18 -> "SD"
            19 -> "KA"
            20 -> "M"
            21 -> "SD"
            22 -> "MH"
            23 -> "SH"
            24 -> "KU"
            25 -> "SB"
            26 -> "IA"
            27 -> "B"
            28 -> "M"
            29 -> "T"
            30 -> "AD"
            31 -> "N"
            32 -> "IM"
            33 -> "MM"
            34 -> "ST"
            else -> "\u221E"
        }


        val isUrduBook = isUrduHadithBook(hadith.book?.translationType)

        hadithItemDetailsBinding.tvHadithTag.text = tag

        // Only two-character tags get an explicit 19sp; single letters and the infinity sign keep
        // whatever size the view already has.
        if (tag.length == 2) {
            hadithItemDetailsBinding.tvHadithTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        }

        // The same formatted number is shown in tvHadithNo and later handed to playHadithAudio.
        val hadithNumber = concatHadithNumber(
            hadith,
            activity,
            colorModel.backgroundColorSelectedInt,
            colorModel.backgroundColorfulTitleColorInt
        )

        hadithItemDetailsBinding.tvHadithNo.text = hadithNumber

        // The title comes from the book's title when willShowBanglaHadithKitab is set, otherwise
        // from englishTitle; either may be null.
        val hadithBookTitle =
            if (activity.willShowBanglaHadithKitab) hadith.book?.title else hadith.book?.englishTitle

        hadithItemDetailsBinding.tvHadithName.setText(
            Utils.fromHtml(hadithBookTitle),
            TextView.BufferType.NORMAL
        )


        // Each flag below, read from the "KEY_VIEW" preferences, decides whether one text view may
        // be shown.
        val hadithViewType = HadithViewType(activity, "KEY_VIEW")

        val hadithView1 = hadithViewType.isHadithView("KEY_DESCRIPTION_ARABIC")
        val hadithView2 = hadithViewType.isHadithView("KEY_DESCRIPTION_BANGLA")
        val hadithView3 = hadithViewType.isHadithView("KEY_DESCRIPTION_ENGLISH")
        val hadithView4 = hadithViewType.isHadithView("KEY_TITLE_ARABIC")
        val hadithView5 = hadithViewType.isHadithView("KEY_TITLE_BANGLA")
        val hadithView6 = hadithViewType.isHadithView("KEY_TITLE_ENGLISH")

        val hadithView7 = hadithViewType.isHadithView("KEY_NOTE")
        // The explanation is also suppressed whenever the activity is in search mode (willSearch).
        val hadithView8 = hadithViewType.isHadithView("KEY_EXPLANATION_V2") && !activity.willSearch

        // Reset on every bind, so a typeface loaded for an earlier non-Urdu book does not carry
        // over to an Urdu one.
        arabicTypeface = null

        if (!isUrduBook && com.dorrovia.utils.Utils.isIndoPakSupported()) {
            // The font is loaded from the asset file again on each bind in which this condition
            // holds.
            arabicTypeface = Typeface.createFromAsset(activity.assets, "fonts/arabic/uthmanic.ttf")
        }


        Log.d("HADITH_LIST", "arabicTypeface: $arabicTypeface")

        // Multipliers scale the saved font size for each view. With the default 18, the Arabic
        // description gets about 21 sp (18 × 1.1666666) and the English description 15.84 sp (18 ×
        // 0.88). Entries multiplied by increaseDecrease also depend on that shared value.
        val textViewSizeMulList: ArrayList<Pair<AppCompatTextView, Float>> = arrayListOf(
            Pair(hadithItemDetailsBinding.tvDescriptionAr, 1.1666666f),
            Pair(hadithItemDetailsBinding.tvTitleAr, 1.1666666f),
            Pair(hadithItemDetailsBinding.tvTitle, increaseDecrease * 1.1f),
            Pair(hadithItemDetailsBinding.tvTitleEn, 0.9566666f),
            Pair(hadithItemDetailsBinding.tvDescription, increaseDecrease * 1.1f),
            Pair(hadithItemDetailsBinding.tvDescriptionEn, 0.88f),
            Pair(hadithItemDetailsBinding.tvNote, increaseDecrease * 1.0555556f),
            Pair(hadithItemDetailsBinding.tvExplanation, increaseDecrease * 1.0555556f),
            Pair(hadithItemDetailsBinding.tvHadithType, increaseDecrease * 1f),
            Pair(hadithItemDetailsBinding.tvHadithRabi, increaseDecrease * 1f)
        )

        // Runs after textSize was set above, so the lazy reload inside setTextSize is skipped
        // here.
        textViewSizeMulList.setTextSize()

        // Captures the final Arabic description text through the setHighlightedText callback and
        // is later passed to the more dialog in TextViewParams. It stays empty when the Arabic
        // description is hidden.
        var descSpn = SpannableStringBuilder()

        Log.d("HADITH_DETAILS", "descriptionArabic: ${hadith.descriptionAr}")


        // The view is hidden when both the voweled and unvoweled forms are empty, or when the
        // KEY_DESCRIPTION_ARABIC flag is off.
        if (hadith.descriptionAr.isNullOrEmpty() && hadith.descriptionWithoutHarkat.isNullOrEmpty()) {
            hadithItemDetailsBinding.tvDescriptionAr.visibility = View.GONE
        } else if (hadithView1) {
            hadithItemDetailsBinding.tvDescriptionAr.visibility = View.VISIBLE

            // With a query, the form that contains the match is preferred, checking the
            // without-harkat text first; otherwise that form is used if non-empty. Without a
            // query, descriptionAr is preferred and the without-harkat text is the fallback.
            val ds = when {
                searchQuery.isNotBlank() -> when {
                    hadith.descriptionWithoutHarkat?.containsAr(searchQuery) == true -> {
                        hadith.descriptionWithoutHarkat?.getDescSSB(activity)
                    }

                    hadith.descriptionAr?.containsAr(searchQuery) == true -> {
                        hadith.descriptionAr?.getDescSSB(activity)
                    }

                    hadith.descriptionWithoutHarkat?.isNotEmpty() == true -> {
                        hadith.descriptionWithoutHarkat?.getDescSSB(activity)
                    }

                    else -> {
                        hadith.descriptionAr?.getDescSSB(activity)
                    }
                }

                hadith.descriptionAr?.isNotEmpty() == true -> {
                    hadith.descriptionAr?.getDescSSB(activity)
                }

                else -> {
                    hadith.descriptionWithoutHarkat?.getDescSSB(activity)
                }
            }

            // A null choice becomes an empty builder. The callback stores the highlighted,
            // possibly tajweed-colored text for the more dialog.
            activity.setHighlightedText(
                hadithItemDetailsBinding.tvDescriptionAr,
                ds ?: SpannableStringBuilder(),
                searchQuery
            ) {
                descSpn = it
            }

        } else {
            hadithItemDetailsBinding.tvDescriptionAr.visibility = View.GONE
        }

        if (hadith.titleAr.isNullOrEmpty() && hadith.titleWithoutHarkat.isNullOrEmpty()) {
            hadithItemDetailsBinding.tvTitleAr.visibility = View.GONE
        } else if (hadithView4) {
            hadithItemDetailsBinding.tvTitleAr.visibility = View.VISIBLE

            // Uses the first title form containing the query, checking the without-harkat form
            // first; if neither matches, titleWithoutHarkat is used, and a null result shows an
            // empty string.
            val titleAr = when {
                hadith.titleWithoutHarkat?.containsAr(searchQuery) == true -> {
                    hadith.titleWithoutHarkat
                }

                hadith.titleAr?.containsAr(searchQuery) == true -> {
                    hadith.titleAr
                }

                else -> {
                    hadith.titleWithoutHarkat
                }
            }

            // isArabic keeps its default of false, so getArabicBanglaText is not applied here; the
            // Arabic typeface is set on this view further down instead.
            activity.setHighlightedText(
                hadithItemDetailsBinding.tvTitleAr,
                titleAr ?: ""
            ,searchQuery)
        } else {
            hadithItemDetailsBinding.tvTitleAr.visibility = View.GONE
        }



        if (
            !hadith.title.isNullOrEmpty() && hadithView5
        ) {
            hadithItemDetailsBinding.tvTitle.visibility = View.VISIBLE

            // When willShowBanglaHadithKitab is set, the escaped string is the label; otherwise
            // "Section". A colon and a space are then appended.
            var title = if (activity.willShowBanglaHadithKitab) "\u09aa\u09b0\u09bf\u099a\u09cd\u099b\u09c7\u09a6" else "Section"

            title = "$title: "

            // The plus operator defined below joins the label and the parsed HTML title into one
            // builder that keeps the spans of both.
            val titleSpn = SpannableString(title) + Utils.fromHtml(hadith.title)

            // With isArabic true, Arabic runs get getArabicBanglaText whenever arabicTypeface is
            // loaded. The callback then reapplies the Urdu text and size to the final spannable.
            activity.setHighlightedText(
                hadithItemDetailsBinding.tvTitle,
                titleSpn,
                searchQuery,
                true
            ) {
                hadithItemDetailsBinding.tvTitle.setUrduTextWithSize(isUrduBook, it)
            }

        } else {
            hadithItemDetailsBinding.tvTitle.visibility = View.GONE
        }

        // The English title is gated by KEY_DESCRIPTION_ENGLISH, the same flag that gates the
        // English description.
        if (!hadith.titleEn.isNullOrEmpty() && hadithView3) {
            hadithItemDetailsBinding.tvTitleEn.visibility = View.VISIBLE

            activity.setHighlightedText(
                hadithItemDetailsBinding.tvTitleEn,
                hadith.titleEn!!,
                searchQuery,
                true
            )
        } else {
            hadithItemDetailsBinding.tvTitleEn.visibility = View.GONE
        }



        // The translated description follows the same pattern as the title: highlight first, then
        // setUrduTextWithSize on the result.
        if (!hadith.description.isNullOrEmpty() && hadithView2) {
            hadithItemDetailsBinding.tvDescription.visibility = View.VISIBLE

            activity.setHighlightedText(
                hadithItemDetailsBinding.tvDescription,
                hadith.description!!,
                searchQuery,
                true
            ) {
                hadithItemDetailsBinding.tvDescription.setUrduTextWithSize(isUrduBook, it)
            }

        } else {
            hadithItemDetailsBinding.tvDescription.visibility = View.GONE
        }



        if (!hadith.descriptionEn.isNullOrEmpty() && hadithView3) {
            hadithItemDetailsBinding.tvDescriptionEn.visibility = View.VISIBLE

            activity.setHighlightedText(
                hadithItemDetailsBinding.tvDescriptionEn,
                hadith.descriptionEn!!,
                searchQuery,
                true
            )
        } else {
            hadithItemDetailsBinding.tvDescriptionEn.visibility = View.GONE
        }


        // The note text is shown inline only when the KEY_NOTE flag is on. The separate note
        // button below appears whenever a note exists.
        if (!hadith.note.isNullOrEmpty() && hadithView7) {
            hadithItemDetailsBinding.tvNote.visibility = View.VISIBLE

            activity.setHighlightedText(
                hadithItemDetailsBinding.tvNote,
                hadith.note!!,
                searchQuery,
                true
            )
        } else {
            hadithItemDetailsBinding.tvNote.visibility = View.GONE
        }

        // Computed once and reused for both the inline explanation view and the explanation
        // button.
        val expl = hadith.getHadithExplanation(hadithLocalization)

        if (expl.isNotBlank() && hadithView8) {
            hadithItemDetailsBinding.tvExplanation.visibility = View.VISIBLE

            activity.setHighlightedText(
                hadithItemDetailsBinding.tvExplanation,
                expl,
                searchQuery,
                true
            )
        } else {
            hadithItemDetailsBinding.tvExplanation.visibility = View.GONE
        }


        // Colors are set on every bind from the passed colorModel, after all texts have been
        // assigned.
        hadithItemDetailsBinding.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)

        hadithItemDetailsBinding.tvHadithTag.background =
            drawableUtils.getCircle(colorModel.toolbarColorInt)
        hadithItemDetailsBinding.tvHadithTag.setTextColor(colorModel.toolbarTitleColorInt)

        hadithItemDetailsBinding.tvHadithNo.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvHadithName.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvHadithType.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvHadithRabi.setTextColor(colorModel.backgroundTitleColorInt)

        hadithItemDetailsBinding.tvTitleAr.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        hadithItemDetailsBinding.tvTitleEn.setTextColor(colorModel.backgroundColorfulTitleColorInt)

        hadithItemDetailsBinding.tvDescriptionAr.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvDescription.setTextColor(colorModel.backgroundTitleColorInt)
        hadithItemDetailsBinding.tvDescriptionEn.setTextColor(colorModel.backgroundTitleColorInt)

        hadithItemDetailsBinding.tvNote.setTextColor(colorModel.backgroundTitleColorLightInt)
        hadithItemDetailsBinding.tvExplanation.setTextColor(colorModel.backgroundTitleColorLightInt)

        // When no Arabic typeface was loaded, the typeface of these two views is left as it is.
        if (arabicTypeface != null) {
            hadithItemDetailsBinding.tvDescriptionAr.typeface = arabicTypeface
            hadithItemDetailsBinding.tvTitleAr.typeface = arabicTypeface
        }

        // getUrduTypeface passes the typeface for the translated title and description to this
        // callback.
        activity.getUrduTypeface(isUrduBook) {

            hadithItemDetailsBinding.tvTitle.typeface = it
            hadithItemDetailsBinding.tvDescription.typeface = it

        }

        // Only book ids 1 and 2 fall in this inclusive range; a null id does not. These books get
        // a fixed, clickable grading line instead of hadith.type.
        if (hadith.book?.id in (1..2)) {
            val titleStr = SpannableString("${hadithLocalization.tahqiqTitle}: ")
            val type = SpannableString(hadithLocalization.tahqiqNisproyojon)

            // The underline covers only the grading value, not the "title: " prefix. The trailing
            // arrow is appended after it without a span.
            type.setSpan(UnderlineSpan(), 0, type.length, 0)

            hadithItemDetailsBinding.tvHadithType.visibility = View.VISIBLE

            hadithItemDetailsBinding.tvHadithType.text = TextUtils.concat(
                titleStr, type, " \u21E9"
            )

            hadithItemDetailsBinding.tvHadithType.background =
                drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorInt,
                    colorModel.backgroundColorSelectedInt
                )

            // rowPosition is saved before leaving, so the activity knows which row opened the info
            // screen.
            hadithItemDetailsBinding.tvHadithType.setOnClickListener {
                activity.rowPosition = position
                activity.navigateToInfo(hadithLocalization)
            }
        } else {
            // Other books show the line only when the type title is non-blank. The text is built
            // by String concatenation, so the parsed HTML is turned into plain text.
            hadithItemDetailsBinding.tvHadithType.isVisible = !hadith.type?.title.isNullOrBlank()

            hadith.type?.let {

                if (!it.title.isNullOrBlank()) {
                    hadithItemDetailsBinding.tvHadithType.setText(
                        hadithLocalization.tahqiqTitle + ": " + Utils.fromHtml(it.title),
                        TextView.BufferType.NORMAL
                    )
                }
            }
        }


        // Builds "rabiTitle: Name1, Name2" with each name clickable, colored, underlined and bold.
        // With two narrators A and B, the text is "title: A, B", plus any death-year text after
        // each name.
        with(hadithItemDetailsBinding.tvHadithRabi) {

            if (!hadith.rabis.isNullOrEmpty()) {
                visibility = View.VISIBLE

                val ssb = SpannableStringBuilder("${hadithLocalization.rabiTitle}:")

                hadith.rabis?.forEachIndexed { index, rabi ->

                    if (index > 0) ssb.append(",")

                    ssb.append(" ")

                    val clickSpan = clickableSpan(activity, rabi)

                    // All three start offsets equal the length before the name is appended, so
                    // every span covers exactly the name. Death-year text appended afterwards
                    // stays outside the spans.
                    val linkStart = ssb.length

                    val rabiColorSpan =
                        ForegroundColorSpan(colorModel.backgroundColorfulTitleColorInt)

                    val underlineStart = ssb.length

                    val underlineSpan = UnderlineSpan()

                    val boldStart = ssb.length

                    ssb.append(rabi.title)

                    ssb.setSpan(clickSpan, linkStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    ssb.setSpan(rabiColorSpan, linkStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    ssb.setSpan(
                        underlineSpan, underlineStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    ssb.setSpan(StyleSpan(Typeface.BOLD), boldStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    // The death year is localized through getLocalizedNumber and placed into the
                    // deathText format string.
                    if (!com.melvolio.core_module.Utils.isEmpty(rabi.deathYear)) {
                        val date = String.format(
                            hadithLocalization.deathText,
                            Utils.getLocalizedNumber(rabi.deathYear)
                        )

                        ssb.append(date)
                    }

                }

                text = ssb

                setOnTouchListener(TouchTextView(ssb))

                // TouchTextViewKt reports press and release with the touched span's offsets. Null
                // offsets become -1, so onRabiTouched skips the background step but still
                // reassigns the text.
                setOnTouchListener(
                    TouchTextViewKt(
                        ssb,
                        { up, start, end -> onRabiTouched(this, colorModel, ssb)(up, start ?: -1, end ?: -1) },
                    )
                )
            } else {
                visibility = View.GONE
            }

        }



        // The initial bookmark icon reflects BookmarkManager's stored state for this hadith id. No
        // icon update happens when the id is null.
        val hadithId = row.hadith?.id?.toString()

        hadithId?.let {
            hadithItemDetailsBinding.ivHadithBookmark.setBookmarkIcon(
                BookmarkManager.isValueBookmarked(activity, CategoryType.HADITH, it),
                colorModel
            )
        }

        hadithItemDetailsBinding.ivHadithBookmark.setOnClickListener {
            // The id is read again at click time; with no id the click is ignored.
            val bookId = row.hadith?.id?.toString() ?: return@setOnClickListener

            BookmarkDialogHelper.showBookmarkDialog(
                activity,
                colorModel,
                CategoryType.HADITH,
                bookId
            ) {
                // The state is queried again after the dialog finishes, because the dialog may
                // have added or removed the bookmark. The toast and icon follow that result.
                val bookmarked = BookmarkManager.isValueBookmarked(activity, CategoryType.HADITH, bookId)

                val msg = if (bookmarked) hadithLocalization.hadithBookmarked else hadithLocalization.hadithBookmarkRemoved

                activity.showShortToast(msg)

                hadithItemDetailsBinding.ivHadithBookmark.setBookmarkIcon(
                    bookmarked,
                    colorModel
                )
            }
        }

        ImageViewCompat.setImageTintList(
            hadithItemDetailsBinding.ivHadithMore,
            ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
        )

        // Created after all texts are set, so descSpn already holds the final Arabic description
        // when it is captured here.
        val moreDialog = HadithTopicDetailsMoreDialog(
            activity,
            row,
            position,
            colorModel,
            drawableUtils,
            hadithLocalization,
            TextViewParams(hadithItemDetailsBinding.tvDescriptionAr, descSpn)
        )

        // The card, its full layout, the more icon and every text view all open this same dialog
        // instance.
        hadithItemDetailsBinding.hadithItemDetails.clickView(moreDialog)

        hadithItemDetailsBinding.layoutFull.clickView(moreDialog)

        hadithItemDetailsBinding.ivHadithMore.clickView(moreDialog)

        hadithItemDetailsBinding.tvTitle.clickView(moreDialog)

        hadithItemDetailsBinding.tvDescription.clickView(moreDialog)

        hadithItemDetailsBinding.tvTitleEn.clickView(moreDialog)

        hadithItemDetailsBinding.tvDescriptionEn.clickView(moreDialog)

        hadithItemDetailsBinding.tvTitleAr.clickView(moreDialog)

        hadithItemDetailsBinding.tvDescriptionAr.clickView(moreDialog)

        hadithItemDetailsBinding.tvNote.clickView(moreDialog)

        hadithItemDetailsBinding.tvExplanation.clickView(moreDialog)

        hadithItemDetailsBinding.ivHadithAudio.setImageTintColor(colorModel.backgroundColorfulTitleColorInt)

        // The audio button is shown only when the hadith has a complete, valid audio timestamp
        // (see isHadithAudioAvailable).
        hadithItemDetailsBinding.ivHadithAudio.isVisible = hadith.isHadithAudioAvailable

        hadithItemDetailsBinding.ivHadithAudio.setOnClickListener {
            playHadithAudio(row,hadithNumber, position)
        }

        // The note button shows whenever a note exists, whatever the KEY_NOTE flag says. It passes
        // the raw note and query, and the highlighting happens in navigateToInfo.
        with(hadithItemDetailsBinding.viewHadithNote) {
            if (!hadith.note.isNullOrEmpty()) {
                text = hadithLocalization.hadithNoteTitle
                visibility = View.VISIBLE

                background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorSelectedInt,
                    colorModel.toolbarColorInt,
                    drawableUtils.dpToPx(5),
                    0,
                    0
                )
                setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

                setOnClickListener {
                    activity.navigateToInfo(
                        hadithLocalization.hadithNoteTitle,
                        hadith.note!!,
                        searchQuery
                    )
                }
            } else {
                visibility = View.GONE
            }
        }

        // The explanation button is labelled explanationTitle but opens the info screen with
        // descriptionTitle as its header.
        with(hadithItemDetailsBinding.viewHadithExplanation) {
            if (expl.isNotBlank()) {
                text = hadithLocalization.explanationTitle
                visibility = View.VISIBLE

                background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorSelectedInt,
                    colorModel.toolbarColorInt,
                    drawableUtils.dpToPx(5),
                    0,
                    0
                )
                setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

                setOnClickListener {
                    activity.navigateToInfo(
                        hadithLocalization.descriptionTitle,
                        expl,
                        searchQuery
                    )
                }
            } else {
                visibility = View.GONE
            }
        }
    }
}

/**
 * Prefers the structured explanations object when it has an id. In that case, newlines in its
 * title become HTML breaks, and a non-blank reference is appended in bold-italic. Otherwise it
 * returns the plain explanation field, or "" when that is blank.
 */
fun Hadith.getHadithExplanation(hadithLocalization: HadithLocalization): String {
    Log.d("HADITH_EXP", "null != explanations: ${explanations != null}")
    Log.d("HADITH_EXP", "null != explanations.id: ${explanations != null && explanations?.id != null}")

    if (explanations != null && explanations?.id != null) {
        // Example: title "a\nb" with reference "X" gives
        // "a<br/>b<br/><br/><i><b>{hadithReferenceTitle}:</b> X</i>".
        val exp = explanations?.title.toString().replace("\n", "<br/>")

        val reference = explanations?.reference

        val result = if (!reference.isNullOrBlank()) {
            exp + "<br/><br/><i><b>" + hadithLocalization.hadithReferenceTitle + ":</b> " + reference + "</i>"
        } else {
            exp
        }

        Log.d("HADITH_EXP", "exp: ${explanations?.title}")
        Log.d("HADITH_EXP", "ref: $reference")

        return result
    }

    // This fallback is reached only when explanations is null or has no id.
    if (!explanation.isNullOrBlank()) {
        return explanation!!
    }

    return ""
}

/**
 * Each narrator gets its own span instance bound to that narrator. A null rabi makes the click do
 * nothing.
 */
private fun clickableSpan(activity: Activity, rabi: Rabi?) = object : ClickableSpan() {
    override fun onClick(widget: View) {
        // The topic-wise Rabi is copied field by field into the hadiths.model Rabi type, which
        // openHadithRabiDetailsActivity works with.
        val rabiItem = com.melvolio.hadith_module.hadiths.model.Rabi()

        rabi?.let {
            rabiItem.id = it.id
            rabiItem.title = it.title
            rabiItem.title_en = it.titleEn
            rabiItem.title_ar = it.titleAr
            rabiItem.death_year = it.deathYear

            rabiItem.openHadithRabiDetailsActivity(activity) { cls, bundle ->
                activity.navigateTo(cls, bundle)
            }
        }
    }
}



/**
 * Sets the click listener of this view to open the given dialog, replacing any listener set
 * before.
 */
private fun View.clickView(itemsDialog: HadithTopicDetailsMoreDialog) {
    setOnClickListener {
        itemsDialog.showItemsDialog()
    }
}

/**
 * Parses the HTML first; when the tajweed setting is on, the parsed text is passed through
 * TajweedUtils for coloring.
 */
private fun String.getDescSSB(activity: AppCompatActivity): SpannableStringBuilder {
    val ds = SpannableStringBuilder(Utils.fromHtml(this))

    if (activity.isHadithTajweed()) {
        return TajweedUtils.getTajweedText(ds)
    }

    return ds
}

/**
 * Returns a new builder holding both texts with their spans. The receiver is wrapped, not
 * modified.
 */
operator fun Spannable.plus(other: Spanned) = SpannableStringBuilder(this).append(other)


/**
 * Parses the HTML string and then delegates to the spannable overload.
 */
private fun HadithTopicListActivity.setHighlightedText(
    tv: TextView,
    fullText: String,
    searchQuery: String,
    isArabic: Boolean = false,
    onTextLoadedFinished: ((SpannableStringBuilder) -> Unit)? = null,
) {
    setHighlightedText(tv, SpannableStringBuilder(Utils.fromHtml(fullText)), searchQuery, isArabic, onTextLoadedFinished)
}

private fun HadithTopicListActivity.setHighlightedText(
    tv: TextView,
    fullTextSpn: SpannableStringBuilder,
    searchQuery: String,
    isArabic: Boolean = false,
    onTextLoadedFinished: ((SpannableStringBuilder) -> Unit)? = null,
) {
    // Highlighting is applied only when containsAr(searchQuery, false) finds the query in the
    // parsed text; otherwise the text is shown unchanged.
    var ssb = if (fullTextSpn.containsAr(searchQuery, false)) {
        fullTextSpn.getHighlightedSSB(searchQuery)
    } else {
        fullTextSpn
    }

    // The Arabic adjustment uses the shared arabicTypeface at 0.8f, so it only happens on binds
    // where that typeface was loaded.
    if (isArabic && arabicTypeface != null) {
        ssb = tv.getArabicBanglaText(ssb, arabicTypeface!!, 0.8f)
    }

    tv.text = ssb
    // The callback receives the exact spannable now shown in the view, after highlighting and any
    // Arabic adjustment.
    onTextLoadedFinished?.invoke(ssb)
}

/**
 * Sets each view to textSize × its multiplier in sp, using the file-level textSize.
 */
fun ArrayList<Pair<AppCompatTextView, Float>>.setTextSize() {

    for ((tv, mul) in this) {
        // Loads the preference on first use if no bind has set textSize yet.
        if (textSize == 0.0f) {
            textSize = getFloatPrefValue(tv.context, "KEY_HADITH_FONT_SIZE", defTextSize)
        }

        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * mul)
    }
}

/**
 * Opens the info screen with the grading title and a fixed string resource as its details.
 */
fun Activity.navigateToInfo(hadithLocalization: HadithLocalization) {
    val bundle = Bundle()

    val title = hadithLocalization.tahqiqTitle

    val des = resources.getString(R.string.hadith_type_details)

    bundle.putString("header_title", title)
    bundle.putString("details", des)

    navigateTo(HadithInfoActivity::class.java, bundle)
}

/**
 * Opens the info screen with styled text. The HTML is parsed and search matches are highlighted
 * before navigation.
 */
private fun Activity.navigateToInfo(title: String, details: String, searchQuery: String) {
    val bundle = Bundle()

    var spnDetails = SpannableStringBuilder(Utils.fromHtml(details))

    // A plain CharSequence contains check, so the match is case-sensitive.
    if (spnDetails.contains(searchQuery)) {
        spnDetails = SearchUtils.getHighlightedText3(spnDetails, searchQuery)
    }

    bundle.putString("header_title", title)

    bundle.putBoolean("is_spn_details", true)
    // The spannable travels through the shared Constants.SPANNABLE_DETAILS field, not the bundle.
    // is_spn_details tells the receiver to read it, and it is assigned before startActivity so it
    // is in place when the screen opens.
    Constants.SPANNABLE_DETAILS = spnDetails

    navigateTo(HadithInfoActivity::class.java, bundle)
}


/**
 * Starts cls from this activity, adding the bundle's extras when one is given.
 */
private fun Activity.navigateTo(cls: Class<*>, bundle: Bundle?) {
    val intent = Intent(this, cls)

    bundle?.let {
        intent.putExtras(it)
    }

    startActivity(intent)
}


/**
 * True only when the timestamp, its audio and a non-blank file all exist, and both times are set
 * with end strictly after start.
 */
private val Hadith.isHadithAudioAvailable: Boolean
    get() {
        val audioTimestamp = audioTimestamp

        val audio = audioTimestamp?.audio

        val audioFile = audio?.file

        val startTime = audioTimestamp?.startTime

        val endTime = audioTimestamp?.endTime

        // Example: startTime 10 and endTime 10 give false because endTime <= startTime; endTime 12
        // gives true.
        return !(audioTimestamp == null || audio == null || audioFile.isNullOrBlank()
                || startTime == null || endTime == null || endTime <= startTime
                )
    }

/**
 * Returns the callback used by TouchTextViewKt. On a valid range it paints the touched name with
 * the selected color while pressed and the normal background on release. It always reassigns the
 * text so the new span is drawn.
 */
private fun onRabiTouched(
    textView: TextView,
    colorModel: ColorModel,
    stringBuilder: SpannableStringBuilder,
): (Boolean, Int, Int) -> Unit = { isTouched, startOffset, endOffset ->

    if (startOffset >= 0 && endOffset > 0) {
        val bg = if (isTouched) {
            colorModel.backgroundColorSelectedInt
        } else {
            colorModel.backgroundColorInt
        }

        // getLineForOffset is zero-based, so one is added before comparing with lineCount. A touch
        // on line index 2 of a three-line text gives 3 == 3.
        val layout = textView.layout

        val line = layout.getLineForOffset(startOffset)

        val currentLineNumber = line + 1

        Log.d("LINE", "currentLineNumber: $currentLineNumber")

        val totalLine = textView.lineCount

        Log.d("LINE", "totalLine: $totalLine")

        // When isO() is true, a name starting on the last line gets a LineBgSpan and all other
        // names get a BackgroundColorSpan. When isO() is false, every name gets a
        // BackgroundColorSpan.
        stringBuilder.setSpan(
            when{
                isO() ->{
                    if (currentLineNumber == totalLine){
                        LineBgSpan(textView, bg, startOffset, endOffset)
                    }else{
                        BackgroundColorSpan(bg)
                    }
                }

                else ->{
                    BackgroundColorSpan(bg)
                }
            },
            startOffset,
            endOffset,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    textView.text = stringBuilder

}
