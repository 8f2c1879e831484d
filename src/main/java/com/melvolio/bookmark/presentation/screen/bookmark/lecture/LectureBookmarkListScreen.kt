/*
 * Loads the lectures of one tag through the view model and shows them under a top bar with their
 * count, or an empty-state message when there are none. The rows live in local remembered state
 * that a LaunchedEffect refills, keyed on the tag and the view model's lecture map, so uiState
 * only triggers the reload and is not read for rows directly. The Scaffold's inner padding is
 * split: start, top and end pad the column, while the bottom inset goes into the list's content
 * padding or the empty box.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.lecture

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvolio.bookmark.R
import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.bookmark.domain.model.lecture.Lecture
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.bookmark.presentation.screen.lecture.components.LectureListItem
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents

/**
 * The lectures bookmarked under one tag; a lecture opens through onSelectLecture with its id.
 */
@Composable
fun LectureBookmarkListScreen(
    tagName: String,
    viewModel: LectureBookmarkViewModel = viewModel(),
    onSelectLecture: (Int) -> Unit,
    onBack: () -> Unit
) {
    // Captured here because getLecturesByTag needs a Context and the LaunchedEffect block, not
    // being composable, cannot read composition locals.
    val context = LocalContext.current
    val components = rememberColorDrawableComponents()
    // Collected so that a new allLectureMap restarts the effect below.
    val lectureState by viewModel.uiState.collectAsState()
    // Starts empty, so the first frame shows the empty-state message until the first load returns;
    // the value survives recomposition but not a configuration change.
    val lectureList = remember { mutableStateOf(emptyList<Lecture>()) }

    // Reloads when the tag or the bookmarked lectures change.
    LaunchedEffect(key1 = tagName, key2 = lectureState.allLectureMap) {
        // Runs on first composition and again whenever tagName or allLectureMap changes, replacing
        // the whole list with the result.
        lectureList.value = viewModel.getLecturesByTag(context, tagName)
    }

    Scaffold(
        topBar = {
            SimpleTopBar(
                colors = components, titleText = tagName,
                titleCountText = lectureCountText(lectureList.value.size),
                onBackClick = onBack
            )
        }, content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(components.bgColor)
                    .padding(
                        PaddingValues(
                            start = padding.calculateStartPadding(LocalLayoutDirection.current),
                            top = padding.calculateTopPadding(),
                            end = padding.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = 0.dp
                        )
                    )
            ) {
                // An empty result and a load still in progress look the same here.
                if (lectureList.value.isEmpty()) {
                    // The bottom inset is applied as padding here, since this branch has no list
                    // content padding to carry it.
                    Box(
                        modifier = Modifier
                            .padding(PaddingValues(bottom = padding.calculateBottomPadding()))
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_vector_folder),
                                contentDescription = null,
                                modifier = Modifier.size(64.dp)
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            FontWiseText(
                                text = if (isBanglaLanguage()) "কোন লেকচার পাওয়া যায়নি।" else "No lectures found.",
                                textSize = 16f,
                                textColor = components.textColorLight,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                } else {
                    // Bottom inset plus 10dp is content padding rather than outer padding, so rows
                    // scroll through that area yet the last row can still come fully into view.
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        contentPadding = PaddingValues(
                            top = 10.dp,
                            bottom = padding.calculateBottomPadding() + 10.dp,
                        ),
                    ) {
                        // Items have no key, so rows are tracked by position; a lecture with a
                        // null id ignores taps.
                        items(lectureList.value) { lecture ->
                            LectureListItem(
                                lecture = lecture,
                                colors = components,
                                viewModel = viewModel,
                                onClick = { lecture.id?.let(onSelectLecture) }
                            )
                        }
                    }
                }
            }
        })
}

/** The top bar subtitle: "৩টি লেকচার", or "3 Lectures" (singular up to one). */
private fun lectureCountText(itemCount: Int): String {
    // The Bangla text has no singular or plural split; only the digits are converted.
    if (isBanglaLanguage()) {
        return "${itemCount.toBanglaNumber}টি লেকচার"
    }
    // Plural only above one: 0 gives "0 Lecture", 1 gives "1 Lecture", 2 gives "2 Lectures".
    return if (itemCount > 1) "$itemCount Lectures" else "$itemCount Lecture"
}
