/*
 * Sets up dua autocomplete search and the text matching behind it. The activity's grouped child
 * items are gathered, each is tagged with its group id, and items with a repeated id are dropped.
 * The resulting list backs a DuaSearchItemAdapter. Picking an item clears focus, hides the
 * keyboard and opens the view pager at that item's category and id. DuaDetailsItem.contains checks
 * each text field in three ways: case-insensitively, then with hamza alif forms folded to plain
 * alif, then with a harakat-free Arabic match over all fields joined together.
 */
package com.melvolio.dua

import android.util.Log
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.dorrovia.tos.quran.necessary.search.ArabicSearch
import com.dorrovia.utils.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.dua.adapter.DuaSearchItemAdapter
import com.melvolio.model.DuaDetailsItem
import com.utils.hideKeyboard

fun AppCompatAutoCompleteTextView.duaSearch(
    activity: DuaActivity,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils
): DuaSearchItemAdapter {
    val duaDetailsItems: ArrayList<DuaDetailsItem> = activity.duaDetailsItems()
    // Suggestions start after one typed character.
    threshold = 1
    setDropDownBackgroundDrawable(
        drawableUtils.getDrawable(
            colorModel
                .backgroundColorInt, 10, colorModel.backgroundColorInt, 0
        )
    )
    val duaSearchItemAdapter =
        DuaSearchItemAdapter(
            activity, duaDetailsItems,
            colorModel
        ) { item ->
            this.clearFocus()
            hideKeyboard(this)
            val catId = item.cat_id
            val id = item.id
            Log.d("DUA_ITEM_SEARCH", "catId: $catId")
            activity.loadViewPager(catId, id, this.text.toString())
        }
    setAdapter(
        duaSearchItemAdapter
    )
    return duaSearchItemAdapter
}

fun DuaActivity.duaDetailsItems(): ArrayList<DuaDetailsItem> {
    val duaDetailsItems: ArrayList<DuaDetailsItem> = arrayListOf()


    // Iterating group items
    listDataHeader?.let { header ->
        for (group in header) {
            if (group != null) {
                // Formation of child items details for every group item
                val child = listDataChild?.get(group.title.trim())
                // This throws if a group's trimmed title has no entry in listDataChild.
                for (i in child!!) {
                    // The group id is stored here so the click handler can pass it to
                    // loadViewPager.
                    i.cat_id = group.id
                }
                duaDetailsItems.addAll(child)
            }
        }
    }

    // Only the first item for each id is kept, so an item listed under two groups keeps the first
    // group's cat_id.
    val duaDetailsTempPairList = duaDetailsItems.distinctBy {
        it.id
    }
    val duaDetailsTemp = duaDetailsTempPairList as ArrayList<DuaDetailsItem>
    Log.d("DUA_ITEM_SEARCH", "duaDetailsSize: ${duaDetailsTemp.size}")
    return duaDetailsTemp

}


private const val alif = "ا"

fun DuaDetailsItem.contains(searchText: String): Boolean {

    if (title.contains(searchText)) return true
    if (dua.contains(searchText)) return true
    if (transliteration.contains(searchText)) return true
    if (meaning.contains(searchText)) return true
    if (source.contains(searchText)) return true
    if (benefit.contains(searchText)) return true

    // The joined-field match is tried only when the search text has no harakat; a result of -1
    // means no hit.
    return ArabicSearch.isWithoutHarqat(searchText) &&
        ArabicSearch.match(title + dua + transliteration + meaning + source + benefit, searchText) != -1
}

private fun String.contains(searchText: String): Boolean {
    var contains = false
    try {
        if (!Utils.isEmpty(this)) {
            contains = contains(searchText, true)
            if (!contains) {
                // For example, searching "احمد" finds "أحمد" because both sides are folded to
                // plain alif.
                contains = alifReplace(this)
                    .contains(
                        alifReplace(searchText),
                        true
                    )
            }
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    return contains
}

private fun alifReplace(text: String): String {
    return text.replace("أ", alif).replace("آ", alif).replace("إ", alif);
}
