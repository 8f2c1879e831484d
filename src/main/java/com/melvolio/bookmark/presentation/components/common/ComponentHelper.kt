/*
 * Builds Compose top app bars and text composables whose font size and typeface can be looked up
 * from the text itself. Both SimpleTopBar overloads draw a full-width TopAppBar with a back icon
 * that calls onBackClick, colored from ColorDrawableComponents, and render the title through
 * FontWiseText. The String FontWiseText wraps its text and hands it to the AnnotatedString
 * overload that consults getTextSizeAndTypeface. The overload taking a typeface uses the given
 * size and typeface as they are. The file-wide opt-in covers the experimental Material3 TopAppBar
 * API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvolio.bookmark.presentation.components.common

import android.graphics.Typeface
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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

@Composable
fun SimpleTopBar(
    defaultTitle : String,
    colors: ColorDrawableComponents,
    onBackClick : () -> Unit
) {
    // The title uses a fixed 20f request, but the size actually shown is whatever
    // getTextSizeAndTypeface returns for defaultTitle.
    TopAppBar(
        title = {
            FontWiseText(defaultTitle, 20f,colors.textColorBold, fontWeight = FontWeight.Bold)
        },
        modifier = Modifier
            .fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The icon tint and navigationIconContentColor both come from colors.textColor, so
                // the back arrow keeps that color whichever of the two applies.
                Icon(
                    imageVector = arrowBack,
                    contentDescription = "Back",
                    tint = colors.textColor
                )
            }
        }, colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.bgColor,
            navigationIconContentColor = colors.textColor,
            titleContentColor = colors.textColor,
        )
    )
}

@Composable
fun SimpleTopBar(
    colors: ColorDrawableComponents,
    titleText : String,
    titleCountText : String,
    onBackClick : () -> Unit
) {
    // Puts a title and a count on one line, for example "Books  •  12", centered vertically in the
    // bar.
    TopAppBar(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically){
                FontWiseText(titleText, 18f,colors.textColorBold, fontWeight = FontWeight.Bold)
                // The separator skips the lookup, so it always stays at 18.sp in the default font,
                // while its neighbours may take other sizes or typefaces.
                Text("  •  ", color = colors.textColorBold, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                FontWiseText(titleCountText, 18f,colors.textColorBold, fontWeight = FontWeight.Bold)
            }
        },
        modifier = Modifier
            .fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = arrowBack,
                    contentDescription = "Back",
                    tint = colors.textColor
                )
            }
        }, colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.bgColor,
            navigationIconContentColor = colors.textColor,
            titleContentColor = colors.textColor,
        )
    )
}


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
    overflow: TextOverflow = TextOverflow.Clip
) {
    // The call passes every parameter of the lookup overload and no typeface, so Kotlin resolves
    // it to that overload rather than to the one whose typeface parameter would need its default.
    FontWiseText(
        text = AnnotatedString(text),
        textSize = textSize,
        textColor = textColor,
        lineHeight = lineHeight,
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
    textSize: Float,
    textColor: Color,
    lineHeight: Float? = null,
    textAlign: TextAlign? = null,
    fontWeight: FontWeight? = null,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    val context = LocalContext.current
    // The lookup gets the text's string form and the requested size, and returns a pair whose
    // first value becomes the sp size and whose second becomes the typeface.
    val toTypeface = getTextSizeAndTypeface(context, text.toString(), textSize)
    val fontSp = toTypeface.first.sp
    val typeface = toTypeface.second
    // Semi-bold and heavier weights use the bold typeface style
    val typefaceStyle = Typeface.create(
        typeface, if (fontWeight == FontWeight.SemiBold || fontWeight == FontWeight.Bold
            || fontWeight == FontWeight.ExtraBold || fontWeight == FontWeight.Black
        ) Typeface.BOLD else Typeface.NORMAL
    )
    // fontWeight is never handed to Text. It only selects the typeface style above, so null,
    // Medium or any lighter weight renders NORMAL. A null lineHeight becomes Unspecified so the
    // style's line height applies, while 24f gives 24.sp.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSp,
        textAlign = textAlign,
        lineHeight = if (lineHeight != null) lineHeight.sp else TextUnit.Unspecified,
        overflow = overflow,
        maxLines = maxLines,
        style = TextStyle(fontFamily = typefaceStyle?.let { FontFamily(it) })
    )
}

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
    // With a null typeface, Typeface.create applies the style to the platform default family. Here
    // only SemiBold, Bold and ExtraBold produce BOLD.
    val typefaceStyle = Typeface.create(
        typeface, if (fontWeight == FontWeight.SemiBold || fontWeight == FontWeight.Bold
            || fontWeight == FontWeight.ExtraBold
        ) Typeface.BOLD else Typeface.NORMAL
    )
    // textSize is used directly as sp without any lookup, so 16f renders at 16.sp.
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = textSize.sp,
        textAlign = textAlign,
        lineHeight = if (lineHeight != null) lineHeight.sp else TextUnit.Unspecified,
        overflow = overflow,
        maxLines = maxLines,
        style = TextStyle(fontFamily = typefaceStyle?.let { FontFamily(it) })
    )
}
