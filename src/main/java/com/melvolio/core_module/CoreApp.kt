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

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        coreApp = this
    }

    companion object {
        lateinit var appContext: Context
    }
}
