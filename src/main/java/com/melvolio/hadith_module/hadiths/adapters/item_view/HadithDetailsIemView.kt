/*
 * Binds one hadith Row into a details card shown by HadithListActivity, filling the tag, number,
 * book name, Arabic and translated texts, tahqiq grade, narrators, bookmark, audio and the note
 * and explanation buttons. Each part is shown or hidden from the row's data and the HadithViewType
 * preferences. hadithDetailsIemView runs top to bottom. It sets the file-level arabicTypeface and
 * textSize first because setHighlightedText and setTextSize read them later, and both values carry
 * over between calls. Every text goes through setHighlightedText, which parses HTML, marks the
 * search query and passes the final spannable to an optional callback. Taps open
 * HadithDetailsMoreDialog, narrator details or HadithInfoActivity through navigateTo and the
 * shared Constants.SPANNABLE_DETAILS.
 */
package com.melvolio.hadith_module.hadiths.adapters.item_view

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
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.bold
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.text.underline
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.search.SearchUtils
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.TouchTextViewKt
import com.dorrovia.utils.setImageTintColor
import com.dorrovia.utils.spannable.LineBgSpan
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.composable.BookmarkDialogHelper
import com.melvolio.core_module.getArabicBanglaText
import com.melvolio.core_module.getFloatPrefValue
import com.melvolio.core_module.increaseDecrease
import com.melvolio.core_module.isO
import com.melvolio.core_module.search.containsAr
import com.melvolio.core_module.search.getHighlightedSSB
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.setJustificationMode
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.willShowBanglaHadithKitab
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.tts.TextViewParams
import com.melvolio.hadith_module.Constants
import com.melvolio.hadith_module.HadithLocalization
import com.melvolio.hadith_module.HadithViewType
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.isHadithTajweed
import com.melvolio.hadith_module.isUrduHadithBook
import com.melvolio.hadith_module.getUrduTypeface
import com.melvolio.hadith_module.openHadithRabiDetailsActivity
import com.melvolio.hadith_module.setUrduTextWithSize
import com.melvolio.hadith_module.databinding.HadithItemDetailsBinding
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.HadithDetailsMoreDialog
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.concatHadithNumber
import com.melvolio.hadith_module.hadiths.adapters.item_view.details.setBookmarkIcon
import com.melvolio.hadith_module.hadiths.model.Rabi
import com.melvolio.hadith_module.hadiths.model.Row
import com.melvolio.hadith_module.info.HadithInfoActivity

/**
 * Shared by every bind in this file and reset on each call. It is non-null only for non-Urdu books
 * when IndoPak is supported, and setHighlightedText reads it to decide whether translated text
 * gets the mixed Arabic rendering.
 */
private var arabicTypeface: Typeface? = null
/**
 * Fallback base size in sp, used when the KEY_HADITH_FONT_SIZE preference has no stored value.
 */
private var defTextSize = 18f
/**
 * Base font size in sp for the card. Zero means not read yet, and setTextSize then loads it from
 * preferences before multiplying.
 */
private var textSize = 0f
/**
 * Holds the ColorModel passed to the most recent bind.
 */
private var myColorModel: ColorModel? = null

/**
 * Fills the card for one row; a null row leaves every view as it is. playHadithAudio receives the
 * row, the styled hadith number built below and the adapter position.
 */
