/*
 * Shows the notice notifications from the stored home config, keeping only those that match this
 * device, with unread ones listed first and a corner badge on each unread item.
 * AllNotificationScreen holds three pieces of state: the filtered notifications, the clicked list
 * restored from preferences, and a refresh counter whose change re-runs the load effect. Each row
 * goes through NotificationItemWrapper, which picks an image card, a full text card or a small
 * text card. A tap records the click with saveNotificationClick, which rewrites the preference,
 * and then hands the notification to noticeNotificationClick. The sync button fetches from the
 * server and then bumps the counter so the list reloads.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.melvolio.notice.notification

import android.content.Context
import android.content.Intent
import android.graphics.Color as AndroidColor
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvolio.BuildConfig
import com.melvolio.core_module.Constants
import com.melvolio.core_module.composable.arrowForward
import com.melvolio.core_module.composable.refresh
import com.melvolio.core_module.getCdnBaseUrlStatic
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.toJson
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.whenNetworkConnected
import com.melvolio.importantdays.photo_details.PhotoViewActivity
import com.melvolio.core_module.composable.ui.component.FontWiseText
import com.melvolio.notice.NoticeNotificationUtils
import com.melvolio.notice.noticeNotificationClick
import com.utils.Keys
import com.utils.Utils
import com.utils.getHomeConfigData

@Composable
fun AllNotificationScreen(
    activity: AppCompatActivity,
    colorDrawableComponents: ColorDrawableComponents
) {
    // Seeded from the launching intent's extra and false when the extra or the intent is missing.
    // While it is false the sync button is shown, and a successful sync sets it to true, which
    // removes the button for the rest of this composition.
    var isLoadedFromServer by remember {
        mutableStateOf(activity.intent?.extras?.getBoolean("isLoadedFromServer", false) ?: false)
    }
    val context = LocalContext.current
    val noticeNotificationDimens = rememberNotificationDimens()
    // Filled only by loadNotifications. It keeps the server order, and the display order comes
    // from the sorted value below.
    val selectedInfos = remember { mutableStateListOf<NoticeNotification>() }
    // The clicked (read) notifications. They are restored from preferences on the first load and
    // then changed in memory by saveNotificationClick, so later reloads do not need to read the
    // preference again.
    val parsedList = remember { mutableStateListOf<NoticeNotification>() }
    var isLoading by remember { mutableStateOf(true) }
    // Starts at 0, which marks the first load. Each successful sync increments it, and every new
    // value restarts the LaunchedEffect keyed on it.
    var refreshTrigger by remember { mutableIntStateOf(0) }

    // Re-runs when refreshTrigger changes after a sync.
    LaunchedEffect(refreshTrigger) {
        // Set on every run so that the spinner shows again during a reload triggered by sync.
        isLoading = true
        // Clicked notifications are read from prefs only on the initial load
        if (refreshTrigger == 0) {
            // Holds a JSON array of NoticeNotification written by saveNotificationClick. A null or
            // blank value leaves parsedList empty, so every item shows as unread.
            val readJson = getStringPrefValue(context, Constants.keyClickedNotifications)
            if (!readJson.isNullOrBlank()) {
                try {
                    val parsed: ArrayList<NoticeNotification> =
                        Gson().fromJson(readJson, object : TypeToken<ArrayList<NoticeNotification>>() {}.type)
                    // The clear and addAll happen only after a successful parse. Malformed JSON
                    // throws before this point and leaves parsedList as it was.
                    parsedList.clear()
                    parsedList.addAll(parsed)
                } catch (e: Exception) {
                    // ignore parse errors
                }
            }
        }
        // Runs synchronously on the effect's coroutine. It clears and refills selectedInfos, so
        // the empty state below is shown only after it returns with no matches.
        loadNotifications(selectedInfos, context, activity)
        isLoading = false
    }

    // derivedStateOf reads both selectedInfos and parsedList, so the order is recomputed when
    // either snapshot list changes, including right after a click is saved.
    val sorted = remember {
        derivedStateOf {
            // Sorting by a Boolean puts false (unread) before true (read), and sortedBy is stable,
            // so server order is kept inside each group. For example, A read, B unread and C
            // unread display as B, C, A.
            selectedInfos.sortedBy { isNotificationClicked(parsedList, it) }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The loading branch comes first, so the empty message never flashes while selectedInfos
        // is briefly cleared during a reload.
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        color = colorDrawableComponents.textColorColorful
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    FontWiseText(
                        text = localizedString.loading,
                        fontSize = 14f,
                        color = colorDrawableComponents.textColorLight,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else if (selectedInfos.isEmpty()) {
            // The text depends on isBanglaLanguage(), while other labels on this screen come from
            // localizedString.
            FontWiseText(
                text = if (isBanglaLanguage()) "\u0995\u09cb\u09a8 \u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf" else "No Notifications Found",
                fontSize = 18f,
                color = colorDrawableComponents.textColor,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 20.dp)
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 20.dp)
            ) {
                // Read inside the LazyColumn scope, so a change to the derived order recomposes
                // the list.
                val notifications = sorted.value
                // A notification without an id falls back to its hashCode, so every item still has
                // a key that lets rows keep their state when the order changes.
                items(
                    notifications,
                    key = { it.id ?: it.hashCode() }
                ) { notification ->
                    NotificationItemWrapper(
                        activity = activity,
                        model = colorDrawableComponents.colorModel,
                        utils = colorDrawableComponents.drawableUtils,
                        dimens = noticeNotificationDimens,
                        screenTypeId = 5,
                        notification = notification,
                        isNotificationClicked = isNotificationClicked(parsedList, notification),
                        onNotificationClick = { clicked, onClicked ->
                            saveNotificationClick(parsedList, context, clicked)
                            activity.noticeNotificationClick(
                                clicked,
                                colorDrawableComponents.colorModel,
                                onClicked
                            )
                        }
                    )
                }
            }
        }

        // Sync button at top-right
        if (!isLoadedFromServer) {
            // Placed after the list in the same Box, so it draws on top of the first rows at the
            // top-right. It also spins during the initial load, because it shares isLoading.
            SyncButton(
                isLoading = isLoading,
                components = colorDrawableComponents,
                onClick = {
                    activity.whenNetworkConnected {
                        // Shows the full-screen spinner and starts the icon rotating while the
                        // request runs.
                        isLoading = true
                        // The success and failure callbacks are the last two arguments. Neither
                        // one reloads the list directly, because only a change to refreshTrigger
                        // restarts the load effect.
                        Utils.volleyRequestForHijriDate(
                            context,
                            false,
                            false,
                            {
                                // Hiding the button first prevents a second sync from being
                                // started after a successful one.
                                isLoadedFromServer = true
                                // Bump the trigger so LaunchedEffect reloads the notifications
                                refreshTrigger++
                            },
                            {
                                // On failure refreshTrigger is left alone, so the effect does not
                                // run again, and clearing the flag brings back the list and makes
                                // the button usable again.
                                isLoading = false // Reset to allow retry
                            }
                        )
                    }
                }
            )
        }
    }
}

@Composable
private fun SyncButton(
    isLoading: Boolean,
    components: ColorDrawableComponents,
    onClick: () -> Unit
) {
    // The transition runs whenever the button is on screen. Its value only matters while isLoading
    // is true, because that is the only time the rotate modifier is applied.
    val infiniteTransition = rememberInfiniteTransition(label = "rotate")
    // Goes from 0 to 360 degrees in 600 ms at constant speed and then jumps back to 0. Since 0 and
    // 360 look the same, the spin appears continuous, at one turn every 0.6 s.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(600, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )
    // The Row fills the width and pushes the round card to the end with 12 dp of padding, which
    // puts the button in the top-right corner of the parent Box.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ){
        Card(
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = components.bgColorSelected2),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        ) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.size(40.dp)
            ) {
                Icon(
                    imageVector = refresh,
                    contentDescription = "Sync",
                    modifier = Modifier
                        .size(22.dp)
                        .then(if (isLoading) Modifier.rotate(rotation) else Modifier),
                    tint = components.textColorColorful
                )
            }
        }
    }
}

/**
 * Wraps one notification card and overlays the unread badge. screenTypeId chooses between the two
 * text layouts, and isNotificationClicked is computed by the caller from the read list.
 */
