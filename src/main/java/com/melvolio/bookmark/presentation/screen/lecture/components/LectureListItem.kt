/*
 * Renders one lecture as a row inside a themed card: a thumbnail with a video or audio badge when
 * the lecture has a video or audio URL, then the title, the speaker name and the view count. The
 * thumbnail URL is held in Compose state and seeded from the view model's getResolvedThumbnail,
 * keyed by the video URL or, failing that, the speaker image URL. Glide load failures move that
 * state down a chain (max-res, then hq, then speaker image), and each step is written back through
 * updateThumbnailCache. Changing the state recomposes GlideImage with the new model, which starts
 * a fresh load. Every user-facing string switches on isBanglaLanguage().
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package com.melvolio.bookmark.presentation.screen.lecture.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melvolio.bookmark.R
import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.bookmark.domain.model.lecture.Lecture
import com.melvolio.bookmark.presentation.screen.bookmark.lecture.LectureBookmarkViewModel
import com.melvolio.core_module.composable.ui.component.FontWiseText
import com.melvolio.core_module.composable.ui.component.ThemeCard
import com.melvolio.core_module.getCdnBaseUrlStatic
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.core_module.utils.image.getYoutubeThumbnail

@Composable
fun LectureListItem(
    lecture: Lecture,
    colors: ColorDrawableComponents,
    viewModel: LectureBookmarkViewModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This 8dp shape only clips the thumbnail; the card itself uses a separate 16dp shape.
    val shape = RoundedCornerShape(8.dp)

    ThemeCard(
        isLightTheme = colors.isLightTheme,
        modifier = modifier.fillMaxWidth(),
        cardColor = colors.bgColor,
        shadowColor = colors.textColorColorful,
        shape = RoundedCornerShape(16.dp)
    ) {
        // The click handler sits on the Row inside the card, so the whole padded content area
        // responds to taps.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With neither URL present, the thumbnail box and its spacer are skipped, and the text
            // column takes the full row width.
            if (lecture.videoUrl != null || lecture.audioUrl != null) {
                Box(
                    modifier = Modifier
                        .width(108.dp)
                        .aspectRatio(1.6f)
                        .clip(shape)
                ) {
                    // Joins the CDN base with the speaker image path; this is the last image tried
                    // in the fallback chain.
                    val fallThumbnail = getCdnBaseUrlStatic() + lecture.speaker?.image
                    // Keyed on videoUrl, so the thumbnail candidates are only recomputed when the
                    // video URL changes.
                    val youtubeThumbnail = remember(lecture.videoUrl) { getYoutubeThumbnail(lecture.videoUrl) }
                    // When no YouTube thumbnail is derived, the first candidate is the speaker
                    // image.
                    val maxRestImage = youtubeThumbnail?.maxRes ?: fallThumbnail

                    // The same value is both the cache key passed to the view model and the
                    // remember key below. A video lecture is keyed by its video URL, and an
                    // audio-only lecture by its speaker image URL.
                    val youtubeOrSpeakerImage = lecture.videoUrl?:fallThumbnail
                    // Cached thumbnail for this lecture, or the best candidate image
                    var url by remember(youtubeOrSpeakerImage) {
                        // Because remember is keyed on youtubeOrSpeakerImage, showing a different
                        // lecture in this row resets the state instead of keeping the previous
                        // lecture's fallback position.
                        mutableStateOf(
                            viewModel.getResolvedThumbnail(youtubeOrSpeakerImage, maxRestImage)
                        )
                    }

                    GlideImage(
                        url,
                        modifier = Modifier.fillMaxSize(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    ) { requestBuilder ->
                        requestBuilder
                            .placeholder(R.drawable.ic_vector_folder)
                            .error(R.drawable.ic_vector_folder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(object : RequestListener<android.graphics.drawable.Drawable> {
                                // Worked trace for a video whose images all fail: url starts at
                                // maxRes, fails and becomes hq; hq fails and becomes the speaker
                                // image; that fails too and neither branch matches. Returning true
                                // tells Glide the failure is handled, so it does not apply the
                                // error drawable. The state change alone drives the retry.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<android.graphics.drawable.Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // First fallback: Try lower quality thumbnail if max failed
                                    if (url == youtubeThumbnail?.maxRes) {
                                        // Reached only when youtubeThumbnail is non-null, since
                                        // url matched its maxRes.
                                        val lowerQuality = youtubeThumbnail.hq
                                        url = lowerQuality
                                        // Saves the downgrade right away, so a later composition
                                        // for the same key can start from hq instead of retrying
                                        // maxRes.
                                        viewModel.updateThumbnailCache(youtubeOrSpeakerImage, lowerQuality)
                                        return true // Retry loading with the new URL
                                    }

                                    // Second fallback: Try Speaker Image if both Youtube qualities failed
                                    if (url == youtubeThumbnail?.hq) {
                                        // Final fallback: Speaker Image (Already assigned to 'fallThumbnail' variable)
                                        url = fallThumbnail
                                        // The speaker image is cached as this key's thumbnail
                                        // before its own load result is known.
                                        viewModel.updateThumbnailCache(youtubeOrSpeakerImage, fallThumbnail)
                                        return true // Retry loading with the new URL
                                    }
                                    // This point is also reached directly when the starting URL
                                    // was already the speaker image, or was some value matching
                                    // neither YouTube URL.
                                    return false // All fallbacks exhausted, let Glide show the error placeholder
                                }

                                // Remember the image that loaded successfully
                                override fun onResourceReady(
                                    resource: android.graphics.drawable.Drawable,
                                    model: Any,
                                    target: Target<android.graphics.drawable.Drawable>?,
                                    dataSource: com.bumptech.glide.load.DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Reads the current state value, which is the URL that just
                                    // loaded, whichever step of the chain it came from.
                                    val lastUrl = url.toString()
                                    viewModel.updateThumbnailCache(youtubeOrSpeakerImage, lastUrl)
                                    // Returning false lets Glide set the drawable on the target as
                                    // usual.
                                    return false
                                }
                            })
                    }

                    // The badge is bottom-right over the thumbnail. Video takes priority over
                    // audio when both URLs exist, and each kind has its own translucent background
                    // color.
                    Text(
                        text = if (lecture.videoUrl!=null) {if (isBanglaLanguage()) "ভিডিও" else "Video"} else {if (isBanglaLanguage()) "অডিও" else "Audio"},
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(4.dp)
                            .background(if (lecture.videoUrl!=null) Color(0xCCDC2626) else Color(0xCC1D6FA5), shape = RoundedCornerShape(4.dp))
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        color = Color.White,
                        fontSize = 9.sp
                    )
                }
                // Spacing between thumbnail and text; it only exists alongside the thumbnail.
                Spacer(modifier = Modifier.width(10.dp))
            }

            // weight(1f) gives the text column whatever width remains after the thumbnail and
            // spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null or blank title shows as empty text, but the line still occupies its slot.
                FontWiseText(
                    text = lecture.title?.takeIf { it.isNotBlank() } ?: "",
                    fontSize = 14f,
                    color = colors.textColor,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // This spacer stays even when the speaker name below is hidden.
                Spacer(modifier = Modifier.height(6.dp))

                // In Bangla mode the Bangla name is preferred and a non-blank English name is the
                // fallback. In English mode only the English name is used, with no Bangla
                // fallback.
                val displayName = if (isBanglaLanguage()) {
                    lecture.speaker?.nameBangla?.takeIf { it.isNotBlank() } ?: lecture.speaker?.nameEnglish?.takeIf { it.isNotBlank() } ?: ""
                } else {
                    lecture.speaker?.nameEnglish?.takeIf { it.isNotBlank() } ?: ""
                }
                // With no usable name, both the name text and its trailing spacer are skipped.
                if (displayName.isNotEmpty()) {
                    FontWiseText(
                        text = displayName,
                        fontSize = 12.5f,
                        color = colors.textColorLight,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Separates the name from the view count.
                    Spacer(modifier = Modifier.height(4.dp))
                }

                // A null view count hides the row entirely; a count of zero still shows. Bangla
                // mode renders the number in Bangla digits through toBanglaNumber.
                lecture.views?.let { views ->
                    FontWiseText(
                        text = if (isBanglaLanguage()) "${views.toBanglaNumber} জন দেখেছেন" else "$views views",
                        fontSize = 10f,
                        color = colors.textColorLight
                    )
                }
            }
        }
    }
}
