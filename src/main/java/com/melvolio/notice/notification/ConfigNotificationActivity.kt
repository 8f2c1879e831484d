/*
 * Hosts the notification center. The activity creates a MyNotificationViewModel and sets its
 * Compose content to ConfigNotificationScreen, and the screen's back arrow finishes the activity.
 * The screen shows a top bar and a two-tab row above a HorizontalPager. The tab order is chosen
 * once from the login state, and tab clicks and swipes are kept in step through selectedTabIndex
 * and pagerState. Once the My Notifications tab is showing and its screen has reported loaded
 * content, the stored my-notification preference is cleared, and the window's bar colours come
 * from the theme components.
 */
package com.melvolio.notice.notification

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.melvolio.core_module.activity_lib.AppCompatActivityLib
import com.melvolio.core_module.composable.arrowBack
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.core_module.sign_in_helper.isLoggedInUser
import com.melvolio.muslim_bangla.domain.util.notification_center.my_notification.clearMyNotificationPref
import com.melvolio.core_module.composable.ui.component.FontWiseText
import com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification.MyNotificationScreen
import com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification.MyNotificationViewModel
import kotlinx.coroutines.launch

class ConfigNotificationActivity : AppCompatActivityLib() {
    /**
     * Public and static, so any code can read the running instance; it is non-null only between
     * this activity's onCreate and onDestroy.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        var configNotificationActivity: ConfigNotificationActivity? = null
    }
    /**
     * The viewModels delegate creates this lazily on first access and keeps it across
     * configuration changes; the factory is given the application context, not the activity.
     */
    val viewModel: MyNotificationViewModel by viewModels(factoryProducer = {
        MyNotificationViewModel.Factory(applicationContext)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configNotificationActivity = this
        setContent {
            // The trailing lambda is the back action, and the top bar's arrow button calls it,
            // which finishes the activity.
            ConfigNotificationScreen(this@ConfigNotificationActivity, viewModel) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        configNotificationActivity = null
    }
}

// Picks sizes by the device's smallest screen width (tablet, regular phone, small phone).
@Composable
fun rememberNotificationDimens(): NotificationDimens {
    // Reading LocalConfiguration makes this recompose on configuration changes, while remember
    // keyed on the width rebuilds the dimensions only when this value actually differs.
    val smallestScreenWidthDp = LocalConfiguration.current.smallestScreenWidthDp
    return remember(smallestScreenWidthDp) {
        // For example, a phone with smallestScreenWidthDp 411 fails the 600 check and passes 350,
        // so it gets 100.dp image height and 60.dp icon height, while 320 falls to the last
        // branch.
        when {
            smallestScreenWidthDp >= 600 -> NotificationDimens(120.dp, 320.dp, 18.dp, 13.6f, 13.6f, 65.dp, 12f)
            smallestScreenWidthDp >= 350 -> NotificationDimens(100.dp, 250.dp, 18.dp, 13.6f, 13.6f, 60.dp, 12f)
            else -> NotificationDimens(90.dp, 200.dp, 15.dp, 12.8f, 12.8f, 50.dp, 11.2f)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfigNotificationScreen(
    activity: AppCompatActivity,
    viewModel: MyNotificationViewModel,
    onBackPressed: () -> Unit,
) {
    val context = LocalContext.current
    val colorDrawableComponents = rememberColorDrawableComponents()
    // Only MyNotificationScreen's callback sets this, and nothing resets it, so it stays true for
    // the rest of this composition.
    var isMyNotificationContentLoaded by remember { mutableStateOf(false) }
    // Derived from the pager's current page rather than from tab clicks, so it covers swipes as
    // well.
    var isMyNotificationTabSelected by remember { mutableStateOf(false) }
    // Called in the composable body, so the window bar colours are applied again on every
    // recomposition of this screen.
    colorDrawableComponents.setSystemBarColor(activity)

    // remember has no key, so the order is fixed by the login state at first composition; signing
    // in or out later does not reorder the tabs while this stays composed.
    val tabOrders = remember { tabOrdering(context.isLoggedInUser()) }
    // Index into tabOrders, starting at 0, so the first tab in the chosen order is the one shown
    // when the screen opens.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    val pagerState = rememberPagerState(
        pageCount = { tabOrders.size }
    )
    val coroutineScope = rememberCoroutineScope()

    // Moves the pager when the tab index changes; a new index restarts the effect, which cancels
    // any unfinished scroll animation.
    LaunchedEffect(selectedTabIndex) {
        pagerState.animateScrollToPage(selectedTabIndex)
    }

    // Moves the tab selection when the pager settles on another page, for example after a swipe; a
    // tab click sets the same index, so this write does not change the value again.
    LaunchedEffect(pagerState.currentPage) {
        selectedTabIndex = pagerState.currentPage
        isMyNotificationTabSelected =
            tabOrders[selectedTabIndex].tabOrder == TabOrder.MY_NOTIFICATION
        Log.d("ConfigNotificationScreen", "selectedTabIndex: $selectedTabIndex")
        Log.d("ConfigNotificationScreen", "isMyNotificationTabSelected: $isMyNotificationTabSelected")
    }

    // Restarts whenever either flag changes and clears only when both are true, e.g. after swiping
    // to My Notifications once its content has loaded; leaving the tab clears nothing.
    LaunchedEffect(isMyNotificationTabSelected, isMyNotificationContentLoaded) {
        if (isMyNotificationTabSelected && isMyNotificationContentLoaded) {
            context.clearMyNotificationPref()
        }
    }

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CenterAlignedTopAppBar(
                    title = {
                        FontWiseText(
                            text = if (isBanglaLanguage()) "নোটিফিকেশন" else "Notification",
                            fontSize = 20.8f,
                            color = colorDrawableComponents.toolbarTitleColor
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onBackPressed
                        ) {
                            Icon(
                                imageVector = arrowBack,
                                contentDescription = "Back",
                                tint = colorDrawableComponents.toolbarTitleColor
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorDrawableComponents.toolbarColor
                    )
                )
                // The indicator and tab colours follow selectedTabIndex, which changes at once on
                // a click but only after the page changes on a swipe.
                PrimaryTabRow(
                    selectedTabIndex = selectedTabIndex,
                    containerColor = colorDrawableComponents.toolbarColor,
                    contentColor = colorDrawableComponents.toolbarTitleColor,
                    indicator = {
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(selectedTabIndex),
                            color = colorDrawableComponents.toolbarTitleColor

                        )
                    },
                    divider = {},
                    tabs = {
                        tabOrders.forEachIndexed { index, tabOrderTitle ->
                            Tab(
                                selected = selectedTabIndex == index,
                                onClick = {
                                    selectedTabIndex = index
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(index)
                                    }
                                },
                                text = {
                                    FontWiseText(
                                        text = tabOrderTitle.title,
                                        color = if (selectedTabIndex == index) {
                                            colorDrawableComponents.toolbarTitleColor
                                        } else {
                                            // Unselected tab titles use the title colour at 60%
                                            // opacity.
                                            colorDrawableComponents.toolbarTitleColor.copy(alpha = 0.6f)
                                        },
                                        fontSize = 14f,
                                    )
                                },
                            )
                        }
                    }
                )
            }
        },
        containerColor = colorDrawableComponents.bgColor
    ) { paddingValues ->
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            beyondViewportPageCount = tabOrders.size - 1,
        ) {
            // beyondViewportPageCount is size - 1, so every page stays composed even off screen;
            // the tab-selected flag, not visibility, is what gates the clear.
            when (tabOrders[it].tabOrder) {
                TabOrder.ALL_NOTIFICATION -> AllNotificationScreen(
                    activity = activity,
                    colorDrawableComponents = colorDrawableComponents,
                )

                TabOrder.MY_NOTIFICATION -> MyNotificationScreen(
                    activity = activity,
                    colorDrawableComponents = colorDrawableComponents,
                    viewModel = viewModel
                ) {
                    // Reported by MyNotificationScreen; together with isMyNotificationTabSelected
                    // this triggers clearMyNotificationPref in the effect above.
                    isMyNotificationContentLoaded = true
                }

            }
        }
    }
}