@Composable
internal fun NotificationItemWrapper(
    modifier: Modifier = Modifier,
    activity: AppCompatActivity,
    model: ColorModel,
    utils: DrawableUtils,
    dimens: NotificationDimens,
    screenTypeId: Int,
    notification: NoticeNotification,
    isNotificationClicked: Boolean,
    onNotificationClick: (NoticeNotification, (() -> Unit)?) -> Unit
) {
    // Keyed on the notification, so init runs once per notification and not on every
    // recomposition. A different notification object in this slot gets a new utils instance.
    val noticeUtils = remember(notification) {
        NoticeNotificationUtils(activity).also { it.init(notification) }
    }
    // Any notification for which noticeUtils.isFullImage is true is drawn as an image card,
    // whatever the screenTypeId.
    val hasTitle = noticeUtils.isFullImage

    Box(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(top = 5.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            if (hasTitle) {
                NotificationItemImage(
                    notification = notification,
                    activity = activity,
                    model = model,
                    dimens = dimens,
                    utils = noticeUtils,
                    onNotificationClick = onNotificationClick
                )
            } else {
                // This screen always passes 5, so it always gets NotificationItemText. Any other
                // value selects the smaller layout.
                if (screenTypeId == 5) {
                    NotificationItemText(
                        notification = notification,
                        activity = activity,
                        model = model,
                        dimens = dimens,
                        utils = noticeUtils,
                        onNotificationClick = onNotificationClick
                    )
                } else {
                    NotificationItemTextSmall(
                        notification = notification,
                        activity = activity,
                        model = model,
                        dimens = dimens,
                        utils = noticeUtils,
                        onNotificationClick = onNotificationClick
                    )
                }
            }
        }

        // Declared after the card inside the same TopStart Box, so the badge draws over the card's
        // top-left corner. Clipping to a 10 dp top-start radius first makes the badge follow the
        // card's rounded corner.
        if (!isNotificationClicked) {
            // Top-left triangle badge
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(RoundedCornerShape(topStart = 10.dp))
                    .clip(topLeftTriangleShape())
                    .background(
                        Color(
                            model.backgroundHighlightedTitleColorInt,
                        )
                    )
            )
        }
    }
}

