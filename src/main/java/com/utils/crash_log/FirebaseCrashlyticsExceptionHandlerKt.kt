/*
 * Lets the user send the newest crash reports written by FirebaseCrashlyticsExceptionHandler to a
 * messaging or email app. Both functions read the same Crash_Reports folder, keep up to
 * maxFilesToShare .txt files newest first, and turn them into FileProvider content URIs. They
 * grant read access to every activity that resolves the share intent before starting it. An empty
 * or missing folder only shows a toast.
 */
package com.utils.crash_log

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import com.melvolio.core_module.isAppInstalledAndAvailable
import com.melvolio.core_module.showShortToast
import com.utils.helpers.whatsAppPKG
import java.io.File

private const val crashFileExtension = "txt"

/** Share the newest crash report files (up to maxFilesToShare) to WhatsApp */
fun Context.shareCrashReportsToWhatsApp(maxFilesToShare: Int = 3) {
    val logFolder = File(getExternalFilesDir(null), "Crash_Reports")
    // Null from listFiles, as for a missing folder, becomes an empty list and ends in the toast
    // below.
    val crashFiles = logFolder.listFiles()?.filter { it.isFile && it.extension.equals(crashFileExtension, ignoreCase = true) }
        ?.sortedByDescending { it.lastModified() }
        ?.take(maxFilesToShare) ?: emptyList()

    if (crashFiles.isEmpty()) {
        showShortToast("No crash reports found")
        return
    }

    // FileProvider.getUriForFile throws unless a declared provider with this authority covers the
    // Crash_Reports path, so this string has to match that declaration.
    val authority = "$packageName.fileProvider"
    val uris = crashFiles.map { FileProvider.getUriForFile(this, authority, it) }
    // A null package name is taken to mean WhatsApp is not installed, so the function returns
    // after a toast.
    val whatsappPkg = whatsAppPKG() ?: run {
        showShortToast("WhatsApp not installed")
        return
    }
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        type = "text/plain"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        putExtra(Intent.EXTRA_TEXT, "*Crash Reports* \nPlease see attached files.\n\n")
        setPackage(whatsappPkg)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // Grant permission to all targeted apps
    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).forEach { resolve ->
        uris.forEach { uri ->
            grantUriPermission(resolve.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    try {
        startActivity(intent)
    } catch (e: Exception) {
        showShortToast("Unable to open WhatsApp")
        e.printStackTrace()

        startActivity(Intent.createChooser(intent, "Share crash reports via"))
    }
}

/** Share the newest crash report files (up to maxFilesToShare) via Gmail */
fun Context.shareCrashReportsViaGmail(
    devEmail: String = "crash-reports@mail.example",
    maxFilesToShare: Int = 3
) {
    val logFolder = File(getExternalFilesDir(null), "Crash_Reports")
    val crashFiles = logFolder.listFiles()
        ?.filter { it.isFile && it.extension.equals(crashFileExtension, ignoreCase = true) }
        ?.sortedByDescending { it.lastModified() }
        ?.take(maxFilesToShare) ?: emptyList()

    if (crashFiles.isEmpty()) {
        showShortToast("No crash reports found")
        return
    }

    val authority = "$packageName.fileProvider"
    val uris = crashFiles.map { FileProvider.getUriForFile(this, authority, it) }

    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        // When the Gmail package is absent and setPackage is skipped, the message/rfc822 type
        // limits matches to email-capable activities.
        type = "message/rfc822"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        putExtra(Intent.EXTRA_EMAIL, arrayOf(devEmail))
        putExtra(Intent.EXTRA_SUBJECT, "Crash Reports from Sample App")
        putExtra(Intent.EXTRA_TEXT, "Attached crash reports...")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Without the package pin, startActivity goes straight to a matching email activity, or
        // the system asks the user to pick one.
        if (isAppInstalledAndAvailable("com.google.android.gm")) {
            setPackage("com.google.android.gm")
        }
    }

    // Grant permission to all targeted apps
    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).forEach { resolve ->
        uris.forEach { uri ->
            grantUriPermission(resolve.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    try {
        // When no email client matches, the ActivityNotFoundException ends here with a toast.
        // Unlike the WhatsApp path, there is no chooser retry.
        startActivity(intent)
    } catch (e: Exception) {
        showShortToast("No email app found")
        e.printStackTrace()
    }
}
