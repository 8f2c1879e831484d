/*
 * Holds the inputs for a zip download: the activity, database folder and name, base URL, dialog
 * texts, tag and callback. willShowStyle defaults to true.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks

import android.app.Activity

data class ZipDownloaderParams(
    var activity: Activity,
    var dbFolder: String,
    var dbName: String,
    var baseUrl:String,
    var dialogTitle:String,
    var dialogMessage:String,
    var tag:String,
    var willShowStyle:Boolean = true,
    var callback: Callback
)