@Composable
private fun topLeftTriangleShape() = GenericShape { size, _ ->
    moveTo(0f, 0f)           // top-left
    lineTo(size.width, 0f)    // top-right
    lineTo(0f, size.height)   // bottom-left
    close()
}

/**
 * A notification counts as read only if an entry has the same id and the same updatedAt. When the
 * server sends a notification with a new updatedAt, it shows as unread again, even if an older
 * version was clicked.
 */
internal fun isNotificationClicked(readList: SnapshotStateList<NoticeNotification>, notification: NoticeNotification): Boolean {
    // With nothing stored, every notification is unread.
    if (readList.isNullOrEmpty()) return false
    return readList.any {
        it.id == notification.id &&
                it.updatedAt == notification.updatedAt
    }
}

internal fun saveNotificationClick(
    readList: SnapshotStateList<NoticeNotification>,
    context: Context,
    notification: NoticeNotification
) {
    // Matches on id only, not on updatedAt. Entries added here therefore hold at most one record
    // per id, and clicking a newer version overwrites the older one.
    val index = readList.indexOfFirst { it.id == notification.id }

    if (index >= 0) {
        // Storing the clicked object saves its current updatedAt. For example, an entry with id 7
        // at t1 becomes id 7 at t2, and isNotificationClicked then returns true for the t2
        // notification. Changing this snapshot list also updates the badge and the sort order.
        readList[index] = notification
    } else {
        readList.add(notification)
    }

    // The whole list is written on every click, so the preference always mirrors the in-memory
    // read list. toList takes a plain copy for Gson to serialize.
    val json = Gson().toJson(readList.toList())
    setPrefValue(
        context,
        Constants.keyClickedNotifications,
        json
    )
}

