package com.melvolio.hadith_module

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
    check(FromHome.waitFor { list.childCount > 0 }) { "${screen.javaClass.simpleName} shows no rows (${list.adapter?.itemCount} items, ${list.width}x${list.height}): ${FromHome.texts(screen.window.decorView)}" }
    return list
}

/**
 * Home's hadith tile (for a Bangla user, then the menu's "all hadith"), the first book, chapter, section and hadith
 * title (the backend stand-in must be on): returns the book list and the hadith's details.
 */
internal fun openHadithDetails(language: String = "bn"): Pair<Activity, Activity> {
    val books = openFromHome("hadith", language)
    // This app lists its Bangla books in every language (willShowBanglaHadithKitab): their "all hadith" tab first.
    composeTap({ listOf(books.window.decorView) }) { it == "সকল হাদীস" }
    var screen = books
    repeat(4) {
        FromHome.tap(hadithRows(screen).getChildAt(0))
        screen = FromHome.next(screen)
    }
    return books to screen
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
    check(FromHome.waitFor { node = composeNodes(*roots().toTypedArray()).firstOrNull { n -> n.texts().any(match) }; node != null }) {
        "not shown; texts: " + composeNodes(*roots().toTypedArray()).flatMap { it.texts() } }
    while (node != null && !node!!.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) node = node!!.parent
    node!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    FromHome.idle()
}

/** The texts that the Compose nodes under [roots] show. */
internal fun composeTexts(vararg roots: View): List<String> = composeNodes(*roots).flatMap { it.texts() }
