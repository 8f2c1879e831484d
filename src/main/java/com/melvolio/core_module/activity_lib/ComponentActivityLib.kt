/*
 * Mirrors the AppCompat variant on a plain ComponentActivity base. A receiver, registered in
 * onResume only when isFirebaseAvailable is true, turns Constants.keyFirebaseMessagingDialog
 * broadcasts into an image confirmation dialog. Both dialog callbacks clear the shared
 * AppConfig.firebaseIntent. Only the first also starts it. Unregistering in onPause stops delivery
 * while the activity is paused.
 */
package com.melvolio.core_module.activity_lib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melvolio.core_module.AppConfig
import com.melvolio.core_module.Constants
import com.melvolio.core_module.isFirebaseAvailable
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.showConfirmationDialogWithImage

open class ComponentActivityLib : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val title = intent.getStringExtra("title")
            val message = intent.getStringExtra("message")
            // The Bitmap lookup branches on isFromAPI(33). One path uses the overload that takes a
            // class; the other path uses the untyped generic call.
            val image =
                if (isFromAPI(33)) intent.getParcelableExtra(
                    "bitmap_image", Bitmap::class.java
                )
                else intent.getParcelableExtra<Bitmap?>("bitmap_image")
            this@ComponentActivityLib.showConfirmationDialogWithImage(title, message, image, {
                // If no intent is pending when the user responds, the let block is skipped
                // entirely.
                AppConfig.firebaseIntent?.let {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(it)
                    // Clearing after launch keeps a later dialog from reopening the same intent.
                    AppConfig.firebaseIntent = null
                }
            }, {
                AppConfig.firebaseIntent = null
            })
        }
    }

    override fun onResume() {
        super.onResume()
        val isFirebaseAvailable = isFirebaseAvailable(this)
        Log.d("FIREBASE", "isFirebaseAvailable: $isFirebaseAvailable")

        if (isFirebaseAvailable) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    messageReceiver,
                    IntentFilter(Constants.keyFirebaseMessagingDialog)
                )
        }
    }

    override fun onPause() {
        super.onPause()
        // Failures during unregistration are swallowed, so onPause always completes.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        } catch (_: Exception) {
        }
    }
}
