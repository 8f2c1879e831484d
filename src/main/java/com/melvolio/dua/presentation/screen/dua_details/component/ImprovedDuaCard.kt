/*
 * Renders one EntityDuas record as a scrolling column of text blocks in a fixed order: title,
 * Arabic text, transliteration, meaning, source, benefit and benefit source. A field is drawn only
 * when it is non-null and passes the same "null" substring check, so any subset of blocks may
 * appear. Every font size is a base size times textSizeMultiplier, so callers can scale the whole
 * card with one value. Some Spacers are always emitted, and others appear and disappear with the
 * field they belong to.
 */
package com.melvolio.dua.presentation.screen.dua_details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melvolio.core_module.core.util.font.CustomFontProvider
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.components.texts.CustomDirectionalText
import com.melvolio.dua.data.model.entity.EntityDuas
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.theme.ArabicFontFamily
import com.melvolio.dua.presentation.theme.BanglaFontFamily
import com.melvolio.dua.presentation.theme.EnglishFontFamily

@Composable
fun ImprovedDuaCard(
    modifier: Modifier = Modifier,
    dua: EntityDuas,
    textSizeMultiplier: Float = 1.0f
) {
    val context = LocalContext.current
    val colors = DuaTheme.colors

    // banglaTypeface is loaded but never passed on; the text calls below use BanglaFontFamily
    // instead.
    val banglaTypeface = CustomFontProvider.banglaTypeface(context)

    // verticalScroll comes before padding in the chain, so the 16dp inset sits inside the scrolled
    // content and scrolls with it instead of staying fixed at the viewport edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()) // Enable scrolling
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top, // Stack from top for scrolling
        horizontalAlignment = Alignment.Start
    ) {

        // Fields whose text contains "null" are skipped
        dua.title?.let { title ->
            if (!title.contains("null")) {
                // The check is a substring match, so a title such as "nullable" is hidden too, not
                // only the literal text null. Each CustomDirectionalText call gets
                // ArabicFontFamily as rtlFont. For ltrFont it gets BanglaFontFamily when
                // isBanglaLanguage() is true, otherwise EnglishFontFamily. At multiplier 1.5 the
                // title is 20 × 1.5 = 30sp.
                CustomDirectionalText(
                    text = title,
                    rtlFont = ArabicFontFamily,
                    ltrFont = if (isBanglaLanguage()) BanglaFontFamily else EnglishFontFamily,
                    baseFontSize = (20 * textSizeMultiplier).sp,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }


        // This 8dp gap is emitted even when the title is skipped, so the card always starts with
        // at least 8dp below the padding.
        Spacer(modifier = Modifier.height(8.dp))

        // Arabic text
        dua.dua?.let { duaText ->
            if (!duaText.contains("null")) {
                // At the default multiplier of 1.0 this is 28sp, the largest text on the card. At
                // 1.5 it becomes 42sp.
                CustomDirectionalText(
                    text = duaText,
                    rtlFont = ArabicFontFamily,
                    ltrFont = if (isBanglaLanguage()) BanglaFontFamily else EnglishFontFamily,
                    baseFontSize = (28 * textSizeMultiplier).sp,
                    color = Color.Black,
                    textAlign = TextAlign.Center
                )
                // The 12dp gap is inside the check, so it disappears together with the Arabic
                // text.
                Spacer(modifier = Modifier.height(12.dp))

            }
        }


        // Bangla Transliteration (Pronunciation Guide)
        dua.transliteration?.let { transliteration ->
            if (!transliteration.contains("null")) {
                CustomDirectionalText(
                    text = transliteration,
                    rtlFont = ArabicFontFamily,
                    ltrFont = if (isBanglaLanguage()) BanglaFontFamily else EnglishFontFamily,
                    baseFontSize = (16 * textSizeMultiplier).sp,
                    color = Color.Gray,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(12.dp))

            }
        }

        dua.meaning?.let { meaning ->
            if (!meaning.contains("null")) {

                // This fixed Bangla heading is plain Text. It shows whatever isBanglaLanguage()
                // returns, and it is emitted only together with the meaning it introduces.
                Text(
                    text = "অর্থ:",
                    color = Color.Black,
                    fontSize = (14 * textSizeMultiplier).sp,
                    fontWeight = FontWeight.Bold
                )

                CustomDirectionalText(
                    text = meaning,
                    rtlFont = ArabicFontFamily,
                    ltrFont = if (isBanglaLanguage()) BanglaFontFamily else EnglishFontFamily,
                    baseFontSize = (15 * textSizeMultiplier).sp,
                    color = Color.Black,
                    textAlign = TextAlign.Start,
                    contentAlignment = Alignment.CenterStart
                )
            }
        }

        // This gap is outside any check, so the 12dp appears between meaning and source even when
        // both are missing.
        Spacer(modifier = Modifier.height(12.dp))

        dua.source?.let { source ->
            if (!source.contains("null")) {

                CustomDirectionalText(
                    text = source,
                    rtlFont = ArabicFontFamily,
                    ltrFont = if (isBanglaLanguage()) BanglaFontFamily else EnglishFontFamily,
                    baseFontSize = (13 * textSizeMultiplier).sp,
                    color = Color.Gray,
                    textAlign = TextAlign.Start,
                    contentAlignment = Alignment.CenterStart
                )
            }
        }

        dua.benefit?.let { benefit ->
            if (!benefit.contains("null")) {
                // This 16dp gap comes before the heading and only when a benefit is present, which
                // separates it from the source above.
                Spacer(modifier = Modifier.height(16.dp))
                // The heading uses a fixed ARGB color and 4dp of bottom padding. At multiplier 1.0
                // it shares the 14sp size of the benefit body below.
                Text(
                    text = "ফজিলত:",
                    color = Color(0xFF2E7D5B),
                    fontSize = (14 * textSizeMultiplier).sp,
                    fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 4.dp)
                )

                CustomDirectionalText(
                    text = benefit,
                    rtlFont = ArabicFontFamily,
                    ltrFont = if (isBanglaLanguage()) BanglaFontFamily else EnglishFontFamily,
                    baseFontSize = (14 * textSizeMultiplier).sp,
                    color = Color.DarkGray,
                    textAlign = TextAlign.Start,
                    contentAlignment = Alignment.CenterStart
                )


            }
        }

        dua.benefitSource?.let { benefitSource ->
            if (!benefitSource.contains("null")) {

                // At 12 × multiplier, this is the smallest text on the card: 12sp at 1.0, 18sp at
                // 1.5.
                CustomDirectionalText(
                    text = benefitSource,
                    rtlFont = ArabicFontFamily,
                    ltrFont = if (isBanglaLanguage()) BanglaFontFamily else EnglishFontFamily,
                    baseFontSize = (12 * textSizeMultiplier).sp,
                    color = Color.Gray,
                    textAlign = TextAlign.Start,
                    contentAlignment = Alignment.CenterStart
                )
                // The 100dp tail is added only when a benefit source is shown. Cards without one
                // end right after the last visible block, with only the 16dp padding below.
                Spacer(modifier = Modifier.height(100.dp))

            }
        }
    }
}
