/*
 * Starts the media module by handing its config and download handler to MediaServiceLocator, and
 * reports whether that setup has happened.
 */
package com.melvolio.media.application

import android.content.Context
import com.melvolio.media.core.di.MediaModuleConfig
import com.melvolio.media.core.di.MediaServiceLocator
import com.melvolio.media.domain.util.MediaDownloadHandler

object MediaModuleInitializer {
    fun init(
        context: Context,
        mediaModuleConfig: MediaModuleConfig,
        downloadAdapter: MediaDownloadHandler,
    ) {
        // Passes the application context rather than the caller's context.
        MediaServiceLocator.initialize(context.applicationContext, mediaModuleConfig, downloadAdapter)
    }

    /**
     * Delegates to the locator, so it reflects that object's own state.
     */
    fun isInitialized(): Boolean = MediaServiceLocator.isInitialized()
}