@Composable
private fun NotificationItemImage(
    notification: NoticeNotification,
    activity: AppCompatActivity,
    model: ColorModel,
    dimens: NotificationDimens,
    utils: NoticeNotificationUtils,
    onNotificationClick: (NoticeNotification, (() -> Unit)?) -> Unit
) {
    val context = LocalContext.current
    // Computed on every recomposition, but the image path below is remembered per notification.
    val isYoutubeLink = Utils.isYoutubeUrl(notification.url)
    val imagePath = remember(notification) { getImagePath(notification, utils, isYoutubeLink) }
    val bgColor = Color(model.homeScreenHeaderColorInt)
    val shimmerBaseColor = Color(model.backgroundColorInt)
    val shimmerHighlightColor = Color(model.backgroundColorSelectedInt)

    // Keeps the RGB of the highlight color and sets alpha to 85 of 255, which is about 33 %
    // opacity, so the ripple tints the card without hiding it.
    val buttonPressColor = remember(model) {
        val highlight = model.backgroundHighlightedTitleColorInt
        Color(AndroidColor.argb(85, AndroidColor.red(highlight), AndroidColor.green(highlight), AndroidColor.blue(highlight)))
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = bgColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = buttonPressColor),
                    onClick = {
                        if (utils.isFullImage) {
                            // In this branch the tap is recorded as a click first. The popup opens
                            // only when the click handler calls the callback passed here.
                            onNotificationClick(notification) {
                                openImagePopupWindow(activity, imagePath)
                            }
                        } else {
                            openImagePopupWindow(activity, imagePath)
                        }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The height is fixed from dimens and the width is capped by notifFullImageMinWidth.
            // ContentScale.Inside only scales an image down, never up, to fit those bounds.
            GlideImage(
                model = imagePath,
                contentDescription = "Notification Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimens.notifFullImageHeight)
                    .widthIn(max = dimens.notifFullImageMinWidth),
                contentScale = ContentScale.Inside,
                loading = placeholder {
                    // Glide draws the shimmer until the image request finishes. The colors are
                    // computed outside the lambda from the current ColorModel.
                    ShimmerPlaceholder(
                        modifier = Modifier.fillMaxSize(),
                        baseColor = shimmerBaseColor,
                        highlightColor = shimmerHighlightColor
                    )
                }
            )
        }
    }
}

@Composable
private fun NotificationItemText(
    notification: NoticeNotification,
    activity: AppCompatActivity,
    model: ColorModel,
    dimens: NotificationDimens,
    utils: NoticeNotificationUtils,
    onNotificationClick: (NoticeNotification, (() -> Unit)?) -> Unit
) {
    val context = LocalContext.current
    val isYoutubeLink = Utils.isYoutubeUrl(notification.url)
    // A YouTube URL counts as having an image because getImagePath can give it a thumbnail even
    // when no image field is set.
    val hasImage = utils.containsImage() || isYoutubeLink
    val imagePath = remember(notification) { getImagePath(notification, utils, isYoutubeLink) }

    val bgColor = Color(model.homeScreenHeaderColorInt)
    val bgColor2 = Color(model.backgroundColorInt)

    val buttonPressColor = remember(model) {
        val highlight = model.backgroundHighlightedTitleColorInt
        Color(AndroidColor.argb(85, AndroidColor.red(highlight), AndroidColor.green(highlight), AndroidColor.blue(highlight)))
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = bgColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        val titleColor = Color(model.backgroundTitleColorLightInt)
        val messageColor = Color(model.backgroundColorfulTitleColorInt)
        val iconColor = Color(model.backgroundTitleColorInt)

        val interactionSource = remember { MutableInteractionSource() }
        // The whole card passes a null callback, so recording the click and
        // noticeNotificationClick are the only effects of a tap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = buttonPressColor),
                    onClick = { onNotificationClick(notification, null) }
                )
                .padding(bottom = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimens.homeItemMargin,
                        top = 10.dp,
                        end = dimens.homeItemMargin,
                        bottom = 5.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title is kept to one line with an ellipsis, and any HTML is reduced to
                    // plain text first.
                    FontWiseText(
                        text = parseHtml(notification.title),
                        fontSize = dimens.homeQuranHeaderTextSize,
                        color = titleColor,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    FontWiseText(
                        text = parseHtml(notification.message),
                        fontSize = dimens.homeQuranTextSize,
                        color = messageColor,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 7.dp),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                if (hasImage) {
                    // This thumbnail has its own clickable. A tap on it opens the photo view
                    // without going through onNotificationClick, so it does not mark the
                    // notification as read.
                    GlideImage(
                        model = imagePath,
                        contentDescription = "Notification Image",
                        modifier = Modifier
                            .heightIn(max = dimens.notifIconHeight)
                            .clickable(onClick = { openImagePopupWindow(activity, imagePath) }),
                        contentScale = ContentScale.Inside,
                    )
                } else {
                    // Without an image, an arrow fills the same slot. Its minimum height equals
                    // the image's maximum height, so rows with and without an image keep a similar
                    // height.
                    Icon(
                        imageVector = arrowForward,
                        contentDescription = "Next",
                        modifier = Modifier
                            .heightIn(min = dimens.notifIconHeight),
                        tint = iconColor
                    )
                }
            }
        }
    }
}

