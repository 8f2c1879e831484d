/*
 * Renders one category's duas as a horizontally swipeable pager driven by DuaDetailsViewModel's
 * state, with share, bookmark, copy, text-size and audio controls. Each user action is sent back
 * to the view model as a DuaDetailsEvent, and two effects keep the pager's page and the view
 * model's currentDuaIndex in step in both directions. Audio goes through the shared MediaModule
 * player. Its playerState is compared with a track id built as "dua_" plus the current dua's audio
 * field to tell whether the visible dua is the one loaded. Sharing uses a chooser intent, and
 * audio tracks get a local file path under a dua folder.
 */
package com.melvolio.dua.presentation.screen.dua_details

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isNullOrBlankOrInvalid
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.showShortToast
import com.melvolio.dua.presentation.component.appbar.DuaTopAppBar
import com.melvolio.dua.presentation.component.dialog.ShareDuaDialog
import com.melvolio.dua.presentation.component.state.error.ErrorState
import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType
import com.melvolio.dua.presentation.screen.dua_details.component.DuaBottomActions
import com.melvolio.dua.presentation.screen.dua_details.component.ModifiedDuaDetailsCard
import com.melvolio.dua.presentation.screen.dua_details.component.PageDotsIndicator
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.util.bookmark.DuaBookMarkUtil
import com.melvolio.dua.presentation.util.duaAndroidViewModel
import com.melvolio.media.application.di.MediaModule
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaTrack
import java.io.File

/**
 * Dua Details screen - showing the duas of a category in a pager with share and bookmark actions.
 *
 * @param categoryId The ID of the category
 * @param duaId The ID of the dua to display
 * @param categoryTitle The title of the category (for the top bar)
 * @param onNavigateBack Callback when navigating back
 * @param modifier Modifier for the scaffold
 */
