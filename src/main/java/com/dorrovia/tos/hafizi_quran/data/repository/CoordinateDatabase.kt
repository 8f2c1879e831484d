/*
 * Opens one Room database of glyph coordinates at a time, named after the mushaf type and seeded
 * from that mushaf's coordinates file. getInstance keeps a single shared instance, and when asked
 * for another type it closes that instance through dispose and builds a new one. dispose also
 * clears the shared reference so the next call reopens. getDatabasePath creates the file's
 * directory if needed and throws FileNotFoundException when the file itself is missing.
 */
package com.dorrovia.tos.hafizi_quran.data.repository

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.hafizi_quran.data.dao.GlyphDao
import com.dorrovia.tos.hafizi_quran.data.model.Glyph
import com.dorrovia.tos.hafizi_quran.data.model.Quran

import java.io.File
import java.io.FileNotFoundException

@Database(entities = [Glyph::class], version = 1, exportSchema = false)
abstract class CoordinateDatabase : RoomDatabase() {

    abstract fun glyphDao(): GlyphDao
    /**
     * Type this instance was built for; it is set right after build and compared on every later
     * getInstance call.
     */
    internal lateinit var type: String

    internal fun dispose() {
        close()
        coordinateDatabase = null
    }

    companion object {
        private var coordinateDatabase: CoordinateDatabase? = null

        @Synchronized
        @Throws(FileNotFoundException::class)
        fun getInstance(context: Context, quran: Quran): CoordinateDatabase {
            if (coordinateDatabase == null) {
                // Because the file name includes the type, each mushaf type gets its own local
                // database, copied from the coordinates file only when that database does not
                // exist yet.
                coordinateDatabase = Room
                    .databaseBuilder(
                        context.applicationContext,
                        CoordinateDatabase::class.java, "${quran.type}_coordinates.db"
                    )
                    .createFromFile(getDatabasePath(quran))
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                coordinateDatabase!!.type = quran.type
            } else if (coordinateDatabase!!.type != quran.type) {
                // A different mushaf type needs its own coordinates file, so reopen
                coordinateDatabase?.dispose()
                getInstance(context, quran)
            }
            return coordinateDatabase!!
        }

        @Throws(FileNotFoundException::class)
        private fun getDatabasePath(quran: Quran): File {
            // A path with no parent, such as a bare file name, throws here before any directory is
            // made.
            val path = File(quran.coordinatesFile).parent
                ?: throw FileNotFoundException("Can't access external storage")
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val databaseFile = File(quran.coordinatesFile)
            Log.d("CoordinatesRepository", "getDatabaseFilePath: ${databaseFile.absolutePath} ${databaseFile.isDirectory}")
            if (!databaseFile.exists()) {
                throw FileNotFoundException("No database found for ${quran.type}")
            }
            return databaseFile
        }
    }
}
