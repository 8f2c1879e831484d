/*
 * Opens DriveBackupActivity with no Google account signed in and checks its localized labels. It
 * then walks the backup flow: tapping backup shows a confirmation dialog, and confirming starts
 * the upload. The failure is reported in a toast, with the progress bar hidden again.
 * CoreApp.appContext, the preferences and the static DriveBackupUtils fields are all set before
 * the activity is built.
 */
package com.melvolio.core_module.misc

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.google_backup.BackupSchema
import com.melvolio.core_module.google_backup.DriveBackupActivity
import com.melvolio.core_module.google_backup.DriveBackupUtils
import com.melvolio.core_module.google_backup.GoogleBackupCallback
import com.melvolio.core_module.localization.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DriveBackupActivityTest {

    @Test
    fun backupAsksFirstAndReportsTheOutcome() {
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        Utils.initPrefs(app)
        // What the app sets up before it opens the screen.
        DriveBackupUtils.applicationID = app.packageName
        DriveBackupUtils.credentialID = "client-id"
        DriveBackupUtils.googleBackupCallback = object : GoogleBackupCallback {
            // The callback returns an empty JSON body for any schema version and reports every
            // restore as successful, so the outcome shown depends only on the Drive side.
            override fun getBackup(context: Context, schemaVer: Int) = BackupSchema(schemaVer, JsonObject())
            override fun onRestoreBackup(context: Context, schemaVer: Int, backupSchema: BackupSchema) = true
        }

        val activity = Robolectric.buildActivity(DriveBackupActivity::class.java).setup().get()
        // Expected labels are read from Constants.localizedString, so the checks follow whichever
        // language is active.
        val localized = Constants.localizedString
        assertEquals(localized.backup_restore, activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(localized.backup, activity.findViewById<TextView>(R.id.tvBackup).text.toString())
        // No Google account is signed in, so the account card stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.currentUserLayout).visibility)

        // Backup asks first; once confirmed, the upload runs and its outcome is shown.
        activity.findViewById<View>(R.id.layoutBackup).performClick()
        // The confirm button belongs to the dialog, not the activity, so it is looked up through
        // the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        // Idling the main looper lets queued main-thread work run before the toast and the
        // progress bar are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No signed-in Google account", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)
    }
}
