package com.melvolio.alarm.do_not_disturb.utils

import android.app.AppOpsManager
import android.content.Context

/**
 * Reads whether the app may auto-start, through MIUI's app-op 10008 (hidden API: any failure
 * throws and the caller counts that as not enabled).
 */
class AutoStartUtil(private val context: Context) {
    fun isAutoStartEnabled(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val method = AppOpsManager::class.java.getMethod(
            "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
        )
        val result = method.invoke(appOps, 10008, context.applicationInfo.uid, context.packageName) as Int
        return result == AppOpsManager.MODE_ALLOWED
    }
}
