/*
 * While the activity is resumed, and only if isFirebaseAvailable reports true, it listens for
 * local broadcasts on Constants.keyFirebaseMessagingDialog. Each broadcast's title, message and
 * bitmap extras feed showConfirmationDialogWithImage. The first callback launches the pending
 * AppConfig.firebaseIntent and clears it. The second callback only clears it. onPause unregisters
 * the receiver, so dialogs appear only between onResume and onPause.
 */
package com.melvolio.core_module.activity_lib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melvolio.core_module.AppConfig
import com.melvolio.core_module.Constants
import com.melvolio.core_module.isFirebaseAvailable
import com.melvolio.core_module.isFromAPI
import com.melvolio.core_module.showConfirmationDialogWithImage

open class AppCompatActivityLib : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Missing extras come through as null and are passed on as null to the dialog.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val title = intent.getStringExtra("title")
            val message = intent.getStringExtra("message")
            // With isFromAPI(33), the class-typed getParcelableExtra overload is used; otherwise
            // the untyped one is used.
            val image =
                if (isFromAPI(33)) intent.getParcelableExtra(
                    "bitmap_image", Bitmap::class.java
                )
                else intent.getParcelableExtra<Bitmap?>("bitmap_image")
            this@AppCompatActivityLib.showConfirmationDialogWithImage(title, message, image, {
                // AppConfig.firebaseIntent is read when the callback runs, not when the broadcast
                // arrives, so nothing starts if it was cleared in between. The NEW_TASK flag lets
                // context, which need not be an activity, start it.
                AppConfig.firebaseIntent?.let {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(it)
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
        // This runs even when onResume skipped registration, and any exception it raises is
        // discarded.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        } catch (_: Exception) {
        }
    }
}
