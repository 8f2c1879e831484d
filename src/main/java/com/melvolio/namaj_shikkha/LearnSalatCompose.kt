/*
 * Builds a header banner for the salat-learning screen: a full-width image loaded through Glide,
 * dimmed by a translucent black layer, with dates and two prayer labels drawn on top.
 * LearnSalatHeaderContainer sizes the box from the available width and stacks image, overlay and
 * text in that order, so later children paint over earlier ones. LearnSalatHeader puts both dates
 * at the top and pushes the prayer row to the bottom with a weighted spacer. Each text uses the
 * typeface returned by KotlinUtils.getLocalizedTypeface.
 */
package com.melvolio.namaj_shikkha

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.utils.KotlinUtils

/**
 * Uses imageUrl only for the background, and passes the other four values unchanged to
 * LearnSalatHeader.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LearnSalatHeaderContainer(
    englishDate: String,
    arabicDate: AnnotatedString,
    firstPrayer: String,
    lastPrayer: String,
    imageUrl: String,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Height follows width at a fixed ratio, so the header keeps the same shape on any screen;
        // a 360dp-wide screen gives a header about 241dp tall.
        val height = maxWidth * 0.67f
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop scaling fills the whole box and trims the edges of an image whose ratio
            // differs; a null contentDescription keeps the image out of accessibility services.
            GlideImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Dark overlay so the header text stays readable over the image
            Box( modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)))
            // Drawn last so the text sits above the dark overlay; the Column's fillMaxSize takes
            // the fixed height of this Box.
            LearnSalatHeader(
                englishDate,
                arabicDate,
                firstPrayer,
                lastPrayer,
            )

        }
    }
}

@Composable
fun LearnSalatHeader(
    englishDate: String,
    arabicDate: AnnotatedString,
    firstPrayer: String,
    lastPrayer: String,
) {
    // The context is read once and used for the typeface lookup in every Text below.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 10.dp, top = 20.dp, end = 10.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = englishDate,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
            color = Color.White,
            fontSize = 22.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = TextStyle(fontFamily = FontFamily(KotlinUtils.getLocalizedTypeface(context)))
        )

        Text(
            text = arabicDate,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
            color = Color.White,
            fontSize = 18.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = TextStyle(fontFamily = FontFamily(KotlinUtils.getLocalizedTypeface(context)))
        )
        // The weighted spacer takes all leftover column height and pushes the prayer row to the
        // bottom edge, which works because the container gives the column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        // SpaceBetween places firstPrayer at the left edge and lastPrayer at the right edge,
        // whatever their lengths.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = firstPrayer,
                color = Color.White,
                fontSize = 20.sp,
                style = TextStyle(fontFamily = FontFamily(KotlinUtils.getLocalizedTypeface(context)))
            )
            Text(
                text = lastPrayer,
                color = Color.White,
                fontSize = 20.sp,
                style = TextStyle(fontFamily = FontFamily(KotlinUtils.getLocalizedTypeface(context)))
            )
        }

    }
}
