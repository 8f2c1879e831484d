/*
 * Builds a content Uri for a file through FileProvider, using the authority
 * "<packageName>.fileProvider".
 */
package com.melvolio.core_module.core.util.file

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun Context.getFileUri(file: File): Uri {
    return FileProvider.getUriForFile(this, "$packageName.fileProvider", file)
}
