package com.melvolio.core_module.google_backup

import android.content.Context

/**
 * Supplied by the app: builds the backup of its settings in a schema version, and restores one.
 */
interface GoogleBackupCallback {
    fun getBackup(context: Context, schemaVer: Int): BackupSchema?

    fun onRestoreBackup(context: Context, schemaVer: Int, backupSchema: BackupSchema): Boolean
}
