/*
 * Builds the hadith menu screen: a search field sits above a scrolling column that holds a
 * two-column grid of menu items, a section header, and a vertical list of more items. Clicks from
 * the grid and from the list both go to the single onClick callback, and submitted queries go to
 * onSearch. Each nested lazy layout gets its own height-capped modifier so it can sit inside the
 * outer LazyColumn.
 */
package com.melvolio.hadith_module.books.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorrovia.utils.KotlinUtils
import com.melvolio.core_module.SearchHistory
import com.melvolio.core_module.presentation.components.grid_item.ComposeGridMenuItem
import com.melvolio.core_module.presentation.components.menu_item.ComposeListMenuItem
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.theme.ColorModel

import java.util.ArrayList

@Composable
fun HadithMenuScreenView(
    colorModel: ColorModel,
    hadithGridMenuItems: ArrayList<MenuItemModel>,
    hadithListMenuItems: ArrayList<MenuItemModel>,
    onClick: (MenuItemModel) -> Unit,
    onSearch: (String) -> Unit
) {
    Column {

        // These three fixed strings are handed to the search field as its headline list, so they
        // are rebuilt on each recomposition of the Column.
        val headlineList = listOf(
            "বুখারি ১৯৯ / মুসলিম ২৩০০",
            "কি\u09af\u09bcামুল লাইল / মুসাফিরের নামায",
            "بلغوا عني ولو آية"
        )


        // The search history is built from the current Android context and a fixed key string, and
        // any submitted query is passed straight to onSearch.
        HadithSearchOutlinedField(
            Modifier.padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
            colorModel,
            headlineList,
            SearchHistory(LocalContext.current, "key_hadith_search_history_new")
        ) { searchQuery ->
            onSearch(searchQuery)
        }


        // The outer LazyColumn has exactly three items, in order: the grid, the header row, and
        // the list. All vertical scrolling of the page therefore happens here or inside the nested
        // layouts.
        LazyColumn(modifier = Modifier.background(Color(colorModel.backgroundColorInt)).fillMaxSize()) {
            item {
                HadithMenuGrid(colorModel, hadithGridMenuItems) { menuItemModel ->
                    onClick(menuItemModel)
                }
            }

            item {
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This is a 7dp by 22dp accent bar, rounded only on its end corners, so its
                    // start edge stays square against the padding.
                    Box(
                        modifier = Modifier
                            .width(7.dp)
                            .height(22.dp)
                            .background(
                                Color(colorModel.backgroundTitleColorLightInt),
                                RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp)
                            )
                    )
                    Spacer(Modifier.width(10.dp))
                    // The header text takes its font family from the localized typeface returned
                    // by KotlinUtils for the current context.
                    Text(
                        "অন্যান্য",
                        modifier = Modifier,
                        color = Color(colorModel.backgroundTitleColorInt),
                        fontSize = 17.sp,
                        maxLines = 1,
                        style = TextStyle(
                            fontFamily = FontFamily(KotlinUtils.getLocalizedTypeface(LocalContext.current))
                        )
                    )
                }
            }

            item {
                HadithMenuList(colorModel, hadithListMenuItems) { menuItemModel ->
                    onClick(menuItemModel)
                }
            }
        }
    }
}

@Composable
private fun HadithMenuGrid(
    colorModel: ColorModel,
    hadithMenuItems: ArrayList<MenuItemModel>,
    onClick: (MenuItemModel) -> Unit
) {
    // Padding comes before background, so the 10dp side margins are not painted by this
    // background. heightIn caps the maximum height at 1000dp because Compose rejects a vertically
    // scrolling lazy layout measured with the unbounded height a LazyColumn item offers. Content
    // taller than the cap scrolls inside the grid.
    val modifier = Modifier
        .padding(horizontal = 10.dp)
        .background(Color(colorModel.backgroundColorInt))
        .fillMaxWidth()
        .wrapContentHeight()
        .heightIn(min = 0.dp, max = 1000.dp)

    // With two fixed columns, five items give three rows, and the last row holds one item.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // Items are addressed by index, and each click lambda captures its own menuItem.
        items(hadithMenuItems.size) { item ->
            val menuItem = hadithMenuItems[item]
            ComposeGridMenuItem(menuItem, colorModel) {
                onClick(menuItem)
            }
        }
    }
}

@Composable
private fun HadithMenuList(
    colorModel: ColorModel,
    hadithMenuItems: ArrayList<MenuItemModel>,
    onClick: (MenuItemModel) -> Unit
) {
    // This uses the same bounded-height modifier as the grid, for the same reason, since this
    // LazyColumn is nested in the screen's LazyColumn.
    val modifier = Modifier
        .padding(horizontal = 10.dp)
        .background(Color(colorModel.backgroundColorInt))
        .fillMaxWidth()
        .wrapContentHeight()
        .heightIn(min = 0.dp, max = 1000.dp)

    LazyColumn(modifier = modifier) {
        items(hadithMenuItems.size) { item ->
            val menuItem = hadithMenuItems[item]
            // The third argument is a 45dp box with a rounded selected-color background. Because
            // padding follows background, content drawn inside it is inset 10dp on every side,
            // which leaves 25dp.
            ComposeListMenuItem(
                menuItem,
                colorModel,
                Modifier
                    .size(45.dp)
                    .background(
                        Color(colorModel.backgroundColorSelected2Int),
                        RoundedCornerShape(10.dp)
                    )
                    .padding(10.dp),
                { onClick(menuItem) }
            )
        }
    }
}
