/*
 * Shows the saved dua bookmarks in one Compose view with two modes, chosen by selectedTagState:
 * null draws the folder grid, and a tag name draws that folder's duas. refreshTrigger is bumped on
 * every resume, which restarts the folder load and recomputes the open folder's duas. The back
 * callback receives the same selectedTagState. Tapping a dua hands the tag, DUA_BOOKMARKED_CAT_ID
 * and the dua's id to DuaActivity's loadViewPagerBookmark.
 */
package com.melvolio.dua.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.melvolio.core_module.Constants.DUA_BOOKMARKED_CAT_ID
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.dua.DuaActivity
import com.melvolio.dua.duaDetailsItems
import com.melvolio.model.DuaDetailsItem
import com.utils.Utils

/**
 * The dua bookmarks page of DuaActivity's tabs: the bookmark folders (tags holding duas) in a grid;
 * a folder opens the list of its duas, and a dua opens it with the other duas of that folder. Back
 * inside a folder returns to the folder grid.
 */
class DuaBookmarkFragment : Fragment() {

    /**
     * Throws if the fragment is detached or is hosted by any other activity.
     */
    val duaActivity: DuaActivity get() = requireActivity() as DuaActivity

    /**
     * BookmarkContent reads this value, so each increment recomposes it and restarts the
     * LaunchedEffect keyed on it.
     */
    private val refreshTrigger = mutableIntStateOf(0)
    /**
     * Lives in the fragment rather than in the composition, so the back callback and the grid's
     * click handler write the same value that the composable reads.
     */
    private val selectedTagState = mutableStateOf<String?>(null)

    /**
     * Puts Utils' localized form of the count before the dua suffix. For example, 3 gives the
     * localized digit followed by the suffix.
     */
    fun duaCountText(count: Int): String = Utils.getLocalizedNumber(count) + " দু'আ"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed, and a new one is added with each new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BookmarkBackCallback(this, selectedTagState)
        )
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { BookmarkContent() }
        }
    }

    override fun onResume() {
        super.onResume()
        // A dua may have been saved or removed on the details screen.
        refreshTrigger.intValue++
    }

    @Composable
    private fun BookmarkContent() {
        val components = remember { ColorDrawableComponents(requireContext()) }
        // Starts empty, so the empty-bookmarks text below shows until a list holding folders is
        // set.
        val foldersWithCount = remember { mutableStateOf<List<Pair<String, Int>>>(emptyList()) }
        val trigger = refreshTrigger.intValue
        // Runs again each time trigger changes, cancelling the previous run. The loader gets the
        // trigger, this fragment, the folder state and the effect's coroutine scope.
        LaunchedEffect(trigger) {
            BookmarkFoldersLoader(trigger, this@DuaBookmarkFragment, foldersWithCount).invoke(this)
        }
        val selectedTag = selectedTagState.value
        Column(modifier = Modifier.fillMaxSize().background(components.bgColor)) {
            if (selectedTag == null) {
                val folders = foldersWithCount.value
                if (folders.isEmpty()) {
                    Text(
                        text = "কোন দু'আ বুকমার্ক করা হয়নি",
                        color = components.textColorLight,
                        modifier = Modifier.padding(24.dp)
                    )
                }
                // Two folders per row. A folder's click stores its tag, which switches this
                // composable to the dua list.
                LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.fillMaxSize()) {
                    items(
                        count = folders.size,
                        contentType = BookmarkFoldersContentTypeLookup({ null }, folders)
                    ) { index ->
                        BookmarkFoldersItemContent(folders, this@DuaBookmarkFragment, components) { tag ->
                            selectedTagState.value = tag
                        }.invoke(this, index)
                    }
                }
            } else {
                // Recomputed only when the folder or the trigger changes, so each resume re-reads
                // the saved ids.
                val duas = remember(selectedTag, trigger) { bookmarkedDuas(selectedTag) }
                Text(
                    text = selectedTag,
                    color = components.textColorColorful,
                    fontSize = 18.sp,
                    modifier = Modifier.padding(16.dp)
                )
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(
                        count = duas.size,
                        contentType = DuaListContentTypeLookup({ null }, duas)
                    ) { index ->
                        DuaListItemContent(duas, this@DuaBookmarkFragment, components) { item ->
                            duaActivity.loadViewPagerBookmark(selectedTag, DUA_BOOKMARKED_CAT_ID, item.id)
                        }.invoke(this, index)
                    }
                }
            }
        }
    }

    /** The duas saved under the tag, in the order they were saved, as far as the loaded lists hold them. */
    private fun bookmarkedDuas(tagName: String): List<DuaDetailsItem> {
        // The tag picks the folder and CategoryType.DUA limits the values to duas; the ids keep
        // the order BookmarkManager returns them in.
        val ids = BookmarkManager.getValuesByTag(requireContext(), tagName, CategoryType.DUA)
        val all = duaActivity.duaDetailsItems().associateBy { it.id }
        // Ids whose dua is not in the loaded list are dropped. For example, saved ids 5 and 9 with
        // only 5 loaded give a one-item list.
        return ids.mapNotNull { all[it] }
    }

    /**
     * The whole card is the click target, with the padding inside the clickable area. The dua text
     * is cut to two lines.
     */
    @Composable
    fun DuaCard(components: ColorDrawableComponents, item: DuaDetailsItem, bgColor: Color, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(bgColor)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(text = item.title.orEmpty(), color = components.textColor, fontSize = 16.sp)
            Text(text = item.dua.orEmpty(), color = components.textColorColorful, fontSize = 18.sp, maxLines = 2)
        }
    }
}
