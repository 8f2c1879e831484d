/*
 * Renders the user's notifications as a paged, pull-to-refresh list driven by
 * MyNotificationViewModel's uiState and isActionLoading flows. Depending on that state it shows a
 * shimmer, a full-screen error, an empty view or the list. User actions go back to the view model
 * as MyNotificationEvent values (Refresh, LoadMore, LoadInitial, ClearError) or as direct calls
 * such as cancelLoading. Each row gets callbacks that require login before opening the audio or
 * written question screens, and for audio also the runtime permissions, then launch them on the
 * activity's lifecycleScope. Login runs through AuthenticationActivity via an activity-result
 * launcher, and a RESULT_OK result triggers a refresh.
 */
package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melvolio.R
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.core_module.composable.close
import com.melvolio.core_module.composable.refresh
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.core_module.whenNetworkConnected
import com.melvolio.muslim_bangla.core.util.text.localization.AppLocalization
import com.melvolio.muslim_bangla.presentation.components.common.FontWiseText
import com.melvolio.muslim_bangla.presentation.components.common.ShimmerNotificationList
import com.melvolio.notice.notification.NotificationDimens
import com.melvolio.notice.notification.rememberNotificationDimens
import com.melvolio.question.additional_question.AudioQuestion
import kotlinx.coroutines.launch

/**
 * Entry composable for the list. onContentLoaded fires at most once while this composable stays in
 * composition: the first time the notification list becomes non-empty. Both activity and the
 * composition's LocalContext are used, and the activity supplies the coroutine scope and the login
 * check for row actions.
 */
