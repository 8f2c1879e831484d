package com.melvolio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.BackendStandIn
import com.melvolio.core_module.network.BackendHost
import com.melvolio.databases.prayer_time.PrayerTimeDbAccessor
import com.utils.Utils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would: the Application that the manifest names (Robolectric makes it), then the
 * manifest's launcher activity, with the intro's choices made as a finished first run leaves them (the place: Dhaka,
 * from the app's place list). Prints the texts that the screen it reaches shows (the home: the day's prayer times)
 * and saves a screenshot as target/app-start.png. With -Dbackend.url=local it starts the backend stand-in first. Not part of the test run: README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // On a device the manifest's androidx.startup provider starts WorkManager; Robolectric runs no providers.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // -Dbackend.url=local: the backend stand-in (stubs/backend) runs in this process and the app is pointed at it.
        if (System.getProperty(BackendHost.PROPERTY) == "local") System.setProperty(BackendHost.PROPERTY, BackendStandIn.start(0))
        val picker = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val db = PrayerTimeDbAccessor(picker)
        val dhaka = db.getAllCities("BD", 0, "-1")!!.first { it.placeName == "Dhaka" }
        Utils.setTimesElement(picker, db.getAllPrayerValues(dhaka))
        Utils.putString(picker, "is_first_launch", "yes")
        // The intro marks the place as chosen (LocationFragment), so the home asks for no location.
        Utils.putBoolean(picker, "after_first_launch_prayer", true)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
        if (launcher == null) {
            println("The manifest names no launcher activity yet.")
            return
        }
        val activityClass = Class.forName(launcher.activityInfo.name).asSubclass(android.app.Activity::class.java)
        var activity = Robolectric.buildActivity(activityClass, launch.setClassName(app, activityClass.name)).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A launcher that hands on to another screen: follow it, as Android would.
        shadowOf(activity).nextStartedActivity?.let { next ->
            println("Launcher ${activityClass.name} opened ${next.component?.className}")
            val nextClass = Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java)
            activity = Robolectric.buildActivity(nextClass, next).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        println("Screen: ${activity.javaClass.name}")
        // The home's "More" opens the day's whole list of times.
        activity.findViewById<View>(R.id.tvMorePrayer)?.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/app-start.png")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
