/*
 * Renders one tappable menu row as a rounded card: a leading image, a title over a subtitle, and a
 * trailing chevron, with every color read from the given ColorModel. The caller's MenuItemModel
 * picks the leading image, and onClick fires when the card is tapped. A CompositionLocalProvider
 * wraps the card so its press ripple uses the highlighted title color.
 */
package com.melvolio.core_module.presentation.components.menu_item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.melvolio.core_module.composable.arrowBack
import com.melvolio.core_module.composable.ui.component.FontWiseText
import com.melvolio.core_module.theme.ColorModel

/**
 * The modifier parameter styles only the leading image; the card itself always fills the width
 * with its own fixed spacing.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ComposeListMenuItem(
    listMenuItem: MenuItemModel,
    colorModel: ColorModel,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Ripple color comes from the highlighted title color; a null rippleAlpha leaves the alpha to
    // the ripple's default behavior.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = Color(colorModel.backgroundHighlightedTitleColorInt),
            rippleAlpha = null
        )
    ) {
        val mifainShape = RoundedCornerShape(
            topStart = 15.dp,
            topEnd = 15.dp,
            bottomStart = 15.dp,
            bottomEnd = 15.dp
        )
        // Padding is applied before the shadow, so the 3dp vertical gap between stacked rows sits
        // outside the drawn shadow.
        val mifainModifier = Modifier
            .padding(horizontal = 0.dp, vertical = 3.dp)
            .fillMaxWidth()
            .shadow(
                elevation = 2.dp,
                shape = mifainShape
            )
        // Card elevation is zero because the 2dp shadow comes from the modifier above, so only one
        // shadow is drawn.
        val cardElevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
        val cardColors = CardDefaults.cardColors(
            containerColor = Color(colorModel.backgroundColorInt)
        )
        Card(
            onClick = onClick,
            modifier = mifainModifier,
            shape = mifainShape,
            colors = cardColors,
            elevation = cardElevation
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(vertical = 10.dp)
            ) {

                Spacer(Modifier.width(10.dp))

                val imageModifier = modifier
                val imageColor = Color(colorModel.backgroundTitleColorBoldInt)
                // Only one leading image is drawn, chosen in order imageVector, then
                // imageResource, then assetImagePath; if all are null, nothing is drawn, but both
                // 10dp spacers still leave a 20dp gap before the text.
                listMenuItem.imageVector?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        tint = imageColor,
                        modifier = imageModifier
                    )
                } ?: listMenuItem.imageResource?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = imageModifier,
                        colorFilter = ColorFilter.tint(imageColor)
                    )
                } ?: listMenuItem.assetImagePath?.let {
                    GlideImage(
                        model = "file:///android_asset/$it",
                        contentDescription = null,
                        modifier = imageModifier
                    )
                }

                Spacer(Modifier.width(10.dp))

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title and subtitle are each cut to one line, the title at font size 17 and
                    // the subtitle at 12.
                    FontWiseText(
                        text = listMenuItem.title,
                        fontSize = 17f,
                        color = Color(colorModel.backgroundTitleColorInt),
                        maxLines = 1
                    )

                    Spacer(Modifier.height(5.dp))

                    FontWiseText(
                        text = listMenuItem.subTitle,
                        fontSize = 12f,
                        color = Color(colorModel.backgroundTitleColorLightInt),
                        maxLines = 1
                    )
                }
                // The weighted spacer takes the leftover width, which pushes the chevron to the
                // row's end whatever the text length.
                Spacer(Modifier.weight(1f))

                // The back arrow is turned 180 degrees so it points forward as a chevron, tinted
                // like the subtitle.
                Image(
                    imageVector = arrowBack,
                    null,
                    modifier = Modifier
                        .size(20.dp)
                        .rotate(180f),
                    colorFilter = ColorFilter.tint(Color(colorModel.backgroundTitleColorLightInt))
                )

                Spacer(Modifier.width(20.dp))
            }
        }
    }
}