fun hadithDetailsIemView(
    activity: HadithListActivity,
    hadithItemDetailsBinding: HadithItemDetailsBinding,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils,
    searchQuery: String,
    row: Row?,
    position: Int,
    hadithLocalization: HadithLocalization,
    hadithMode: HadithLocalization.HadithMode,
    playHadithAudio: (Row, CharSequence, position: Int) -> Unit
) {
    myColorModel = colorModel
    // Read again on every bind, so a changed font size preference applies the next time a card is
    // bound.
    textSize = getFloatPrefValue(activity, "KEY_HADITH_FONT_SIZE", defTextSize)

    if (row != null) {
        val book = row.book
        Log.d("HADITH_BOOK_ID", "bookId: ${book?.id}")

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

        // Maps the book id to the short tag drawn in the circle. Several ids share a tag: 1 and 27
        // both give "B", and 7, 11 and 12 all give "AM". A null book or an id outside 1..34 falls
        // to the else symbol.
        val hadithTagStr = when (row.book?.id) {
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
            11 -> "AM"
            12 -> "AM"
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
            else -> "\u221e"
        }

        val urduHadithBook = isUrduHadithBook(row.book?.translationType)

        hadithItemDetailsBinding.tvHadithTag.text = hadithTagStr
        // Only two-letter tags are resized, to 19sp. One- and three-letter tags and the else
        // symbol keep the size from the layout.
        if (hadithTagStr.length == 2)
            hadithItemDetailsBinding.tvHadithTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)

        // The number text is built once and reused: shown here and later passed to playHadithAudio
        // when the audio icon is tapped.
        val hadithNo: CharSequence = concatHadithNumber(
            row, activity, colorModel.backgroundColorSelectedInt,
            colorModel.backgroundColorfulTitleColorInt
        )

        hadithItemDetailsBinding.tvHadithNo.text = hadithNo

        // The book name follows the Bangla kitab setting: the Bangla title when it is on, the
        // English title otherwise. Both go through HTML parsing.
        val hdTitle = if (activity.willShowBanglaHadithKitab) row.book?.title else row.book?.englishTitle
        hadithItemDetailsBinding.tvHadithName.setText(Utils.fromHtml(hdTitle), TextView.BufferType.NORMAL)

        val hadithViewType = HadithViewType(activity, "KEY_VIEW")
        val willSearch = activity.willSearch
        val willShowDescriptionAr: Boolean = hadithViewType.isHadithView("KEY_DESCRIPTION_ARABIC")
        val willShowDescription: Boolean = hadithViewType.isHadithView("KEY_DESCRIPTION_BANGLA")
        val willShowDescriptionEn: Boolean = hadithViewType.isHadithView("KEY_DESCRIPTION_ENGLISH")
        val willShowTitleAr: Boolean = hadithViewType.isHadithView("KEY_TITLE_ARABIC")
        val willShowTitle: Boolean = hadithViewType.isHadithView("KEY_TITLE_BANGLA")
        val willShowTitleEn: Boolean = hadithViewType.isHadithView("KEY_TITLE_ENGLISH")
        val willShowNote: Boolean = hadithViewType.isHadithView("KEY_NOTE")
        // The inline explanation is never shown while the activity is searching, whatever the
        // preference says.
        val willShowExplanation: Boolean = hadithViewType.isHadithView("KEY_EXPLANATION_V2") && !willSearch

        // This must run before any setHighlightedText call below, because those read
        // arabicTypeface. Resetting it first keeps a typeface loaded for a previous book from
        // carrying over to an Urdu book.
        arabicTypeface = null
        if (urduHadithBook.not() && com.dorrovia.utils.Utils.isIndoPakSupported()) {
            arabicTypeface = Typeface.createFromAsset(activity.assets, "fonts/arabic/uthmanic.ttf")
        }
        Log.d("HADITH_LIST", "arabicTypeface: $arabicTypeface")

        // Each view is sized to the base size times its factor. With a base of 18sp, the Arabic
        // views get 18 × 1.1666666 ≈ 21sp and the English title gets 18 × 0.9566666 ≈ 17.2sp. The
        // Bangla factors also scale with increaseDecrease.
        arrayListOf<Pair<AppCompatTextView, Float>>(
            hadithItemDetailsBinding.tvDescriptionAr to 1.1666666f,
            hadithItemDetailsBinding.tvTitleAr to 1.1666666f,
            hadithItemDetailsBinding.tvTitle to increaseDecrease * 1.1f,
            hadithItemDetailsBinding.tvTitleEn to 0.9566666f,
            hadithItemDetailsBinding.tvDescription to increaseDecrease * 1.1f,
            hadithItemDetailsBinding.tvDescriptionEn to 0.88f,
            hadithItemDetailsBinding.tvNote to increaseDecrease * 1.0555556f,
            hadithItemDetailsBinding.tvExplanation to increaseDecrease * 1.0555556f,
            hadithItemDetailsBinding.tvHadithType to increaseDecrease * 1f,
            hadithItemDetailsBinding.tvHadithRabi to increaseDecrease * 1f,
        ).setTextSize()

        // Captures the final Arabic description from the setHighlightedText callback and is handed
        // to HadithDetailsMoreDialog through TextViewParams. It stays an empty builder when the
        // Arabic description is hidden.
        var highlightedDescription = SpannableStringBuilder()
        Log.d("HADITH_DETAILS", "descriptionArabic: ${row.descriptionAr}")
        // Hidden when both the voweled and unvoweled forms are empty. That makes at least one of
        // them non-empty in the next branch, which the !! calls there rely on.
        if (row.descriptionAr.isNullOrEmpty() && row.descriptionWithoutHarkat.isNullOrEmpty()) {
            hadithItemDetailsBinding.tvDescriptionAr.visibility = View.GONE
        } else if (willShowDescriptionAr) {
            hadithItemDetailsBinding.tvDescriptionAr.visibility = View.VISIBLE
            val descriptionWithoutHarkat = row.descriptionWithoutHarkat
            val descriptionAr = row.descriptionAr
            // With a query, the form that contains it is chosen, checking the unvoweled text
            // first, so the highlight lands on matching text. With no match the unvoweled form
            // wins if present. Without a query, the voweled form is shown unless it is empty.
            val desc = if (searchQuery.isNotBlank()) {
                if (descriptionWithoutHarkat?.containsAr(searchQuery) == true) {
                    descriptionWithoutHarkat.getDescSSB(activity)
                } else if (descriptionAr?.containsAr(searchQuery) == true) {
                    descriptionAr.getDescSSB(activity)
                } else if (descriptionWithoutHarkat.isNullOrEmpty().not()) {
                    descriptionWithoutHarkat!!.getDescSSB(activity)
                } else {
                    descriptionAr!!.getDescSSB(activity)
                }
            } else {
                if (descriptionAr.isNullOrEmpty()) {
                    descriptionWithoutHarkat!!.getDescSSB(activity)
                } else {
                    descriptionAr.getDescSSB(activity)
                }
            }
            // false keeps the Arabic text out of the mixed Arabic rendering. The callback stores
            // the exact spannable that was set on the view.
            hadithItemDetailsBinding.tvDescriptionAr.setHighlightedText(
                activity,
                desc,
                searchQuery,
                false
            ) {
                highlightedDescription = it
            }
        } else {
            hadithItemDetailsBinding.tvDescriptionAr.visibility = View.GONE
        }

        if (row.titleAr.isNullOrEmpty() && row.titleWithoutHarkat.isNullOrEmpty()) {
            hadithItemDetailsBinding.tvTitleAr.visibility = View.GONE
        } else if (willShowTitleAr) {
            hadithItemDetailsBinding.tvTitleAr.visibility = View.VISIBLE
            val titleWithoutHarkat = row.titleWithoutHarkat
            val titleAr = row.titleAr
            // Uses the same preference order as the description but checks no blank query first.
            // The fallback takes the unvoweled title whenever it is non-null.
            val title = if (titleWithoutHarkat?.containsAr(searchQuery) == true) {
                row.titleWithoutHarkat!!
            } else if (titleAr?.containsAr(searchQuery) == true) {
                row.titleAr!!
            } else {
                row.titleWithoutHarkat ?: row.titleAr!!
            }
            hadithItemDetailsBinding.tvTitleAr.setHighlightedText(activity, title, searchQuery, false)
        } else {
            hadithItemDetailsBinding.tvTitleAr.visibility = View.GONE
        }

        if (row.title.isNullOrEmpty().not() && willShowTitle) {
            hadithItemDetailsBinding.tvTitle.visibility = View.VISIBLE
            // The label prefix is a fixed Bangla string in Bangla kitab mode and "Section"
            // otherwise. plus joins it with the HTML-parsed title without dropping the title's
            // spans.
            val title = if (activity.willShowBanglaHadithKitab) "\u09aa\u09b0\u09bf\u099a\u09cd\u099b\u09c7\u09a6" else "Section"
            val titleBn = SpannableString("$title: ").plus(
                Utils.fromHtml(row.title)
            )
            // The callback receives the final text so setUrduTextWithSize can restyle it when the
            // book is an Urdu one.
            hadithItemDetailsBinding.tvTitle.setHighlightedText(activity, titleBn, searchQuery, true) {
                hadithItemDetailsBinding.tvTitle.setUrduTextWithSize(urduHadithBook, it)
            }
        } else {
            hadithItemDetailsBinding.tvTitle.visibility = View.GONE
        }

        if (row.titleEn.isNullOrEmpty().not() && willShowDescriptionEn) {
            hadithItemDetailsBinding.tvTitleEn.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvTitleEn.setHighlightedText(
                activity, row.titleEn!!, searchQuery, true
            )
        } else {
            hadithItemDetailsBinding.tvTitleEn.visibility = View.GONE
        }

        if (row.description.isNullOrEmpty().not() && willShowDescription) {
            hadithItemDetailsBinding.tvDescription.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvDescription.setHighlightedText(activity, row.description!!, searchQuery, true) {
                hadithItemDetailsBinding.tvDescription.setUrduTextWithSize(urduHadithBook, it)
            }
        } else {
            hadithItemDetailsBinding.tvDescription.visibility = View.GONE
        }

        if (row.descriptionEn.isNullOrEmpty().not() && willShowDescriptionEn) {
            hadithItemDetailsBinding.tvDescriptionEn.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvDescriptionEn.setHighlightedText(
                activity, row.descriptionEn!!, searchQuery, true
            )
        } else {
            hadithItemDetailsBinding.tvDescriptionEn.visibility = View.GONE
        }

        if (row.note.isNullOrEmpty().not() && willShowNote) {
            hadithItemDetailsBinding.tvNote.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvNote.setHighlightedText(activity, row.note!!, searchQuery, true)
        } else {
            hadithItemDetailsBinding.tvNote.visibility = View.GONE
        }

        // Computed once and reused both by the inline explanation view and by the explanation
        // button below. The button depends only on this value not being blank, not on the view
        // preferences.
        val explanation = row.getHadithExplanation(hadithLocalization)
        if (explanation.isNotBlank() && willShowExplanation) {
            hadithItemDetailsBinding.tvExplanation.visibility = View.VISIBLE
            hadithItemDetailsBinding.tvExplanation.setHighlightedText(activity, explanation, searchQuery, true)
        } else {
            hadithItemDetailsBinding.tvExplanation.visibility = View.GONE
        }

        // Colors by role: headers, the Arabic lines and the descriptions use the title color; the
        // Bangla and English titles use the colorful title color; the note and explanation use the
        // light title color.
        hadithItemDetailsBinding.cardView.setCardBackgroundColor(colorModel.backgroundColorInt)
        hadithItemDetailsBinding.tvHadithTag.background = drawableUtils.getCircle(colorModel.toolbarColorInt)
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

        // The Arabic views change typeface only when the font was loaded above. Otherwise they
        // keep the layout typeface.
        if (arabicTypeface != null) {
            hadithItemDetailsBinding.tvDescriptionAr.typeface = arabicTypeface
            hadithItemDetailsBinding.tvTitleAr.typeface = arabicTypeface
        }

        // getUrduTypeface hands its typeface back through the callback, which applies it to the
        // two Bangla or Urdu text views.
        activity.getUrduTypeface(urduHadithBook) {
            hadithItemDetailsBinding.tvTitle.typeface = it
            hadithItemDetailsBinding.tvDescription.typeface = it
        }

        // The tahqiq line is built only in the Bangla kitab mode; in other modes tahqiqTypeTitle is
        // null and the line is hidden.
        val tahqiqLabel = "${hadithLocalization.tahqiqTitle}: "
        var tahqiqDetails: String? = null
        var tahqiqDetailsSpannable: SpannableStringBuilder? = null
        // Books with id 1 or 2 get a fixed localized grade title and the hadith_type_details
        // resource as details. Other books use the row's type title and its tahqeeqExplanation. A
        // null book id fails the range check and takes the second path.
        val tahqiqTypeTitle = if (activity.willShowBanglaHadithKitab) {
            val typeTitle: String?
            if (row.book?.id in 1..2) {
                typeTitle = hadithLocalization.tahqiqNisproyojon
                tahqiqDetails = activity.resources.getString(R.string.hadith_type_details)
            } else {
                typeTitle = row.type?.title
                tahqiqDetails = row.tahqeeqExplanation
            }

            // When there are no text details and the type id is 3, the localized HTML text becomes
            // spannable details, so the grade line can still be tapped.
            if (tahqiqDetails.isNullOrBlank() && row.type?.id == 3) {
                tahqiqDetailsSpannable = SpannableStringBuilder(
                    Utils.fromHtml(hadithLocalization.tahqiqCholomanDetails)
                )
            }
            typeTitle
        } else {
            null
        }

        Log.d("HADITH_DETAILS", "hadithType: id: ${row.type?.id}, title: ${row.type?.title}")
        if (tahqiqTypeTitle.isNullOrBlank()) {
            hadithItemDetailsBinding.tvHadithType.visibility = View.GONE
        } else {
            // With no details of either kind, the line is plain label plus title text, and no
            // click listener or background is set here.
            if (tahqiqDetails.isNullOrBlank() && tahqiqDetailsSpannable.isNullOrBlank()) {
                hadithItemDetailsBinding.tvHadithType.visibility = View.VISIBLE
                hadithItemDetailsBinding.tvHadithType.setText(
                    tahqiqLabel + Utils.fromHtml(tahqiqTypeTitle),
                    TextView.BufferType.NORMAL
                )
            } else {
                // With details, the title is underlined and followed by an arrow glyph. The line
                // gets a ripple background, and tapping it opens the details screen.
                hadithItemDetailsBinding.tvHadithType.visibility = View.VISIBLE
                val label = SpannableString(tahqiqLabel)
                val value = SpannableString(Utils.fromHtml(tahqiqTypeTitle))
                value.setSpan(UnderlineSpan(), 0, value.length, 0)
                hadithItemDetailsBinding.tvHadithType.text = TextUtils.concat(label, value, " \u21e9")
                val rippleDrawable = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorInt,
                    colorModel.backgroundColorSelectedInt
                )
                hadithItemDetailsBinding.tvHadithType.background = rippleDrawable
                hadithItemDetailsBinding.tvHadithType.setOnClickListener {
                    // The tapped row position is stored on the activity before the details screen
                    // is opened.
                    activity.rowPosition = position
                    var extraTahqeeqExplanationTitle: String? = null
                    var extraTahqeeqExplanationDetails: String? = null
                    // Only rows flagged isExtraTahqeeqExplanation send the fixed Bangla extra
                    // title and Constants.EXTRA_TAHQEEQ_EXPLANATION_DETAILS. Other rows pass
                    // nulls.
                    if (row.isExtraTahqeeqExplanation) {
                        extraTahqeeqExplanationTitle =
                            "\u0986\u09b0\u09cb \u099c\u09be\u09a8\u09a4\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8\u0964"
                        extraTahqeeqExplanationDetails = Constants.EXTRA_TAHQEEQ_EXPLANATION_DETAILS
                    }

                    // Plain string details take precedence over the spannable form, so only one
                    // navigateToTahqiqDetailsScreen overload runs per tap.
                    if (tahqiqDetails.isNullOrBlank().not()) {
                        activity.navigateToTahqiqDetailsScreen(
                            hadithLocalization.tahqiqTitle,
                            tahqiqDetails!!, extraTahqeeqExplanationTitle,
                            extraTahqeeqExplanationDetails
                        )
                    } else if (tahqiqDetailsSpannable.isNullOrBlank().not()) {
                        activity.navigateToTahqiqDetailsScreen(
                            hadithLocalization.tahqiqTitle,
                            tahqiqDetailsSpannable!!,
                            extraTahqeeqExplanationTitle,
                            extraTahqeeqExplanationDetails,
                        )
                    }
                }
            }
        }

        val rabis = row.rabis
        if (rabis.isNullOrEmpty().not()) {
            hadithItemDetailsBinding.tvHadithRabi.visibility = View.VISIBLE
            // The header starts as the localized narrator title and a colon. Each narrator name is
            // appended bold, underlined, colored and wrapped in a ClickableSpan.
            val headerText = SpannableStringBuilder("${hadithLocalization.rabiTitle}:")
            rabis!!.forEachIndexed { index, it ->
                if (index > 0) {
                    headerText.append(",")
                }
                if (it == null) return@forEachIndexed
                headerText.append(" ").bold {
                    underline {
                        color(colorModel.backgroundColorfulTitleColorInt) {
                            inSpans(clickableSpan(activity, it)) {
                                append(it.title)
                            }
                        }
                    }
                }

                // When present, the death year goes right after the name, formatted with deathText
                // and localized digits.
                if (com.melvolio.core_module.Utils.isEmpty(it.death_year).not()) {
                    val deathYear = String.format(
                        hadithLocalization.deathText, Utils.getLocalizedNumber(it.death_year)
                    )
                    headerText.append(deathYear)
                }
            }

            hadithItemDetailsBinding.tvHadithRabi.text = headerText
            hadithItemDetailsBinding.tvHadithRabi.setOnTouchListener(TouchTextView(headerText))
            // onRabiTouched returns a callback. TouchTextViewKt passes the touched span bounds,
            // and null bounds become -1, which the callback's guard skips.
            val onTouchFun = hadithItemDetailsBinding.tvHadithRabi.onRabiTouched(colorModel, headerText)
            hadithItemDetailsBinding.tvHadithRabi.setOnTouchListener(
                TouchTextViewKt(headerText) { up, start, end -> onTouchFun(up, start ?: -1, end ?: -1) }
            )
        } else {
            hadithItemDetailsBinding.tvHadithRabi.visibility = View.GONE
        }

        row.id?.let {
            val id = it.toString()
            // The initial icon comes from the stored bookmark state. With a null id, neither the
            // icon nor the click below does anything.
            if (BookmarkManager.isValueBookmarked(activity, CategoryType.HADITH, id)) {
                hadithItemDetailsBinding.ivHadithBookmark.setBookmarkIcon(true, colorModel)
            } else {
                hadithItemDetailsBinding.ivHadithBookmark.setBookmarkIcon(false, colorModel)
            }
        }

        hadithItemDetailsBinding.ivHadithBookmark.setOnClickListener {
            row.id?.let { value ->
                val id = value.toString()
                // The dialog callback reads the bookmark state again after the user acts. The
                // toast and icon then follow the stored result, not the state before the dialog.
                BookmarkDialogHelper.showBookmarkDialog(
                    activity,
                    colorModel, CategoryType.HADITH, id
                ) {
                    if (BookmarkManager.isValueBookmarked(activity, CategoryType.HADITH, id)) {
                        activity.showShortToast(hadithLocalization.hadithBookmarked)
                        hadithItemDetailsBinding.ivHadithBookmark.setBookmarkIcon(true, colorModel)
                    } else {
                        activity.showShortToast(hadithLocalization.hadithBookmarkRemoved)
                        hadithItemDetailsBinding.ivHadithBookmark.setBookmarkIcon(false, colorModel)
                    }
                }
            }
        }

        ImageViewCompat.setImageTintList(
            hadithItemDetailsBinding.ivHadithMore,
            ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
        )

        // The Arabic description view and its highlighted text go to the more dialog.
        val params = TextViewParams(hadithItemDetailsBinding.tvDescriptionAr, highlightedDescription)
        val moreDialog = HadithDetailsMoreDialog(
            activity, row, position, colorModel, drawableUtils,
            hadithLocalization, params
        )
        // The card, its container, the more icon and every text view open the same dialog
        // instance.
        listOf(
            hadithItemDetailsBinding.hadithItemDetails, hadithItemDetailsBinding.layoutFull,
            hadithItemDetailsBinding.ivHadithMore, hadithItemDetailsBinding.tvTitle,
            hadithItemDetailsBinding.tvDescription, hadithItemDetailsBinding.tvTitleEn,
            hadithItemDetailsBinding.tvDescriptionEn, hadithItemDetailsBinding.tvTitleAr,
            hadithItemDetailsBinding.tvDescriptionAr, hadithItemDetailsBinding.tvNote,
            hadithItemDetailsBinding.tvExplanation
        ).clickView(moreDialog)

        hadithItemDetailsBinding.ivHadithAudio.setImageTintColor(colorModel.backgroundColorfulTitleColorInt)
        // Shown only when isHadithAudioAvailable finds a usable audio file and time range.
        hadithItemDetailsBinding.ivHadithAudio.isVisible = row.isHadithAudioAvailable()
        hadithItemDetailsBinding.ivHadithAudio.setOnClickListener {
            playHadithAudio(row, hadithNo, position)
        }

        // The note button depends only on row.note being non-empty, independent of the
        // willShowNote preference that controls the inline note.
        hadithItemDetailsBinding.viewHadithNote.apply {
            val note = row.note
            if (note.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = hadithLocalization.hadithNoteTitle
                visibility = View.VISIBLE
                background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorSelectedInt,
                    colorModel.toolbarColorInt, drawableUtils.dpToPx(5), 0, 0
                )
                setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
                setOnClickListener {
                    activity.navigateToInfo(hadithLocalization.hadithNoteTitle, row.note, searchQuery)
                }
            }
        }

        hadithItemDetailsBinding.viewHadithExplanation.apply {
            if (explanation.isBlank()) {
                visibility = View.GONE
            } else {
                text = hadithLocalization.explanationTitle
                visibility = View.VISIBLE
                background = drawableUtils.getAdaptiveRippleDrawable(
                    colorModel.backgroundColorSelectedInt,
                    colorModel.toolbarColorInt, drawableUtils.dpToPx(5), 0, 0
                )
                setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
                setOnClickListener {
                    // The opened screen is titled with descriptionTitle, while the button itself
                    // shows explanationTitle.
                    activity.navigateToInfo(hadithLocalization.descriptionTitle, explanation, searchQuery)
                }
            }
        }
    }
}