@Composable
fun DuaDetailsScreen(
    modifier: Modifier = Modifier,
    categoryId: String,
    duaId: String,
    categoryTitle: String,
    searchText: String = "",
    isBookmark: Boolean = false,
    tagName: String? = "",
    onNavigateBack: () -> Unit,
    viewModel: DuaDetailsViewModel = duaAndroidViewModel(
        key = "$categoryId-$duaId-$searchText"
    ) { application, repository ->
        DuaDetailsViewModel.create(
            application = application, repository = repository,
            categoryId = categoryId, initialDuaId = duaId,
            searchText = searchText, categoryTitle = categoryTitle,
            isBookmark = isBookmark, tagName = tagName.orEmpty(),
        )
    }
) {
    // Collected as Compose state, so every new state emitted by the view model recomposes the
    // whole screen, including the effects' keys below.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val colors = DuaTheme.colors
    // The player state is module-wide, so it may hold a track started from another dua or screen;
    // only the track id comparison ties it to this page.
    val mediaPlayerState by MediaModule.playerState.collectAsState()

    // Derived state: Is the CURRENTLY VISIBLE Dua playing?
    val currentPlayingTrackId = when(val s = mediaPlayerState) {
        is MediaPlayerState.Playing -> s.track.trackId
        is MediaPlayerState.Paused -> s.track.trackId
        is MediaPlayerState.Buffering -> s.track.trackId
        else -> null
    }
    // True only when the player is Playing or Buffering the visible dua's track, because other
    // states leave the id null and Paused is excluded. Example: audio "12" with Playing "dua_12"
    // gives true, and Paused "dua_12" gives false. With no current dua the compared id becomes
    // "dua_null".
    val isCurrentDuaPlaying = mediaPlayerState !is MediaPlayerState.Paused &&
            currentPlayingTrackId == "dua_${state.currentDua?.audio}"
    // True whenever the player holds the visible dua's track as Playing, Paused or Buffering, or
    // is Downloading that same track. The audio click combines it with Paused to decide on resume,
    // and the bottom bar combines it with Downloading for the buffering indicator.
    val isCurrentDuaDownloading = currentPlayingTrackId == "dua_${state.currentDua?.audio}" || (mediaPlayerState is MediaPlayerState.Downloading &&
            (mediaPlayerState as? MediaPlayerState.Downloading)?.track?.trackId == "dua_${state.currentDua?.audio}")

    // The pager starts at page 0 and reads its page count lazily, so it grows once duas load. The
    // sync effect below then moves it to currentDuaIndex.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { state.duas.size }
    )
    // Stop audio when the swipe actually moves to a NEW Dua
    LaunchedEffect(state.currentDuaIndex) {
        // getOrNull means an index outside the list yields the id "dua_null" instead of throwing.
        val newTrackId = "dua_${state.duas.getOrNull(state.currentDuaIndex)?.audio}"

        // Only stop if the playing track is not the one on the current page
        val isNewPage = currentPlayingTrackId != null && currentPlayingTrackId != newTrackId
        // Downloading is not in this check, so a track still downloading is not stopped when the
        // page changes.
        val isPlayingOrLoading = mediaPlayerState is MediaPlayerState.Playing ||
                mediaPlayerState is MediaPlayerState.Paused ||
                mediaPlayerState is MediaPlayerState.Buffering

        // The effect is keyed only on currentDuaIndex, so the player state it reads is the value
        // from the recomposition where the index changed. Example: "dua_7" is playing and the
        // index moves to a dua with audio "12", so the player is stopped.
        if (isNewPage && isPlayingOrLoading) {
            MediaModule.stop()
        }
    }
    // Handle state to Pager sync (ensure pager follows state)
    LaunchedEffect(state.duas.size, state.currentDuaIndex) {
        // Keying on the list size as well lets the pager catch up when the index was set before
        // the duas arrived. The empty check skips scrolling while there are no pages to scroll to.
        if (state.duas.isNotEmpty() && pagerState.currentPage != state.currentDuaIndex) {
            pagerState.scrollToPage(state.currentDuaIndex)
        }
    }

    // Handle manual Pager swipes
    LaunchedEffect(pagerState.currentPage) {
        // After a programmatic scroll the page already equals the index, so no event is sent back.
        // Only a user swipe that moves away from the state's index emits OnPageChange.
        if (state.duas.isNotEmpty() && pagerState.currentPage != state.currentDuaIndex) {
            viewModel.onEvent(DuaDetailsEvent.OnPageChange(pagerState.currentPage))
        }
    }

    // Show copy success toast
    LaunchedEffect(state.showCopySuccess) {
        // The toast text depends on isBanglaLanguage(), and the message is chosen at each show.
        if (state.showCopySuccess) {
            context.showShortToast(
                if(isBanglaLanguage())
                    "\u0995\u09cd\u09b2\u09bf\u09aa\u09ac\u09cb\u09b0\u09cd\u09a1\u09c7 \u0995\u09aa\u09bf \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7"
                else
                    "Dua is copied on the clipboard"
            )
            // Resetting the flag through the view model lets a later copy flip it back to true and
            // re-trigger this effect, because a key that stays true would not relaunch it.
            viewModel.onEvent(DuaDetailsEvent.OnCopySuccessDismiss)
        }
    }

    // Bookmark dialog
    if (state.showBookmarkDialog) {
        // The bookmark dialog appears only when the current dua has an id. Otherwise nothing is
        // drawn, even though showBookmarkDialog stays set.
        state.currentDua?.id?.toString()?.let { duaId ->
            DuaBookMarkUtil.AddRemoveDuaBookmark(
                colorModel = colors.colorModel,
                duaId = duaId,
                onDismiss = {
                    viewModel.onEvent(DuaDetailsEvent.OnBookmarkDialogDismiss)
                },
                onBookmarkChanged = { isBookmarked ->
                    viewModel.onEvent(DuaDetailsEvent.OnBookmarkChanged(isBookmarked))
                }
            )
        }
    }



    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            DuaTopAppBar(
                title = state.categoryTitle,
                modifier = Modifier.background(colors.toolbarColor),
                true,
                onBackClick = onNavigateBack
            )
            {
                // Share
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(36.dp)
                        .background(
                            colors.bgColorMiddle,
                            RoundedCornerShape(10.dp)
                        )
                        .clip(RoundedCornerShape(10.dp))
                        .clickable { viewModel.onEvent(DuaDetailsEvent.OnShareClick) },
                    contentAlignment = Alignment.Center
                ) {
                    // The share icon has a null content description, so accessibility services
                    // have no label for this button.
                    Icon(
                        imageVector = Icons.Outlined.Share,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colors.textColorColorful
                    )
                }
            }
        },
        bottomBar = {
            if (state.currentDua != null) {
                // The bottom actions are composed only while a dua is selected, so none of their
                // callbacks run with a null currentDua.
                DuaBottomActions(
                    onShareClick = {
                        viewModel.onEvent(DuaDetailsEvent.OnShareClick)
                    },
                    onDecreaseClick = {
                        viewModel.onEvent(DuaDetailsEvent.OnTextSizeDecrease)
                    },
                    onIncreaseClick = {
                        viewModel.onEvent(DuaDetailsEvent.OnTextSizeIncrease)
                    },
                    onAudioClick = {
                        val audioId = state.currentDua?.audio
                        if (
                            !isNullOrBlankOrInvalid(audioId)
                        ) {
                            // A click does one of three things: pause if this dua is playing,
                            // resume if the player is paused on this dua, or otherwise start it
                            // fresh. Example: paused on "dua_7" while viewing 12 starts track
                            // "dua_12" instead of resuming.
                            if(isCurrentDuaPlaying) {
                                MediaModule.pause()
                            }
                            else if (mediaPlayerState is MediaPlayerState.Paused && isCurrentDuaDownloading){
                                MediaModule.resume()
                            }
                            else {
                                // The remote URL is the base prefix followed by "dua/", the audio
                                // id and ".mp3".
                                val url = "${CDN_BASE_URL}dua/$audioId.mp3"
                                // The !! assertion throws on null, so it depends on the guard
                                // above rejecting null audio ids.
                                val filePath = getAudioFilePath(audioId!!)
                                // The trackId must use the same "dua_" prefix as the comparisons
                                // above; otherwise the playing, paused and downloading state of
                                // this track would never be recognised.
                                MediaModule.play(
                                    MediaTrack(
                                        trackId = "dua_$audioId",
                                        title = state.currentDua?.title ?: "",
                                        subtitle = state.categoryTitle,
                                        url = url,
                                        filePath = filePath,
                                        moduleName = "dua",
                                        metadata = mapOf("file_size_bytes" to "10000")
                                    )
                                )

                            }


                        }
                    },
                    isReadingTrackPlaying = isCurrentDuaPlaying,
                    onBookmarkClick = {
                        viewModel.onEvent(DuaDetailsEvent.OnBookmarkToggle)
                    },
                    onReportClick = {
                        viewModel.onEvent(DuaDetailsEvent.OnReportClick)
                    },
                    isBookmarked = state.isCurrentDuaBookmarked,
                    isReadingTrackBuffering = mediaPlayerState is MediaPlayerState.Downloading && isCurrentDuaDownloading,

                    isAudioIconAvailable = state.currentDua != null && !isNullOrBlankOrInvalid(state.currentDua?.audio),
                )
            }
        },
        containerColor = colors.bgColor
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The branches are checked in order, so loading wins over an error, and an error wins
            // over the empty state.
            when {
                // Show shimmer during loading state
                state.isLoading -> {
                    DuaShimmer(
                        type = DuaShimmerType.DuaDetails,
                        itemCount = 20
                    )
                }

                // Show error state when there's an error
                state.error != null -> {
                    // Retry sends OnRetry, and the localized fallback message is used when error
                    // reads back null.
                    ErrorState(
                        message = state.error ?: Constants.localizedString.somethingIsWrong,
                        modifier = Modifier.align(Alignment.Center),
                        onRetry = { viewModel.onEvent(DuaDetailsEvent.OnRetry) }
                    )
                }

                // Show empty state when no dua is found
                state.isEmpty -> {
                    // The empty case reuses ErrorState with the localized "no dua found" text and
                    // the same retry event.
                    ErrorState(
                        message = Constants.localizedString.featureDua.noDuaFound, modifier = Modifier.align(Alignment.Center),
                        onRetry = { viewModel.onEvent(DuaDetailsEvent.OnRetry) }
                    )
                }

                // Show dua content with swipe navigation
                else -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Swipeable Dua Cards
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.weight(1f)
                        ) { page ->
                            val dua = state.duas.getOrNull(page)
                            // getOrNull keeps the pager from throwing on a page index that is
                            // beyond the list while it changes. Such a page renders nothing.
                            dua?.let {
                                ModifiedDuaDetailsCard(
                                    dua = it,
                                    textSizeMultiplier = state.textSizeMultiplier,
                                    searchQuery = state.searchText
                                )
                            }
                        }

                    }
                }
            }


            // Composed after the content inside the same Box, so the dots are drawn over the top
            // of the pager instead of taking layout space from it.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement  = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The page dots are hidden for the "ALL" category, and shown for any other id.
                if (categoryId != "ALL") {
                    // Page Indicator Dots
                    PageDotsIndicator(
                        currentPage = state.currentDuaIndex,
                        totalPages = state.totalPages,
                        colors = colors
                    )

                }

            }

        }
    }

    // Share dialog
    if (state.showShareSheet) {
        val currentDua = state.currentDua
        val title = currentDua?.title
        // The share text is rebuilt by the view model on each recomposition while the share sheet
        // flag is set.
        val text = viewModel.getFormattedDuaText()

        // Choosing share sends the text out and then dismisses the dialog, in that order, so the
        // sheet closes after the chooser is launched.
        ShareDuaDialog(
            duaTitle = title,
            duaText = text,
            onDismiss = { viewModel.onEvent(DuaDetailsEvent.OnShareDismiss) },
            onShare = { textToShare ->
                shareDuaText(context, textToShare)
                viewModel.onEvent(DuaDetailsEvent.OnShareDismiss)
            }
        )
    }
}