@Composable
private fun NotificationItemTextSmall(
    notification: NoticeNotification,
    activity: AppCompatActivity,
    model: ColorModel,
    dimens: NotificationDimens,
    utils: NoticeNotificationUtils,
    onNotificationClick: (NoticeNotification, (() -> Unit)?) -> Unit
) {
    val context = LocalContext.current
    val isYoutubeLink = Utils.isYoutubeUrl(notification.url)
    val hasImage = utils.containsImage() || isYoutubeLink
    val imagePath = remember(notification) { getImagePath(notification, utils, isYoutubeLink) }

    val bgColor = Color(model.homeScreenHeaderColorInt)

    val buttonPressColor = remember(model) {
        val highlight = model.backgroundHighlightedTitleColorInt
        Color(AndroidColor.argb(85, AndroidColor.red(highlight), AndroidColor.green(highlight), AndroidColor.blue(highlight)))
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = bgColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // Unlike the full-size layout, the title and the arrow share the same color here, and the
        // message uses noticeMessageTextSize with a smaller gap above it.
        val titleColor = Color(model.backgroundTitleColorInt)
        val messageColor = Color(model.backgroundColorfulTitleColorInt)

        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = buttonPressColor),
                    onClick = { onNotificationClick(notification, null) }
                )
                .padding(bottom = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimens.homeItemMargin,
                        top = 10.dp,
                        end = dimens.homeItemMargin,
                        bottom = 5.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    FontWiseText(
                        text = parseHtml(notification.title),
                        fontSize = dimens.homeQuranHeaderTextSize,
                        color = titleColor,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    FontWiseText(
                        text = parseHtml(notification.message),
                        fontSize = dimens.noticeMessageTextSize,
                        color = messageColor,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 5.dp),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                if (hasImage) {
                    GlideImage(
                        model = imagePath,
                        contentDescription = "Notification Image",
                        modifier = Modifier
                            .heightIn(max = dimens.notifIconHeight)
                            .clickable(onClick = { openImagePopupWindow(activity, imagePath) }),
                        contentScale = ContentScale.Inside,
                    )
                } else {
                    Icon(
                        imageVector = arrowForward,
                        contentDescription = "Next",
                        modifier = Modifier
                            .heightIn(min = dimens.notifIconHeight),
                        tint = titleColor
                    )
                }
            }
        }
    }
}

// ── Shimmer placeholder used as Glide "loading" state ────────────────────────
@Composable
private fun ShimmerPlaceholder(
    modifier: Modifier = Modifier,
    baseColor: Color,
    highlightColor: Color
) {
    // The highlight sits between two copies of the base color, so it shows as a single bright band
    // between base-colored edges. All three colors are drawn at 90 % opacity.
    val shimmerColors = listOf(
        baseColor.copy(alpha = 0.9f),
        highlightColor.copy(alpha = 0.9f),
        baseColor.copy(alpha = 0.9f)
    )
    val shimmerTransition = rememberInfiniteTransition(label = "shimmer")
    // Moves from 0 to 1000 pixels in 1.8 s at constant speed and then restarts from 0.
    val translateAnim by shimmerTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerTranslate"
    )
    // The gradient window is always 500 px wide and slides from the range −500..0 to the range
    // 500..1000. Outside the window the gradient clamps to the base color at its ends, so the band
    // sweeps left to right.
    Box(
        modifier = modifier.background(
            Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(translateAnim - 500f, 0f),
                end = Offset(translateAnim, 0f)
            )
        )
    )
}

