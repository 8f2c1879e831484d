package com.melvolio.core_module.google_backup

import android.content.Context
import com.google.gson.Gson
import com.melvolio.core_module.localization.Constants
import media.uqab.libdrivebackup.GoogleDriveBackupManager

/**
 * Backs the app's settings up to Google Drive and restores them, as one JSON file of a
 * [BackupSchema]. The app sets the ids, the schema version it writes and the callback that builds
 * and restores the backup before [DriveBackupActivity] opens.
 */
object DriveBackupUtils {
    private const val BACKUP_FILE_NAME = "backup.json"

    var applicationID: String? = null
    var credentialID: String? = null
    var signInCredentialID: String? = null
    var schemaVersion: Int = 1
    var googleBackupCallback: GoogleBackupCallback? = null

    fun backupToDrive(context: Context, backupManager: GoogleDriveBackupManager, onComplete: (String) -> Unit) {
        val backup = googleBackupCallback?.getBackup(context, schemaVersion)
        if (backup == null) {
            onComplete(Constants.localizedString.error)
            return
        }
        backupManager.uploadFile(
            BACKUP_FILE_NAME,
            Gson().toJson(backup),
            onFailed = { onComplete(it.message ?: Constants.localizedString.error) }
        ) {
            onComplete(Constants.localizedString.backup)
        }
    }

    fun restoreBackup(context: Context, backupManager: GoogleDriveBackupManager, onComplete: (String) -> Unit) {
        backupManager.downloadFile(
            BACKUP_FILE_NAME,
            onFailed = { onComplete(it.message ?: Constants.localizedString.error) }
        ) { json ->
            val restored = try {
                val backup = Gson().fromJson(json, BackupSchema::class.java)
                googleBackupCallback?.onRestoreBackup(context, backup.schema_version, backup) == true
            } catch (e: Exception) {
                false
            }
            onComplete(if (restored) Constants.localizedString.restored else Constants.localizedString.error)
        }
    }
}
