package com.dorrovia

import android.content.Context
import com.melvolio.core_module.CoreApp

/**
 * The Quran module's Application base: keeps the application context where the module's static
 * helpers, which get no Context, read it.
 */
open class QuranApp : CoreApp() {

    override fun onCreate() {
        super.onCreate()
        quranApp = applicationContext
    }

    companion object {
        lateinit var quranApp: Context
    }
}