/**
 * Returns true only when the timestamp, its audio and a non-blank file all exist and the end time
 * is strictly after the start. For example, start 10 and end 10 gives false.
 */
private fun Row.isHadithAudioAvailable(): Boolean {
    val ts = this.audioTimestamp ?: return false
    val audio = ts.audio ?: return false
    val file = audio.file

    if (file == null || file.isBlank()) return false

    val start = ts.startTime
    val end = ts.endTime

    return start != null && end != null && end > start
}


/**
 * Builds HTML for later fromHtml parsing. Structured explanations with a non-null id win: their
 * newlines become <br/>, and a non-blank reference is added after a blank line. For example, title
 * "a\nb" with reference "X" gives "a<br/>b<br/><br/><i><b>Title:</b> X</i>". Otherwise the plain
 * explanation string is used, and "" when both are absent.
 */
fun Row.getHadithExplanation(hadithLocalization: HadithLocalization): String {
    val exp = explanations
    Log.d("HADITH_EXP", "null != explanations: ${null != exp}")
    Log.d("HADITH_EXP", "null != explanations.id: ${null != exp?.id}")
    if (exp != null && exp.id != null) {
        val expTitle = "${exp.title}".replace("\n", "<br/>")
        val expRef = exp.reference

        val explanation = buildString {
            append(expTitle)
            if (expRef.isNullOrBlank().not()) {
                append("<br/><br/>")
                append("<i>")
                append("<b>")
                append(hadithLocalization.hadithReferenceTitle).append(":")
                append("</b>")
                append(" ")
                append(expRef)
                append("</i>")
            }
        }
        Log.d("HADITH_EXP", "exp: ${exp.title}")
        Log.d("HADITH_EXP", "ref: $expRef")

        return explanation
    } else if (this.explanation.isNullOrBlank().not()) {
        return "${this.explanation}"
    }
    return ""
}

