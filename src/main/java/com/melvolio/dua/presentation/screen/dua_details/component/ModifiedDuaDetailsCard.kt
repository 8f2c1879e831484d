/*
 * Renders one dua as a vertically scrolling column of cards: a title, the Arabic text, the
 * transliteration, the meaning with its source, and an optional benefit section under a titled
 * divider. Each EntityDuas field is shown only when it is non-null and its text does not contain
 * the substring "null". InformationCard and BenefitCard each pass their raw source string through
 * parseSource once per distinct value using remember. They show the citation part below a divider
 * and the '#'-marked notes as an italic 📌 footnote. Every font size, and some paddings, are
 * multiplied by textSizeMultiplier, and searchQuery with the theme highlight colour reaches every
 * CustomDirectionalText except the Arabic one.
 */
package com.melvolio.dua.presentation.screen.dua_details.component

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvolio.core_module.composable.ui.component.FontWiseText
import com.melvolio.core_module.core.util.converter.replaceSpecialArabic
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.presentation.components.texts.CustomDirectionalText
import com.melvolio.dua.data.model.entity.EntityDuas
import com.melvolio.dua.presentation.theme.DuaColorComponents
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.theme.ArabicFontFamily
import com.melvolio.dua.presentation.util.font.FontUtils

/**
 * Fixed colours that ignore DuaTheme. Card surfaces and borders switch to White and BorderColor
 * only when colors.isLightTheme is true. GreenAcc is also the default highlightColor of both
 * cards.
 */
private val White = Color(0xFFFFFFFF)
private val GreenAcc = Color(0xFF27AE60)
private val TextMute = Color(0xFF7A8C80)
private val BorderColor = Color(0xFFE2E8E4)

/**
 * Splits a raw source into (citation, notes). Example: "Bukhari 12; #weak chain; Muslim 5" yields
 * notes "weak chain". Removing the match leaves "Bukhari 12; ; Muslim 5", which is split, trimmed
 * and filtered into the citation "Bukhari 12; Muslim 5". Input made only of notes, such as "#a;
 * #b", gives citation "" and notes "a b".
 */
private fun parseSource(raw: String): Pair<String, String?> {
    // A note starts at '#' and runs up to the next ';' or newline, so it stops where the next
    // citation begins. A '#' followed directly by ';' matches nothing and stays in the citation
    // text.
    val brokenDuaRegex = Regex("#([^;\\n]+)")

    // Notes made only of whitespace trim to empty and join to "", so takeIf turns them into null.
    // Callers use that null to skip the footnote.
    val notes = brokenDuaRegex.findAll(raw)
        .map { it.groupValues[1].trim() }
        .joinToString(" ")
        .takeIf { it.isNotEmpty() }

    // Notes are removed before splitting so their text never appears in the citation. The empty
    // segments they leave behind are dropped by the filter.
    val source = brokenDuaRegex.replace(raw, "")
        .split(";")
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .joinToString("; ")

    return source to notes
}

/**
 * Sections are emitted in a fixed order and each is independent. The "null" test is a plain
 * substring check, so a field is dropped if those four letters appear anywhere in it.
 */
