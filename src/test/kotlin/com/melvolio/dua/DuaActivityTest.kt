package com.melvolio.dua

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's dua entry: the categories of the bundled dua database, a category's duas, a dua's details. */
@RunWith(RobolectricTestRunner::class)
class DuaActivityTest {

    @Test
    fun categoryListsItsDuasAndADuaOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*Constants.STORAGE_PERMISSIONS)
        val intent = Intent(app, DuaActivity::class.java).putExtra("KEY_OPEN_FROM_HOME", true)
        val activity = Robolectric.buildActivity(DuaActivity::class.java, intent).setup().get()
        idle()

        clickText(activity.window.decorView, "ঘুম অধ্যায়")
        clickText(activity.window.decorView, "ঘুমানোর দু'আ")

        val details = shadowOf(activity).nextStartedActivity
        assertEquals(DuaViewPagerLoaderActivity::class.java.name, details.component?.className)
        val detailsActivity = Robolectric.buildActivity(DuaViewPagerLoaderActivity::class.java, details).setup().get()
        idle()
        assertNotNull(find(detailsActivity.window.decorView, "بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا"))
    }

    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    private fun clickText(root: View, text: String) {
        var view: View? = find(root, text) ?: error("\"$text\" is not shown")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text?.toString()?.trim() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
