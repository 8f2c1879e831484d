package com.melvolio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.melvolio.core_module.network.BackendHost
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would (FromHome): the Application that the manifest names (Robolectric makes it), then the
 * manifest's launcher activity, with the intro's choices made as a finished first run leaves them (the place: Dhaka,
 * from the app's place list). Prints the texts that the screen it reaches shows (the home: the day's prayer times)
 * and saves a screenshot as target/app-start.png. With -Dbackend.url=local it starts the backend stand-in first. Not part of the test run: README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @After fun stop() = FromHome.close()

    @Test
    fun start() {
        println("Application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        // -Dbackend.url=local: the backend stand-in (stubs/backend) runs in this process and the app is pointed at it.
        if (System.getProperty(BackendHost.PROPERTY) == "local") FromHome.startBackend()
        val activity = FromHome.openHome()
        println("Screen: ${activity.javaClass.name}")
        // The home's "More" opens the day's whole list of times.
        activity.findViewById<View>(R.id.tvMorePrayer)?.performClick()
        FromHome.idle()
        val root = activity.window.decorView
        FromHome.texts(root).filter { it.isNotBlank() }.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/app-start.png")
    }
}
