package com.melvolio.bookmark.presentation.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import com.melvolio.bookmark.core.navigation.bookmark.BookmarkModuleNavigatorProvider
import com.melvolio.bookmark.core.navigation.graphs.bookmark.BookmarkNavGraph

/**
 * Hosts the bookmark screens (BookmarkNavGraph). The caller may name the screen to open with the
 * extra EXTRA_CATEGORY_TYPE (a CategoryType name such as "HADITH"); without it the folder list
 * opens. System back goes to the graph's handler, which pops a screen or finishes on the first.
 */
class BookmarkActivity : ComponentActivity() {

    private var backHandler: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) {
            backHandler?.invoke() ?: finish()
        }
        setContent {
            BookmarkNavGraph(
                activity = this,
                navigator = BookmarkModuleNavigatorProvider.bookmarkModuleNavigator,
                onBackRegister = { handler -> backHandler = handler }
            )
        }
    }
}
