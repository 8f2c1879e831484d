/*
 * Draws one notification as a Compose card whose look depends on the read flag: unread items get
 * the selected background, higher elevation and a corner triangle marker. The whole row is a
 * ripple-backed tap target that passes the notification to onClickItem. From left to right it
 * shows a slug-based image, the HTML-stripped title with an optional timestamp, and an arrow when
 * the item is clickable. The private helpers below build the triangle shape, strip HTML, and turn
 * a UTC ISO timestamp into relative Bengali text, falling back to an absolute date or the raw
 * string.
 */
package com.melvolio.muslim_bangla.presentation.components.notification_center.my_notification

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.melvolio.R
import com.melvolio.core_module.composable.arrowForward
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification.MyNotification
import com.melvolio.muslim_bangla.domain.model.notification_center.my_notification.MyNotificationSlug
import com.melvolio.muslim_bangla.presentation.components.common.FontWiseText
import com.melvolio.notice.notification.NotificationDimens
import com.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MyNotificationItem(
    notification: MyNotification,
    colorDrawableComponents: ColorDrawableComponents,
    dimens: NotificationDimens,
    onClickItem: (MyNotification) -> Unit
) {
    val colorModel = colorDrawableComponents.colorModel

    // Recomputed only when colorModel changes; this translucent color is used only as the ripple
    // tint.
    val backgroundColor = remember(colorModel) {
        val rgb = colorModel.backgroundHighlightedTitleColorInt
        // The source alpha is dropped and replaced by 85 out of 255, about one third opacity,
        // keeping only the red, green and blue channels.
        Color(android.graphics.Color.argb(85, android.graphics.Color.red(rgb), android.graphics.Color.green(rgb), android.graphics.Color.blue(rgb)))
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (!notification.read) {
                // Unread items use bgColorSelected and read items use homeScreenHeaderColor, so
                // the read flag alone decides the card color.
                colorDrawableComponents.bgColorSelected
            } else
                colorDrawableComponents.homeScreenHeaderColor

        ),
        elevation = CardDefaults.cardElevation(defaultElevation = if (!notification.read) 4.dp else 2.dp)
    ) {
        Box {


            // Drawn before the Row, so the Row paints over it. The 20dp triangle covers points
            // where x+y<20dp, and the image starts at (10dp,10dp), where x+y=20dp, so the two
            // never overlap.
            if (!notification.read) {
                // The two clips intersect, so the triangle keeps a rounded top-left corner.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(RoundedCornerShape(topStart = 10.dp))
                        .clip(topLeftTriangleShape())
                        .background(Color(colorModel.backgroundHighlightedTitleColorInt))
                )
            }

            // Remembered so ripple state survives recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = ripple(color = backgroundColor)

            // clickable is applied before padding, so the 10dp padding is also tappable. The click
            // fires even when notification.clickable is false.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication
                    ) { onClickItem(notification) }
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Runs on every recomposition of the row, not once per item.
                Log.d("TAG", "slug: ${notification.slug}")

                val bellPlaceholder = placeholder(R.drawable.ic_colored_bell)
                // fromString can return null. In that case the model is null and the image padding
                // falls back to 10dp.
                val slug = MyNotificationSlug.fromString(notification.slug)

                // Image with padding and rounded background
                GlideImage(
                    model = slug?.getImageModel(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(45.dp)
                        .background(colorDrawableComponents.bgColorMiddle, RoundedCornerShape(10.dp))
                        .padding((slug?.getImagePadding() ?: 10).dp),
                    loading = bellPlaceholder,
                    failure = bellPlaceholder,
                )

                Spacer(modifier = Modifier.width(10.dp))

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // HTML title
                    val parsedTitle = parseHtml(notification.title)
                    // Read items dim the title to 0.9 alpha, while unread items use full text
                    // color.
                    FontWiseText(
                        text = parsedTitle,
                        textColor = if (!notification.read) colorDrawableComponents.textColor
                        else colorDrawableComponents.textColor.copy(alpha = 0.9f),
                        textSize = dimens.homeQuranHeaderTextSize,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth()
                    )

                    // Date and time
                    notification.createdAt?.let { time->
                        Spacer(modifier = Modifier.height(4.dp))
                        // Column.spacedBy also adds 4dp around the Spacer, so the title-to-date
                        // gap is 4+4+4 = 12dp. When createdAt is null, neither the Spacer nor the
                        // date is emitted.
                        FontWiseText(
                            text = Utils.getBanglaNumber(formatTimestamp(time)),
                            textColor = colorDrawableComponents.textColorLight.copy(alpha = 0.6f),
                            textSize = 10f,
                            fontWeight = FontWeight.Normal,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))


                // The arrow is only visual and does not control whether onClickItem runs.
                if (notification.clickable){
                    // Arrow icon
                    Icon(
                        imageVector = arrowForward,
                        contentDescription = "View",
                        tint = colorDrawableComponents.textColor.copy(alpha = 0.5f),
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }


    }
}

// Helper functions

@Composable
private fun topLeftTriangleShape(): GenericShape {
    // Builds a right triangle with the right angle at the top-left and the hypotenuse from
    // top-right to bottom-left.
    return GenericShape { size, _ ->
        moveTo(0f, 0f)
        lineTo(size.width, 0f)
        lineTo(0f, size.height)
        close()
    }
}

private fun parseHtml(text: String?): String{
    // Null or blank input returns an empty string without calling HtmlCompat. Otherwise tags are
    // dropped and entities are decoded into plain text.
    return if (text.isNullOrBlank()) ""
    else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

private fun formatTimestamp(isoTimestamp: String): String {
    return try {
        // The pattern requires exactly three millisecond digits and a literal Z. A timestamp
        // without milliseconds throws, and the catch returns it unchanged.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // Because Z is matched as a literal rather than as a zone, UTC must be set explicitly or
        // the time would be read in the device zone.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = inputFormat.parse(isoTimestamp)

        val now = System.currentTimeMillis()
        // A null date would count as the epoch, fall through to the else branch, and return the
        // raw string. A future timestamp gives a negative diff and hits the first branch.
        val diff = now - (date?.time ?: 0)

        when {
            // The branch thresholds are in milliseconds: one minute, one hour, one day and one
            // week.
            diff < 60_000 -> "এইমাত্র" // Less than 1 minute
            diff < 3_600_000 -> {
                // Integer division truncates, for example 150,000 ms gives 2 minutes.
                val minutes = diff / 60_000
                "$minutes মিনিট আগে"
            }
            diff < 86_400_000 -> {
                // For example 5,400,000 ms (90 minutes) gives 1 hour.
                val hours = diff / 3_600_000
                "$hours ঘণ্টা আগে"
            }
            diff < 604_800_000 -> {
                // For example 500,000,000 ms gives 5 days, because 500,000,000 / 86,400,000 is
                // about 5.8.
                val days = diff / 86_400_000
                "$days দিন আগে"
            }
            else -> {
                // Only for items at least a week old. Formatting uses the Bengali locale and the
                // device's default time zone.
                val outputFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale("bn"))
                date?.let { outputFormat.format(it) } ?: isoTimestamp
            }
        }
    } catch (e: Exception) {
        // Any parse or format error shows the original string instead of crashing the row.
        isoTimestamp
    }
}