@Composable
fun ModifiedDuaDetailsCard(
    modifier: Modifier = Modifier,
    dua: EntityDuas,
    textSizeMultiplier: Float,
    onCopyClick: (String) -> Unit = {},
    searchQuery: String = ""
) {

    // highlightColor is passed to the title, the transliteration, the meaning and the benefit. It
    // is not passed to ArabicCard, so the Arabic text never shows search highlighting.
    val colors = DuaTheme.colors
    val highlightColor = DuaTheme.colors.bgTextColorHighlightedMiddle

    // verticalScroll comes before the paddings, so the padding is part of the scrolled content.
    // The column therefore scrolls 110dp past the last card, and children are 11dp apart.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.bgColor)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 14.dp)
            .padding(top = 20.dp, bottom = 110.dp),
        verticalArrangement = Arrangement.spacedBy(11.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title's lineHeight equals its font size. At multiplier 1.5 both are 30sp.
        dua.title?.takeIf { !it.contains("null") }?.let {
            CustomDirectionalText(
                text = it.trim(),
                rtlFont = ArabicFontFamily,
                ltrFont = FontUtils.fontForText,
                baseFontSize = 20.sp * textSizeMultiplier,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                color = colors.textColorBold,
                lineHeight = 20.sp * textSizeMultiplier,
                searchQuery = searchQuery,
                highlightColor = highlightColor
            )
            // The Spacer is a child of the spacedBy column, so the gap under the title is 11 + 8 +
            // 11 = 30dp rather than 8dp.
            Spacer(Modifier.height(8.dp))
        }

        // The Arabic text is trimmed here, and ArabicCard applies replaceSpecialArabic to it
        // before display.
        dua.dua?.takeIf { !it.contains("null") }?.let {
            ArabicCard(
                arabicText = it.trim(),
                textSizeMultiplier = textSizeMultiplier,
            )
        }

        /* ── Pronunciation ── */
        dua.transliteration?.takeIf { !it.contains("null") }?.let {
            // No source is passed here, so parseSource is not called and the card shows no
            // divider, citation or footnote.
            InformationCard(
                label = Constants.localizedString.featureDua.transliteration,
                text = it,
                fontSize = 16.sp,
                textColor = colors.textColor,
                textSizeMultiplier = textSizeMultiplier,
                searchQuery  = searchQuery,
                highlightColor = highlightColor
            )
        }

        /* ── Meaning / Description ── */
        dua.meaning?.takeIf { !it.contains("null") }?.let {
            // Only the meaning card gets dua.source, filtered by the same "null" rule. Its
            // citation and notes therefore appear under the meaning text.
            InformationCard(
                label = Constants.localizedString.featureDua.meaning,
                text  = it,
                fontSize = 16.sp,
                textColor = colors.textColor,
                source    = dua.source?.takeIf { !it.contains("null") },
                textSizeMultiplier = textSizeMultiplier,
                searchQuery = searchQuery,
                highlightColor = highlightColor
            )
        }

        // let already guarantees a non-null value, so the inner check only rejects an empty
        // string. An empty benefit shows neither the divider title nor the card.
        dua.benefit?.takeIf { !it.contains("null") }?.let {
            // Logs the full benefit text on every composition of this section.
            Log.d("Benefit", "Benefit:- $it")
            if (dua.benefit!!.isNotEmpty()) {
                // The titled divider appears only together with a non-empty benefit, so it never
                // stands alone.
                DividerWithTitle(
                    color = colors,
                    textSizeMultiplier = textSizeMultiplier
                )
                BenefitCard(
                    benefitText = it.trim(),
                    benefitSource = dua.benefitSource?.takeIf { !it.contains("null")},
                    textSizeMultiplier = textSizeMultiplier,
                    searchQuery = searchQuery,
                    highlightColor = highlightColor
                )
            }
        }
    }
}

/**
 * Two children are stacked in a Box. The 3dp gradient strip is drawn first at the top, and the
 * text column is offset by the same 3dp so it starts below the strip.
 */
