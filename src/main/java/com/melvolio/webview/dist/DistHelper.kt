package com.melvolio.webview.dist

import android.content.Context
import com.melvolio.core_module.Constants
import java.io.File

/**
 * Where the offline web bundles ("dists": hadith, quiz, sunnah, islamic-name ...) live on disk.
 * A dist is the zip at <project cdn>/<name>.zip, extracted into its own folder; it is available
 * once its index.html stands there.
 */
class DistHelper(private val context: Context) {

    /** The dist's name from its zip url: ".../sunnah.zip" gives "sunnah". */
    fun getDistName(url: String): String = url.substringAfterLast("/").substringBeforeLast(".")

    /** The folder the dist's zip is extracted into. */
    fun getDist(distName: String): File = File(Constants.ISLAMIC_ROOT_DIRECTORY + "dist/", distName)

    /** The bundle's entry page: at the folder's top, or inside the one folder the zip held. */
    fun getDistIndex(distName: String): File? {
        val dist = getDist(distName)
        val top = File(dist, "index.html")
        if (top.exists()) return top
        return dist.listFiles()?.filter { it.isDirectory }
            ?.map { File(it, "index.html") }?.firstOrNull { it.exists() }
    }

    fun isDistAvailable(distName: String): Boolean = getDistIndex(distName) != null

    fun isDistAvailableFromUrl(url: String): Boolean = isDistAvailable(getDistName(url))
}
