/*
 * Turns a notice's action and keyword into navigation to a Quran verse, a hadith list, a dua page
 * or an article or blog web view. The keyword is turned into a string first, and a null or empty
 * keyword or an unknown action opens nothing. Several launchers pass data through shared static
 * fields that are set just before the activity starts, not through the intent alone.
 */
package com.melvolio.notice

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.quran.SuraHelper
import com.dorrovia.tos.quran.VersesListActivity
import com.melvolio.core_module.Constants
import com.melvolio.core_module.Utils
import com.melvolio.core_module.notice.model.NoticeNotification
import com.melvolio.dua.DuaViewPagerLoaderActivity
import com.melvolio.dua.db.DatabaseHelper
import com.melvolio.dua.room_db.DuaDbAccessor
import com.melvolio.hadith_module.hadiths.HADITH_ROW_LIST_VAL
import com.melvolio.hadith_module.hadiths.HadithListActivity
import com.utils.KotlinUtils
import com.utils.api.hadithApiCallRetrofit
import java.io.File
import kotlinx.coroutines.launch

fun ComponentActivity.goToAnyScreenWithKeyword(noticeNotification: NoticeNotification?) {
    goToAnyScreenWithKeyword(noticeNotification?.noticeAction, noticeNotification?.keyword)
}

fun ComponentActivity.goToAnyScreenWithKeyword(noticeAction: String?,  keyword: Any?) {
    // Returning here means a notice without a keyword never navigates, whatever its action.
    if (keyword == null) return
    if (Utils.isEmpty(keyword.toString())) return
    val value = keyword.toString()
    when (noticeAction) {
        "quran" -> launchQuranActivity(value)
        "hadith" -> launchHadithActivity(value)
        "dua" -> launchDuaActivity(value)
        "article" -> openArticleBlogScreen(value)
        else -> {}
    }
}

fun ComponentActivity.launchQuranActivity(keyword: String) {
    try {
        // eg. 1:2 => sura id:verse number
        val suraId = keyword.split(":")[0]
        // A keyword without ":" or with non-numeric parts throws, the empty catch swallows it, and
        // no screen opens.
        val verseId = keyword.split(":")[1]
        // These shared fields are set before startActivity so they already hold this verse's sura
        // when the new screen starts.
        SuraHelper.isfromChapter = false
        VersesListActivity.indexforselection = 0
        SuraHelper.suraId = suraId.toInt()

        val tafsirActivity =
            com.melvolio.tafsirmodule.util.NewTafsir.getActivityClass(this)
        val intent = Intent(this, tafsirActivity)
        val extras = Bundle()
        extras.putString("key_sura_id", suraId)
        extras.putInt("key_verses_id", verseId.toInt())
        intent.putExtras(extras)
        startActivity(intent)
    }catch (e: Exception) {
    }

}

fun ComponentActivity.launchHadithActivity(keyword: String) {
    lifecycleScope.launch {
        // This runs in lifecycleScope, so it is cancelled with the activity, and only the success
        // branch is handled, so any other outcome opens nothing.
        hadithApiCallRetrofit(keyword)
            .onSuccess { data ->
                val hadiths = listOfNotNull(data.row)
                val hadith = Intent(this@launchHadithActivity,
                    HadithListActivity::class.java)
                val bundle = Bundle()
                // The rows are handed over through the global list instead of the bundle, and each
                // call overwrites the previous value.
                HADITH_ROW_LIST_VAL = ArrayList(hadiths)
                bundle.putBoolean("will_show_hadith_list_as_details", true)
                hadith.putExtras(bundle)
                startActivity(hadith)
            }
    }
}

fun ComponentActivity.launchDuaActivity(keyword: String) {
    // If the lookup throws, for example on a non-numeric keyword, this default category is kept
    // and the dua screen still opens.
    var catId = Constants.DUA_BOOKMARKED_CAT_ID
    try {
        // When the database file exists at that path, it is queried through DatabaseHelper;
        // otherwise DuaDbAccessor looks up the category.
        catId = if (File(com.utils.Constants.DB_FOLDER + Constants.DUA_DB).exists()) {
            DatabaseHelper.initDB(this)
            DatabaseHelper.getCatIdByDuaId(this, keyword.toInt())
        } else {
            DuaDbAccessor(this)
                .getCatIdByDuaId(keyword.toInt())

        }
    }catch (e: Exception){}
    val duaIntent = Intent(this, DuaViewPagerLoaderActivity::class.java)
    duaIntent.putExtra("catId", catId)
    // The dua id goes into the intent as the original string, while catId is the looked-up value.
    duaIntent.putExtra("duaId", keyword)
    startActivity(duaIntent)
}

fun ComponentActivity.openArticleBlogScreen(keyword: String) {
    // For example, "article:42" gives "post_type=article&post_id=42", "42" gives "post_id=42", and
    // "video:7" returns without opening anything; the type check ignores case.
    val params = if (keyword.contains(":")) {
        if (keyword.contains("article", true)) {
            val id = keyword.split(":")[1]
            "post_type=article&post_id=${id}"
        }else if (keyword.contains("blog", true)) {
            val id = keyword.split(":")[1]
            "post_type=blog&post_id=${id}"
        }else return

    }else{
        "post_id=${keyword}"
    }

    // with(KotlinUtils) puts articleWebviewActivityWithQueryParam in scope so it can be called on
    // this activity.
    with(KotlinUtils) { articleWebviewActivityWithQueryParam(params) }
}
