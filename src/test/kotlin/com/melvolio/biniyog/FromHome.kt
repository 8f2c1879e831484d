package com.melvolio.biniyog

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.melvolio.Splash
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.notice.noticesLoadedFromServer
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Utils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app started as a user starts it (the place chosen from the place list: Dhaka), and the screens it opens from there. */
object FromHome {
    fun open(): PrayerTimesActivity {
        // A new process: no notices loaded from the server yet (a top-level flag that outlives a test's application).
        noticesLoadedFromServer = false
        val picker = Robolectric.buildActivity(Activity::class.java).setup().get()
        // On a device the manifest's androidx.startup provider starts WorkManager; Robolectric runs no providers.
        if (!WorkManager.isInitialized()) WorkManager.initialize(picker.application, Configuration.Builder().build())
        val db = PrayerTimeDbAccessor(picker)
        val dhaka = db.getAllCities("BD", 0, "-1")!!.first { it.placeName == "Dhaka" }
        Utils.setTimesElement(picker, db.getAllPrayerValues(dhaka))
        Utils.putString(picker, "is_first_launch", "yes")
        val splash = Robolectric.buildActivity(Splash::class.java, Intent(picker.application, Splash::class.java)).setup().get()
        return follow(splash) as PrayerTimesActivity
    }

    /** The screen that [from] started last, opened as Android opens it. */
    fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} opened nothing")
        val screen = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(screen, next).setup().get().also { idle() }
    }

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
