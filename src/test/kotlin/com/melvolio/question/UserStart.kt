package com.melvolio.question

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.sign_in_helper.CustomerData
import com.melvolio.core_module.sign_in_helper.LoginData
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.setUserResponse
import com.melvolio.question.helper.VerificationHelper.setAccountVerified
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Signed in as the app's sign-in leaves a user: the login API's answer stored as it gives it (the token without
 * "Bearer ") and the account's number found on the phone (verified).
 */
fun signIn(context: Context) {
    context.setUserResponse(UserResponse(LoginData(
        customer = CustomerData(id = 1, fullName = "Demo User", email = "demo@user.example", loggedInWith = "google"),
        token = "demo-user-token")))
    context.setAccountVerified(true)
}

/** Runs the main looper until [done] holds or 20 s pass (the backend stand-in answers on its own threads). */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/** The screen that [from] started last, started as Android would. */
fun opened(from: Activity): Activity {
    shadowOf(Looper.getMainLooper()).idle()
    val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} opened nothing")
    val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** Row [position] of [list] once the list holds it, laid out as on a phone's screen. */
fun row(list: RecyclerView, position: Int): View {
    waitFor { (list.adapter?.itemCount ?: 0) > position }
    layOut(list)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The row of [list] that shows [text], once it does. */
fun row(list: RecyclerView, text: String): View {
    var found: View? = null
    waitFor {
        layOut(list)
        found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { child -> texts(child).any { it.contains(text) } }
        found != null
    }
    return found ?: error("no row shows $text: ${texts(list)}")
}

private fun layOut(list: View) {
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 2400)
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A tap on the words [text] inside [root], as a finger gives it: to the nearest view around them that takes taps. */
fun tap(root: View, text: String) {
    val words = views(root).filterIsInstance<TextView>().firstOrNull { it.visibility == View.VISIBLE && it.text.toString() == text }
        ?: error("no \"$text\" in ${texts(root)}")
    generateSequence<View>(words) { it.parent as? View }.takeWhile { it !== root.parent }.first { it.isClickable }.performClick()
}

private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
