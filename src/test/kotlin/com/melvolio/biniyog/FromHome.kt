package com.melvolio.biniyog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvolio.notice.noticesLoadedFromServer
import com.melvolio.salattime.PrayerTimesActivity
import org.robolectric.Shadows.shadowOf

/** The app started as a user starts it (the place chosen from the place list: Dhaka), and the screens it opens from there. */
object FromHome {
    fun open(): PrayerTimesActivity {
        // A new process: no notices loaded from the server yet (a top-level flag that outlives a test's application).
        noticesLoadedFromServer = false
        return com.melvolio.FromHome.openHome()
    }

    /** The screen that [from] started last, opened as Android opens it. */
    fun follow(from: Activity): Activity = com.melvolio.FromHome.next(from)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(50) }
        idle()
        return what()
    }

    /** The shown text view under [root] that reads [text]. */
    fun shownText(root: View, text: String): TextView? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps [view] where a finger lands on it: the nearest view around it that takes taps. */
    fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }
}
