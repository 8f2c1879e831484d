package com.melvolio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.BackendStandIn
import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.core_module.media_player.MusicServiceConnection
import com.melvolio.core_module.network.BackendHost
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.melvolio.hadith_module.hadiths.hadithBookRowsLiveData
import com.melvolio.notice.noticesLoadedFromServer
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Constants
import com.utils.Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The app as a user meets it: the backend stand-in answering, the launcher opening the home for the place chosen at
 * the intro (Dhaka), a home tile tapped and the screens it opens started. A test that opens the home calls [close]
 * after it (`@After fun stop() = FromHome.close()`).
 */
object FromHome {
    /** Starts the backend stand-in on a free port and points the app at it; returns its address. */
    fun startBackend(): String = BackendStandIn.start(0).also { System.setProperty(BackendHost.PROPERTY, it) }

    /**
     * Ends what the app started, as the end of its process does: the stand-in, and the process-wide state that the
     * home and its screens leave (WorkManager, the mosque-mode DndManager and the player's service connection with this
     * test's context, the home itself, the notices loaded from the server, the hadith book rows), which a later
     * test's app would otherwise find.
     */
    fun close() {
        System.clearProperty(BackendHost.PROPERTY)
        BackendStandIn.stop()
        for ((owner, field) in listOf(WorkManagerImpl::class.java to "sDelegatedInstance", WorkManagerImpl::class.java to "sDefaultInstance",
                DndManager::class.java to "dndManager", MusicServiceConnection::class.java to "instance"))
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        PrayerTimesActivity.instance = null
        noticesLoadedFromServer = false
        hadithBookRowsLiveData = MutableLiveData(null)
    }

    /**
     * The launcher activity that the manifest names, started as the launcher starts it, or as a home-screen widget's
     * tile [widgetTile] starts the app (MBWidgetProvider1.getPendingIntent: the tile's bundle and the open time).
     */
    fun launch(widgetTile: String? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        // On a device the manifest's androidx.startup provider starts WorkManager; Robolectric runs no providers.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val intent = if (widgetTile == null) {
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            main.setClassName(app, app.packageManager.queryIntentActivities(main, 0).first().activityInfo.name)
        } else {
            Intent(app, Splash::class.java).putExtra(Constants.KEY_WIDGET_BUNDLE, widgetTile).putExtra(Constants.KEY_OPEN_TIME, System.currentTimeMillis())
        }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * The home, as a finished first run leaves the app: [country]'s [place] chosen from the app's place list (so no
     * location is asked for), the app's [language] when given; started from the launcher (or a widget's [widgetTile]).
     */
    fun openHome(place: String = "Dhaka", country: String = "BD", language: String? = null, widgetTile: String? = null): PrayerTimesActivity {
        val picker = Robolectric.buildActivity(Activity::class.java).setup().get()
        val db = PrayerTimeDbAccessor(picker)
        Utils.setTimesElement(picker, db.getAllPrayerValues(db.getAllCities(country, 0, "-1")!!.first { place == it.placeName || place == it.placeNameOther }))
        Utils.putString(picker, "is_first_launch", "yes")
        // The intro marks the place as chosen (LocationFragment), so the home asks for no location.
        Utils.putBoolean(picker, "after_first_launch_prayer", true)
        language?.let {
            com.melvolio.core_module.Utils.putString(picker.application, com.melvolio.core_module.localization.Constants.PREFS_LANGUAGE_CODE, it)
            com.melvolio.core_module.Utils.initLocalizedString(picker.application)
        }
        return next(launch(widgetTile)) as PrayerTimesActivity
    }

    /** Taps the home menu's tile [key] and returns the screen it opens. */
    fun tapTile(home: PrayerTimesActivity, key: String): Activity {
        val menu = home.findViewById<RecyclerView>(R.id.rvHomeMenu)
        menu.findViewHolderForAdapterPosition(home.homeDatas.indexOfFirst { it.key == key })!!.itemView.performClick()
        return next(home)
    }

    /** Starts the screen that [from] asked for, as Android would. */
    fun next(from: Activity): Activity = nextController(from).get()

    /** [next], with the controller that takes the screen on through its life (left, turned). */
    fun nextController(from: Activity): ActivityController<out Activity> {
        idle()
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} opened no screen")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, its clock passing as the user waits (delayed posts, Compose's frames), until [done] holds
     * (a download, a query on a worker thread), at most 20 s.
     */
    fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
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

    /** [laidOut], once the screen has run what it posted, then what the layout posts in turn. */
    fun layOut(view: View, height: Int = 1920) {
        idle()
        laidOut(view, height)
        idle()
    }

    /** The texts that [view] shows. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown text view under [root] that reads [text] (spaces around it aside). */
    fun shownText(root: View, text: String): TextView? = when {
        !root.isShown -> null
        root is TextView && root.text.toString().trim() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps [view] where a finger lands on it (only a view that is shown and has a size): the nearest view around it that takes taps. */
    fun tap(view: View) {
        check(view.isShown && view.width > 0 && view.height > 0) { "$view can't be reached (${view.width}x${view.height})" }
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /** Where [view] stands on the screen. */
    fun box(view: View): Rect = IntArray(2).also { view.getLocationOnScreen(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** The dots that [dots] draws, in order: whether each is drawn in the [selected] colour. */
    fun drawnDots(dots: View, selected: Int) = mutableListOf<Boolean>().also { drawn ->
        dots.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                drawn += paint.color == selected
            }
        })
    }

    /** Whether the picture of [image] (shown, sized), tinted as it stands, draws ink. */
    fun inked(image: ImageView): Boolean {
        check(image.isShown && image.width > 0 && image.height > 0) { "$image can't be seen" }
        val drawn = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        image.drawable?.draw(Canvas(drawn)) ?: return false
        val pixels = IntArray(drawn.width * drawn.height)
        drawn.getPixels(pixels, 0, drawn.width, 0, 0, drawn.width, drawn.height)
        return pixels.any { it ushr 24 != 0 }
    }

    /**
     * A finger drawn across [pager] at half its height, then lifted: right to left, as to the next
     * page, or left to right with [toNext] false.
     */
    fun swipe(pager: View, toNext: Boolean = true) {
        val x = { share: Float -> pager.width * if (toNext) share else 1 - share }
        val moves = listOf(MotionEvent.ACTION_DOWN to x(0.85f), MotionEvent.ACTION_MOVE to x(0.65f),
            MotionEvent.ACTION_MOVE to x(0.1f), MotionEvent.ACTION_UP to x(0.1f))
        val start = SystemClock.uptimeMillis()
        val y = pager.height / 2f
        moves.forEachIndexed { i, (action, at) ->
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 20L * i, action, at, y, 0))
        }
        idle()
    }
}
