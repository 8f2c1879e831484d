package com.melvolio.core_module.core.util.share

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares one image uri (a FileProvider uri) through the system sharesheet.
 */
fun shareImage(context: Context, uri: Uri) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
