/*
 * Copies or shares a verse in three ways: as plain text on the clipboard, as text through a share
 * call, or as an image. For the image, the activity's sharing toolbar is shown and filled as a
 * header, the verse's visible RecyclerView row is drawn to a bitmap, and the header is drawn after
 * a short pause. The two bitmaps are stacked, saved off the main thread and handed to an image
 * share. The header is hidden again whether sharing succeeds or fails.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.widget.Toast
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.helpers.saveImage
import com.dorrovia.utils.helpers.setQuranInvisibleLayout
import com.dorrovia.utils.helpers.shareImageUri
import com.melvolio.core_module.Utils as CoreUtils
import com.melvolio.core_module.core.util.share.shareText
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.model.Verse
import com.melvolio.tafsirmodule.data.usecase.GetShareableText
import com.melvolio.tafsirmodule.ui.view.ActivitySura
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

object VerseShareUtil {
    
    fun copyVerseToClipboard(context: Context, verse: Verse) {
        // The same text builder feeds both the clipboard and the text share, so both paths give
        // identical wording.
        val text = GetShareableText(context, verse)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("article", text)
        clipboard.setPrimaryClip(clip)
        Utils().showToast(context, "Verse copied to clipboard.", Toast.LENGTH_LONG)
    }
    
    fun shareVerseAsText(context: Activity, verse: Verse) {
        context.shareText(GetShareableText(context, verse))
    }
    
    fun shareVerseAsImage(activity: ActivitySura, rvVerse: RecyclerView, verse: Verse) {
        val colorUtils = ColorUtils()
        val model = colorUtils.initColorModel(activity)!!
        val shareLayout = activity.sharingToolbar
        
        shareLayout.root.isVisible = true
        shareLayout.quranHeaderLayout.setBackgroundColor(model.backgroundColorInt)
        
        val finalLayout = shareLayout.setQuranInvisibleLayout(activity, model, verse.suraName)
        
        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Adapter position is taken as verse number minus one, so verse 5 maps to position
                // 4; a row that is not currently laid out yields null and ends in the error toast.
                val holder = rvVerse.findViewHolderForAdapterPosition(verse.verseNo - 1)
                val vh = holder?.itemView
                    ?: throw RuntimeException("can't find verse #${verse.verseNo}")
                
                val bmp2 = vh.drawToBitmap()
                // Suspending on the main dispatcher lets queued layout work from the visibility
                // change run before the header is drawn.
                delay(150)
                val bmp = finalLayout.drawToBitmap()
                // Header layout on top, verse below
                shareImage(activity, bmp, bmp2)
                
            } catch (e: Exception) {
                Log.e("VERSE_SHARE", "e: ${e.message}")
                withContext(Dispatchers.Main) {
                    CoreUtils.showToast(activity, "Error In Sharing Verse Image", Toast.LENGTH_LONG)
                }
            } finally {
                // Runs on success, on failure and on coroutine cancellation, so the header never
                // stays on screen.
                withContext(Dispatchers.Main) {
                    finalLayout.isGone = true
                }
            }
        }
    }
    
    private suspend fun shareImage(context: Context, vararg images: Bitmap) = withContext(Dispatchers.IO) {
        val bmp = combineVertically(*images)
        val uri = context.saveImage(bmp)
        
        withContext(Dispatchers.Main) {
            // A failed save shares nothing and shows no message.
            if (uri == null) return@withContext
            context.shareImageUri(uri = uri)
        }
    }
    
    /**
     * Width is the widest input and height is the sum, with each image drawn at x 0 below the
     * previous one. A 1080x200 header and a 1000x400 verse give 1080x600, with the verse starting
     * at y 200 and a transparent 80-pixel strip to its right.
     */
    private fun combineVertically(vararg images: Bitmap): Bitmap {
        var maxW = 0
        var totalH = 0
        
        images.forEach { bitmap ->
            maxW = max(maxW, bitmap.width)
            totalH += bitmap.height
        }
        
        val bmp = Bitmap.createBitmap(maxW, totalH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        var height = 0f
        images.forEach { bitmap ->
            canvas.drawBitmap(bitmap, 0f, height, null)
            height += bitmap.height
        }
        return bmp
    }
}
