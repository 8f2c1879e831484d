/*
 * Provides one shared Room database of glyph coordinates for one Quran type at a time. On the
 * first call Room copies the Quran's coordinates file into a database named after the type, and
 * later queries go through the glyph DAO. If a different type is then requested, the open database
 * is closed and a new one is built from that type's file. Callers must handle
 * FileNotFoundException when the coordinates file or its parent path is missing.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.repository

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.hafizi_quran.sz.data.dao.GlyphDao
import com.dorrovia.tos.hafizi_quran.sz.data.model.Glyph
import com.dorrovia.tos.hafizi_quran.sz.data.model.Quran

import java.io.File
import java.io.FileNotFoundException

@Database(entities = [Glyph::class], version = 1, exportSchema = false)
abstract class CoordinateDatabase : RoomDatabase() {

    /**
     * Set right after building, so getInstance can tell which Quran type the open database belongs
     * to.
     */
    internal lateinit var type: String

    abstract fun glyphDao(): GlyphDao

    /**
     * Closes the database and clears the singleton, so the next getInstance call builds a fresh
     * one.
     */
    internal fun dispose() {
        close()
        instance = null
    }

    companion object {


        private var instance: CoordinateDatabase? = null

        @Synchronized
        @Throws(FileNotFoundException::class)
        fun getInstance(context: Context,quran: Quran): CoordinateDatabase {
            // Only the first call, or the first after dispose, reaches the builder; later calls
            // for the same type return the cached database.
            if (instance == null) {
                // createFromFile copies the prepackaged file only when no database with this name
                // exists yet, and destructive fallback recreates it on a version mismatch.
                val tmpInstance = Room.databaseBuilder(
                    context.applicationContext,
                    CoordinateDatabase::class.java,
                    quran.type + "_coordinates.db"
                ).createFromFile(
                    getDatabasePath(quran)
                ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
                instance = tmpInstance
                instance!!.type = quran.type
            } else if (instance!!.type != quran.type) {
                // On a type change, dispose nulls the instance, so the recursive call takes the
                // build branch and sets the new instance.
                instance?.dispose()
                getInstance(context,quran)
            }
            return instance!!
        }

        @Throws(FileNotFoundException::class)
        private fun getDatabasePath(quran: Quran): File {
            // A path with no parent component gives null, which is reported as a missing file.
            val dbPath = File(quran.coordinatesFile).parent
                ?: throw FileNotFoundException("Can't access external storage")
            val dir = File(dbPath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(quran.coordinatesFile)
            Log.d("CoordinatesRepository", "getDatabaseFilePath: ${file.absolutePath + " " + file.isDirectory}")
            // The parent directory may have just been created, but the file itself must already
            // exist or building fails.
            return if (file.exists()) {
                file
            } else {
                throw FileNotFoundException("No database found for " + quran.type)
            }
        }
    }
}
