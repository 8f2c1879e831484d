package com.melvolio.db

import android.content.Context
import android.content.ContextWrapper
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import java.io.File

/**
 * Wraps a context so that every database name resolves to the one file in dbFile, outside the
 * app's own databases folder.
 */
class DatabaseContext(context: Context?, private var dbFile: String) : ContextWrapper(context) {

    private var mContext: Context? = context

    // overridden method to get the database from sdcard or any
    // other folder and not from the application data folder of
    // the application
    override fun getDatabasePath(name: String): File {
        // The suffix is added to dbFile itself, so it is appended once: "quran" becomes
        // "quran.db", and later calls see it already there.
        if (!dbFile.endsWith(".db")) {
            dbFile += ".db"
        }
        val sdDbFile = File(dbFile)
        Log.e("DATABASE", "getDatabasePath: ${sdDbFile.path}")
        Log.e("DATABASE", "is database exists: ${sdDbFile.exists()}")

        // check if databases folder exists, if not create one and its subfolders
        val dir = sdDbFile.parentFile
        // Only the parent folders are made here; SQLite creates the file itself when it is opened.
        if (dir?.exists() == true)
            return sdDbFile
        if (dir != null) {
            dir.mkdirs()
        }
        return sdDbFile
    }

    override fun openOrCreateDatabase(
        name: String,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?,
        errorHandler: DatabaseErrorHandler?
    ): SQLiteDatabase {
        // Both overloads go through getDatabasePath, so name is never used to pick the file.
        return openOrCreateDatabase(name, mode, factory)
    }

    override fun openOrCreateDatabase(
        name: String,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?
    ): SQLiteDatabase {
        val result = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null)
        return result
    }
}
