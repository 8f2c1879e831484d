/*
 * Animates the pager to the page at index, suspending until scrolling ends, so it must be called
 * from a coroutine.
 */
package com.melvolio.dua.presentation.screen.main

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