private fun tabOrdering(): List<TabOrderTitle> = TabOrder.entries.map { order ->
    TabOrderTitle(
        order,
        when (order) {
            TabOrder.ALL_NOTIFICATION -> if (isBanglaLanguage()) "অ্যাপ নোটিফিকেশন" else "App Notifications"
            TabOrder.MY_NOTIFICATION -> if (isBanglaLanguage()) "আমার নোটিফিকেশন" else "My Notifications"
        }
    )
}

// Logged-in users see their own notifications first.
private fun tabOrdering(isLoggedIn: Boolean): List<TabOrderTitle> {
    // With isLoggedIn true, index 0 is MY_NOTIFICATION, so the screen opens on that tab and the
    // page effect sets isMyNotificationTabSelected to true; otherwise App Notifications opens
    // first.
    val orders = if (isLoggedIn) {
        listOf(TabOrder.MY_NOTIFICATION, TabOrder.ALL_NOTIFICATION)
    } else {
        listOf(TabOrder.ALL_NOTIFICATION, TabOrder.MY_NOTIFICATION)
    }
    return orders.map { order ->
        TabOrderTitle(
            order,
            when (order) {
                // Titles use isBanglaLanguage() at the moment the list is built; because the
                // caller remembers the list without a key, a later language change does not
                // retitle the tabs.
                TabOrder.ALL_NOTIFICATION -> if (isBanglaLanguage()) "অ্যাপ নোটিফিকেশন" else "App Notifications"
                TabOrder.MY_NOTIFICATION -> if (isBanglaLanguage()) "আমার নোটিফিকেশন" else "My Notifications"
            }
        )
    }
}

/**
 * Both bars take their icon appearance from the status bar colour alone: when
 * colorUtils.willBeLight reports it as light, both bars switch to light appearance, which means
 * dark icons.
 */
private fun ColorDrawableComponents.setSystemBarColor(activity: AppCompatActivity) {
    activity.window.statusBarColor = colorModel.statusBarColorInt
    activity.window.navigationBarColor = colorModel.navigationColorInt
    val willBeLight = colorUtils.willBeLight(colorModel.statusBarColorInt)
    val insetsController = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    insetsController.isAppearanceLightStatusBars = willBeLight
    insetsController.isAppearanceLightNavigationBars = willBeLight
}
