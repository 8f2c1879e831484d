package com.dorrovia.utils.fuzzy_search

import android.content.Context
import com.dorrovia.tos.quran.model.Translator
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches a translation's fuzzy database (the zip at Translator.url) and unpacks it where
 * Translator.getDbPath says. Runs on the caller's (background) thread; an interrupt stops it.
 */
class FuzzyTranslatorDownloader(private val context: Context, private val translator: Translator) {

    /** True when the database stands in place afterwards; progress gets 0..100. */
    fun download(progress: (Int) -> Unit): Boolean {
        val zip = File(context.cacheDir, "${translator.table_name}_fuzzy.zip")
        var connection: HttpURLConnection? = null
        try {
            connection = URL(com.melvolio.core_module.network.BackendHost.url(translator.url)).openConnection() as HttpURLConnection
            if (connection.responseCode !in 200..299) return false
            val total = connection.contentLengthLong
            var received = 0L
            connection.inputStream.use { input ->
                zip.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        if (Thread.currentThread().isInterrupted) return false
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        received += read
                        if (total > 0) progress((received * 100 / total).toInt())
                    }
                }
            }
            val dbFile = File(translator.getDbPath(context))
            val folder = dbFile.parentFile ?: return false
            folder.mkdirs()
            extractZipFile(zip, folder, extractHere = true) ?: return false
            return dbFile.exists()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            connection?.disconnect()
            zip.delete()
        }
    }
}
