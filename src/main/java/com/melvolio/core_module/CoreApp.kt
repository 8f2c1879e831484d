package com.melvolio.core_module

import android.app.Application
import android.content.Context

/**
 * Process-wide nullable reference; null until assigned.
 */
var coreApp : CoreApp? = null

/**
 * Base Application of the core module: keeps the application context that AppConfig, Utils and
 * the file helpers read through CoreApp.appContext.
 */
open class CoreApp : Application() {

    // Set as soon as the base context is attached: subclasses read AppConfig before super.onCreate.
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        appContext = this
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        coreApp = this
    }

    companion object {
        lateinit var appContext: Context
    }
}
