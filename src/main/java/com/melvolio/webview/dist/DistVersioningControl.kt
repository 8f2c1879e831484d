/*
 * Checks whether the server has a newer version of this dist bundle and, once the user agrees,
 * downloads it and restarts the activity. versioningControl is the automatic entry point. When the
 * weekly timer allows, it refetches the server versions JSON silently; otherwise it reuses the
 * cached JSON at most once every 72 hours. checkDistUpdateAvailable is the user-driven path, with
 * a loading dialog and toasts. Both paths reach downloadDistAfterChecking, which takes this dist's
 * version from the JSON and compares it with the saved version, or with the bundled asset version
 * if none is saved. willShowAlertOrMessages is set by each entry point and read by the later steps
 * to decide whether to show toasts.
 */
package com.melvolio.webview.dist

import android.app.Activity
import android.app.AlertDialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.model.versions.Versions
import com.dorrovia.utils.versions.VersionHelper
import com.melvolio.R
import com.melvolio.core_module.getVersionUrl
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.dialog.OkCancelDontShowAgainDialogClass
import com.melvolio.core_module.theme.ColorModel
import com.utils.KotlinUtils
import com.utils.Utils
import com.utils.volley.VolleyCallback
import com.utils.volley.VolleyClass

class DistVersioningControl(
    private val activity: DistViewActivity,
    private val title: String,
    webUrl: String,
    private val colorModel: ColorModel,
) {
    /**
     * Taken from the last path segment of webUrl without its extension, so a/b/reader.html gives
     * reader; it is matched against each versions entry name and is also part of the preference
     * key.
     */
    private var distName: String = webUrl.substringAfterLast("/").substringBeforeLast(".")
    /**
     * The silent cached path sets this to false, and checkDistUpdateAvailable overwrites it with
     * its argument, so it always reflects the entry point that ran most recently.
     */
    private var willShowAlertOrMessages: Boolean = true

    init {
        Log.d(
            "DIST",
            "activity: $activity, title: $title, webUrl: $webUrl, distName: $distName, colorModel: $colorModel"
        )
    }

    /**
     * Does nothing while offline, so no fetch is made and no cached update is offered.
     */
    fun versioningControl() {
        if (Utils.isNetworkAvailable(activity)) {
            // server versions are reloaded once a week (168 hours)
            val willShowCheckVersion = KotlinUtils.willShowByTime(
                activity,
                Constants.VERSION_LOAD_TIME,
                168
            )

            if (willShowCheckVersion) {
                checkDistUpdateAvailable(false)
            } else {
                // Cached versions JSON from preferences; if it is null or blank, nothing is
                // offered until a later fetch succeeds.
                val serverVersionStr: String? = getServerVersionStr()
                if (!serverVersionStr.isNullOrBlank()) {
                    // the update dialog is offered at most every 72 hours
                    val willShowUpdate = KotlinUtils.willShowByTime(
                        activity,
                        com.utils.Constants.KEY_DIST_VERSION_DIALOG_SHOW_TIME,
                        72
                    )
                    if (willShowUpdate) {
                        // The time is saved before checking, so the 72-hour window restarts even
                        // if no update is found or the user declines.
                        KotlinUtils.saveCurrentTime(
                            activity,
                            com.utils.Constants.KEY_DIST_VERSION_DIALOG_SHOW_TIME
                        )
                        // The cached path is silent, so it shows no not-available or up-to-date
                        // toasts.
                        willShowAlertOrMessages = false
                        downloadDistAfterChecking(getServerVersionStr()!!)
                    }
                }
            }
        }
    }

    /**
     * With the default true, it shows a non-cancelable loading dialog during the request and
     * toasts for offline, missing-version and already-current results; versioningControl passes
     * false to run the same check silently.
     */
    fun checkDistUpdateAvailable(willShowAlertOrMessages: Boolean = true) {
        this.willShowAlertOrMessages = willShowAlertOrMessages
        if (Utils.isNetworkAvailable(activity)) {
            val builder = showLoadingDialog()
            if (willShowAlertOrMessages) activity.show(builder)
            // A network error reaches this callback as null, which parseCheckingDatabase ignores;
            // the dialog is dismissed first so it is closed before any update dialog opens.
            checkDistVersionFromServer { response ->
                if (willShowAlertOrMessages) activity.dismiss(builder)
                parseCheckingDatabase(response)
            }
        } else {
            if (willShowAlertOrMessages) {
                Utils.showToast(
                    activity,
                    com.melvolio.core_module.localization.Constants.localizedString.checkInternet,
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * The guards let show and dismiss be called on an inactive activity, or more than once,
     * without effect.
     */
    private fun Activity.show(alertDialog: AlertDialog?) {
        if (isActivityActive() && alertDialog != null && !alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    private fun Activity.dismiss(alertDialog: AlertDialog?) {
        if (isActivityActive() && alertDialog != null && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    /**
     * Success and error both end in the same callback, with null standing for failure.
     */
    fun checkDistVersionFromServer(onCheckDistVersion: (String?) -> Unit) {
        VolleyClass().getVolleyResponse(
            activity,
            getVersionUrl(),
            "Versions",
            object : VolleyCallback {
                override fun onSuccess(response: String?) {
                    onCheckDistVersion(response)
                }

                override fun onError(err: VolleyError) {
                    onCheckDistVersion(null)
                }
            })
    }

    private fun parseCheckingDatabase(response: String?) {
        // The versions and the fetch time are saved only for a non-blank response that parses as
        // versions JSON, so a failed fetch retries on the next call.
        if (!response.isNullOrBlank()) {
            val isVersionsJson = try {
                // Gson ignores unknown or missing fields, so this mostly rejects malformed JSON
                // and input that parses to null.
                Gson().fromJson(response, Versions::class.java) != null
            } catch (e: JsonSyntaxException) {
                false
            }
            if (isVersionsJson) saveServerVersions(response)
            // This runs even when saving was skipped; getVersion then returns null for malformed
            // JSON, which leads to the not-available toast when messages are on.
            downloadDistAfterChecking(response)
        }
    }

    private fun downloadDistAfterChecking(response: String?) {
        Log.d("DIST", "response: $response")
        // Example: data entries [{name: reader, value: 1.2.3}] with distName reader give 1.2.3.
        val distVersion = getVersion(response)
        Log.d("DIST", "distVersion: $distVersion")
        if (!distVersion.isNullOrBlank()) {
            // Dots are removed before comparing, so "1.2.3" becomes 123. This only confirms the
            // version is numeric; the versions themselves are compared segment by segment.
            val serverDistVersion = distVersion.replace(".", "").toIntOrNull()
            // A version such as 1.2a becomes 12a, which is not an integer, so it is dropped with
            // no toast.
            if (serverDistVersion != null) {
                downloadDistOperation(distVersion)
            }
        } else if (willShowAlertOrMessages) {
            Utils.showToast(activity, "Version not available", Toast.LENGTH_LONG)
        }
    }

    private fun downloadDistOperation(serverDistVersion: String) {
        // If no version has been saved for this dist, the bundled asset version is the baseline,
        // so a fresh install updates only when the server version is newer than the shipped
        // bundle.
        val savedDistVersion =
            activity.getStringPrefValue(getKeyDistVersion(distName), getAssetVersion())
        Log.d("DIST", "savedDistVersion: $savedDistVersion")
        // If there is neither a saved version nor an asset version, nothing happens and no toast
        // is shown.
        if (!savedDistVersion.isNullOrBlank()) {
            val savedDistVersionInt = savedDistVersion.replace(".", "").toIntOrNull()
            if (savedDistVersionInt != null) {
                // Only a strictly newer server version opens the update dialog; an equal or older
                // one gives the up-to-date toast on the user path.
                if (isOlderVersion(savedDistVersion, serverDistVersion)) {
                    downloadDistOperationWithDialog()
                } else {
                    if (willShowAlertOrMessages) {
                        Utils.showToast(
                            activity,
                            "আপনি ইতিমধ্যেই একটি আপডেট করা ${title}-এর ভার্সন ব্যবহার করছেন।",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }
        }
    }

    private fun downloadDistOperationWithDialog() {
        if (activity.isActivityActive()) {
            // The download starts only from the dialog's confirming callback.
            OkCancelDontShowAgainDialogClass(
                activity,
                title,
                "${title}-এর একটি আপডেট এসেছে। আপনি কি নতুন ভার্সনটি আপডেট করতে চান?",
                "বাদ দিন", "আপডেট করুন"
            ).loadDialog {
                activity.downloadDist(distName) {
                    // Runs in downloadDist's completion block and reads the version from the
                    // cached server JSON, then recreate rebuilds the activity after it is stored.
                    saveServerDistVersion()
                    activity.recreate()
                }
            }
        }
    }

    /**
     * Compares numeric segments from left to right, padding the shorter list with zeros and
     * treating non-numeric segments as 0. Example: saved 1.2.9 against server 1.10 compares 1=1,
     * then 2<10, so it returns true, although the stripped integers would put 129 above 110. Saved
     * 1.2 against 1.2.0 is equal and returns false.
     */
    private fun isOlderVersion(saved: String, server: String): Boolean {
        val a = saved.split(".").map { it.toIntOrNull() ?: 0 }
        val b = server.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }

    private fun getAssetVersion(): String? {
        val jsonStr = Utils.loadFromAsset(activity, "json_files/versions.json")
        return getVersion(jsonStr)
    }

    /**
     * Returns the value of the first data entry whose name equals distName, or null for malformed
     * JSON, an absent data list or no match.
     */
    private fun getVersion(jsonStr: String?): String? {
        val model = try {
            Gson().fromJson(jsonStr, Versions::class.java)
        } catch (e: JsonSyntaxException) {
            return null
        }

        return model.data?.find { obj -> obj.name == distName }?.value
    }

    private fun getKeyDistVersion(name: String): String {
        // For example, reader gives key_reader_dist_version.
        return "key_${name}_dist_version"
    }

    private fun showLoadingDialog(): AlertDialog {
        // Not cancelable, so the dialog stays open until the response callback dismisses it.
        val alert = AlertDialog.Builder(activity)
        alert.setCancelable(false)
        val dialog = alert.create()
        // Colors come from colorModel, and MULTIPLY tints the spinner drawable with the title
        // color.
        val view = LayoutInflater.from(activity).inflate(R.layout.loading_layout, null)

        // set background color
        view.findViewById<View>(R.id.root_layout)
            .setBackgroundColor(colorModel.backgroundColorInt)

        // change loading progress color
        view.findViewById<ProgressBar>(R.id.progress_id).indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(
                colorModel.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )
        )

        // change title bold text color
        view.findViewById<TextView>(R.id.loading_message)
            .setTextColor(colorModel.backgroundTitleColorBoldInt)

        dialog.setView(view)
        return dialog
    }

    fun saveServerVersions(serverVersionJsonStr: String) {
        // Saving the time restarts the weekly window that versioningControl checks.
        KotlinUtils.saveCurrentTime(activity, Constants.VERSION_LOAD_TIME)
        VersionHelper.saveServerVersions(activity, serverVersionJsonStr)
    }

    private fun getServerVersionStr(): String? {
        return activity.getStringPrefValue("KEY_SERVER_VERSIONS")
    }

    fun saveServerDistVersion() {
        // Records the server version as the installed one, so the next comparison starts from it.
        activity.setPrefValue(getKeyDistVersion(distName), getVersion(getServerVersionStr()))
    }
}
