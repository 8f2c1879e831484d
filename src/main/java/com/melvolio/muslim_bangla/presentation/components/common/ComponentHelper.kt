/*
 * Builds shared Compose UI pieces: two top bars with a back button, and FontWiseText overloads
 * that draw text in a given size, colour and typeface. Both top bars draw their titles through the
 * String overload. That overload wraps the text in an AnnotatedString and passes it to the
 * overload that gets the size and typeface from getTextSizeAndTypeface. The third overload skips
 * that lookup and uses the typeface and size it is given. Bold-like weights become a bold Typeface
 * style and are not passed to Text as a weight.
 */
package com.melvolio.muslim_bangla.presentation.components.common

import android.graphics.Typeface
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.melvolio.core_module.composable.arrowBack
import com.melvolio.core_module.getTextSizeAndTypeface
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents

/**
 * Top bar with one bold title at size 20 and a back arrow that calls onBackClick. Its colours come
 * from the ColorDrawableComponents holder.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleTopBar(
    defaultTitle: String,
    colors: ColorDrawableComponents,
    onBackClick: () -> Unit
) {
    // The colour arguments are positional, so they must follow the library's parameter order.
    // Slots given Color.Unspecified get no theme colour here.
    TopAppBar(
        title = {
            FontWiseText(
                defaultTitle,
                textSize = 20f,
                colors.textColorBold,
                fontWeight = FontWeight.Bold
            )
        },
        modifier = Modifier
            .fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    arrowBack, contentDescription = "Back",
                    tint = colors.textColor
                )
            }
        }, colors = TopAppBarDefaults.topAppBarColors(
            colors.bgColor,
            Color.Unspecified,
            colors.textColor,
            colors.textColor,
            Color.Unspecified,
            Color.Unspecified
        )
    )
}

/**
 * Top bar whose title is titleText, a bullet separator and titleCountText. All three are bold at
 * size 18 and sit on one vertically centred row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleTopBar(
    colors: ColorDrawableComponents,
    titleText: String,
    titleCountText: String,
    onBackClick: () -> Unit
) {

    TopAppBar(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                FontWiseText(
                    titleText,
                    textSize = 18f,
                    colors.textColorBold,
                    fontWeight = FontWeight.Bold
                )
                // The separator is plain Text at 18.sp. Unlike the two parts around it, its size
                // and typeface never go through getTextSizeAndTypeface.
                Text(
                    "  •  ",
                    color = colors.textColorBold,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                FontWiseText(
                    titleCountText,
                    textSize = 18f,
                    colors.textColorBold,
                    fontWeight = FontWeight.Bold
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    arrowBack, contentDescription = "Back",
                    tint = colors.textColor
                )
            }
        }, colors = TopAppBarDefaults.topAppBarColors(
            colors.bgColor,
            Color.Unspecified,
            colors.textColor,
            colors.textColor,
            Color.Unspecified,
            Color.Unspecified
        )
    )
}

/**
 * Convenience overload for plain strings. It only wraps the text in an AnnotatedString, so all
 * lookup and styling rules live in the overload below.
 */
@Composable
fun FontWiseText(
    text: String,
    textSize: Float,
    textColor: Color,
    lineHeight: Float? = null,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    FontWiseText(
        AnnotatedString(text),
        textSize,
        textColor,
        lineHeight,
        textAlign,
        fontWeight,
        modifier,
        maxLines,
        overflow
    )
}

@Composable
fun FontWiseText(
    text: AnnotatedString,
    textSize: Float,
    textColor: Color,
    lineHeight: Float? = null,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {

    // Text size and typeface to use for this particular text
    val textSizeAndTypeface = getTextSizeAndTypeface(
        LocalContext.current,
        text.toString(),
        textSize
    )


    // The size applied is the first element of the returned pair. textSize reaches Text only
    // through the lookup.
    val sp: TextUnit = textSizeAndTypeface.first.sp
    // SemiBold, Bold, ExtraBold and Black map to Typeface.BOLD; any other weight, or null, gives
    // NORMAL. Text receives no fontWeight, so the weight affects the output only through this
    // style.
    val typefaceStyle =
        if (
            fontWeight == FontWeight.SemiBold
            || fontWeight == FontWeight.Bold
            || fontWeight == FontWeight.ExtraBold
            || fontWeight == FontWeight.Black
        ) Typeface.BOLD else Typeface.NORMAL
    // Typeface.create derives the styled variant of the returned typeface. The result is wrapped
    // as a Compose FontFamily for the TextStyle.
    val fontFamily = Typeface.create(textSizeAndTypeface.second, typefaceStyle)?.let { FontFamily(it) }
    val textStyle = TextStyle(fontFamily = fontFamily)

    // A null lineHeight becomes TextUnit.Unspecified, while 24f becomes 24.sp. maxLines defaults
    // to Int.MAX_VALUE with Clip overflow, so the text has no line limit unless the caller sets
    // one.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = sp,
        textAlign = textAlign,
        lineHeight = lineHeight?.sp ?: TextUnit.Unspecified,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle
    )
}

/**
 * Overload for callers that already hold a typeface. No lookup runs, so a textSize of 20f is
 * applied directly as 20.sp.
 */
@Composable
fun FontWiseText(
    text: AnnotatedString,
    textSize: Float,
    textColor: Color,
    lineHeight: Float? = null,
    typeface: Typeface? = null,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {

    // Here only SemiBold, Bold and ExtraBold select Typeface.BOLD. Black, other weights and null
    // all render NORMAL.
    val typefaceStyle = if (
        fontWeight == FontWeight.SemiBold
        || fontWeight == FontWeight.Bold
        || fontWeight == FontWeight.ExtraBold
    ) Typeface.BOLD else Typeface.NORMAL
    val fontFamily = Typeface.create(typeface, typefaceStyle)?.let { FontFamily(it) }
    val textStyle = TextStyle(fontFamily = fontFamily)
    val sp = textSize.sp

    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = sp,
        textAlign = textAlign,
        lineHeight = lineHeight?.sp ?: TextUnit.Unspecified,
        overflow = overflow,
        maxLines = maxLines,
        style = textStyle
    )
}
