/*
 * Shows a modal dialog that takes the user through downloading a dua resource, turning a nullable
 * download item into one of five stages and drawing a different body for each. The stage is
 * recomputed on every recomposition from the item and its status. That one value drives three
 * things: which body AnimatedContent fades to, whether back press and outside taps may close the
 * dialog, and a timed auto-dismiss after cancelling. The caller owns the item and every status
 * change; the dialog never changes the item and only reports taps through onDownloadNow, onCancel
 * and onDismiss. IconCircle draws the round tinted backdrop behind the icons of the idle and
 * failed bodies.
 */
package com.melvolio.dua.presentation.component.dialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melvolio.core_module.core.util.download2.toReadableSize
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadStatus
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.theme.DuaTheme
import kotlinx.coroutines.delay

/**
 * A null item is drawn as the idle prompt, and a non-null item by its status. The callbacks are
 * passed straight to buttons or dismiss paths. After a tap, the caller must supply a new item or
 * status for the body to change.
 */
@Composable
fun DuaDownloadDialog(
    item: DownloadItem?,
    onDownloadNow: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    // Read once per recomposition and captured by every lambda below, including the
    // AnimatedContent body, so a theme change reaches all stages together.
    val colors = DuaTheme.colors

    // The null check comes first so the later branches can read item.status through a smart cast.
    // COMPLETED shares the EXTRACTING body, so a finished item keeps the spinner until the caller
    // clears it or dismisses. Any status not listed falls through to DOWNLOADING and shows that
    // item's current progress.
    val stage = when {
        item == null -> DialogStage.IDLE
        item.status == DownloadStatus.CANCELLED -> DialogStage.CANCELLED
        item.status == DownloadStatus.FAILED -> DialogStage.FAILED
        item.status == DownloadStatus.EXTRACTING -> DialogStage.EXTRACTING
        item.status == DownloadStatus.COMPLETED -> DialogStage.EXTRACTING
        else -> DialogStage.DOWNLOADING
    }

    // Keyed on stage, so progress ticks inside one stage do not restart it. When the stage becomes
    // CANCELLED it waits 1500 ms and then calls onDismiss. If the stage changes before the wait
    // ends, the coroutine is cancelled and onDismiss is not called. The onDismiss it calls is the
    // one passed when the stage became CANCELLED.
    LaunchedEffect(stage) {
        if (stage == DialogStage.CANCELLED) {
            delay(1500)
            onDismiss()
        }
    }

    // During DOWNLOADING, EXTRACTING and CANCELLED the user cannot close the dialog by back press
    // or outside tap. The only ways out are then the cancel button, a status change from the
    // caller, or the auto-dismiss.
    val isDismissible = stage == DialogStage.IDLE || stage == DialogStage.FAILED

    // The isDismissible check in onDismissRequest repeats the DialogProperties flags so that no
    // other dismiss request closes a busy dialog. Outside taps close only the IDLE stage, so a
    // FAILED dialog is closed by back press or its button.
    Dialog(
        onDismissRequest = { if (isDismissible) onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = isDismissible,
            dismissOnClickOutside = stage == DialogStage.IDLE
        )
    ) {
        // The card fills the dialog window's width. Its background uses bgColor, the same color
        // the filled buttons use for their content.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = colors.bgColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            // A progress change inside the same stage recomposes in place without a fade. A stage
            // change fades the new body in over 300 ms while the old one fades out over 200 ms.
            // Each body is chosen from currentStage, the lambda parameter, so an outgoing body
            // keeps its own layout while it fades.
            AnimatedContent(
                targetState = stage,
                transitionSpec = {
                    fadeIn(tween(300)) togetherWith fadeOut(tween(200))
                },
                label = "dialog_stage"
            ) { currentStage ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    when (currentStage) {
                        DialogStage.IDLE -> {
                            // Uses the default isError of false, so the gradient's top tint is at
                            // 0.2 alpha.
                            IconCircle {
                                Icon(
                                    imageVector = Icons.Outlined.CloudDownload,
                                    contentDescription = null,
                                    modifier = Modifier.size(44.dp),
                                    tint = colors.textColorColorful
                                )
                            }

                            Spacer(Modifier.height(20.dp))

                            // isBanglaLanguage is checked for each text, so every string follows
                            // the language in effect at the current recomposition.
                            Text(
                                text = if (isBanglaLanguage()) "নতুন দু'আ!" else "New Dua",
                                style = DuaTheme.typography.titleLarge,
                                color = colors.textColorBold,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(12.dp))

                            Text(
                                text = if (isBanglaLanguage()) "নতুন দু'আ দেখার জন্য আপনাকে সর্বশেষ সংস্করণটি ডাউনলোড করতে হবে।"
                                    else "Download new updated dua version for latest dua",
                                style = DuaTheme.typography.bodyMedium,
                                color = colors.textColorLight,
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(8.dp))

                            Text(
                                text = if (isBanglaLanguage()) "এটি কয়েক মুহূর্ত সময় নেবে"
                                    else "It will take some moments",
                                style = DuaTheme.typography.bodySmall,
                                color = colors.textColorLight.copy(alpha = 0.7f),
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(28.dp))


                            // spacedBy puts 8 dp between the two buttons. The Start alignment has
                            // no visible effect because both buttons fill the width.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Forwards onDownloadNow only. The dialog stays IDLE until the
                                // caller passes a non-null item, and then it moves to DOWNLOADING
                                // or another stage by that item's status.
                                Button(
                                    onClick = onDownloadNow,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = colors.textColorColorful,
                                        contentColor = colors.bgColor
                                    )
                                ) {

                                }
                                // Calls onDismiss directly rather than through the isDismissible
                                // guard; in IDLE the guard would allow it anyway.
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
                                }
                            }
                        }

                        DialogStage.DOWNLOADING -> {
                            // DOWNLOADING is only chosen when item is non-null, but the outer item
                            // can become null while this branch fades out; it then draws nothing.
                            // It reads the outer item, not a value captured with currentStage, so
                            // during a fade-out this branch still shows the latest item's progress.
                            val downloadItem = item ?: return@Column

                            Text(
                                text = if (isBanglaLanguage()) "ডাউনলোড হচ্ছে..."
                                    else "downloading...",
                                style = DuaTheme.typography.titleMedium,
                                color = colors.textColorBold,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )

                            // The headline prints progress as it is, followed by a percent sign,
                            // with no rounding or clamping in this code.
                            Spacer(Modifier.height(24.dp))

                            // Large percentage text
                            Text(
                                text = "${downloadItem.progress}%",
                                style = DuaTheme.typography.headlineLarge,
                                color = colors.textColorColorful,
                                fontWeight = FontWeight.Bold
                            )

                            // The bar receives progress / 100f, so progress is read as a whole
                            // percent: 45 becomes 0.45 and fills just under half the track. The
                            // lambda is read when the bar draws, so it shows the item captured at
                            // the latest recomposition.
                            Spacer(Modifier.height(12.dp))

                            // Slim progress bar
                            LinearProgressIndicator(
                                progress = { downloadItem.progress / 100f },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(6.dp)
                                    .clip(RoundedCornerShape(50)),
                                color = colors.textColorColorful,
                                trackColor = colors.textColorColorful.copy(alpha = 0.15f),
                                strokeCap = StrokeCap.Round
                            )

                            // Both byte counts go through the same toReadableSize formatter and
                            // are joined as downloaded / total, so the two sides always share one
                            // format.
                            Spacer(Modifier.height(8.dp))

                            Text(
                                text = downloadItem.downloadedSize.toReadableSize() +
                                        " / " +
                                        downloadItem.fileSize.toReadableSize(),
                                style = DuaTheme.typography.bodySmall,
                                color = colors.textColorLight
                            )

                            Spacer(Modifier.height(28.dp))

                            // Reports the tap through onCancel and changes nothing here. The body
                            // switches to CANCELLED only when the caller's item reports that
                            // status, which then starts the 1500 ms auto-dismiss above.
                            OutlinedButton(
                                onClick = onCancel,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    contentColor = colors.textColorLight
                                )
                            ) {

                            }
                        }

                        // Reads no item fields, so this body still draws correctly if the item
                        // becomes null during a fade-out. It is also shown for COMPLETED items.
                        DialogStage.EXTRACTING -> {

                            CircularProgressIndicator(
                                modifier = Modifier.size(56.dp),
                                color = colors.textColorColorful,
                                strokeWidth = 4.dp,
                                strokeCap = StrokeCap.Round
                            )

                            Spacer(Modifier.height(24.dp))

                            Text(
                                text = if (isBanglaLanguage()) "প্রস্তুত হচ্ছে..."
                                    else "extracting...",
                                style = DuaTheme.typography.titleMedium,
                                color = colors.textColorBold,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(8.dp))

                            Text(
                                text = if (isBanglaLanguage()) "রিসোর্স আপডেট করা হচ্ছে, একটু অপেক্ষা করুন"
                                    else "The resource is updating, wait until then",
                                style = DuaTheme.typography.bodySmall,
                                color = colors.textColorLight,
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(8.dp))

                            // No progress value is given, so this bar runs in indeterminate mode
                            // beneath the spinner.
                            LinearProgressIndicator(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(4.dp)
                                    .clip(RoundedCornerShape(50)),
                                color = colors.textColorColorful,
                                trackColor = colors.textColorColorful.copy(alpha = 0.15f),
                                strokeCap = StrokeCap.Round
                            )
                        }

                        // Shows only a localized label between spacers and offers no button. The
                        // LaunchedEffect closes the dialog after 1500 ms, and back press and
                        // outside taps are blocked until then.
                        DialogStage.CANCELLED -> {
                            Spacer(Modifier.height(8.dp))

                            Text(
                                text = Constants.localizedString.cancelled,
                                style = DuaTheme.typography.titleMedium,
                                color = colors.textColorLight,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(8.dp))

                        }

                        // One of only two stages the user can close by back press; this body also
                        // offers its own close button.
                        DialogStage.FAILED -> {
                            // isError lowers the gradient's top tint from 0.2 to 0.15 alpha; the
                            // icon tint stays the same as in IDLE.
                            IconCircle(isError = true) {
                                Icon(
                                    imageVector = Icons.Outlined.ErrorOutline,
                                    contentDescription = null,
                                    modifier = Modifier.size(44.dp),
                                    tint = colors.textColorColorful
                                )
                            }

                            Spacer(Modifier.height(20.dp))

                            Text(
                                text = if (isBanglaLanguage()) "ডাউনলোড ব্যর্থ হয়েছে" else "Download failed",
                                style = DuaTheme.typography.titleMedium,
                                color = colors.textColorBold,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(8.dp))

                            // Shows the item's errorMessage when it is non-null, otherwise the
                            // generic localized fallback. The safe call guards against an item
                            // that has become null while this body fades out.
                            Text(
                                text = item?.errorMessage
                                    ?: Constants.localizedString.somethingIsWrong,
                                style = DuaTheme.typography.bodySmall,
                                color = colors.textColorLight,
                                textAlign = TextAlign.Center
                            )

                            Spacer(Modifier.height(24.dp))

                            // Calls onDismiss directly, the same callback a back press reaches
                            // through the guarded onDismissRequest in this stage.
                            Button(
                                onClick = onDismiss,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colors.textColorColorful,
                                    contentColor = colors.bgColor
                                )
                            ) {

                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws an 80 dp circle filled with a vertical gradient of textColorColorful. The top alpha is
 * 0.2, or 0.15 when isError is set, and the bottom alpha is always 0.08. The given content is
 * centered inside.
 */
@Composable
private fun IconCircle(
    isError: Boolean = false,
    content: @Composable () -> Unit
) {
    val colors = DuaTheme.colors

    // clip comes before background so the gradient is painted only inside the circle. With the
    // order reversed, the background would fill the whole square and the clip would apply only to
    // what follows it.
    Box(
        modifier = Modifier
            .size(80.dp)
            .clip(CircleShape)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        colors.textColorColorful.copy(alpha = if (isError) 0.15f else 0.2f),
                        colors.textColorColorful.copy(alpha = 0.08f)
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The caller sizes its own content; both callers here pass a 44 dp icon, which leaves an
        // 18 dp ring of gradient on each side of the 80 dp box.
        content()
    }
}
