/*
 * Renders a three-column grid of salat-learning entries: one full-width header slot, then one
 * circular tile per list entry showing an image and a title. LearnSalatGrid lays out the grid and
 * passes the shared model plus a position to LearnSalatGridItem, which reads its own entry from
 * the model's list. Each tile first tries to load its picture from the app's assets and, when that
 * yields null, loads it through Glide from a base URL with the same file name. Colors, title size
 * and the click callback all come from the same shared model.
 */
package com.melvolio.namaj_shikkha

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.melvolio.R
import com.melvolio.core_module.getColorfulImagesBaseUrl
import com.melvolio.core_module.getDrawableFromAsset
import com.utils.KotlinUtils

@Composable
fun LearnSalatGrid(
    salatHeaderContainer: @Composable () -> Unit,
    learnSalatItemModel: LearnSalatItemModelClass
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxSize()
            .background(Color(learnSalatItemModel.colorModel.backgroundColorInt)),
    ) {
        // maxLineSpan makes the header fill all three columns of the first row instead of taking
        // one cell.
        item(span = { GridItemSpan(maxLineSpan) }) {
            salatHeaderContainer()
        }

        // Tiles are indexed only over the list, so the header does not shift positions; index 0 is
        // the first list entry.
        items(learnSalatItemModel.list.size) { index ->
            LearnSalatGridItem(learnSalatItemModel = learnSalatItemModel,index)
        }
    }

}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LearnSalatGridItem(learnSalatItemModel: LearnSalatItemModelClass, index: Int) {
    val dataModel = learnSalatItemModel.list[index]
    val context = LocalContext.current
    // The same name, with ".png" appended, serves both the asset path and the remote URL.
    val imageName = dataModel.image+".png"
    // The asset lookup runs when the tile first enters composition and is reused across
    // recompositions.
    val imgSource = remember {
        context.getDrawableFromAsset("images/home/" + imageName)
    }
    // A zero or negative title size is overwritten in the shared model, so every later tile also
    // reads 14; the text then renders at 14 * 1.3 = 18.2 sp.
    if (learnSalatItemModel.titleTextSize <= 0) {
        learnSalatItemModel.titleTextSize = 14f
    }
    val titleSize = learnSalatItemModel.titleTextSize * 1.3f
    // The lambda is rebuilt only when the model or index changes; tapping the tile at index 2
    // calls itemClickListener(2).
    val itemClickListener = remember(learnSalatItemModel, index) {
        {
            learnSalatItemModel.itemClickListener(index)

        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Background and clip both use CircleShape before clickable, so the ripple is bounded by the
    // circle; the trailing vertical padding sits inside the tappable area.
    Column(
        modifier = Modifier
            .padding(6.dp)
            .background(
                Color(learnSalatItemModel.colorModel.backgroundColorInt),
                shape = CircleShape
            )
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = Color(
                        learnSalatItemModel.colorModel
                            .backgroundHighlightedTitleColorInt
                    )
                ),
                onClick = itemClickListener
            )
            .padding(vertical = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val imgSize =
            dimensionResource(id = R.dimen.home_recyclerview_item_image_wh)
        val imgPadding = dimensionResource(id = R.dimen.learn_salat_image_padding)
        // The bundled asset takes priority, and the network image is requested only when no asset
        // was found.
        if (imgSource != null) {

            Image(
                bitmap = imgSource.toBitmap().asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(imgSize)
                    .padding(imgPadding),
            )
        } else {

            GlideImage(
                model = getColorfulImagesBaseUrl() + imageName,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(imgSize)
                    .padding(imgPadding),
            )
        }
        // A null title shows as empty text, and longer titles are cut at two lines.
        Text(
            text = dataModel.title ?: "",
            modifier = Modifier
                .padding(5.dp),
            color = Color(learnSalatItemModel.colorModel.backgroundColorfulTitleColorInt),
            fontSize = titleSize.sp,
            fontFamily = FontFamily(KotlinUtils.getLocalizedTypeface(context)),
            textAlign = TextAlign.Center,
            maxLines = 2,
        )

    }


}
