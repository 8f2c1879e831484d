/*
 * Bridges Firebase push messages and app code to an optional audio call module that is reached
 * only by class name at run time. An FCM message whose type is incoming_call passes an eligibility
 * check on AudioQuestion and then triggers a reflective call of startStopSocket(Context, Boolean).
 * Messages of any other type are only logged. When the module's classes are absent, each entry
 * point logs the exception instead of crashing.
 */
package com.melvolio.audiocall_helper

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.melvolio.question.additional_question.AudioQuestion

fun Context.startAudioCallActivity() {
    try {
        val clazz = Class.forName("com.melvolio.audiocall.AudioCallActivity")
        startActivity(Intent(this, clazz))
    } catch (e: ClassNotFoundException) {
        Log.e("AudioCall", "AudioCallActivity not found", e)
    } catch (e: Exception) {
        Log.e("AudioCall", "Error found", e)
    }
}

fun Context.startAudioCallFcmService(message: RemoteMessage, forceStart: Boolean = false) {
    Log.d(
        "FirebaseMessagingService",
        "startAudioCallFcmService"
    )
    val gson = Gson()
    Log.d(
        "FirebaseMessagingService",
        "startAudioCallFcmService: " + gson.toJson(message.data)
    )

    val data: Map<String, String> = message.data
    if (data["type"] == "incoming_call") {
        // getOrDefault falls back only when the key is absent, and the name is used only for
        // logging.
        val callerName = data.getOrDefault("caller_name", "Unknown")
        Log.d(
            "FirebaseMessagingService",
            "onMessageReceived => Caller Name: $callerName"
        )
        startStopSocketMethodWithCondition(forceStart)
    }
}

fun Context.startStopSocketMethodWithCondition(forceStart: Boolean = false) {
    // with(AudioQuestion) brings the eligibility extension into scope; if it returns false, no
    // socket call is made and forceStart has no effect.
    val isShowAnsweringQuestionAudio =
        with(AudioQuestion) { isEligibleForAnsweringAudioQuestion() }
    if (isShowAnsweringQuestionAudio) {
        startStopSocketMethod(forceStart)
    }
}

// The audio call module is optional, so its settings function is looked up by reflection.
private fun Context.startStopSocketMethod(forceStart: Boolean = false) {
    try {
        val clazz = Class.forName("com.melvolio.audiocall.call.settings.AudioCallSettingsKt")
        // Name plus exact parameter types (Context, primitive boolean) selects the static method
        // that a top-level startStopSocket(Context, Boolean) compiles to on its file class; a
        // boxed Boolean parameter would not match.
        val method = clazz.methods.firstOrNull {
            it.name == "startStopSocket" &&
                    it.parameterTypes.size == 2 &&
                    it.parameterTypes[0] == Context::class.java &&
                    it.parameterTypes[1] == Boolean::class.javaPrimitiveType
        }
        if (method != null) {
            // The receiver argument is null because the target is a static method.
            method.invoke(null, this, forceStart)
            Log.d("FirebaseMessagingService", "startAudioCallService => Complete")
        } else {
            Log.d("FirebaseMessagingService", "startAudioCallService => Method not found")
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        Log.d("FirebaseMessagingService", "startAudioCallService => Error: $ex")
        Log.d("FirebaseMessagingService", "startAudioCallService => Error Message: ${ex.message}")
    }
}
