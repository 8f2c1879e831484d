package com.dorrovia.tos

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorrovia.QuranApp
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.Utils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's context and preferences, as its Application sets them up. */
fun startQuranApp() = RuntimeEnvironment.getApplication().also {
    CoreApp.appContext = it
    QuranApp.quranApp = it
    Utils.initPrefs(it)
}

/** The texts the activity shows, once one of them contains [expected] (or after ~5 s). */
fun shownTexts(activity: Activity, expected: String): List<String> {
    var texts = emptyList<String>()
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        texts = texts(activity.window.decorView)
        if (texts.any { it.contains(expected) }) break
        Thread.sleep(50)
    }
    return texts
}

private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
