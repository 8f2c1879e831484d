/*
 * Renders one menu entry as a tappable rounded card showing an icon, a bold one-line title and a
 * lighter one-line subtitle, each colored from the supplied ColorModel. The composable derives
 * bold and normal variants from one typeface and provides a ripple color through a composition
 * local so the card's click feedback uses it. The icon comes from the model by priority: vector,
 * then drawable resource, then an asset path loaded through Glide. If none is set, no icon is
 * drawn, though the spacer below it stays. Clicks go straight to the caller's onClick.
 */
package com.melvolio.core_module.presentation.components.grid_item

import android.graphics.Typeface
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.melvolio.core_module.getBanglaTypeface
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.theme.ColorModel

private const val TAG = "ComposeGridMenuItem"

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ComposeGridMenuItem(
    gridMenuItem: MenuItemModel,
    colorModel: ColorModel,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // The bold title and normal subtitle fonts below are both derived from this single typeface.
    val typeface = getBanglaTypeface(context)
    // Typeface.create returns a style variant of the given family, so both texts stay in the same
    // font family.
    val typefaceNormal = Typeface.create(typeface, Typeface.NORMAL)
    val typefaceBold = Typeface.create(typeface, Typeface.BOLD)

    // Ripple color follows the highlighted title color, so tap feedback matches the active theme.
    val rippleConfiguration = RippleConfiguration(
        color = Color(colorModel.backgroundHighlightedTitleColorInt)
    )

    // Providing the configuration here scopes it to this card, so the card's click indication
    // picks it up without affecting siblings.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfiguration
    ) {

        val shape = RoundedCornerShape(15.dp)

        // The visible shadow comes from the shadow modifier using the same rounded shape; card
        // elevation is zero, so only that one shadow is drawn.
        Card(
            modifier = Modifier
                .padding(vertical = 7.5.dp, horizontal = 0.dp)
                .fillMaxWidth()
                .shadow(elevation = 5.dp, shape = shape),
            onClick = onClick,
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = Color(colorModel.backgroundColorInt)
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp
            )
        ) {
            Column(
                modifier = Modifier.padding(
                    top = 15.dp,
                    start = 15.dp,
                    bottom = 10.dp,
                    end = 10.dp
                )
            ) {

                val imageTint = Color(colorModel.backgroundTitleColorBoldInt)
                // One modifier is shared by all icon branches, so every icon type occupies the
                // same 25dp box and titles line up across the grid.
                val iconSize = Modifier
                    .size(25.dp)

                // Runs on every recomposition and logs the asset path even when a higher-priority
                // icon source wins.
                Log.d(TAG, "ComposeGridMenuItem: ${gridMenuItem.assetImagePath}")
                // Order matters: a model with both a vector and an asset path shows only the
                // vector.
                when {
                    gridMenuItem.imageVector != null -> {
                        Icon(
                            imageVector = gridMenuItem.imageVector!!,
                            contentDescription = null,
                            modifier = iconSize,
                            tint = imageTint
                        )
                    }

                    // The drawable gets the same tint as the vector icon through a color filter.
                    gridMenuItem.imageResource != null -> {
                        Image(
                            painter = painterResource(id = gridMenuItem.imageResource!!),
                            contentDescription = null,
                            modifier = iconSize,
                            colorFilter = ColorFilter.tint(color = imageTint)
                        )
                    }

                    gridMenuItem.assetImagePath != null -> {
                        // The android_asset file URI makes Glide read from the app's bundled
                        // assets; no tint is applied, so these images keep their own colors.
                        GlideImage(
                            model = "file:///android_asset/${gridMenuItem.assetImagePath}",
                            contentDescription = null,
                            modifier = iconSize
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // The read-later item carries a Bangla title; show English text when the app isn't in Bangla
                val title = if (gridMenuItem.title == "\u09aa\u09b0\u09c7 \u09aa\u09dc\u09ac") {
                    // Only an exact match on that title is swapped; every other title passes
                    // through unchanged.
                    if (isBanglaLanguage()) {
                        gridMenuItem.title
                    } else {
                        "Read Later"
                    }
                } else gridMenuItem.title

                // With maxLines set to 1, longer titles are cut at the first line instead of
                // growing the card.
                Text(
                    text = title,
                    color = Color(colorModel.backgroundTitleColorInt),
                    modifier = Modifier,
                    style = TextStyle(
                        fontFamily = FontFamily(typefaceBold)
                    ),
                    fontSize = 17.sp,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(2.dp))

                // The subtitle is also held to one line, so every card keeps the same height.
                Text(
                    text = gridMenuItem.subTitle,
                    color = Color(colorModel.backgroundTitleColorLightInt),
                    style = TextStyle(
                        fontFamily = FontFamily(typefaceNormal)
                    ),
                    fontSize = 13.sp,
                    maxLines = 1
                )
            }
        }
    }
}
