/*
 * Lists the folders (bookmark tags) that hold at least one bookmark of the given category, with a
 * per-folder count, in a two-column grid, or shows an empty state when there are none. The counts
 * are loaded once into remembered state by a LaunchedEffect that queries BookmarkManager for every
 * tag. All visible text comes from getBookmarkTextModel, which picks Bangla or English strings for
 * the category. Tapping a folder passes its name to onGoToBookmarkListScreen.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.main.components

import android.util.Log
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.bookmark.R
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.components.grid_item.ComposeGridMenuItem
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import kotlin.Pair

@Composable
fun CommonBookmarkFolderListScreen(
    categoryType: CategoryType,
    onGoToBookmarkListScreen: (String) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val colors = rememberColorDrawableComponents()
    // Holds (tag, count) pairs. It starts empty, so the first frames show the empty state until
    // the effect fills it.
    val folderCounts = remember { mutableStateOf(listOf<Pair<String, Int>>()) }

    // Keyed on Unit, so it runs once when the screen enters composition. It does not rerun if
    // categoryType changes while the screen stays composed.
    LaunchedEffect(Unit) {
        Log.d("BookmarkDebug", "Folders loading")
        val tags = BookmarkManager.getAllTags(context)
        // mapNotNull drops tags with no bookmarks in this category. For example, tag A with 3
        // matches and tag B with 0 give [(A, 3)]. The order follows getAllTags.
        folderCounts.value = tags.mapNotNull { tag ->
            val count = BookmarkManager.getValuesByTag(context, tag, categoryType).size
            if (count > 0) tag to count else null
        }
    }

    // Leaves the screen blank for any category without a text model. The effect above has already
    // been launched by this point.
    val textModel = getBookmarkTextModel(categoryType) ?: return

    Scaffold(
        topBar = {
            SimpleTopBar(
                defaultTitle = textModel.appbarTitle,
                colors = colors,
                onBackClick = onBack
            )
        },
        containerColor = colors.bgColor
    ) { paddingValues ->
        if (folderCounts.value.isEmpty()) {
            // Empty state, which fills the area inside the scaffold insets and centres its
            // content.
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(colors.bgColor),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_vector_folder),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        colorFilter = ColorFilter.tint(
                            colors.textColorBold.copy(alpha = 0.7f)
                        )
                    )
                    Spacer(Modifier.height(16.dp))
                    FontWiseText(
                        text = textModel.noBookmarkFoundText,
                        textSize = 16f,
                        textColor = colors.textColorLight,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        } else {
            // The scaffold's start, top and end insets become outer padding, but the bottom inset
            // is applied as contentPadding. The grid therefore extends under the bottom inset
            // while the last row can still scroll clear of it.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .background(colors.bgColor)
                    .padding(
                        PaddingValues(
                            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                            top = paddingValues.calculateTopPadding(),
                            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = 0.dp
                        )
                    )
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .fillMaxSize(),
                contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
            ) {
                // Each pair is destructured into the tag name and its count.
                items(folderCounts.value) { (folderName, count) ->
                    val countText = if (isBanglaLanguage()) {
                        // In Bangla mode the count is rendered with Bangla digits through Utils.
                        // Otherwise it is rendered with plain Kotlin digits.
                        Utils.getBanglaNumber(count)
                    } else {
                        count.toString()
                    }

                    // Determine correct suffix based on count
                    val bookmarkText = when {
                        // Only counts above 1 take the plural text. The filter in the effect means
                        // a count of 0 never reaches this point, so 1 is the only singular case.
                        count > 1 -> textModel.bookmarkCountTextPlural(countText)
                        else -> textModel.bookmarkCountTextSingular(countText)
                    }

                    val menuItemModel = MenuItemModel(
                        title = folderName,
                        subTitle = bookmarkText,
                        imageResource = R.drawable.ic_vector_folder
                    )
                    ComposeGridMenuItem(
                        gridMenuItem = menuItemModel,
                        colorModel = colors.colorModel,
                    ) {
                        // The tag string is passed on unchanged, so the list screen receives the
                        // same key that getValuesByTag was queried with.
                        onGoToBookmarkListScreen(folderName)
                    }
                }
            }
        }
    }
}

/**
 * Builds the category's app bar title, empty-state text and count formatters in the current
 * language. It returns null for any CategoryType outside the eight listed.
 */
private fun getBookmarkTextModel(
    categoryType: CategoryType
): BookmarkTextModel? {
    // The language is read once here. The count lambdas below capture this value rather than
    // re-checking the language on each call.
    val language = isBanglaLanguage()

    // Per-category word set. Bangla uses one suffix for both singular and plural counts, while
    // English has separate singular and plural suffixes.
    data class BookmarkInfo(
        val banglaTitle: String,
        val englishTitle: String,
        val banglaSuffix: String,
        val englishSuffixSingular: String,   // e.g. "Verse"
        val englishSuffixPlural: String
    )

    // Unlisted categories map to null, which the elvis operator turns into an early null return.
    val info = when (categoryType) {
        CategoryType.QURAN -> BookmarkInfo("কুরআন", "Quran", "আয়াত", "Verse", "Verses")
        CategoryType.DUA -> BookmarkInfo("দু'আ", "Dua", "দু'আ", "Dua", "Duas")
        CategoryType.MASAIL -> BookmarkInfo("মাসায়েল", "Masail", "মাসায়েল", "Masail", "Masail")
        CategoryType.ARTICLE -> BookmarkInfo("আর্টিকেল", "Article", "আর্টিকেল", "Article", "Articles")
        CategoryType.BLOG -> BookmarkInfo("ব্লগ", "Blog", "ব্লগ", "Blog", "Blogs")
        CategoryType.BOOK -> BookmarkInfo("বই", "Book", "বই", "Book", "Books")
        CategoryType.HADITH -> BookmarkInfo("হাদীস", "Hadith", "হাদীস", "Hadith", "Hadith")
        CategoryType.LECTURE -> BookmarkInfo("লেকচার", "Lecture", "লেকচার", "Lecture", "Lectures")
        else -> null
    } ?: return null

    // In Bangla both lambdas produce the same text, with the count followed by a counter suffix
    // and the category word. In English a count of 3 for QURAN gives "3 Verses". The English
    // empty-state message uses the singular suffix.
    return BookmarkTextModel(
        appbarTitle = if (language) "${info.banglaTitle} বুকমার্ক" else "${info.englishTitle} Bookmark",
        noBookmarkFoundText = if (language) {
            "কোন বুকমার্ককৃত ${info.banglaSuffix} পাওয়া যায়নি।"
        } else {
            "No bookmarked ${info.englishSuffixSingular} found."
        },
        bookmarkCountTextSingular = { countText ->
            if (language) "${countText}টি ${info.banglaSuffix}" else "$countText ${info.englishSuffixSingular}"
        },
        bookmarkCountTextPlural = { countText ->
            if (language) "${countText}টি ${info.banglaSuffix}" else "$countText ${info.englishSuffixPlural}"
        }
    )
}
