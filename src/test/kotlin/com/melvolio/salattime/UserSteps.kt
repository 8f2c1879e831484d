package com.melvolio.salattime

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What a user does: lets the main looper run a few frames (layout included), taps where a view shows, starts what the app starts. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

/** A finger on the middle of [view]: the touch goes to whatever the screen has there, as on a device. */
fun tap(view: View) {
    idle()
    assertTrue("$view (${(view as? TextView)?.text}) is not on the screen (${view.width}x${view.height})", view.isShown && view.width > 0 && view.height > 0)
    val xy = IntArray(2).also { view.getLocationInWindow(it) }
    val x = xy[0] + view.width / 2f
    val y = xy[1] + view.height / 2f
    val t = SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    idle()
}

/** The shown text view under [root] whose text is [text]. */
fun textView(root: View, text: String): TextView = texts(root).firstOrNull { it.text.toString() == text }
    ?: throw AssertionError("no \"$text\" among ${texts(root).map { it.text }}")

fun texts(view: View): List<TextView> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Starts the screen that [from] has just started (Android would). */
inline fun <reified T : Activity> next(from: Activity): T {
    val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
    assertTrue("${intent.component?.className} is not ${T::class.java.name}", intent.component?.className == T::class.java.name)
    return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }
}