@Composable
private fun ArabicCard(
    arabicText: String,
    textSizeMultiplier: Float,
) {

    val colors = DuaTheme.colors

    // shadow is applied before clip so it draws outside the rounded outline. background comes
    // after clip so the fill follows the 16dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(2.dp, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(if (colors.isLightTheme) White else colors.bgColorSemiMiddle)
    ) {

        // The strip is transparent at both ends, fades in to solid GreenAcc between 40% and 60% of
        // the width, and fades out again by 95%.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(
                    Brush.horizontalGradient(
                        colorStops = arrayOf(
                            0.05f to Color.Transparent,
                            0.40f to GreenAcc,
                            0.60f to GreenAcc,
                            0.95f to Color.Transparent,
                        )
                    )
                )
        )

        // The effective top inset is 3 + 8 = 11dp. The bottom inset is 8dp of padding plus the 8dp
        // Spacer below the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp)
                .padding(horizontal = 18.dp)
                .padding(top = 8.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // At multiplier 1 the text is 24sp on a 40sp line, giving extra leading for Arabic
            // diacritics.
            CustomDirectionalText(
                text      = arabicText.replaceSpecialArabic(),
                color = colors.textColor,
                baseFontSize = 24.sp * textSizeMultiplier,
                rtlFont = ArabicFontFamily,
                ltrFont = FontUtils.fontForText,
                textAlign  = TextAlign.Center,
                lineHeight = 40.sp * textSizeMultiplier,
            )

            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Renders up to four optional parts, each skipped on its own when its input is absent: a label
 * header with an accent bar, the body text, the citation and the footnote.
 */
@Composable
private fun InformationCard(
    label: String? = null,
    text: String? = null,
    source: String? = null,
    textSizeMultiplier: Float,
    fontSize: TextUnit = 14.sp,
    textColor: Color = Color.Black,
    searchQuery: String = "",
    highlightColor: Color = GreenAcc
) {

    val colors = DuaTheme.colors

    // The parse reruns only when source changes. A null source yields ("", null), which hides both
    // the citation and the footnote.
    val (displaySource, displayNotes) = remember(source) {
        source?.let {
            parseSource(it)
        } ?: ("" to null)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.dp, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(if (colors.isLightTheme) White else colors.bgColorSemiMiddle)
            .border(1.dp, if (colors.isLightTheme) BorderColor else colors.bgColorMiddle, RoundedCornerShape(16.dp))
    ) {

        label?.let {

            // Accent bar shape: square on the left, rounded on the right
            val clippedRightAccentShape = GenericShape { size, _ ->
                val radius = size.height / 2f

                addRoundRect(
                    RoundRect(
                        rect = Rect(
                            left = 0f,
                            top = 0f,
                            right = size.width,
                            bottom = size.height
                        ),
                        topLeft = CornerRadius(0f, 0f),
                        topRight = CornerRadius(size.width, radius),
                        bottomRight = CornerRadius(size.width, radius),
                        bottomLeft = CornerRadius(0f, 0f)
                    )
                )
            }

            // The top padding scales with text size, for example 8dp × 1.5 = 12dp, so the header
            // keeps its spacing as the text grows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, top = 8.dp * textSizeMultiplier),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The bar's width and height both scale with the multiplier, so its proportions
                // match the label at any text size.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(
                            width = 5.dp * textSizeMultiplier,
                            height = 22.dp * textSizeMultiplier
                        )
                        .background(
                            colors.textColorHighlighted,
                            shape = clippedRightAccentShape
                        )
                )

                // The label is shown uppercased. When isBanglaLanguage() is true its base size is
                // 18sp instead of 16sp, and both are multiplied.
                Text(
                    text  = it.uppercase(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp * textSizeMultiplier),
                    color      = colors.textColorColorful,
                    fontSize   = if(isBanglaLanguage()) 18.sp * textSizeMultiplier else  16.sp * textSizeMultiplier,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontUtils.fontForText,
                    lineHeight = 20.sp * textSizeMultiplier,
                )

            }
        }

        // Body text
        text?.let {

            // Vertical padding scales with the multiplier, while horizontal padding stays at 12dp.
            // The text is trimmed before display.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp * textSizeMultiplier),
                contentAlignment = Alignment.Center
            ) {
                // The direction handling is left to CustomDirectionalText.
                CustomDirectionalText(
                    text      = it.trim(),
                    rtlFont = ArabicFontFamily,
                    ltrFont = FontUtils.fontForText,
                    color = textColor,
                    baseFontSize = fontSize * textSizeMultiplier,
                    textAlign  = TextAlign.Start,
                    contentAlignment = Alignment.CenterStart,
                    lineHeight = 22.sp * textSizeMultiplier,
                    searchQuery = searchQuery,
                    highlightColor = highlightColor
                )
            }
        }

        // Source attribution
        if (displaySource.isNotEmpty()) {
            // The Box gives the divider 12dp of horizontal inset, so it does not touch the card
            // edges.
            Box(
                modifier = Modifier.padding(horizontal = 12.dp)
            ) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = if (colors.isLightTheme) BorderColor else colors.bgColor
                )
            }
            // FontWiseText receives a bare Float rather than a TextUnit, for example 12 at
            // multiplier 1 or 18 at multiplier 1.5.
            FontWiseText(
                text  = displaySource.trim().replaceSpecialArabic(),
                fontSize = textSizeMultiplier * 12f,
                color = colors.textColor,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp * textSizeMultiplier),
            )
        }

        // Footnote
        displayNotes?.let {
            // The footnote depends only on displayNotes. A source such as "#note" therefore shows
            // the 📌 line with no divider or citation above it.
            Text(
                text      = "📌 $it",
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 10.dp * textSizeMultiplier),
                color     = colors.textColorLight,
                fontSize  = 11.sp * textSizeMultiplier,
                fontFamily = FontUtils.fontForText,
                fontStyle = FontStyle.Italic,
            )
        }
    }
}

