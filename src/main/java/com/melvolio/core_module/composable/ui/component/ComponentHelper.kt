/*
 * Compose helpers that draw a Material 3 top bar colored from a ColorDrawableComponents palette,
 * with a back arrow wired to a callback, and text through FontWiseText overloads. Bar titles pass
 * through the String FontWiseText, which wraps the text and delegates to the overload that asks
 * getTextSizeAndTypeface for a size and typeface. Every FontWiseText reduces FontWeight to
 * Typeface NORMAL or BOLD and renders the styled face as a FontFamily, so only two weights reach
 * the screen.
 */
package com.melvolio.core_module.composable.ui.component

import android.graphics.Typeface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.melvolio.core_module.composable.arrowBack
import com.melvolio.core_module.getTextSizeAndTypeface
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents

/**
 * Single-title bar; the title requests size 20 from FontWiseText, which may change it, and the
 * arrow's click goes straight to onBackClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleTopBar(
    title: String,
    colors: ColorDrawableComponents,
    onBackClick: () -> Unit
) {
    // The title is drawn in textColorBold despite titleContentColor being textColor, because the
    // explicit color FontWiseText passes to Text overrides the bar's content color.
    val appBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = colors.bgColor,
        navigationIconContentColor = colors.textColor,
        titleContentColor = colors.textColor
    )

    TopAppBar(
        title = {
            FontWiseText(
                text = title,
                fontSize = 20f,
                color = colors.textColorBold,
                fontWeight = FontWeight.Bold
            )
        },
        navigationIcon = {
            IconButton(onBackClick) {
                // tint repeats the textColor already given as navigationIconContentColor, so
                // change both together.
                Icon(
                    imageVector = arrowBack,
                    contentDescription = "Back",
                    tint = colors.textColor
                )
            }
        },
        colors = appBarColors,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Colors come first here, which keeps this signature distinct from the bar above; with the default
 * empty titleCountText only titleText shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleTopBar(
    colors: ColorDrawableComponents,
    titleText: String,
    titleCountText: String = "",
    onBackClick: () -> Unit
) {
    val appBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = colors.bgColor,
        navigationIconContentColor = colors.textColor,
        titleContentColor = colors.textColor
    )

    TopAppBar(
        title = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                FontWiseText(
                    text = titleText,
                    fontSize = 18f,
                    color = colors.textColorBold,
                    fontWeight = FontWeight.Bold
                )
                // An empty count hides both separator and count; e.g. titleText "Items" with
                // titleCountText "12" shows "Items  •  12".
                if (titleCountText.isNotEmpty()) {
                    // The separator is plain Text, so it keeps the default font and a fixed 18 sp,
                    // unaffected by getTextSizeAndTypeface.
                    Text(
                        text = "  \u2022  ",
                        color = colors.textColorBold,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The count goes through FontWiseText on its own, so its size and typeface are
                    // chosen from the count string alone and may differ from the title's.
                    FontWiseText(
                        text = titleCountText,
                        fontSize = 18f,
                        color = colors.textColorBold,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

        },
        navigationIcon = {
            IconButton(onBackClick) {
                Icon(
                    imageVector = arrowBack,
                    contentDescription = "Back",
                    tint = colors.textColor
                )
            }
        },
        colors = appBarColors,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Wraps text in a span-free AnnotatedString and forwards every argument unchanged; by default
 * lines are unlimited and overflow clips.
 */
@Composable
fun FontWiseText(
    text: String,
    fontSize: Float,
    color: Color,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    FontWiseText(
        text = AnnotatedString(text),
        fontSize = fontSize,
        color = color,
        textAlign = textAlign,
        fontWeight = fontWeight,
        modifier = modifier,
        maxLines = maxLines,
        overflow = overflow
    )
}

@Composable
fun FontWiseText(
    text: AnnotatedString,
    fontSize: Float,
    color: Color,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {

    val context = LocalContext.current
    // toString() drops any spans, so only the characters and the requested size feed the lookup;
    // first holds the size, second the typeface.
    val textSizeAndTypeface = getTextSizeAndTypeface(context, text.toString(), fontSize)

    val textTypeface = textSizeAndTypeface.second
    // SemiBold, Bold, ExtraBold and Black give BOLD; null, Normal, Medium or lighter give NORMAL,
    // e.g. W500 stays NORMAL.
    var bold = Typeface.NORMAL
    if (fontWeight == FontWeight.SemiBold ||
        fontWeight == FontWeight.Bold ||
        fontWeight == FontWeight.ExtraBold ||
        fontWeight == FontWeight.Black
    ) {
        bold = Typeface.BOLD
    }
    // fontWeight is never passed to Text, so this style is the only way weight reaches the output.
    val typeface = Typeface.create(textTypeface, bold)

    val textFontFamily = when {
        // A null family leaves fontFamily unset in the TextStyle, so Text uses its default family.
        typeface != null -> FontFamily(typeface)
        else -> null
    }
    // The rendered size is the looked-up first value in sp, not the caller's fontSize.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = textSizeAndTypeface.first.sp,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = TextStyle(fontFamily = textFontFamily)
    )

}

/**
 * Overload that skips getTextSizeAndTypeface: fontSize is used as-is and the given typeface is
 * styled directly. Unlike the overload above, FontWeight.Black maps to NORMAL here, not BOLD.
 */
@Composable
fun FontWiseText(
    text: AnnotatedString,
    fontSize: Float,
    color: Color,
    typeface: Typeface? = null ,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {


    var bold = Typeface.NORMAL
    if (fontWeight == FontWeight.SemiBold ||
        fontWeight == FontWeight.Bold ||
        fontWeight == FontWeight.ExtraBold
    ) {
        bold = Typeface.BOLD
    }
    // The typeface on the right is still the parameter; the local declared here hides it from this
    // line on.
    val typeface = Typeface.create(typeface, bold)

    val textFontFamily = when {
        typeface != null -> FontFamily(typeface)
        else -> null
    }

    // fontSize goes straight to sp, so 16f renders at 16 sp.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize.sp,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = TextStyle(fontFamily = textFontFamily)
    )
}
