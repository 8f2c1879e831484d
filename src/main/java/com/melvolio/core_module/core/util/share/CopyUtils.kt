/*
 * Puts the given text on the system clipboard as a plain-text clip labeled copy_text.
 */
package com.melvolio.core_module.core.util.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.copyText(textToCopy: String) {
    val clipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val data = ClipData.newPlainText("copy_text", textToCopy)
    // Does nothing if there is no clipboard service.
    clipboardManager?.setPrimaryClip(data)
}
