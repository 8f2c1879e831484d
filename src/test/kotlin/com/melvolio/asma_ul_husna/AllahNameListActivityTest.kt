package com.melvolio.asma_ul_husna

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.melvolio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's names_99 entry: the 99 names with their meanings. */
@RunWith(RobolectricTestRunner::class)
class AllahNameListActivityTest {

    @Test
    fun listsTheNinetyNineNames() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            AllahNameListActivity::class.java, Intent(app, AllahNameListActivity::class.java)
        ).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.name_recycle_view)
        assertEquals(99, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("আর-রাহমান", first.findViewById<TextView>(R.id.allah_localized_name).text.toString())
        assertEquals("পরম দয়ালু", first.findViewById<TextView>(R.id.allah_name_details).text.toString())
    }
}
