/*
 * Prompts the user once to pin one of two home-screen widget providers. setWidgetAlert checks the
 * KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT preference. When isO() is true it calls
 * addHomeScreenWidgetAfter5Sec; otherwise it only shows a toast in Bangla or English.
 * addHomeScreenWidgetAfter5Sec waits five seconds on a background thread, then sets that
 * preference on the UI thread and calls addHomeScreenWidget. addHomeScreenWidget picks the
 * provider class by device width and asks AppWidgetManager to pin it.
 */
package com.utils

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.melvolio.core_module.getBooleanPrefValue
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isDeviceWidthFrom
import com.melvolio.core_module.isO
import com.melvolio.core_module.setPrefValue
import com.widget.MBWidgetProvider2
import com.widget.MBWidgetProvider3

fun Activity.setWidgetAlert() {
    if (!this.getBooleanPrefValue(Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT)) {
        if (isO()) {
            addHomeScreenWidgetAfter5Sec()
        } else {
            // This branch never sets the preference, so the toast shows again on every call.
            Utils.showToast(
                this,
                if (isBanglaLanguage())
                    "অ্যাপটিতে উইজেট সংযুক্ত করা হয়েছে।\nআপনি চাইলে হোমস্ক্রিন থেকে উইজেট ব্যবহার করতে পারবেন।"
                else
                    "Widget is added.\nYou can set widget from home screen.",
                Toast.LENGTH_SHORT
            )
        }
    }
}

fun Activity.addHomeScreenWidgetAfter5Sec() {
    if (isO()) {
        val thread: Thread = object : Thread() {
            override fun run() {
                sleep(5000)
                runOnUiThread {
                    // The flag is set before the pin request, so the prompt is not repeated even
                    // if pinning is unsupported or throws.
                    this@addHomeScreenWidgetAfter5Sec.setPrefValue(Constants.KEY_IS_WIDGET_ENABLED_FROM_AUTO_PROMPT, true)
                    Log.d("PRAY_TIME", "addWidgetToHomeScreen")
                    addHomeScreenWidget()
                }
            }
        }
        thread.start()
    }
}

fun Activity.addHomeScreenWidget() {
    try {
        if (isO()) {
            // Uses MBWidgetProvider2 when isDeviceWidthFrom(350) is false, otherwise
            // MBWidgetProvider3.
            val widgetClass = if (!this.isDeviceWidthFrom(350)) {
                MBWidgetProvider2::class.java
            } else {
                MBWidgetProvider3::class.java
            }
            val appWidgetManager = getSystemService(AppWidgetManager::class.java)
            val myProvider = ComponentName(this, widgetClass)
            val extra = Bundle()
            extra.putString(
                Keys.KEY_AUTO_ADD_WIDGET,
                com.melvolio.core_module.localization.Constants.localizedString.getWidget_message()
            )
            // When pinning is unsupported nothing happens. The broadcast to the chosen provider
            // class is the callback sent after a successful pin.
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val pinnedWidgetCallbackIntent = Intent(this, widgetClass)
                appWidgetManager.requestPinAppWidget(
                    myProvider,
                    extra,
                    PendingIntent.getBroadcast(
                        this,
                        0,
                        pinnedWidgetCallbackIntent,
                        getPendingIntentFlag(0)
                    )
                )
            }
        }
    } catch (e: Exception) {
        Log.d("PRAY_TIME", "e: $e")
        Log.e("PRAY_TIME", "e: $e")
        e.printStackTrace()
    }
}
