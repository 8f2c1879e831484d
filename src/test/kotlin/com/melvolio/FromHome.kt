package com.melvolio

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.BackendStandIn
import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.core_module.network.BackendHost
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Utils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as a new user meets it: the backend stand-in answering, the launcher opening the home for
 * the place chosen at the intro (Dhaka), a home tile tapped and the screens it opens started.
 */
object FromHome {
    fun startBackend() = System.setProperty(BackendHost.PROPERTY, BackendStandIn.start(0))

    /**
     * Ends what the app started: the stand-in, and the process-wide instances that the home creates
     * with its context (WorkManager, the mosque-mode DndManager, the home itself), which a later
     * test's app would otherwise find.
     */
    fun close() {
        System.clearProperty(BackendHost.PROPERTY)
        BackendStandIn.stop()
        for ((owner, field) in listOf(WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance",
                DndManager::class.java to "dndManager"))
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        PrayerTimesActivity.instance = null
    }

    fun openHome(): PrayerTimesActivity {
        val picker = Robolectric.buildActivity(Activity::class.java).setup().get()
        // On a device the manifest's androidx.startup provider starts WorkManager; Robolectric runs no providers.
        if (!WorkManager.isInitialized()) WorkManager.initialize(picker.application, Configuration.Builder().build())
        val db = PrayerTimeDbAccessor(picker)
        Utils.setTimesElement(picker, db.getAllPrayerValues(db.getAllCities("BD", 0, "-1")!!.first { it.placeName == "Dhaka" }))
        Utils.putString(picker, "is_first_launch", "yes")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        val home = Robolectric.buildActivity(PrayerTimesActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /** Taps the home menu's tile [key] and returns the screen it opens. */
    fun tapTile(home: PrayerTimesActivity, key: String): Activity {
        val menu = home.findViewById<RecyclerView>(R.id.rvHomeMenu)
        menu.findViewHolderForAdapterPosition(home.homeDatas.indexOfFirst { it.key == key })!!.itemView.performClick()
        return next(home)
    }

    /** Starts the screen that [from] asked for, as Android would. */
    fun next(from: Activity): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(from).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Runs the main looper until [done] holds (a download, a query on a worker thread), at most 20 s. */
    fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** Lays [view] out on a phone's screen (or a taller one), so that a list binds its rows. */
    fun <T : View> laidOut(view: T, height: Int = 1920): T {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
        return view
    }

    /** The texts that [view] shows. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
