package com.melvolio.bookmark

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.melvolio.bookmark.presentation.activity.BookmarkActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hadith reader's bookmark entry (ModuleSetup): BookmarkActivity opens the hadith bookmark folders. */
@RunWith(RobolectricTestRunner::class)
class BookmarkActivityTest {

    @Test
    fun opensTheHadithBookmarks() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BookmarkActivity::class.java).putExtra("EXTRA_CATEGORY_TYPE", "HADITH")
        val activity = Robolectric.buildActivity(BookmarkActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val texts = composeTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { it == "হাদীস বুকমার্ক" || it == "Hadith Bookmark" })
    }

    private fun composeTexts(view: View): List<String> = when {
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
