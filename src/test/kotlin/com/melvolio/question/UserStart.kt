package com.melvolio.question

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.core_module.sign_in_helper.CustomerData
import com.melvolio.core_module.sign_in_helper.LoginData
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.setUserResponse
import com.melvolio.question.helper.VerificationHelper.setAccountVerified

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

/** Row [position] of [list] once the list holds it, laid out as on a phone's screen. */
fun row(list: RecyclerView, position: Int): View {
    FromHome.waitFor { (list.adapter?.itemCount ?: 0) > position }
    FromHome.laidOut(list, 2400)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The row of [list] that shows [text], once it does. */
fun row(list: RecyclerView, text: String): View {
    var found: View? = null
    FromHome.waitFor {
        FromHome.laidOut(list, 2400)
        found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { child -> FromHome.texts(child).any { it.contains(text) } }
        found != null
    }
    return found ?: error("no row shows $text: ${FromHome.texts(list)}")
}