@Composable
fun MyNotificationScreen(
    activity: AppCompatActivity,
    colorDrawableComponents: ColorDrawableComponents,
    dimens: NotificationDimens = rememberNotificationDimens(),
    viewModel: MyNotificationViewModel,
    onContentLoaded:()->Unit
) {

    // Composition context, used for permission checks, toasts, the login Intent and the login
    // checks in the error views.
    val context = LocalContext.current

    // Runs openAudioMasailScreen inside a coroutine on the activity's lifecycleScope, so the work
    // is tied to the activity's lifecycle rather than to this composable's composition. It is only
    // reached after the login and permission checks in onAudioMasailRequest pass.
    val doAudioCall: () -> Unit = {
        activity.lifecycleScope.launch {
            openAudioMasailScreen(colorDrawableComponents, activity)
        }
    }

    // Same pattern as doAudioCall, for the written question screen. Only onWrittenMasailRequest
    // calls it, and only after the login check.
    val doWrittenQuestion: () -> Unit = {
        activity.lifecycleScope.launch {
            openWrittenMasailScreen(colorDrawableComponents, activity)
        }
    }

    /**
     * Runtime permission launcher for audio permissions
     */
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.all { it.value }) {
            // All permissions granted, proceed with call
            doAudioCall()
        } else {
            // Permission denied - show warning
            context.showShortToast(
                if (isBanglaLanguage()) "\u0985\u09a1\u09bf\u0993 \u09aa\u09be\u09b0\u09ae\u09bf\u09b6\u09a8 \u09aa\u09cd\u09b0\u09af\u09bc\u09cb\u099c\u09a8"
                else "Audio permission required"
            )
        }
    }

    // Gate for the audio action passed to every row. A logged-out user only gets a toast, and no
    // login screen opens. A logged-in user with every permission in AUDIO_QUESTION_PERMISSIONS
    // already granted goes straight to doAudioCall. Otherwise the whole array is requested, and
    // permissionLauncher's callback proceeds only if every entry in the result map is true.
    val onAudioMasailRequest: () -> Unit = {
        if (activity.isLoggedInUser()) {
            // Check if permissions are already granted
            val hasPermissions =
                AudioQuestion.AUDIO_QUESTION_PERMISSIONS.all { permission ->
                    ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                }

            // hasPermissions uses all(), so a single missing permission is enough to request the
            // full array again rather than only the missing one.
            if (hasPermissions) {
                // Permissions already granted, proceed with call
                doAudioCall()
            } else {
                // Request permissions
                permissionLauncher.launch(AudioQuestion.AUDIO_QUESTION_PERMISSIONS)
            }
        } else {
            // The text is chosen at call time by isBanglaLanguage(). Unlike the error views, this
            // path does not offer the login launcher.
            activity.showShortToast(
                if (isBanglaLanguage()) "\u0985\u09a1\u09bf\u0993 \u0995\u09b2\u09c7\u09b0 \u09b8\u09cd\u0995\u09cd\u09b0\u09c0\u09a8\u09c7 \u09a2\u09c1\u0995\u09a4\u09c7 \u0985\u09cd\u09af\u09be\u09aa\u09b8\u09c7 \u09b2\u0997\u0987\u09a8 \u09a5\u09be\u0995\u09be \u0986\u09ac\u09b6\u09cd\u09af\u0995\u0964"
                else "You must be logged in to the app to access the Audio Call screen."
            )
        }
    }

    // Gate for the written action. It needs login only and no runtime permission. A logged-out
    // user gets a toast and nothing is launched.
    val onWrittenMasailRequest: () -> Unit = {
        if (activity.isLoggedInUser()) {
            doWrittenQuestion()
        } else {
            activity.showShortToast(
                if (isBanglaLanguage()) "\u09b2\u09bf\u0996\u09bf\u09a4 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u09b8\u09cd\u0995\u09cd\u09b0\u09c0\u09a8\u09c7 \u09a2\u09c1\u0995\u09a4\u09c7 \u0985\u09cd\u09af\u09be\u09aa\u09b8\u09c7 \u09b2\u0997\u0987\u09a8 \u09a5\u09be\u0995\u09be \u0986\u09ac\u09b6\u09cd\u09af\u0995\u0964"
                else "You must be logged in to the app to access the Written Masayel screen."
            )
        }
    }

    // Each emission from the view model's flow recomposes this screen. Every branch below, and
    // shouldLoadMore, reads fields of this state.
    val uiState by viewModel.uiState.collectAsState()
    // Drives both the dimming overlay at the bottom of the layout and the BackHandler, so the two
    // always switch on and off together.
    val isActionLoading by viewModel.isActionLoading.collectAsState()


    // A plain remember, not rememberSaveable. The flag resets when the activity is recreated, so
    // onContentLoaded can fire again after that.
    var hasCalledContentLoaded by remember { mutableStateOf(false) }
    // Shared by the LazyColumn, the load-more check and the scroll-to-top effect. All three must
    // use this same instance for paging to track the visible list.
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()



    val onClearAll = {
        viewModel.clearAllNotification({
            viewModel.onEvent(MyNotificationEvent.Refresh)
        },{

        })
    }


    // Any result other than RESULT_OK, such as the user backing out, leaves the current state
    // untouched. A successful login sends Refresh so the list reloads for the now logged-in user.
    val loginLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onEvent(MyNotificationEvent.Refresh)
        }
    }

    // Builds the login Intent. ErrorContent's Login button and ErrorSnackbar's Login button both
    // use it.
    val onLoginClick = {
        val intent = android.content.Intent(
            context,
            AuthenticationActivity::class.java
        ).apply {
            // AuthenticationActivity reads this boolean extra. The Intent is launched for a result
            // so that loginLauncher's callback sees the outcome.
            putExtra("will_finish_activity", true)
        }
        loginLauncher.launch(intent)
    }


    // derivedStateOf re-evaluates when listState.layoutInfo or the uiState it reads changes, but
    // only emits when the Boolean flips. For example, with 20 items a last visible index of 17
    // satisfies 17 >= 20 - 3 and triggers loading, while index 16 does not, provided canLoadMore
    // is true and neither isLoadingMore nor isLoading is set.
    val shouldLoadMore = remember {
        derivedStateOf {
            // lastOrNull is null before anything is laid out or when the list is empty, and the
            // elvis below then yields false, so no page is requested.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem?.index?.let { lastIndex ->
                val totalItemsCount = listState.layoutInfo.totalItemsCount
                // totalItemsCount includes the footer items added below (spinner or end text), so
                // the threshold counts those rows as well as notifications.
                lastIndex >= totalItemsCount - 3 &&
                        uiState.canLoadMore &&
                        !uiState.isLoadingMore &&
                        !uiState.isLoading
            } ?: false
        }
    }


    // Keyed on the notifications list, so it reruns whenever a list that differs by equality
    // arrives. The flag keeps the callback to a single call, and an empty first result does not
    // count as loaded.
    LaunchedEffect(uiState.notifications) {
        if (!hasCalledContentLoaded && uiState.notifications.isNotEmpty()) {
            hasCalledContentLoaded = true
            onContentLoaded()
        }
    }



    // Keyed on the Boolean itself, so LoadMore is sent only when shouldLoadMore becomes true,
    // including on first composition. It is not repeated while the value stays true. The view
    // model's isLoadingMore toggling it to false and back lets the next page be requested.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            viewModel.onEvent(MyNotificationEvent.LoadMore)
        }
    }

    // Also runs on first composition. If isRefreshing is already false and items exist, it scrolls
    // to the top. After each refresh ends with a non-empty list, it animates back to the first
    // item.
    LaunchedEffect(uiState.isRefreshing) {
        if (!uiState.isRefreshing && uiState.notifications.isNotEmpty()) {
            listState.animateScrollToItem(0)
        }
    }

    // Handle back button during loading
    BackHandler(enabled = isActionLoading) {
        // Back is intercepted only while isActionLoading is true. It cancels the action instead of
        // leaving the screen, and at all other times back presses pass through to other handlers.
        viewModel.cancelLoading()
    }




    // The indicator reflects uiState.isRefreshing. A pull gesture only sends Refresh, and the view
    // model decides when to clear the flag.
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = {
            viewModel.onEvent(MyNotificationEvent.Refresh)
        },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Branch order matters. The shimmer and full-screen error appear only when no items
            // are loaded. An error with items falls through to the list and shows the snackbar
            // instead. Loading with existing items also keeps the list visible.
            when {
                uiState.isLoading && uiState.notifications.isEmpty() -> {
                    ShimmerNotificationList(
                        colorDrawableComponents = colorDrawableComponents,
                    )
                }

                uiState.error != null && uiState.notifications.isEmpty() -> {
                    // Read during composition, not observed. A change in login state is only seen
                    // when this branch recomposes, for example after loginLauncher's Refresh.
                    val isUserLoggedIn = context.isLoggedInUser()
                    val errorMessage = uiState.error ?: "Something went wrong"
                    // Retry sends LoadInitial rather than Refresh. Login uses the shared
                    // activity-result launcher.
                    ErrorContent(
                        message = errorMessage,
                        colorDrawableComponents = colorDrawableComponents,
                        onRetry = {
                            viewModel.onEvent(MyNotificationEvent.LoadInitial)
                        },
                        isLoggedInUser = isUserLoggedIn,
                        onLogin = onLoginClick
                    )
                }

                // Uses the state's own isEmpty flag rather than notifications.isEmpty(), and it is
                // suppressed while a load is in progress.
                uiState.isEmpty && !uiState.isLoading-> {
                    EmptyContent(
                        colorDrawableComponents = colorDrawableComponents
                    )
                }

                else -> {

                    // Each row is keyed by notification id. LazyColumn requires those keys to be
                    // unique within the list, and keying keeps row state attached to the same
                    // notification when pages are appended.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp)
                    ) {

                        // Notifications
                        items(
                            items = uiState.notifications,
                            key = { it.id }
                        ) { notification ->

                            notificationItem(
                                notification = notification,
                                colorDrawableComponents = colorDrawableComponents,
                                dimens = dimens,
                                activity = activity,
                                viewModel = viewModel,
                                onAudioClick = onAudioMasailRequest,
                                onWrittenClick = onWrittenMasailRequest
                            )
                        }

                        // Footer spinner while the next page loads. It adds one item to
                        // totalItemsCount while shown.
                        if (uiState.isLoadingMore) {
                            item {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(24.dp),
                                        color = colorDrawableComponents.textColorColorful,
                                        strokeWidth = 2.dp
                                    )
                                }
                            }
                        }

                        // End-of-list marker. It appears only once the view model reports no
                        // further pages, items exist and no initial load is running.
                        if (!uiState.canLoadMore && uiState.notifications.isNotEmpty() && !uiState.isLoading) {
                            item {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The string is chosen by isBanglaLanguage() at composition.
                                    // The alpha-reduced light text colour keeps it visually
                                    // secondary to the rows.
                                    FontWiseText(
                                        text = if (isBanglaLanguage()) "\u09b8\u09ac \u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8 \u09a6\u09c7\u0996\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7" else "No more notifications",
                                        textSize = 12f,
                                        textColor = colorDrawableComponents.textColorLight.copy(alpha = 0.6f),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Error Snackbar
            androidx.compose.animation.AnimatedVisibility(
                visible = uiState.error != null && uiState.notifications.isNotEmpty(),
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = androidx.compose.animation.fadeIn(),
                exit = androidx.compose.animation.fadeOut()
            ) {
                // Appears only when an error coexists with loaded items; the full-screen error
                // covers the empty case. The empty string is a fallback for a null error during
                // the fade-out. Dismiss sends ClearError, which hides it once the state clears the
                // error.
                ErrorSnackbar(
                    message = uiState.error ?: "",
                    colorDrawableComponents = colorDrawableComponents,
                    onDismiss = {
                        viewModel.onEvent(
                            MyNotificationEvent.ClearError
                        )
                    },
                    isLoggedInUser = context.isLoggedInUser(),
                    onLogin = onLoginClick
                )
            }



            // Drawn last inside the Box, so it sits over the list and the snackbar, dimming
            // everything while isActionLoading is true.
            if (isActionLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color.White)
                }
            }
        }
    }
}


