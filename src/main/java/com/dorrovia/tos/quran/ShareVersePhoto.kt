/*
 * Captures a verse row and the shareable toolbar as bitmaps, stacks the toolbar above the row,
 * saves the result and opens the share sheet with the saved image's URI. Any exception is logged
 * and shown as a toast on the UI thread. Whether the share succeeds or fails, the toolbar is set
 * back to GONE by a post to its own message queue.
 */
package com.dorrovia.tos.quran

import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.view.drawToBitmap

import com.dorrovia.utils.Utils
import com.dorrovia.utils.helpers.saveImage
import com.dorrovia.utils.helpers.shareImageUri

suspend fun shareVersePhoto(itemView: View,activity: VersesListActivity)
{
    try {
        // Get screenshot of item
        val itemBitmap = itemView.drawToBitmap()

        // Get screenshot of toolbar
        val toolbarBitmap = activity.quranShareableToolbar.drawToBitmap()

        // Combine toolbar and item screenshots
        val combinedBitmap = activity.combineImages(toolbarBitmap,itemBitmap)

        // Save the image and share it
        val imageURI = activity.saveImage(combinedBitmap)
        // A null URI from saveImage skips sharing silently, with no toast.
        if(imageURI!=null)
        {
            activity.shareImageUri(uri = imageURI)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("VERSE_SHARE", "e: ${e.message}" )
        activity.runOnUiThread {
            Utils.showToast(activity.activity,"Error In Sharing Verse Image", Toast.LENGTH_LONG)
        }
    }
    // Runs after the try, so the toolbar is hidden on success and on failure alike.
    activity.quranShareableToolbar.post {
        activity.quranShareableToolbar.visibility  = View.GONE
    }
}