/**
 * Returns a touch callback that paints a background over offsets x..y of headerText, using the
 * selected color when isUp is true and the normal card color otherwise. The spans go onto the same
 * builder the view shows.
 */
private fun TextView.onRabiTouched(
    colorModel: ColorModel,
    headerText: SpannableStringBuilder
) = { isUp: Boolean, x: Int, y: Int ->
    if (x >= 0 && y > 0) {
        val bgColor = if (isUp) colorModel.backgroundColorSelectedInt
        else colorModel.backgroundColorInt
        val layout = layout
        // The 1-based line of the range start is compared with lineCount to tell whether the touch
        // is on the last line.
        val currentLineNumber = layout.getLineForOffset(x) + 1
        Log.d("LINE", "currentLineNumber: $currentLineNumber")
        val totalLine = lineCount
        Log.d("LINE", "totalLine: $totalLine")
        // When isO() holds and the range starts on the last line, LineBgSpan is used. Otherwise a
        // plain BackgroundColorSpan covers the range.
        val backgroundColorSpan = if (isO() && currentLineNumber == totalLine) {
            LineBgSpan(this, bgColor, x, y)
        } else {
            BackgroundColorSpan(bgColor)
        }
        headerText.setSpan(
            backgroundColorSpan, x, y, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    text = headerText
}

/**
 * Builds the span that opens the narrator's details through navigateTo. A null rabi gives a span
 * that does nothing when tapped.
 */
private fun clickableSpan(activity: Activity, rabi: Rabi?): ClickableSpan {
    val click: View.() -> Unit = {
        rabi?.let {
            it.openHadithRabiDetailsActivity(activity) { className, bundle -> activity.navigateTo(className, bundle) }
        }
    }

    return object : ClickableSpan() {
        override fun onClick(textView: View) {
            textView.click()
        }
    }
}

/**
 * Every view in the list gets a listener that shows the same moreDialog.
 */
private fun List<View>.clickView(moreDialog: HadithDetailsMoreDialog) {
    for (view in this) {
        view.setOnClickListener {
            moreDialog.showItemsDialog()
        }
    }
}

/**
 * Parses the HTML, then applies tajweed coloring only when isHadithTajweed is on for the activity.
 */
private fun String.getDescSSB(activity: AppCompatActivity): SpannableStringBuilder {
    val desc = SpannableStringBuilder(Utils.fromHtml(this))
    val isTajweed = activity.isHadithTajweed()
    return if (isTajweed) TajweedUtils.getTajweedText(desc) else desc
}

/**
 * Copies the receiver into a new builder and appends other, so neither input is modified.
 */
infix fun Spannable.plus(other: Spanned): SpannableStringBuilder {
    return SpannableStringBuilder(this).append(other)
}

/**
 * Parses the HTML string into a builder, then delegates to the spannable overload with the same
 * arguments.
 */
private fun <T : TextView> T.setHighlightedText(
    activity: Activity, fullText: String, searchQuery: String,
    willShowBigArabic: Boolean = false,
    onTextLoadedFinished: ((SpannableStringBuilder) -> Unit)? = null
) {
    val fullTextSsb = SpannableStringBuilder(Utils.fromHtml(fullText))
    return setHighlightedText(activity, fullTextSsb, searchQuery, willShowBigArabic, onTextLoadedFinished)
}

private fun <T : TextView> T.setHighlightedText(
    activity: Activity, fullTextSpn: SpannableStringBuilder, searchQuery: String,
    willShowBigArabic: Boolean = false,
    onTextLoadedFinished: ((SpannableStringBuilder) -> Unit)? = null
) {
    // The highlight is applied only when containsAr finds the query. Otherwise the spannable is
    // shown unchanged.
    val highlightedSpan = if (fullTextSpn.containsAr(searchQuery)) {
        fullTextSpn.getHighlightedSSB(searchQuery)
    } else {
        fullTextSpn
    }
    // Only when willShowBigArabic is set and arabicTypeface was loaded does the text go through
    // getArabicBanglaText with a 0.8f factor.
    val text = if (willShowBigArabic && arabicTypeface != null) {
        val typeface = arabicTypeface!!
        getArabicBanglaText(highlightedSpan, typeface, 0.8f)
    } else {
        highlightedSpan
    }
    this.text = text
    // The callback receives exactly the spannable that was set on the view.
    onTextLoadedFinished?.invoke(text)
}

/**
 * Sets each view to base size × factor in sp. The base is loaded from preferences only while
 * textSize is still zero.
 */
fun ArrayList<Pair<AppCompatTextView, Float>>.setTextSize() {
    for (it in this) {
        if (textSize == 0f) {
            textSize = getFloatPrefValue(it.first.context, "KEY_HADITH_FONT_SIZE", defTextSize)
        }
        it.first.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * it.second)
    }
}

/**
 * Sends the header, the plain-string details and the optional extra title and details to
 * HadithInfoActivity in the bundle. The extras may be null.
 */
fun Activity.navigateToTahqiqDetailsScreen(
    tahqiqTitle: String,
    tahqiqDetails: String,
    extraTahqeeqExplanationTitle: String? = null,
    extraTahqeeqExplanationDetails: String? = null
) {
    val bundle = Bundle().apply {
        putString("header_title", tahqiqTitle)
        putString("details", tahqiqDetails)
        putString("explanation_title", extraTahqeeqExplanationTitle)
        putString("explanation_details", extraTahqeeqExplanationDetails)
    }
    navigateTo(HadithInfoActivity::class.java, bundle)
}

/**
 * The spannable details go into the static Constants.SPANNABLE_DETAILS rather than the bundle, and
 * is_spn_details marks that. Each call overwrites that shared field before the activity starts.
 */
fun Activity.navigateToTahqiqDetailsScreen(
    tahqiqTitle: String,
    tahqiqDetails: SpannableStringBuilder,
    extraTahqeeqExplanationTitle: String? = null,
    extraTahqeeqExplanationDetails: String? = null
) {
    val bundle = Bundle().apply {
        putString("header_title", tahqiqTitle)
        putBoolean("is_spn_details", true)
        Constants.SPANNABLE_DETAILS = tahqiqDetails
        putString("explanation_title", extraTahqeeqExplanationTitle)
        putString("explanation_details", extraTahqeeqExplanationDetails)
    }
    navigateTo(HadithInfoActivity::class.java, bundle)
}

/**
 * Parses the details HTML and highlights them with getHighlightedText3 when a case-sensitive
 * contains finds the query. An empty query also passes contains. The result goes through
 * Constants.SPANNABLE_DETAILS, with is_spn_details set.
 */
private fun Activity.navigateToInfo(title: String, details: String?, searchQuery: String) {
    val bundle = Bundle()
    val descSSB = SpannableStringBuilder(Utils.fromHtml(details))

    val hadithDetails = if (descSSB.contains(searchQuery)) {
        SearchUtils.getHighlightedText3(descSSB, searchQuery)
    } else descSSB
    bundle.apply {
        putString("header_title", title)
        putBoolean("is_spn_details", true)
        Constants.SPANNABLE_DETAILS = hadithDetails
    }
    navigateTo(HadithInfoActivity::class.java, bundle)
}

/**
 * Starts the given activity and attaches the bundle as extras only when it is non-null.
 */
private fun Activity.navigateTo(className: Class<*>, bundle: Bundle?) {
    val intent = Intent(this, className)
    if (null != bundle) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}