/**
 * Clickable row with a close icon and a label, clipped to the given shape with a ripple. When
 * context is an Activity, the click goes through whenNetworkConnected. Otherwise it checks
 * isNetworkAvailable itself and shows the checkInternet toast when offline.
 */
@Composable
private fun ThemeCardContent(
    shape: Shape,
    interactionSource: MutableInteractionSource,
    colorDrawableComponents: ColorDrawableComponents,
    context: Context,
    onClick: () -> Unit

) {
    // The ripple colour is textColorHighlighted at 0.2 alpha. The interactionSource comes from the
    // caller, so the caller can observe press state.
    Box(
        Modifier
            .clip(shape)
            .clickable(interactionSource = interactionSource,
                indication = ripple(color = colorDrawableComponents.textColorHighlighted.copy(0.2f)),
                onClick = {
                    (context as? Activity)?.let { activity ->
                        activity.whenNetworkConnected {
                            onClick()
                        }
                    } ?: run {
                        // Fallback for a non-Activity context, which cannot use the Activity
                        // extension: onClick runs only when a network is available.
                        if (!context.isNetworkAvailable()) {
                            context.showShortToast(Constants.localizedString.checkInternet)
                        } else {
                            onClick()
                        }
                    }

                })

    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            androidx.compose.material3.Icon(
                painter = androidx.compose.ui.res.painterResource(R.drawable.ic_close),
                contentDescription = "Clear All",
                modifier = Modifier.size(16.dp),
                tint = colorDrawableComponents.errorColor
            )
            // Uses the same error colour as the icon so the pair reads as one destructive action.
            FontWiseText(
                text = if (isBanglaLanguage()) "\u09b8\u09ac \u09ae\u09c1\u099b\u09c1\u09a8" else "Clear All",
                textSize = 14f,
                textColor = colorDrawableComponents.errorColor
            )
        }
    }
}

