/*
 * Defines the word database with EntityNoTable as its only entity, so other data is reached
 * through the DAO's raw queries. It keeps one shared instance per process behind a synchronized
 * accessor.
 */
package com.dorrovia.tos.quran.databases.quran_word

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.EntityNoTable
import java.io.File

@Database(entities = [EntityNoTable::class], version = 3, exportSchema = true, autoMigrations = [])
abstract class WordWordQuran : RoomDatabase() {
    abstract fun getWordWordQuranDao(): WordWordDao

    companion object {
        @Volatile
        private var wordByWordDatabaseRef: WordWordQuran? = null
        
        // Builds the singleton from the prepackaged words database file on first use.
        fun getWordWordReferences(context: Context): WordWordQuran {
            // Every call takes the lock, even after the first build; later calls return the stored
            // instance and ignore their context.
            synchronized(this) {
                return wordByWordDatabaseRef
                    ?: run {
                        val path = Constants.QURAN_DATABASES_FOLDER + "words.db"
                        val file = File(path)
                        // Only logs whether the source file exists; building continues either way.
                        Log.e("WORD", "($path).exists: ${file.exists()}")
                        // fallbackToDestructiveMigration rebuilds the database instead of failing
                        // when no migration path exists, and allowMainThreadQueries lets callers
                        // query on the UI thread.
                        Room.databaseBuilder(context, WordWordQuran::class.java, "words.db")
                            .createFromFile(file)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build().also { wordByWordDatabaseRef = it }
                    }

            }
        }

    }
}