// ── Shared helpers ───────────────────────────────────────────────────────────
private fun getImagePath(
    notification: NoticeNotification,
    noticeNotificationUtils: NoticeNotificationUtils,
    isYoutubeLink: Boolean
): String {
    // The order of checks is: the notification's own image, then a YouTube thumbnail, then the CDN
    // path. The CDN URL is built even when image is empty, and the text layouts only display it
    // when hasImage is true.
    return if (noticeNotificationUtils.containsImage()) {
        getCdnBaseUrlStatic() + notification.image
    } else if (isYoutubeLink) {
        val ytImage = Utils.getThumbnailFromYoutube(notification.url)
        // If the thumbnail equals YOUTUBE_IMAGE_URL formatted with an empty string, the
        // notification's CDN image is used instead of that thumbnail.
        if (ytImage == java.lang.String.format(Utils.YOUTUBE_IMAGE_URL, "")) {
            getCdnBaseUrlStatic() + notification.image
        } else ytImage
    } else {
        getCdnBaseUrlStatic() + notification.image
    }
}

/**
 * Turns HTML markup into plain text using legacy paragraph handling. toString drops any styling
 * spans. Null or blank input gives an empty string.
 */
private fun parseHtml(text: String?): String {
    return if (!text.isNullOrBlank()) {
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    } else {
        ""
    }
}

/**
 * Opens PhotoViewActivity with the image URL under IMAGE_PATH and WILL_SHOW_ACTUAL_IMAGE set to
 * true.
 */
private fun openImagePopupWindow(activity: AppCompatActivity, imgPath: String) {
        val intent = Intent(activity, PhotoViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString(Keys.IMAGE_PATH, imgPath)
        bundle.putBoolean(Keys.WILL_SHOW_ACTUAL_IMAGE, true)
        intent.putExtras(bundle)
        activity.startActivity(intent)
}

private fun loadNotifications(
    selectedInfos: SnapshotStateList<NoticeNotification>,
    context: Context,
    activity: AppCompatActivity
) {
    // The list is cleared before the config is read, so a missing config or a config with no
    // notifications leaves the screen empty.
    selectedInfos.clear()

    // Reads the home config from local storage. The sync button refreshes that storage before the
    // effect calls this function again.
    val homeConfigData = getHomeConfigData(context)
    val notifications = homeConfigData?.notifications

    // Mirrors the raw, unfiltered notification list into the keyNotifications preference. When the
    // config has no notifications, null is passed.
    setPrefValue(context, Constants.keyNotifications, notifications?.let { it.toJson })

    if (!notifications.isNullOrEmpty()) {
        // A single utils instance is reused for every notification, so init must run before each
        // set of checks. Otherwise the checks would read the previous notification.
        val noticeNotificationUtils = NoticeNotificationUtils(activity)
        for (notification in notifications) {
            noticeNotificationUtils.init(notification)
            // All five conditions must hold for a notification to be kept. The first false one
            // skips the notification, and the checks do not change the server order of the ones
            // kept.
            if (noticeNotificationUtils.isCountryMatched() &&
                noticeNotificationUtils.isDistrictMatched() &&
                noticeNotificationUtils.isAppVersionMatched() &&
                noticeNotificationUtils.isApiVersionMatched() &&
                noticeNotificationUtils.isAndroidDevice
            ) {
                selectedInfos.add(notification)
            }
        }
    }
    // Logs how many notifications passed the filter along with the app's version code.
    Log.d("INFORMATION", "selectedInfosSize: " + selectedInfos.size)
    Log.d("INFORMATION", "VERSION_CODE: ${BuildConfig.VERSION_CODE}")
}
