/*
 * Connects JavaScript running in a WebView to native actions: bookmarking, launching sign-in,
 * sharing text or screenshots, opening remote PDFs, and saving base64 files sent by the page. The
 * page calls the methods marked @JavascriptInterface, and Android runs those calls on a WebView
 * background thread. downloadFile decodes and writes on the IO dispatcher, then switches to Main
 * to open a viewer and a share sheet. shareScreenshot captures the WebView on Main inside a job
 * tied to the activity lifecycle. The two result launchers come from the host activity, and
 * sign-in results return through them.
 */
package com.melvolio.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.hasHtmlTags
import com.dorrovia.utils.helpers.saveImage
import com.dorrovia.utils.helpers.shareImageUri
import com.melvolio.authentication.AuthenticationActivity
import com.melvolio.core_module.composable.BookmarkDialogHelper
import com.melvolio.core_module.core.util.file.getFileUri
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.core_module.core.util.share.shareText
import com.melvolio.core_module.core.util.share.shareTextAndImage
import com.melvolio.core_module.core.util.share.shareTextAndPdf
import com.melvolio.core_module.isActivityActive
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.core_module.pdf.PdfViewer
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.showLongToast
import com.melvolio.core_module.showShortToast
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.importantdays.photo_details.PhotoViewActivity
import com.melvolio.muslim_bangla.core.util.text.messages.shareAllAppLinks
import com.melvolio.salattime.PrayerTimesActivity
import com.utils.Keys
import com.utils.fromHtml
import com.utils.pdf.downloadOrOpenPdf
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@SuppressLint("JavascriptInterface")
class WebViewInterface(
    internal val activity: AppCompatActivity,
    private val colorModel: ColorModel,
    private val webView: WebView,
    private val loginLauncher: ActivityResultLauncher<Intent>,
    private val tokenExpiredLauncher: ActivityResultLauncher<Intent>
) {

    /**
     * Holds the running screenshot-sharing job so that a new request can cancel one that has not
     * finished yet.
     */
    private var bitmapSSJob: Job? = null
    val logger = Logger("WebViewInterface")

    @JavascriptInterface
    fun bookmark(type: String, id: String) {
        Log.d("WebViewInterface", "bookmark: type: $type")
        // The type is matched case-insensitively, so "Article" maps to ARTICLE. An unmatched type
        // such as "video" is ignored without any feedback.
        when {
            type.equals("article",true) -> {
                bookmarkFunction(CategoryType.ARTICLE, id)
            }
            type.equals("lecture",true) -> {
                bookmarkFunction(CategoryType.LECTURE, id)
            }
            type.equals("blog",true) -> {
                bookmarkFunction(CategoryType.BLOG, id)
            }
        }

    }

    fun bookmarkFunction(categoryType: CategoryType, value: String) {
        // After the dialog's callback runs, the bookmark state is read again from BookmarkManager.
        // The toast therefore reports the stored result: "Saved" if the value is now bookmarked,
        // "Removed" if it is not.
        BookmarkDialogHelper.showBookmarkDialog(activity, colorModel, categoryType, value) {
            val isSaveMode = BookmarkManager.isValueBookmarked(
                activity,
                categoryType,
                value,
            )

            if (isSaveMode) {
                activity.showShortToast("Bookmark Saved")
            } else {
                activity.showShortToast("Bookmark Removed")
            }
        }
    }

    @JavascriptInterface
    fun login() {
        // The will_finish_activity extra goes to AuthenticationActivity. Its result comes back
        // through loginLauncher, which the host activity owns.
        val i = Intent(activity, AuthenticationActivity::class.java)
        i.putExtra("will_finish_activity", true)
        loginLauncher.launch(i)
    }

    @JavascriptInterface
    fun tokenExpired() {
        // This builds the same intent as login(), but it goes through a separate launcher, so the
        // host can handle an expired token differently from a plain sign-in.
        val i = Intent(activity, AuthenticationActivity::class.java)
        i.putExtra("will_finish_activity", true)
        tokenExpiredLauncher.launch(i)
    }

    @JavascriptInterface
    fun updateLocation() {
        logger.d("updateLocation")
        // getInstance() can return null, as the safe calls show. The location dialog appears only
        // while the prayer-times screen is active, and it is attached to this activity.
        val prayerTimesActivity = PrayerTimesActivity.getInstance()
        if (prayerTimesActivity.isActivityActive()) {
            logger.d("isActivityActive")
            prayerTimesActivity?.locationHelper()?.locationDialogShow(activity)
        }
    }

    @JavascriptInterface
    fun onReceiveLocationCalled(json: String) {
        // The payload is only logged; nothing else reads it.
        logger.d("receiveLocation was called with: $json")
    }

    @JavascriptInterface
    fun share(text: String?) {

        // Text that contains HTML tags is turned into formatted text first, and plain text passes
        // through unchanged. Wrapping it in a SpannableString and calling toString() drops any
        // spans, so only the characters are shared.
        val formattedText = if (text.hasHtmlTags()) text.fromHtml() else text

        val s = SpannableString(formattedText)

        activity.shareText(s.toString())
    }

    @JavascriptInterface
    fun shareScreenshot() {
        shareWebViewPhoto()
    }

    @JavascriptInterface
    fun downloadPdf(title: String, subTitle: String, pdfUrl: String?) {
        // Each step in this chain stops silently on bad input: a null or blank URL, a missing last
        // path segment, or a name that does not end in ".pdf". A link to a non-PDF does nothing at
        // all.
        pdfUrl?.takeIf { it.isNotBlank() }?.let { url ->
            Uri.parse(url)?.let { uri ->
                uri.lastPathSegment?.trimEnd(*charArrayOf())?.let { lastPathSegment ->

                    Uri.decode(lastPathSegment)
                        .substringBefore("?")
                        .let { decodedFileName ->
                            if (decodedFileName.endsWith(".pdf", true)) {

                                // The query string is removed from the URL before download. For
                                // example, ".../Tafsir.pdf?v=2" becomes ".../Tafsir.pdf".
                                val newUrl = uri.buildUpon()
                                    .clearQuery()
                                    .path(uri.path?.trimEnd(*charArrayOf()))
                                    .build()
                                    .toString()

                                // The extension is dropped to form the book key, so "Tafsir.pdf"
                                // gives "Tafsir". A name with no dot is used whole.
                                val fileName =
                                    decodedFileName.substringBeforeLast(".", decodedFileName)

                                val pdfModel = PdfModel(
                                    toolbarTitle = title,
                                    toolbarSubTitle = subTitle,
                                    pdfFolder = Constants.KITAB_PDF_FOLDER,
                                    pdfName = decodedFileName,
                                    bookKey = fileName
                                )

                                // The file is stored in the kitab PDF folder under its decoded
                                // name. downloadOrOpenPdf then downloads it or opens it.
                                newUrl.downloadOrOpenPdf(
                                    activity,
                                    pdfModel
                                )
                            }
                        }
                }
            }
        }
    }

    @JavascriptInterface
    fun downloadFile(fileDataJson: String) {
        logger.d("downloadFile")
        logger.d(
            "fileDataJson: $fileDataJson"
        )
        // fileDataJson: {data: "", filename: "", mimeType: "", title: "", subtitle: ""}

        CoroutineScope(Dispatchers.IO).launch {

            try {
                // Extract file data and filename
                val json = JSONObject(fileDataJson)
                // optString returns an empty string for a missing key, so missing fields do not
                // throw here. Only malformed JSON does.
                val base64Data = json.optString("data")
                // Keep only the last path segment so the file stays inside the downloads folder
                val filename = File(json.optString("filename")).name
                val mimeType = json.optString("mimeType")
                val title = json.optString("title")
                val subTitle = json.optString("subtitle")
                logger.d(
                    base64Data
                )
                logger.d(
                    "filename: $filename"
                )
                logger.d(
                    "mimeType: $mimeType"
                )
                // A data URL such as "data:application/pdf;base64,JVBE..." keeps only the part
                // after "base64,". A string without that marker is decoded whole. Invalid base64
                // throws and reaches the catch block.
                val fileBytes =
                    Base64.decode(base64Data.substringAfter("base64,", base64Data), Base64.DEFAULT)
                // The file goes to the app-specific external Downloads directory, which needs no
                // storage permission.
                val fileRootPath = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                val file = File(
                    fileRootPath,
                    filename
                )
                // A file with the same name is overwritten.
                FileOutputStream(file).use { outputStream ->
                    outputStream.write(fileBytes)
                }
                // Viewers, share sheets and toasts are started on the main thread.
                withContext(Dispatchers.Main) {

                    // Open PDFs and images, reject any other file type
                    val regex = Regex(".*\\.(png|jpg|jpeg|gif|bmp)$", RegexOption.IGNORE_CASE)

                    // Either signal is enough to treat the file as a PDF. For example, an empty
                    // mimeType with the filename "report.PDF" still opens as a PDF.
                    if (mimeType.equals("application/pdf", true) || filename.endsWith(".pdf", true)) {
                        val fileNameWithoutExtension =
                            filename.substringBeforeLast(".", filename)

                        val pdfModel = PdfModel(
                            toolbarTitle = title.ifBlank {
                                // If no title is given, "annual-report.pdf" shows the title
                                // "annual report".
                                fileNameWithoutExtension.replace("-", " ")
                            },
                            toolbarSubTitle = subTitle,
                            pdfFolder = fileRootPath.toString(),
                            pdfName = filename,
                            bookKey = fileNameWithoutExtension
                        )

                        // The viewer opens first, and the share sheet for the same file is
                        // launched right after it.
                        with(PdfViewer) { activity.openPDF(pdfModel) }

                        activity.shareTextAndPdf(
                            shareAllAppLinks,
                            pdfUri = activity.getFileUri(file)
                        )
                    } else if (mimeType.startsWith("image/", true)
                        || filename.matches(regex)
                    ) {
                        // These extras tell PhotoViewActivity to load the image from the saved
                        // local path at full size.
                        val bundle = Bundle()
                        bundle.putBoolean(Keys.IS_FROM_FILE, true)
                        bundle.putString(
                            Keys.IMAGE_PATH,
                            file.toString()
                        )
                        bundle.putBoolean(Keys.WILL_SHOW_ACTUAL_IMAGE, true)

                        activity.startActivity(
                            Intent(activity, PhotoViewActivity::class.java)
                                .putExtras(bundle)
                        )

                        activity.shareTextAndImage(
                            text = shareAllAppLinks,
                            imageUri = activity.getFileUri(file)
                        )
                    } else {
                        // The file has already been written by this point, so an unsupported type
                        // stays on disk.
                        activity.showLongToast("Unsupported file type")
                    }
                }
            } catch (e: Exception) {
                // Handle exception (e.g., show a toast)
                withContext(Dispatchers.Main) {
                    // Any failure, such as bad JSON, undecodable data or a write error, ends in
                    // this single generic toast.
                    activity.showShortToast("Failed")
                }
            }
        }
    }


    @JavascriptInterface
    fun finish() {
        // This closes the host activity, not only the page.
        activity.finish()
    }

    private fun shareWebViewPhoto(shareHeader: String = "") {
        // Cancelling the previous job means only the latest screenshot request produces a share
        // sheet.
        bitmapSSJob?.cancel()
        bitmapSSJob = activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // View drawing must happen on the main thread, so only the capture switches to
                // Main. Saving the image stays on IO.
                val bitmap = withContext(Dispatchers.Main) { webView.drawToBitmap() }
                // If saveImage returns null, no share sheet is shown and no error is reported.
                activity.saveImage(bitmap)?.let { uri ->
                    activity.shareImageUri(shareHeader, uri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("WEB-VIEW-SHARE", "" + e.message)
                // This code runs on the IO dispatcher, so the toast is posted back to the UI
                // thread.
                activity.runOnUiThread {
                    activity.showLongToast("Error In Sharing Screenshot")
                }
            }
        }
    }
}
