package com.melvolio.dua

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.melvolio.bookmark.presentation.activity.BookmarkActivity
import com.melvolio.core_module.server_backup_restore.ActionType
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Compose dua screens as the bookmarks reach them (BookmarkNavGraph): the dua folders, a folder's duas
 * (BookmarkDuaListScreen) and a dua's details (DuaDetailsScreen) from the bundled Bangla dua database.
 */
@RunWith(RobolectricTestRunner::class)
class DuaBookmarkScreensTest {

    @Test
    fun bookmarkedDuaOpensFromItsFolder() {
        val app = RuntimeEnvironment.getApplication()
        // The first dua (sleep) kept in the default folder, as the dua screens' bookmark button keeps it.
        BookmarkManager.setOrMoveValueToTags(
            app, listOf(BookmarkManager.DEFAULT_TAG), CategoryType.DUA, "1", ActionType.SAVE
        )
        val intent = Intent(app, BookmarkActivity::class.java).putExtra("EXTRA_CATEGORY_TYPE", "DUA")
        val root = Robolectric.buildActivity(BookmarkActivity::class.java, intent).setup().get().window.decorView

        click(waitFor(root) { it == BookmarkManager.DEFAULT_TAG || it == BookmarkManager.DEFAULT_TAG_ENGLISH })
        click(waitFor(root) { it == "ঘুমানোর দু'আ" })
        waitFor(root) { it.contains("بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا") }
    }

    /** Runs the main looper (and the database work off it) until a text that [match]es is shown. */
    private fun waitFor(root: View, match: (String) -> Boolean): SemanticsNode {
        repeat(200) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            nodes(root).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { match(it.text) }
            }?.let { return it }
            Thread.sleep(10)
        }
        error("not shown; texts: " + nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
    }

    private fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
