/*
 * Helpers for the hadith screens: opening a narrator details screen, adjusting Arabic text,
 * loading a font with a download fallback, styling Urdu translations and fetching a time slice of
 * an audio file. Urdu text setters go through getTypefaceFromFile, which reads the font from
 * internal storage or first downloads it through downloadFileBackground. The text is set at once,
 * so the font may be applied later.
 */
package com.melvolio.hadith_module

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.melvolio.core_module.Utils
import com.melvolio.core_module.cdnBaseUrl
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksBackground
import com.melvolio.core_module.format
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.hadith_module.R
import com.melvolio.hadith_module.hadiths.model.Rabi
import com.melvolio.hadith_module.rabi.RabiDetailsActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToLong
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * When every detail field is blank, only a toast with the title filled into the not-found message
 * is shown. Otherwise the whole object goes into the bundle under KEY_RABI, and the caller's
 * navigateTo starts RabiDetailsActivity.
 */
internal fun Rabi.openHadithRabiDetailsActivity(activity: Activity , navigateTo: (Class<*> , Bundle) -> Unit) {

    if (title_ar.isNullOrBlank() && position.isNullOrBlank() && death_year.isNullOrBlank()
        && note.isNullOrBlank() && description.isNullOrBlank() && description_bn.isNullOrBlank()) {
        Utils.showToast(activity, String.format(activity.resources.getString(R.string.rabi_desc_not_found), title), Toast.LENGTH_LONG)
        return
    }

    val bundle = Bundle()
    bundle.putSerializable("KEY_RABI", this)
    Log.e("RABI", "title: $title")
    navigateTo(RabiDetailsActivity::class.java, bundle)
}

val hafiziUtils by lazy { com.dorrovia.tos.hafizi_quran.utils.Utils() }

fun String?.replaceUthmanicArabic(): String? {
    // The replacements run in this fixed order only when IndoPak mode is on; a null receiver stays
    // null.
    return if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
        this?.replace("\u06df", "\u0652")?.replace("\u06ed", "\u06e2")?.replace("\u060c", "'")?.replace("\u0627\u0644\u0644\u0647", "\u0627\u0644\u0644\u0651\u0670\u06c1")
    } else {
        this
    }
}

/**
 * Calls onFontChanged at once when the file exists, or after a download when the network is up;
 * with no file and no network it is never called. It may receive null for an unreadable font, and
 * exceptions are only logged.
 */