/**
 * Static centred placeholder shown when the state reports no notifications and nothing is loading.
 * It has no actions of its own.
 */
@Composable
private fun EmptyContent(colorDrawableComponents: ColorDrawableComponents) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FontWiseText(
                text = "\ud83d\udd14",
                textSize = 48f,
                textColor = colorDrawableComponents.textColorLight,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Headline and hint strings are each chosen by isBanglaLanguage(). The hint uses 0.7
            // alpha to sit below the headline.
            FontWiseText(
                text = if (isBanglaLanguage()) "\u0995\u09cb\u09a8\u09cb \u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8 \u09a8\u09c7\u0987" else "No notifications yet",
                textSize = 16f,
                textColor = colorDrawableComponents.textColorLight,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            FontWiseText(
                text = if (isBanglaLanguage()) "\u09a8\u09a4\u09c1\u09a8 \u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8 \u0986\u09b8\u09b2\u09c7 \u098f\u0996\u09be\u09a8\u09c7 \u09a6\u09c7\u0996\u09be\u09ac\u09c7" else "New notifications will appear here",
                textSize = 13f,
                textColor = colorDrawableComponents.textColorLight.copy(alpha = 0.7f),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Full-screen error with two modes chosen by isLoggedInUser. A logged-out user sees a lock icon, a
 * fixed login prompt and a Login button calling onLogin, and the message argument is not shown. A
 * logged-in user sees a generic heading, the message (or checkInternet when offline) and a retry
 * icon calling onRetry. The defaults make it render the logged-out mode.
 */
@Composable
private fun ErrorContent(
    message: String,
    colorDrawableComponents: ColorDrawableComponents,
    onRetry: () -> Unit,
    isLoggedInUser: Boolean = false,
    onLogin: () -> Unit = {}
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            FontWiseText(
                text = if (!isLoggedInUser) "\ud83d\udd12" else "\u26a0\ufe0f",
                textSize = 48f,
                textColor = colorDrawableComponents.textColorLight,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The generic heading and its spacer appear only in the logged-in mode.
            if (isLoggedInUser) {
                FontWiseText(
                    text = AppLocalization.somethingWentWrong,
                    textSize = 16f,
                    textColor = colorDrawableComponents.textColorLight,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            FontWiseText(
                text = if (!isLoggedInUser) {
                    if (isBanglaLanguage()) "\u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09be\u09b0\u09cd\u09b8\u09cb\u09a8\u09be\u09b2 \u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8 \u09a6\u09c7\u0996\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0985\u09cd\u09af\u09be\u09aa\u09b8\u09c7 \u09b2\u0997\u0987\u09a8 \u09a5\u09be\u0995\u09be \u0986\u09ac\u09b6\u09cd\u09af\u0995\u0964"
                    else "You must be logged in to view your personal notifications."
                } else {
                    // Connectivity is checked during composition, not observed. When offline, the
                    // checkInternet text replaces whatever message the view model supplied.
                    if (context.isNetworkAvailable()) message else Constants.localizedString.checkInternet
                },
                textSize = 13f,
                textColor = colorDrawableComponents.textColorLight.copy(alpha = 0.7f),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Exactly one action is offered: Login when logged out, Retry when logged in.
            if (!isLoggedInUser) {
                Button(
                    onClick = onLogin,
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                        containerColor = colorDrawableComponents.bgColorSelected2
                    )
                ) {
                    FontWiseText(
                        text = if (isBanglaLanguage()) "\u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c1\u09a8" else "Login",
                        textSize = 14f,
                        textColor = colorDrawableComponents.textColor
                    )
                }
            } else {
                androidx.compose.material3.IconButton(
                    onClick = onRetry
                ) {
                    androidx.compose.material3.Icon(
                        imageVector = refresh,
                        contentDescription = "Retry",
                        modifier = Modifier.size(32.dp),
                        tint = colorDrawableComponents.textColorColorful
                    )
                }
                FontWiseText(
                    text = if (isBanglaLanguage()) "\u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8" else "Tap to retry",
                    textSize = 12f,
                    textColor = colorDrawableComponents.textColorColorful,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Snackbar-style card laid over a non-empty list. When logged out it shows a fixed login prompt
 * plus a Login button, and the message is ignored. When logged in it shows the message, or
 * checkInternet when offline. The Dismiss button appears in both modes. The card colour is a fixed
 * literal when logged in and the theme's textColorColorful otherwise.
 */
@Composable
private fun ErrorSnackbar(
    message: String,
    colorDrawableComponents: ColorDrawableComponents,
    onDismiss: () -> Unit,
    isLoggedInUser: Boolean = false,
    onLogin: () -> Unit = {}
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        androidx.compose.material3.Card(
            shape = RoundedCornerShape(8.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = if (isLoggedInUser) Color(0xFFE53935) else colorDrawableComponents.textColorColorful
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text take the remaining width, so the Login and Dismiss
                // buttons keep their size at the row's end.
                FontWiseText(
                    text = if (!isLoggedInUser) {
                        if (isBanglaLanguage()) "\u09a8\u09cb\u099f\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8 \u09a6\u09c7\u0996\u09a4\u09c7 \u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c1\u09a8" else "Login to view notifications"
                    } else {
                        // Same connectivity rule as ErrorContent, evaluated at composition.
                        if (context.isNetworkAvailable()) message else Constants.localizedString.checkInternet
                    },
                    textSize = 13f,
                    textColor = Color.White,
                    modifier = Modifier.weight(1f)
                )

                if (!isLoggedInUser) {
                    androidx.compose.material3.TextButton(onClick = onLogin) {
                        FontWiseText(
                            text = if (isBanglaLanguage()) "\u09b2\u0997\u0987\u09a8" else "Login",
                            textSize = 12f,
                            textColor = Color.White
                        )
                    }
                }

                // A 24dp button with a 16dp icon keeps the row compact. Dismissing only calls
                // onDismiss, and the card stays visible until the state clears the error.
                androidx.compose.material3.IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.size(24.dp)
                ) {
                    androidx.compose.material3.Icon(
                        imageVector = close,
                        contentDescription = "Dismiss",
                        tint = Color.White,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}
