package com.melvolio.hajj

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.hajj.kitab.KitabulHajjActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Home's hajj entry with the hajj content downloaded: the "কিতাবুল হজ্জ" tile opens the book on the hajj (not umrah) details of its first chapter. */
@RunWith(RobolectricTestRunner::class)
class HajjTest {
    @Test
    fun kitabulHajjShowsTheHajjDetailsOfTheFirstChapter() {
        val app = RuntimeEnvironment.getApplication()
        // the files as the "haz" download leaves them
        val dir = File(Constants.HAJJ_FOLDER)
        listOf("haz_omra/haz.png", "haz_omra/omra.png", "kitab_images/haz.png", "kitab_images/zilhaz_13.png", "ic_qaba.png", "talbiya.mp3")
            .forEach { File(dir, it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(0)) } }
        SQLiteDatabase.openOrCreateDatabase(File(dir, "haz.db"), null).use {
            it.execSQL("CREATE TABLE hajj_categories (cat_id INTEGER, title TEXT)")
            it.execSQL("CREATE TABLE details (id INTEGER, cat_id TEXT, title TEXT, details TEXT, is_omra INTEGER)")
            it.execSQL("INSERT INTO hajj_categories VALUES (1, 'ইহরাম'), (2, 'তাওয়াফ')")
            it.execSQL("INSERT INTO details VALUES (1, '1', 'ইহরামের নিয়ত', 'নিয়ত', 0), (2, '1', 'তালবিয়া', 'লাব্বাইক', 0), " +
                "(3, '1', 'উমরার ইহরাম', 'নিয়ত', 1), (4, '2', 'তাওয়াফে যিয়ারত', 'তাওয়াফ', 0)")
        }

        val hajj = Robolectric.buildActivity(HajjActivity::class.java, Intent(app, HajjActivity::class.java)).setup().get()
        val tiles = hajj.findViewById<RecyclerView>(R.id.recyclerView)
        tiles.measure(0, 0); tiles.layout(0, 0, 1080, 1920)
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(hajj).nextStartedActivity
        assertEquals(KitabulHajjActivity::class.java.name, next.component!!.className)

        val kitab = Robolectric.buildActivity(KitabulHajjActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("কিতাবুল হজ্জ", kitab.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        assertEquals(2, kitab.findViewById<GridView>(R.id.gridView).adapter.count)
    }
}
