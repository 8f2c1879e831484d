/*
 * Robolectric tests that open AuthorListActivity and CategoryListActivity the way the kitab list
 * does, with a "total" of "12" and an empty "selected". Each test taps the first header row and
 * checks that the activity finishes with RESULT_OK and a "details" item whose id is empty. pickAll
 * holds the shared launch, lay-out and click steps and returns the activity with its result
 * Intent, so each test only checks the screen title and the item type. The context initializer
 * sets CoreApp.appContext, the preferences and NetworkClient before any activity is built.
 */
package com.melvolio.book_module

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.book_module.author.AuthorListActivity
import com.melvolio.book_module.author.model.AuthorItem
import com.melvolio.book_module.category.CategoryListActivity
import com.melvolio.book_module.category.model.CategoryItem
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.Utils
import com.melvolio.core_module.api.NetworkClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The writer and topic pickers that the kitab list opens: the "all" row goes back to the list. */
@RunWith(RobolectricTestRunner::class)
class AuthorCategoryListTest {

    /**
     * This runs when JUnit builds the test instance, so the app context, preferences and network
     * client exist before pickAll builds an activity.
     */
    private val context: Context = RuntimeEnvironment.getApplication().also {
        CoreApp.appContext = it
        Utils.initPrefs(it)
        NetworkClient.initialize(it) { }
    }

    /** The Intent that KitabListFragmentNew builds for the picker. */
    private fun <T : Activity> pickAll(activityClass: Class<T>): Pair<T, Intent> {
        val extras = Bundle().apply { putString("total", "12"); putString("selected", "") }
        val activity = Robolectric.buildActivity(activityClass, Intent(context, activityClass).putExtras(extras)).setup().get()
        // Posted work, such as the adapter getting its rows, runs here before the header is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        val header = activity.findViewById<RecyclerView>(R.id.rvHeader)
        // Measuring at exactly 480 px wide and at most 800 px tall, then laying out, makes the
        // RecyclerView create its child views, so getChildAt(0) returns the first row.
        header.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        header.layout(0, 0, 480, header.measuredHeight)
        val row = header.getChildAt(0)
        assertEquals(context.getTotalKitabTxt("12"), row.findViewById<TextView>(R.id.tvTotalKitab).text.toString())
        row.findViewById<View>(R.id.cardView).performClick()
        // The click must finish the picker with RESULT_OK, and the shadow records the Intent
        // passed to setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return activity to shadowOf(activity).resultIntent
    }

    @Test
    fun writerPickerReturnsAllWriters() {
        val (activity, result) = pickAll(AuthorListActivity::class.java)
        assertEquals(context.writerHeaderTxt, activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        // getSerializable(String) is deprecated, and the empty id is what these tests expect for
        // the "all" row.
        @Suppress("DEPRECATION")
        assertEquals("", (result.extras!!.getSerializable("details") as AuthorItem).id)
    }

    @Test
    fun topicPickerReturnsAllTopics() {
        val (activity, result) = pickAll(CategoryListActivity::class.java)
        assertEquals(context.categoryHeaderTxt, activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        @Suppress("DEPRECATION")
        assertEquals("", (result.extras!!.getSerializable("details") as CategoryItem).id)
    }
}
