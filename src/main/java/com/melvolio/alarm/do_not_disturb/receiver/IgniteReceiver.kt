/*
 * Broadcast receiver that rebuilds a Dnd from the intent's serialized extra and enqueues it on
 * WorkManager through DndManager. It returns silently when the context, the intent or the decoded
 * Dnd is null.
 */
package com.melvolio.alarm.do_not_disturb.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.melvolio.alarm.do_not_disturb.DndManager
import com.melvolio.alarm.do_not_disturb.dnd.Dnd

class IgniteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return
        Log.d("libDnd", "onReceive: called")
        val dnd = Dnd.deserialize(intent.getStringExtra("com.melvolio.dnd.EXTRA_DND")) ?: return

        DndManager.getInstance(context).enqueueToWorkManager(dnd)
        Log.d("libDnd", "onReceive: finished")
    }
}
