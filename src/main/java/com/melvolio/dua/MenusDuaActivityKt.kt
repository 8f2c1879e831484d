/*
 * Entry point to the dua screens: it loads the categories for a WhichMenu and routes according to
 * how many there are. With none it shows a toast and stops. With exactly one it opens
 * DuaViewPagerLoaderActivity directly with that id as "catId". With several it serializes them to
 * JSON for MenusDuaActivity, which parses them back. getDuaCategoryItems copies the database
 * before querying it, and falls back to built-in lists when the query fails or returns nothing.
 */
@file:JvmName("MenusDuaActivityKt")

package com.melvolio.dua

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.melvolio.core_module.important_classes.WhichMenu
import com.melvolio.dua.db.DatabaseHelper
import com.melvolio.model.DuaCategoryItem
import com.utils.showToast

fun Activity.startMenusDuaActivity(whichMenu: WhichMenu) {
    val duaCategoryItems = getDuaCategoryItems(whichMenu,this)
    if (duaCategoryItems.isEmpty()) {
        showToast("কোন দু'আ পাওয়া যায়নি।")
        return
    }

    // For example, RAMADAN with an empty database falls back to two items, so it skips this branch
    // and opens the list screen instead.
    if (duaCategoryItems.size == 1) {
        val intent =
            Intent(this, DuaViewPagerLoaderActivity::class.java)
        // The list size is 1 here, so firstOrNull always returns an item.
        intent.putExtra("catId", duaCategoryItems.firstOrNull()?.id.toString())
        startActivity(intent)
        return
    }

    val intent =
        Intent(this, MenusDuaActivity::class.java)
    val bundle = Bundle()
    // Stored under the same key that MenusDuaActivity's lazy property reads.
    bundle.putString(MenusDuaActivity.KEY_DUA_CATEGORY_ITEMS, Gson().toJson(duaCategoryItems))
    intent.putExtras(bundle)
    startActivity(intent)
}

private fun getDuaCategoryItems(whichMenu: WhichMenu, activity: Activity): List<DuaCategoryItem> {
    // Runs before initDB so that opening and querying the database happen after the copy step.
    activity.copyDuaDbOperation()

    // Any exception from initialization or the query is logged and turned into an empty list,
    // which then leads to the built-in fallback below.
    val duaCategoryItems = try {
        DatabaseHelper.initDB(activity)
        DatabaseHelper.getAllDuaCategoryByMenuKey(whichMenu.value)
    } catch (e: Exception) {
        Log.d("DUA", "File Dua Exception: $e")
        listOf()
    }

    Log.d("DUA", "categories size: ${duaCategoryItems.size}")

    // Built-in categories used when the database yields none
    if (duaCategoryItems.isEmpty())
        return when (whichMenu) {
            // Each built-in id string, such as "25", is what gets forwarded as "catId" when the
            // category is chosen.
            WhichMenu.HAJJ -> arrayListOf(
                DuaCategoryItem(
                    "25",
                    "হজ্জ অধ্যায়",
                    12,
                    "hajj.png",
                )
            )

            WhichMenu.RAMADAN -> arrayListOf(
                DuaCategoryItem(
                    "23",
                    "রমযান অধ্যায়",
                    10,
                    "fasting.png",
                ),
                DuaCategoryItem(
                    "24",
                    "ঈদ অধ্যায়",
                    3,
                    "eid.png",
                )
            )

            WhichMenu.NAMAZ_SHIKKHA -> arrayListOf(
                DuaCategoryItem(
                    "2",
                    "তাহারাত (পাক-পবিত্রতা) অধ্যায়",
                    2,
                    "pure-holiness.png",
                ),
                DuaCategoryItem(
                    "3",
                    "উযূ অধ্যায়",
                    5,
                    "ablution.png",
                ),
                DuaCategoryItem(
                    "4",
                    "আযান-ইকামাত অধ্যায়",
                    3,
                    "azan-iqamat.png",
                ),
                DuaCategoryItem(
                    "5",
                    "মসজিদ অধ্যায়",
                    4,
                    "mosque.png",
                ),
                DuaCategoryItem(
                    "6",
                    "নামাযের মধ্যে দু‘আ অধ্যায়",
                    17,
                    "in-salah.png",
                ),
                DuaCategoryItem(
                    "7",
                    "নামাযের শেষে দু‘আ পড়ার অধ্যায়",
                    5,
                    "after-salah.png",
                ),
                DuaCategoryItem(
                    "8",
                    "নফল নামায অধ্যায়",
                    4,
                    "nafal-salah.png",
                )
            )
        }

    // A non-empty database result is returned unchanged, and the fallbacks are used only when it
    // is empty.
    return duaCategoryItems
}
