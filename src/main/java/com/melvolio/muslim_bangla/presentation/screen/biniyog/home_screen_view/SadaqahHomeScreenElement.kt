/*
 * Draws a full-width rounded donation banner with a badge, a headline, a message and a pill-shaped
 * donate button. It picks its fixed green gradient, badge and button shades from whether the
 * caller's background color is judged light. Pressing or tapping the button drives three spring
 * animations: the button shrinks, while the arrow grows and moves upward. A clicked flag holds
 * that pose after a tap, and is cleared either when the button-scale spring settles or 150 ms
 * after release. Each text switches between Bangla and English through isBanglaLanguage on every
 * recomposition.
 */
package com.melvolio.muslim_bangla.presentation.screen.biniyog.home_screen_view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvolio.core_module.composable.donate
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.muslim_bangla.presentation.components.common.FontWiseText
import kotlinx.coroutines.delay

@Composable
fun SadaqahBanner(
    colorUtils: ColorUtils,
    colorModel: ColorModel,
    onDonateClick: () -> Unit = {}
) {
    val log = Logger("SadaqahBanner")

    val backgroundColor =
        Color(colorModel.backgroundColorInt)
    val backgroundHighlightedTitleColor =
        Color(colorModel.backgroundHighlightedTitleColorInt)

    // When the background is judged light, the banner uses the brighter green pair, a 20% white
    // badge and the brighter button; otherwise it uses the darker shades.
    val isLight = colorUtils.willBeLight(
        backgroundColor.toArgb()
    )

    val (backgroundStartColor, backgroundEndColor) = if (!isLight) {
        Color(0xFF145228) to Color(0xFF0A2614)
    } else {
        Color(0xFF1A6B35) to Color(0xFF0D3B1E)
    }

    val badgeBackground = if (!isLight) {
        Color(0x1AFFFFFF) // white .10
    } else {
        Color(0x33FFFFFF) // white .20
    }

    // Title and subtitle colors do not depend on isLight; the subtitle is white with 0xCC alpha,
    // roughly 80% opacity.
    val (titleColor, subtitleColor) = Color.White to Color(0xCCFFFFFF)

    val buttonBg = if (!isLight) {
        Color(0xFF16A34A)
    } else {
        Color(0xFF22C55E)
    }

    val buttonText = Color.White


    // The source is remembered so press state survives recomposition; it is handed to the Button,
    // which reports its presses through it.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // Set by onClick so a quick tap still shows the pressed pose, even when isPressed has already
    // returned to false.
    var clicked by remember { mutableStateOf(false) }

    log.d("isPressed: ${isPressed.value}, clicked: $clicked")

    // All three targets share one condition, so button and arrow move together: pressed or clicked
    // gives button 0.94, arrow 1.4 and offset -6, and resting gives 1, 1 and 0.
    val targetButtonScale = when {
        isPressed.value || clicked -> 0.94f
        else -> 1f
    }

    val applyArrowScale = when {
        isPressed.value || clicked -> 1.4f
        else -> 1f
    }

    val applyArrowTranslation = when {
        isPressed.value || clicked -> -6f
        else -> 0f
    }

    // When the spring reaches 0.94, finishedListener clears clicked; if the press has also ended,
    // the target flips back to 1 and the return animation starts. Reaching 1 clears it again,
    // which changes nothing.
    val buttonScale = animateFloatAsState(
        targetValue = targetButtonScale,
        animationSpec = spring(
            dampingRatio = 0.6f,
            stiffness = 400f
        ),
        label = "btn_scale",
        finishedListener = {
            clicked = false
        }
    )

    val arrowScale = animateFloatAsState(
        targetValue = applyArrowScale,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 300f
        ),
        label = "arrow_scale"
    )

    val arrowTranslationY = animateFloatAsState(
        targetValue = applyArrowTranslation,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 300f
        ),
        label = "arrow_offset"
    )

    // Keyed on isPressed, so this reruns on every press change; on release with clicked still set,
    // it waits 150 ms and clears the flag, unless the finishedListener has done so first.
    LaunchedEffect(isPressed.value) {
        if (!isPressed.value && clicked) {
            delay(150)
            clicked = false
        }
    }

    // Clipping before the background keeps the gradient inside the 20 dp corners; the gradient's
    // 800 px radius is measured from its default center.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        backgroundStartColor,
                        backgroundEndColor
                    ),
                    radius = 800f
                )
            )
            .padding(horizontal = 24.dp, vertical = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        // spacedBy(12.dp) puts 12 dp between the badge, headline, message, spacer and button.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Badge
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50.dp))
                    .background(badgeBackground)
                    .padding(horizontal = 14.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The icon is decorative next to the badge text, so it has no content description;
                // it takes the caller's highlighted title color rather than white.
                Icon(
                    imageVector = donate,
                    contentDescription = null,
                    tint = backgroundHighlightedTitleColor,
                    modifier = Modifier.size(16.dp)
                )
                FontWiseText(
                    text = if (isBanglaLanguage()) "সাদাকায়ে জারিয়াহ"
                    else "Sadaqah Jariyah",
                    textSize = 13f,
                    textColor = titleColor,
                    fontWeight = FontWeight.Medium
                )
            }

            // Headline
            FontWiseText(
                text = if (isBanglaLanguage()) "মুসলিম বাংলার সাথী হোন"
                else "Support Muslim Bangla",
                textSize = 24f,
                lineHeight = 34f,
                textColor = titleColor,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )

            // Message
            FontWiseText(
                text = if (isBanglaLanguage()) "আপনার সাদাকাহর মাধ্যমে মুসলিম বাংলার অগ্রযাত্রার সাথী হোন।"
                else "Support Muslim Bangla's journey through your Sadaqah.",
                textSize = 14f,
                lineHeight = 22f,
                textColor = subtitleColor,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal
            )

            // This adds to the Column spacing on both sides, so the button sits 32 dp below the
            // message.
            Spacer(modifier = Modifier.height(8.dp))

            // Donate Button
            Button(
                onClick = { clicked = true; onDonateClick() },
                modifier = Modifier
                    .height(52.dp)
                    .widthIn(min = 180.dp)
                    .graphicsLayer {
                        // The animated value is read inside the graphicsLayer block, so the scale
                        // is applied at the layer stage; the button keeps its measured 52 dp
                        // height and at least 180 dp width, and nearby content does not shift.
                        scaleX = buttonScale.value
                        scaleY = buttonScale.value
                    },
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonBg
                ),
                interactionSource = interactionSource
            ) {
                // The label and arrow sit in the Button's row content, separated by the 8 dp
                // spacer.
                FontWiseText(
                    text = if (isBanglaLanguage()) "ডোনেশন করুন"
                    else "Donate Now",
                    textSize = 16f,
                    textColor = buttonText,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The arrow is plain Text, so a graphicsLayer can scale it around its center and
                // lift it by up to 6 pixels without moving the label beside it.
                Text(
                    text = "↗",
                    color = buttonText,
                    fontSize = 16.sp,
                    modifier = Modifier.graphicsLayer {
                        scaleX = arrowScale.value
                        scaleY = arrowScale.value
                        // A negative translationY moves the arrow up, so -6f lifts it 6 pixels
                        // while it is pressed.
                        translationY = arrowTranslationY.value
                    }
                )
            }
        }
    }
}
