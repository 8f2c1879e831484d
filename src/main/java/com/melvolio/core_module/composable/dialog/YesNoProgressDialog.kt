/*
 * Renders a themed confirmation dialog that switches to a download-progress view when isLoading is
 * true. The caller owns all state. showDialog decides whether anything is composed, and each
 * button only calls its callback, so the caller must update showDialog, isLoading and progress
 * itself. ColorModel integers are mapped into a light or dark Material color scheme, and the card,
 * text and cancel button read that scheme through MaterialTheme. Progress is expected on a 0–100
 * scale and is divided by 100 before it reaches either indicator.
 */
package com.melvolio.core_module.composable.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melvolio.core_module.composable.cloudDownloadIcon
import com.melvolio.core_module.composable.downloadIcon
import com.melvolio.core_module.theme.ColorModel

/**
 * কনফার্মেশন এবং প্রগ্রেস ইন্ডিকেটর ডায়ালগ
 *
 * ফিচার:
 * - ইয়েস/নো অপশন
 * - প্রগ্রেস ইন্ডিকেটর/লোডিং স্টেট
 * - কাস্টম ইমেজ ভেক্টর সাপোর্ট
 * - প্রগ্রেস ভ্যালু প্রদর্শন
 *
 * ব্যবহারবিধি:
 * ```
 * // নরমাল কনফার্মেশন ডায়ালগ
 * YesNoProgressDialog(
 *     showDialog = showDialog,
 *     colorModel = ColorModel(),
 *     title = "কনফার্ম করুন",
 *     message = "আপনি কি নিশ্চিত?",
 *     initialImageVector = Icons.Default.Info,
 *     onYesClick = { /* ইয়েস হ্যান্ডলিং */ },
 *     onNoClick = { /* নো হ্যান্ডলিং */ },
 *     onCancelClick = { /* ক্যান্সেল হ্যান্ডলিং */ },
 *     onDismiss = { /* ডিসমিস হ্যান্ডলিং */ }
 * )
 *
 * // লোডিং/প্রগ্রেস স্টেট
 * YesNoProgressDialog(
 *     showDialog = isDownloading,
 *     colorModel = colorModel,
 *     title = "ডাউনলোড করুন",
 *     message = "ফাইল {size}",
 *     isLoading = true,
 *     progress = 75f,
 *     downloadedMb = 57.0f,
 *     totalMb = 76.0f,
 *     yesText = "ডাউনলোড",
 *     noText = "বাতিল",
 *     onYesClick = {},
 *     onNoClick = {},
 *     onCancelClick = { /* ডাউনলোড বাতিল করার হ্যান্ডলিং */ },
 *     onDismiss = {}
 * )
 * ```
 *
 * @param showDialog ডায়ালগ দেখানো হবে কিনা
 * @param colorModel কালার মডেল
 * @param title ডায়ালগ টাইটেল
 * @param message ডিফল্ট মেসেজ (লোডিং না থাকলে দেখানো হয়)
 * @param isLoading লোডিং স্টেট (প্রগ্রেস ইন্ডিকেটর দেখাবে)
 * @param progress প্রগ্রেস পারসেন্টেজ (0-100) অথবা null
 * @param downloadedMb ডাউনলোড করা MB (ঐচ্ছিক)
 * @param totalMb মোট MB (ঐচ্ছিক)
 * @param yesText ইয়েস বাটনের টেক্সট
 * @param noText নো বাটনের টেক্সট
 * @param progressTitle লোডিং টাইটেল
 * @param cancelText ক্যান্সেল বাটনের টেক্সট (প্রগ্রেস ভিউতে)
 * @param initialImageVector শুরুতে দেখানো আইকন
 * @param isDarkTheme ডার্ক থিম কিনা
 * @param onYesClick ইয়েস ক্লিক হ্যান্ডলার
 * @param onNoClick নো ক্লিক হ্যান্ডলার
 * @param onCancelClick ক্যান্সেল ক্লিক হ্যান্ডলার (প্রগ্রেস ভিউতে)
 * @param onDismiss ডায়ালগ ডিসমিস হ্যান্ডলার
 */
@Composable
fun YesNoProgressDialog(
    showDialog: Boolean,
    colorModel: ColorModel,
    title: String,
    message: String,
    isLoading: Boolean = false,
    progress: Float? = null,
    downloadedMb: Float? = null,
    totalMb: Float? = null,
    yesText: String = "হ্যাঁ",
    noText: String = "না",
    progressTitle: String = "ডাউনলোড হচ্ছে...",
    cancelText: String = "বাতিল",
    initialImageVector: ImageVector? = null,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Returning before Dialog means nothing is composed while hidden. Closing therefore depends on
    // the caller setting showDialog to false inside onDismiss or a button callback, since the
    // dialog never hides itself.
    if (!showDialog) return

    // Both branches map the same ColorModel fields to the same roles. Only the base scheme
    // differs, so the choice affects just the roles not overridden here. isDarkTheme defaults to
    // the system setting but can be forced by the caller.
    val colors = if (isDarkTheme) {
        darkColorScheme(
            primary = Color(colorModel.accentColorInt),
            surface = Color(colorModel.backgroundColorInt),
            onSurface = Color(colorModel.backgroundTitleColorInt),
            onSurfaceVariant = Color(colorModel.backgroundTitleColorLightInt),
            error = Color(colorModel.errorColorInt),
            outline = Color(colorModel.menuSeparatorColorInt)
        )
    } else {
        // The light scheme receives the same six overrides as the dark branch, so any new color
        // role must be added to both calls to stay consistent between themes.
        lightColorScheme(
            primary = Color(colorModel.accentColorInt),
            surface = Color(colorModel.backgroundColorInt),
            onSurface = Color(colorModel.backgroundTitleColorInt),
            onSurfaceVariant = Color(colorModel.backgroundTitleColorLightInt),
            error = Color(colorModel.errorColorInt),
            outline = Color(colorModel.menuSeparatorColorInt)
        )
    }

    // The theme wraps the Dialog so that MaterialTheme.colorScheme inside the dialog window
    // resolves to the ColorModel-based scheme above, not to whatever theme surrounds the caller.
    MaterialTheme(colorScheme = colors) {
        // usePlatformDefaultWidth = false drops the platform's fixed dialog width. The card's
        // fillMaxWidth plus 24.dp horizontal padding then decides how wide the dialog is. Tapping
        // outside or pressing back calls onDismiss.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // The icon circle, both progress indicators and the Yes button use this fixed color,
            // so their look does not follow colorModel or the dark/light choice.
            val accentColor = Color(0xFF5387B1)

            // The card takes its container color from the scheme's surface, which is
            // colorModel.backgroundColorInt in both themes.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                shape = RoundedCornerShape(24.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                // The column stacks icon, title, message, an optional bar and the buttons from the
                // top, centered horizontally, with fixed spacers between sections.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // আইকন সেকশন
                    Box(
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape)
                            .background(accentColor.copy(alpha = 0.1f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Box stacks its children, so in the loading state the 64.dp ring and the
                        // 28.dp download icon are drawn centered on top of each other inside the
                        // 72.dp tinted circle.
                        if (isLoading) {
                            // ক্যালকুলেট করা প্রগ্রেস ভ্যালু
                            val progressValue = remember(progress) {
                                // A null progress becomes 0, so the ring shows only its track
                                // instead of an indeterminate spin. The remember key means the
                                // value is recomputed whenever progress changes, for example 75f
                                // gives a ring filled to 0.75.
                                progress ?: 0f
                            }

                            // লোডিং স্টেট - সার্কুলার প্রগ্রেস ইন্ডিকেটর
                            CircularProgressIndicator(
                                progress = { progressValue / 100f },
                                modifier = Modifier.size(64.dp),
                                color = accentColor,
                                strokeWidth = 3.dp,
                                trackColor = accentColor.copy(alpha = 0.2f),
                                strokeCap = StrokeCap.Round
                            )
                            // Declared after the indicator, the icon is drawn over the ring's
                            // center rather than beside it.
                            Icon(
                                imageVector = downloadIcon,
                                contentDescription = null,
                                modifier = Modifier.size(28.dp),
                                tint = accentColor
                            )
                        } else {
                            // নরমাল স্টেট - কাস্টম ভেক্টর অথবা ডিফল্ট আইকন
                            Icon(
                                imageVector = initialImageVector ?: cloudDownloadIcon,
                                contentDescription = null,
                                modifier = Modifier.size(36.dp),
                                tint = accentColor
                            )
                        }
                    }

                    // The spacers here and below give the fixed gaps (20, 8, 16 and 28.dp) that
                    // keep the layout the same height between states apart from the optional bar.
                    Spacer(modifier = Modifier.height(20.dp))

                    // টাইটেল সেকশন
                    Text(
                        text = if (isLoading) progressTitle else title,
                        style = MaterialTheme.typography.titleLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // মেসেজ ও প্রগ্রেস টেক্সট সেকশন
                    val displayMessage = if (isLoading) {
                        // The branches are checked in order. The MB line needs both sizes, so a
                        // caller giving only downloadedMb falls through to the percent text, and
                        // with neither sizes nor progress a waiting text is shown.
                        when {
                            downloadedMb != null && totalMb != null -> {
                                // With downloadedMb = 57.0, totalMb = 76.0 and progress = 75 this
                                // yields "57.0 MB / 76.0 MB (75%)". The percent comes from
                                // progress, not from the ratio of the two sizes, and %.0f rounds,
                                // so 42.6 prints as 43. The default locale's formatting applies.
                                String.format(
                                    "%.1f MB / %.1f MB (%.0f%%)",
                                    downloadedMb,
                                    totalMb,
                                    progress ?: 0f
                                )
                            }

                            // progress is smart-cast to non-null here. toInt truncates, so 42.6
                            // shows as 42, unlike the rounded value in the MB branch.
                            progress != null -> {
                                "${progress.toInt()}% সম্পন্ন"
                            }

                            else -> {
                                "অপেক্ষা করুন..."
                            }
                        }
                    } else {
                        // The plain message is shown exactly as passed and only outside the
                        // loading state. While loading it is replaced entirely by the computed
                        // progress text.
                        message
                    }

                    // The message uses onSurfaceVariant, i.e.
                    // colorModel.backgroundTitleColorLightInt, so it reads lighter than the title
                    // above it.
                    Text(
                        text = displayMessage,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )

                    // প্রগ্রেস বার (লোডিং স্টেটের সময়)
                    if (isLoading && progress != null) {
                        // The bar appears only when loading with a known progress, so a null
                        // progress shows just the waiting text and the empty ring.
                        Spacer(modifier = Modifier.height(16.dp))

                        // ক্যালকুলেট করা প্রগ্রেস ভ্যালু
                        val progressValue = remember(progress) {
                            // No fallback is needed because progress is non-null inside this
                            // branch. The same 0–100 value drives the bar and the ring, so both
                            // always show the same fill.
                            progress
                        }

                        // The bar is clipped to 4.dp corners to match its rounded stroke cap, and
                        // it spans the full column width.
                        LinearProgressIndicator(
                            progress = { progressValue / 100f },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            color = accentColor,
                            trackColor = accentColor.copy(alpha = 0.2f),
                            strokeCap = StrokeCap.Round
                        )
                    }

                    // While loading, the Yes and No callbacks cannot be reached. Only
                    // onCancelClick and onDismiss are reachable, so the caller must stop the work
                    // and reset isLoading itself.
                    Spacer(modifier = Modifier.height(28.dp))

                    // বাটন সেকশন
                    if (isLoading) {
                        // লোডিং স্টেটের সময় একটি ক্যান্সেল বাটন
                        OutlinedButton(
                            onClick = onCancelClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = MaterialTheme.colorScheme.error
                            )
                        ) {
                            // The cancel label is tinted with the scheme's error role, which is
                            // colorModel.errorColorInt.
                            Text(
                                text = cancelText,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    } else {
                        // ইয়েস/নো বাটন সহ Row
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // No Button
                            if (noText.isNotBlank()) {
                                // A blank noText removes this button. Because each button uses
                                // weight(1f), the remaining Yes button then fills the whole row.
                                // If both texts are blank the row is empty and the dialog can only
                                // be closed through onDismiss.
                                OutlinedButton(
                                    onClick = onNoClick,
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(48.dp),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.outlinedButtonColors(
                                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                ) {
                                    Text(
                                        text = noText,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }

                            // Yes Button
                            if (yesText.isNotBlank()) {
                                // The confirm button uses the fixed accent as its container with
                                // white text, so its contrast does not change with the theme.
                                Button(
                                    onClick = onYesClick,
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(48.dp),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = accentColor,
                                        contentColor = Color.White
                                    )
                                ) {
                                    Text(
                                        text = yesText,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
