/*
 * Turns keyword strings such as "sura:verse" or "type:id" into screen launches. The Quran path
 * sets static fields on SuraHelper and VersesListActivity before it starts the tafsir activity, so
 * those values are in place when that activity reads them.
 */
package com.melvolio.bookmark.core.navigation.graphs.anyscreen

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.dorrovia.tos.quran.SuraHelper
import com.dorrovia.tos.quran.VersesListActivity
import com.melvolio.bookmark.core.navigation.bookmark.BookmarkModuleNavigator
import com.melvolio.bookmark.core.navigation.destination.article.articleWebviewActivityWithQueryParam
import com.melvolio.tafsirmodule.util.NewTafsir

fun ComponentActivity.launchQuranActivity(
        keyword: String
    ) {
        // For "2:255" this opens sura 2 at verse 255; a keyword with no colon or non-numeric parts
        // throws, and the empty catch drops it, so no screen opens.
        try {
            val sura = keyword.split(":")[0]
            val index = keyword.split(":")[1]

            SuraHelper.isfromChapter = false
            VersesListActivity.indexforselection = 0
            SuraHelper.suraId = sura.toInt()
            val bintent = Intent(this, NewTafsir.getActivityClass(this))
            val bundle = Bundle()
            bundle.putString("key_sura_id", sura)
            bundle.putInt("key_verses_id", index.toInt())
            bintent.putExtras(bundle)
            startActivity(bintent)

        } catch (ex: Exception) {

        }
    }
fun ComponentActivity.openArticleBlogScreen(
    keyword: String,
    navigator: BookmarkModuleNavigator?
) {
    // The type match ignores case, so "Article:42" gives post_type=article&post_id=42; a colon
    // keyword naming neither type opens nothing, while a bare keyword is sent as post_id alone.
    if (keyword.contains(":")) {
        if (keyword.contains("article", true)) {
            val articleId = keyword.split(":")[1]
            articleWebviewActivityWithQueryParam(
                "post_type=article&post_id=$articleId",
                navigator
            )
        } else if (keyword.contains("blog", true)) {
            val articleId = keyword.split(":")[1]
            articleWebviewActivityWithQueryParam(
                "post_type=blog&post_id=$articleId",
                navigator
            )
        }
    } else {
        articleWebviewActivityWithQueryParam(
            "post_id=$keyword",
            navigator
        )
    }
}
