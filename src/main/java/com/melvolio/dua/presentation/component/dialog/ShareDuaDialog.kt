/*
 * Shows a modal dialog that copies the given dua text to the system clipboard as soon as it is
 * composed, then offers to share that text or cancel. The copy is a side effect keyed on duaText.
 * The Share button hands the same string to onShare. Cancel, back press and a tap outside all go
 * to onDismiss. Nothing here hides the dialog, so the caller must stop composing it from its own
 * callbacks. Every label picks Bangla or English text by calling isBanglaLanguage(), and all
 * colors and type styles come from DuaTheme.
 */
package com.melvolio.dua.presentation.component.dialog

import android.content.ClipData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * The modifier is applied to the Card, not the dialog window. A null duaTitle skips the title Text
 * entirely, while the default empty string still composes an empty Text.
 */
@Composable
fun ShareDuaDialog(
    modifier: Modifier = Modifier,
    duaTitle: String? = "",
    duaText: String,
    onDismiss: () -> Unit,
    onShare: (String) -> Unit,
) {
    // The clipboard is read here in composable scope because a CompositionLocal's current value
    // cannot be read inside the LaunchedEffect coroutine.
    val clipboard = LocalClipboard.current

    // Copy the dua to the clipboard as soon as the dialog is shown
    LaunchedEffect(duaText) {
        // "dua_text" is only the ClipData label, not content shown on paste. The clip itself is
        // plain text.
        val clipData = ClipData.newPlainText("dua_text", duaText)
        // setClipEntry accepts a Compose ClipEntry, so the platform ClipData is wrapped first.
        val clipEntry = ClipEntry(clipData)
        // This is a suspending call, which is why it runs in LaunchedEffect. Recomposing with the
        // same duaText does not copy again. A new duaText cancels the running effect and copies
        // the new string.
        clipboard.setClipEntry(clipEntry)
    }

    // This one color set feeds the card background, the icon tile, the icon tint and both buttons.
    val colors = DuaTheme.colors

    // Back press and outside tap are both enabled, so either one calls onDismiss exactly as the
    // Cancel button does.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // fillMaxWidth fills the width constraints that Dialog gives its content, not the whole
        // screen.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = colors.bgColor
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Icon
                Spacer(Modifier.height(8.dp))
                // clip comes before background, so the gradient is drawn inside the 16dp rounded
                // corners. Swapping the order would paint square corners. The gradient runs from
                // 20% to 10% alpha of the accent color.
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    colors.textColorColorful.copy(alpha = 0.2f),
                                    colors.textColorColorful.copy(alpha = 0.1f)
                                )
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription leaves the icon unannounced by accessibility
                    // services, because the text below already carries the meaning.
                    Icon(
                        imageVector = Icons.Outlined.Share,
                        contentDescription = null,
                        modifier = Modifier.size(36.dp),
                        tint = colors.textColorColorful
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                // When duaTitle is null, only the title is skipped. The spacers above and below
                // remain, leaving a 20 + 12 = 32dp gap between the icon tile and the description.
                duaTitle?.let {
                    // The title uses the bold text color and is centered, so long titles wrap
                    // around the middle of the card.
                    Text(
                        text = it,
                        color = colors.textColorBold,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = DuaTheme.typography.titleMedium
                    )
                }

                // This spacer is unconditional, so it is present whether or not a title was drawn.
                Spacer(modifier = Modifier.height(12.dp))

                // Description
                Text(
                    text = if (isBanglaLanguage()) "\u09a6\u09c1'\u0986\u099f\u09bf \u0995\u09aa\u09bf \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7, \u099a\u09be\u0987\u09b2\u09c7 \u09aa\u09c7\u09b8\u09cd\u099f \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 \u0985\u09a5\u09ac\u09be \u09b6\u09c7\u09af\u09bc\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964"
                    else "The dua has been copied either you can paste the dua or you can share the dua",
                    color = colors.textColorLight,
                    textAlign = TextAlign.Center,
                    lineHeight = DuaTheme.typography.bodyMedium.lineHeight,
                    style = DuaTheme.typography.bodyMedium
                )

                Spacer(Modifier.height(10.dp))

                // Share question
                Text(
                    text = if (isBanglaLanguage()) "\u098f\u0987 \u09a6\u09c1'\u0986\u099f\u09bf \u09b6\u09c7\u09af\u09bc\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8?"
                    else "Do you want to share this Dua?",
                    color = colors.textColorLight,
                    textAlign = TextAlign.Center,
                    lineHeight = DuaTheme.typography.bodyMedium.lineHeight,
                    style = DuaTheme.typography.bodyMedium
                )

                // This larger gap separates the text block from the buttons.
                Spacer(modifier = Modifier.height(28.dp))

                // Buttons
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Share button (Primary)
                    Button(
                        onClick = { onShare(duaText) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colors.textColorColorful,
                            contentColor = colors.bgColor,
                        ),
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = 2.dp,
                            pressedElevation = 4.dp
                        )
                    ) {
                        // The Share button is 40dp tall, while Cancel is 48dp. The label text uses
                        // the card's background color as its content color, drawn on the accent
                        // fill.
                        Text(
                            text = if (isBanglaLanguage()) "শেয়ার করুন" else "Share",
                            style = DuaTheme.typography.bodyMedium
                        )
                    }

                    // Cancel button
                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = colors.textColorLight
                        )
                    ) {
                        // Cancel only calls onDismiss. It does not undo the clipboard copy made
                        // when the dialog appeared.
                        Text(
                            text = if (isBanglaLanguage()) "বাতিল" else "Cancel",
                            style = DuaTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}
