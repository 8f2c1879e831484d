package com.melvolio.hadith_module

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The screens of the hadith, dua and 99 names tests, reached as a user reaches them: from the app's start.

/**
 * The app started from the home (FromHome; storage allowed, the app's language [language]) and the home tile [key]
 * tapped; returns the screen that the tile opens.
 */
internal fun openFromHome(key: String, language: String = "bn"): Activity {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*com.utils.Constants.STORAGE_PERMISSIONS)
    return FromHome.tapTile(FromHome.openHome(language = language), key)
}

/** The hadith list of [screen] once it shows a row. */
internal fun hadithRows(screen: Activity): RecyclerView {
    val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
    runCatching { waitUntil { list.childCount > 0 } }.onFailure { error("${screen.javaClass.simpleName} shows no rows (${list.adapter?.itemCount} items, ${list.width}x${list.height}): ${shownTexts(screen.window.decorView)}") }
    return list
}

/**
 * Home's hadith tile (for a Bangla user, then the menu's "all hadith"), the first book, chapter, section and hadith
 * title (the backend stand-in must be on): returns the book list and the hadith's details.
 */
internal fun openHadithDetails(language: String = "bn"): Pair<Activity, Activity> {
    val books = openFromHome("hadith", language)
    if (language == "bn") composeTap({ listOf(books.window.decorView) }) { it == "সকল হাদীস" }
    var screen = books
    repeat(4) {
        tap(hadithRows(screen).getChildAt(0))
        screen = next(screen)
    }
    return books to screen
}

/** Starts the screen that [from] asked for, as Android would. */
internal fun next(from: Activity): Activity {
    val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} opened no screen")
    val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}

/** Runs the main looper (and what runs off it) for [ms] milliseconds of the clock. */
internal fun idle(ms: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits (up to 20 s) until [done] holds, running the main looper. */
internal fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        idle(50)
        Thread.sleep(20)
    }
}

/** [view] measured and laid out on a phone-sized screen, so that its lists bind their rows. */
internal fun <T : View> layOut(view: T): T = view.apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/** The texts that [view] shows. */
internal fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the shown view whose text is [text], or the nearest of its parents that takes taps, as a finger would. */
internal fun tapText(root: View, text: String) {
    fun find(view: View): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString().trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view: View? = find(root) ?: error("\"$text\" is not shown; shown: ${shownTexts(root)}")
    while (view != null && !view.isClickable) view = view.parent as? View
    tap(view!!)
}

/** A tap on [view] as a finger makes it: only on a view that is shown and has a size. */
internal fun tap(view: View) {
    val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
    check(view.isShown && view.width > 0 && view.height > 0) { "$name can't be reached (${view.width}x${view.height})" }
    view.performClick()
    idle()
}

/** The Compose nodes under [roots] (screens and dialogs). */
internal fun composeNodes(vararg roots: View): List<androidx.compose.ui.semantics.SemanticsNode> = roots.flatMap { view ->
    when (view) {
        // The pending measure and layout first, as a frame would run them (Robolectric draws no frames).
        is androidx.compose.ui.node.RootForTest -> {
            view.forceLayout()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}

private fun androidx.compose.ui.semantics.SemanticsNode.texts(): List<String> =
    config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text }

/** Waits until a Compose text that [match]es shows under [roots] (the current ones each time) and taps it, or the nearest of its parents that takes taps. */
internal fun composeTap(roots: () -> List<View>, match: (String) -> Boolean) {
    var node: androidx.compose.ui.semantics.SemanticsNode? = null
    runCatching { waitUntil { node = composeNodes(*roots().toTypedArray()).firstOrNull { n -> n.texts().any(match) }; node != null } }
        .onFailure { error("not shown; texts: " + composeNodes(*roots().toTypedArray()).flatMap { it.texts() }) }
    while (node != null && !node!!.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) node = node!!.parent
    node!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** The texts that the Compose nodes under [roots] show. */
internal fun composeTexts(vararg roots: View): List<String> = composeNodes(*roots).flatMap { it.texts() }