/**
 * Horizontal dividers with a centred title.
 */
@Composable
private fun DividerWithTitle(
    color: DuaColorComponents,
    textSizeMultiplier: Float
) {
    // The two dividers have equal weight and share the width left after the title and the 10dp
    // gaps, which keeps the title centred. Their colour is BorderColor in both themes.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = BorderColor
        )

        Text(
            text       = Constants.localizedString.featureDua.benefitsAndDescription,
            color      = color.textColorColorful,
            fontSize   = 16.sp * textSizeMultiplier,
            fontWeight = FontWeight.Bold,
            fontFamily = FontUtils.fontForText,
        )

        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = BorderColor
        )
    }
}

/**
 * Benefit card with a left green accent, Arabic benefit text,
 * source citation and optional footnote.
 */

@Composable
private fun BenefitCard(
    benefitText  : String,
    benefitSource: String?,
    textSizeMultiplier: Float,
    searchQuery: String = "",
    highlightColor: Color = GreenAcc
) {

    val colors = DuaTheme.colors

    // The parsing and the ("", null) fallback are the same as in InformationCard, recomputed only
    // when benefitSource changes.
    val (displaySource, displayNotes) = remember(benefitSource) {
        benefitSource?.let {
            parseSource(it)
        } ?: ("" to null)
    }

    // The outer Row paints toolbarColor in the rounded shape and pads its content 2dp at the
    // start. The inner card therefore leaves a 2dp toolbarColor edge visible on its left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.toolbarColor, RoundedCornerShape(16.dp))
            .padding(start = 2.dp),
        verticalAlignment = Alignment.Top
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(1.dp, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .background(if (colors.isLightTheme) White else colors.bgColorSemiMiddle)
                .border(
                    width = 1.dp,
                    color = if (colors.isLightTheme) BorderColor else colors.bgColorMiddle,
                    shape = RoundedCornerShape(16.dp)
                )
            ,
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {

                // The 3dp GreenAcc accent uses the same colour in both themes and sits outside the
                // padded text column.
                Box(
                    modifier = Modifier
                        .width(3.dp)
                        .fillMaxHeight()
                        .background(
                            GreenAcc,
                        )
                )

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 18.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // Benefit text is justified on a 24sp line at multiplier 1, and it is not
                    // trimmed again because the caller already trimmed it.
                    CustomDirectionalText(
                        text      = benefitText.replaceSpecialArabic(),
                        color = colors.textColor,
                        baseFontSize = 16.sp * textSizeMultiplier,
                        rtlFont = ArabicFontFamily,
                        ltrFont = FontUtils.fontForText,
                        textAlign  = TextAlign.Justify,
                        contentAlignment = Alignment.CenterStart,
                        lineHeight = 24.sp * textSizeMultiplier,
                        searchQuery = searchQuery,
                        highlightColor = highlightColor
                    )

                    // ── Source citation ──
                    if (displaySource.isNotEmpty()) {
                        // The divider's vertical padding places the citation 14dp below the
                        // benefit text and 10dp below the line.
                        HorizontalDivider(
                            modifier = Modifier.padding(top = 14.dp, bottom = 10.dp),
                            thickness = 1.dp,
                            color = if (colors.isLightTheme) BorderColor else colors.bgColor
                        )
                        // The citation here uses 10 × multiplier, smaller than the 12 × multiplier
                        // used by InformationCard.
                        FontWiseText(
                            text  = displaySource.trim().replaceSpecialArabic(),
                            fontSize = textSizeMultiplier * 10f,
                            color = colors.textColor,
                        )
                    }

                    // ── Footnote / note: ──
                    if (displayNotes != null) {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text      = "📌 $displayNotes",
                            color     =  colors.textColorLight,
                            fontSize  = 11.sp * textSizeMultiplier,
                            fontFamily = FontUtils.fontForText,
                            fontStyle = FontStyle.Italic,
                        )
                    }
                }
            }
        }
    }
}
