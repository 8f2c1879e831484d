/*
 * Builds ACTION_SEND intents for text, files, images, PDFs and CSV, then opens the system chooser.
 * Every public function funnels into the private share, which rejects empty input, attaches
 * EXTRA_TEXT and EXTRA_STREAM as given, and shows a toast when nothing can handle the intent.
 * createAndShareFile writes text to a file on an IO coroutine, then returns to the main thread to
 * call shareFile.
 */
package com.melvolio.core_module.core.util.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvolio.core_module.core.util.file.getFileUri
import com.melvolio.core_module.core.util.file.getInternalRootFile
import com.melvolio.core_module.core.util.messages.noOptionToShareMessage
import com.melvolio.core_module.core.util.messages.nothingToShareMessage
import com.melvolio.core_module.showShortToast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Create a file, write [textToShare], then share it with the system sharesheet.
 * Any failure is silently ignored.
 */
fun Context.createAndShareFile(
    fileNameWithExtension: String = "file.txt",
    textToShare: String
) {
    CoroutineScope(Dispatchers.IO).launch {
        runCatching {
            val rootFile = getInternalRootFile()
            val file = File(rootFile.absolutePath, fileNameWithExtension)

            // writeText replaces any existing file of the same name; for example, repeated calls
            // with file.txt keep only the last text.
            file.writeText(textToShare)

            // Intent launching moves back to the main thread after the disk I/O.
            withContext(Dispatchers.Main) {
                shareFile(file)
            }
        }
    }
}

/**
 * Share an existing file.
 */
fun Context.shareFile(
    file: File,
    text: String? = null,
    mimeType: String = "*/*"
) {
    val uri = getFileUri(file)

    share(
        text = text,
        uri = uri,
        mimeType = mimeType
    )
}

/**
 * Share plain text.
 */
fun Context.shareText(text: String?) {
    share(
        text = text,
        mimeType = "text/plain"
    )
}

/**
 * Share a text / image.
 */
fun Context.shareTextAndImage(
    text: String? = null,
    imageUri: Uri
) {
    share(
        text = text,
        uri = imageUri,
        mimeType = "image/*"
    )
}

/**
 * Share a text / PDF.
 */
fun Context.shareTextAndPdf(
    text: String? = null,
    pdfUri: Uri
) {
    share(
        text = text,
        uri = pdfUri,
        mimeType = "application/pdf"
    )
}

/**
 * Share a text / csv.
 */
fun Context.shareTextAndCSV(
    text: String? = null,
    csvUri: Uri
) {
    share(
        text = text,
        uri = csvUri,
        mimeType = "text/csv"
    )
}

/* ============================================================
 * Internal shared sharing pipeline
 * ============================================================
 */

private fun Context.share(
    text: String? = null,
    uri: Uri? = null,
    mimeType: String = "*/*"
) {
    // Only null or blank text with no uri counts as empty; blank text alongside a uri still goes
    // through and is attached as EXTRA_TEXT.
    if (text.isNullOrBlank() && uri == null) {
        showShortToast(nothingToShareMessage)
        return
    }

    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = mimeType

        text?.let {
            putExtra(Intent.EXTRA_TEXT, it)
        }

        uri?.let {
            putExtra(Intent.EXTRA_STREAM, it)
            // Lets the receiving app read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    try {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity Context, such as an
        // application context.
        startActivity(
            Intent.createChooser(shareIntent, "Share via")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (_: ActivityNotFoundException) {
        // Shown when no app can take the chooser intent.
        showShortToast(noOptionToShareMessage)
    }
}
