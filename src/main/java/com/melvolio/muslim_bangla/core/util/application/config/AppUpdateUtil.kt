/*
 * Reads the android_app_update_policy config value, parses it with Gson, and reports whether a
 * forced update is required; a policy that fails to parse gives false.
 */
package com.melvolio.muslim_bangla.core.util.application.config

import android.content.Context
import com.google.gson.Gson
import com.melvolio.BuildConfig
import com.melvolio.core_module.AndroidAppUpdatePolicy
import com.melvolio.core_module.getHomeConfigOptionValue

val Context.willForceAppUpdate: Boolean
    get() {
        val raw = this.getHomeConfigOptionValue("android_app_update_policy")

        val policy = runCatching {
            Gson().fromJson(raw, AndroidAppUpdatePolicy::class.java)
        }.getOrNull()

        return policy?.let {
            // This is true only when VERSION_CODE is below the minimum (a null minimum counts as
            // 0) and forceUpdateRequired is exactly true; for example, version 40 with a minimum
            // of 42 and true forces the update.
            BuildConfig.VERSION_CODE < (it.minimumRequiredAppVersion ?: 0) &&
                it.forceUpdateRequired == true
        } ?: false
    }
