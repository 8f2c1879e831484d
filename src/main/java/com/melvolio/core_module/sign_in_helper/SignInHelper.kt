/*
 * Keeps the signed-in user's response as one Gson JSON string in preferences and parses it again
 * on every read for email, token and customer lookups. A user counts as logged in when that stored
 * string is not empty. Signing in saves the response, updates topic subscriptions and schedules a
 * token refresh if a refresh token is present, then calls setupSignInOut. Signing out unsubscribes
 * from topics before the stored response is cleared.
 */
package com.melvolio.core_module.sign_in_helper

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.melvolio.core_module.Constants
import com.melvolio.core_module.Utils
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.core_params.setupSignInOut
import com.melvolio.core_module.sign_in_helper.token_scheduler.TokenRefreshManager
import com.melvolio.core_module.sign_in_helper.topic.TopicManager

fun testEmails(): ArrayList<String> {
    return arrayListOf("qa.account1@testmail.example", "qa.account2@testmail.example", "qa.account3@testmail.example")
}


fun Context.isTestAccount():Boolean{
    return isTestAccount(testEmails())
}

/**
 * Matches the stored email exactly and is case-sensitive, so with no stored user the null email
 * matches no entry and the result is false.
 */
fun Context.isTestAccount(testEmails:ArrayList<String> ):Boolean{
    val userEmail = getUserEmail()
    for (email in testEmails){
        if(email==userEmail){
            return true
        }
    }
    return false
}
fun Context.getUserCustomer():CustomerData?{
    return getUserResponse()?.data?.customer
}

fun Context.getUserBearerToken():String?{
    return getUserResponse()?.data?.token
}

fun Context.getUserEmail():String?{
    return getUserResponse()?.data?.customer?.email
}

/**
 * Nothing is cached, so each call parses the stored JSON again.
 */
fun Context.getUserResponse(): UserResponse? {
    val userDataStr = getUserResponseStr()
    return if(!Utils.isEmpty(userDataStr))
         Gson().fromJson(userDataStr, UserResponse::class.java)
    else null
}

fun Context.getUserResponseStr(): String? {
    return getStringPrefValue(Constants.KEY_USER_DATA)
}

fun Context.isLoggedInUser():Boolean{
   return isLoggedIn(this)
}

fun isLoggedIn(context: Context):Boolean{
    return !Utils.isEmpty(context.getUserResponseStr())
}

/**
 * Passing null clears the session, and then no refresh is scheduled.
 */
fun Context.setUserResponse(response: UserResponse? = null) {
    saveUserResponseAndSubscribeTopic(response)
    scheduleTokenRefreshAfterSignIn(response)
    setupSignInOut()
}

/**
 * Does the same as setUserResponse but never schedules a token refresh.
 */
fun Context.updateUserResponse(response: UserResponse) {
    saveUserResponseAndSubscribeTopic(response)
    setupSignInOut()
}

private fun Context.saveUserResponseAndSubscribeTopic(response: UserResponse?) {
    // After a clear, the key holds an empty string rather than being removed.
    val userDataStr = if(response!=null) Gson().toJson(response) else ""
    setPrefValue(Constants.KEY_USER_DATA,userDataStr)
    Log.d("AUTHENTICATION", "response: " + (if (response != null) "saved" else "cleared"))
    TopicManager.subscribe(response)
}

/**
 * Schedules the access-token refresh job only when the response carries a non-blank
 * refresh token.
 */
private fun scheduleTokenRefreshAfterSignIn(response: UserResponse?) {
    if (!response?.data?.refreshToken.isNullOrBlank()) {
        TokenRefreshManager.onLoginSuccess()
    }
}

/**
 * Unsubscribing has to come first because setUserResponse(null) wipes the response it reads.
 */
fun Context.clearUserResponseAndUnsubscribeTopic() {
    TopicManager.unSubscribe(getUserResponse())
    setUserResponse(null)
}