/**
 * Share dua text using an Intent.
 */
private fun shareDuaText(context: Context, text: String) {
    // A plain-text ACTION_SEND intent carries the dua text in EXTRA_TEXT, so any app that accepts
    // shared text can receive it.
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    // Wrapping the intent in a chooser makes the system list every matching app under a fixed
    // title, instead of using a remembered default.
    val shareIntent = Intent.createChooser(sendIntent, "\u09a6\u09c1'\u0986 \u09b6\u09c7\u09af\u09bc\u09be\u09b0 \u0995\u09b0\u09c1\u09a8")
    context.startActivity(shareIntent)
}

/**
 * The path is appended directly to this prefix, so it must end with a slash.
 */
private const val CDN_BASE_URL = "https://cdn.audio-files.example/"
private fun getAudioFilePath(audioId: String): String {
    // The folder is created on demand when a track starts, and the result of mkdirs is not
    // checked.
    val folder = File(com.melvolio.core_module.Constants.DUA_FOLDER)
    if (!folder.exists()) folder.mkdirs()
    // ".mp3" is appended only when missing, so "12" becomes 12.mp3 inside the folder and "12.mp3"
    // is kept as it is.
    return File(folder, if(!audioId.endsWith(".mp3")) "$audioId.mp3" else audioId).absolutePath
}
