/*
 * Bundles the activity, database folder and name, base URL, dialog texts, tag, style flag and
 * callback that configure one zip download.
 */
package com.dorrovia.utils.downloader.downloader_callbacks

import android.app.Activity

data class ZipDownloaderParams(

        var activity: Activity,

        var dbFolder:String,
        var dbName:String,
        var baseUrl:String,

        var dialogTitle:String,
        var dialogMessage:String,
        var tag:String,

        var willShowStyle: Boolean = true,

        var callback: Callback,
)
