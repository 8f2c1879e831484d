/*
 * Wraps Firebase Cloud Messaging topic membership in a singleton. subscribeToTopic and
 * unsubscribeFromTopic each start an asynchronous request through FirebaseMessaging, log the
 * outcome and report it to an optional callback. subscribe and unSubscribe pass a UserResponse and
 * a TopicSubscription direction to topicSubscribeUnsubscribe.
 */
package com.melvolio.core_module.sign_in_helper.topic

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.melvolio.core_module.sign_in_helper.UserResponse

object TopicManager {
    private const val TAG = "TopicManager"

    fun subscribe(userResponse: UserResponse?) {
        topicSubscribeUnsubscribe(userResponse, TopicSubscription.SUBSCRIBE)
    }

    fun unSubscribe(userResponse: UserResponse?) {
        topicSubscribeUnsubscribe(userResponse, TopicSubscription.UNSUBSCRIBE)
    }

    /**
     * Tells topicSubscribeUnsubscribe which direction the caller asked for, subscribe or
     * unSubscribe.
     */
    enum class TopicSubscription {
        SUBSCRIBE,
        UNSUBSCRIBE
    }

    /**
     * Subscribe to a Firebase topic.
     *
     * @param topic The topic name
     * @param onComplete Optional callback receiving whether the subscription succeeded
     */
    fun subscribeToTopic(topic: String, onComplete: ((Boolean) -> Unit)? = null) {
        Log.d("PushNotification", "Subscribing to topic: $topic")

        // The call returns at once and the listener fires later on the main thread, so onComplete
        // may run after this method has returned; with no callback, the result is only logged.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "✅ Successfully subscribed to: $topic")
                    onComplete?.invoke(true)
                } else {
                    Log.e(TAG, "❌ Failed to subscribe to: $topic", task.exception)
                    onComplete?.invoke(false)
                }
            }
    }

    /**
     * Unsubscribe from a Firebase topic.
     *
     * @param topic The topic name
     * @param onComplete Optional callback receiving whether the unsubscription succeeded
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun unsubscribeFromTopic(topic: String, onComplete: ((Boolean) -> Unit)? = null) {
        Log.d(TAG, "Unsubscribing from topic: $topic")

        // Works like subscribeToTopic: completion is asynchronous, and any failure reports false
        // with the exception logged.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "✅ Successfully unsubscribed from: $topic")
                    onComplete?.invoke(true)
                } else {
                    Log.e(TAG, "❌ Failed to unsubscribe from: $topic", task.exception)
                    onComplete?.invoke(false)
                }
            }
    }


    fun topicSubscribeUnsubscribe(
        userResponse: UserResponse?,
        topicSubscription: TopicSubscription
    ) {
        // Currently a no-op.
    }
}
