/*
 * Keeps one process-wide Room instance of the word-by-word database, reused after the first call.
 * Unlike a database shipped in app assets, it is built from a file in the translation folder.
 */
package com.dorrovia.tos.databases.quran_word

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrovia.tos.databases.EntityWords
import com.dorrovia.tos.quran.necessary.Constants
import java.io.File

@Database(entities = [EntityWords::class], version = 2)
abstract class WordWordQuran : RoomDatabase() {
    abstract fun getWordWordQuranDao(): WordWordDao

    companion object {
        @Volatile
        private var wordByWordDatabaseRef: WordWordQuran? = null

        fun getWordWordReferences(context: Context): WordWordQuran {
            synchronized(this) {
                var instance = wordByWordDatabaseRef
                if (instance == null) {
                    val dbName = "words.db"
                    // The folder constant is joined to "words.db" with no separator, so the
                    // constant must already end with one.
                    val dbFullPath = Constants.TRANSLATION_DB_FOLDER+dbName

                    val dbFile = File(dbFullPath)
                    // The file's existence is only logged; the build goes ahead whether or not the
                    // file is present.
                    Log.d("DREG_WORD","("+dbFullPath+").exists: "+dbFile.exists())
                    instance = Room.databaseBuilder<WordWordQuran>(
                        context,
                        WordWordQuran::class.java,
                        dbName
                    ).createFromFile(dbFile)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                    wordByWordDatabaseRef = instance
                }
                return instance
            }
        }
    }
}