fun Context.getTypefaceFromFile(fontNameWithExtension: String, onFontChanged: (Typeface?) -> Unit) {
    try {
        val baseUrl = cdnBaseUrl + "fonts/"
        val rootFolder = Utils.getInternalRootDir() + "fonts/"
        val file = File(rootFolder + fontNameWithExtension)

        Log.d("FONT", "Base Url: $baseUrl")
        Log.d("FONT", "Path: ${file.path}")

        if (file.exists()) {
            Log.d("FONT", "Exists")
            onFontChanged(file.typeface)
        } else if (isNetworkAvailable(this)) {
            Log.d("FONT", "Not Exists")

            // NotoNastaliqUrdu.ttf splits into NotoNastaliqUrdu and .ttf, with the dot kept in the
            // extension.
            val fileName = fontNameWithExtension.substringBeforeLast(".")
            val extension = fontNameWithExtension.replaceBeforeLast(".", "")

            BgDownloadParams(this, baseUrl, rootFolder, fileName, extension, "Font").downloadFileBackground {
                Log.d("FONT", "After Download")
                // The same path is read again, so the font loads only if the download saved it at
                // rootFolder plus the full name.
                onFontChanged(file.typeface)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("FONT", "getTypefaceFromFileError: $e")
    }
}

val File.typeface: Typeface?
    get() = try {
        Typeface.createFromFile(this)
    } catch (e: Exception) {
        null
    }

/**
 * Only onProcessComplete leads to onComplete, so progress, cancellation and the exists report
 * never trigger it.
 */
internal fun BgDownloadParams.downloadFileBackground(onComplete: () -> Unit) {
    FileDownloaderCallbacksBackground(context, baseUrl, rootFolder, fileName, extension, tag, object : Callback {
        override fun onProgressUpdate(percentage: Int) {}
        override fun onExists() {}
        override fun onProcessCancelled() {}

        override fun onProcessComplete() {
            onComplete()
        }
    }).downloadData()
}

/**
 * Case-insensitive, so URDU matches; null gives false.
 */
internal fun isUrduHadithBook(translationType: String?) = translationType.equals("urdu", true)

fun TextView.setHadithUrduText(translationType: String?, text: String?) {
    // Every book's text is parsed from HTML. Only Urdu books get the size proportion and Nastaliq
    // font, which may arrive after setText.
    var spannableTranslation = SpannableStringBuilder(com.dorrovia.tos.quran.necessary.Utils.fromHtml(text))

    val isUrdu = isUrduHadithBook(translationType)

    if (isUrdu) {
        spannableTranslation = spannableTranslation.format(getUrduTextSizeProportion())

        context.getTypefaceFromFile("NotoNastaliqUrdu.ttf") { typeface ->
            if (typeface != null) {
                this.typeface = typeface
            }
        }
    }

    setText(spannableTranslation, TextView.BufferType.NORMAL)
}

/**
 * Skips the callback for non-Urdu books and when loading fails, so callers get only a non-null
 * typeface.
 */
fun Context.getUrduTypeface(isUrduHadithBook: Boolean, onTypefaceLoad: (Typeface) -> Unit) {
    if (isUrduHadithBook) {
        getTypefaceFromFile("NotoNastaliqUrdu.ttf") { typeface ->
            if (typeface != null) {
                onTypefaceLoad(typeface)
            }
        }
    }
}

/**
 * For non-Urdu books the text is not set, and the view keeps its old text.
 */
fun TextView.setUrduTextWithSize(isUrduHadithBook: Boolean, text: SpannableStringBuilder) {
    if (isUrduHadithBook) {
        val spannableTranslation = text.format(getUrduTextSizeProportion())
        setText(spannableTranslation)
    }
}

fun getUrduTextSizeProportion() = if (isBanglaLanguage()) 0.75f else 1.0f

/**
 * Maps times to bytes at a constant bitrate, so the slice is an estimate; outputFile is
 * overwritten. Runs on the IO dispatcher and throws on a missing Content-Length or a failed
 * response.
 */
suspend fun downloadAudioSegmentSafe(
    url: String,
    startMs: Long,
    endMs: Long,
    outputFile: File,
    kbps: Int = 128
) = withContext(Dispatchers.IO) {
    val client = OkHttpClient.Builder().addInterceptor(com.melvolio.core_module.network.BackendHost.interceptor).build()

    // 1. Get total file size
    val headRequest = Request.Builder().url(url).head().build()
    val totalLength = client.newCall(headRequest).execute().use { response ->
        response.header("Content-Length")?.toLongOrNull()
            ?: throw Exception("Failed to get content length")
    }

    // 2. Estimate byte offsets from the bitrate
    val byteRate = kbps * 1024 / 8 // bytes per second
    // At 128 kbps the rate is 16384 bytes per second, so startMs 2500 gives 40960 and endMs 5000
    // gives 81920. Both are clamped into the file, and endByte never falls below startByte.
    val startByte = ((startMs / 1000.0) * byteRate).roundToLong().coerceIn(0, totalLength - 1)
    val endByte = ((endMs / 1000.0) * byteRate).roundToLong().coerceIn(startByte, totalLength - 1)

    // 3. Download only the bytes needed
    val rangeRequest = Request.Builder()
        .url(url)
        .addHeader("Range", "bytes=$startByte-$endByte")
        .build()

    // The Range end is inclusive, and any 2xx status passes the check.
    client.newCall(rangeRequest).execute().use { response ->
        if (!response.isSuccessful && response.code != 206) {
            throw Exception("Failed to download audio segment: HTTP ${response.code}")
        }

        response.body!!.byteStream().use { input ->
            FileOutputStream(outputFile).use { output ->
                input.copyTo(output)
            }
        }
    }
}

/**
 * The hafiziUtils property already compiles to a getter named getHafiziUtils, so this function is
 * renamed hafiziUtilsInstance for JVM callers.
 */
@JvmName("hafiziUtilsInstance")
fun getHafiziUtils() = hafiziUtils
