/*
 * Helpers that build a themed header for a Quran verse image and then share the image.
 * setQuranInvisibleLayout fills the binding with theme colors, the app's launcher icon, a title
 * and an app-dependent URL line, and returns the header group. saveImage writes a bitmap as a JPEG
 * into the cache and returns a FileProvider content URI or null. shareImageUri sends that URI to
 * other apps and grants them read access.
 */
package com.dorrovia.utils.helpers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.isMuslimDawahApp
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.InvisibleQuranLayoutBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun InvisibleQuranLayoutBinding.setQuranInvisibleLayout(
    context: Context,
    colorModel: ColorModel,
    title: String
): ViewGroup {
    quranHeaderLayout.setBackgroundColor(colorModel.backgroundColorInt)
    // If loading the icon throws, the icon is hidden and the rest of the header is still filled
    // in.
    try {
        val launcherResId = getLauncherResId(context);
        ivAppIcon.setImageResource(launcherResId)
        ivAppIcon.visibility = View.VISIBLE
    } catch (e: Exception) {
        ivAppIcon.visibility = View.GONE
    }
    tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorInt)
    tvTitle.text = title

    tvUrl.setTextColor(colorModel.backgroundColorfulTitleColorInt)
    // The URL text depends on which app is running: the Bangla app is checked first, then the
    // Dawah app, and any other app gets the default.
    tvUrl.text =
        if (context.isMuslimBanglaApp()) "app-one.example"
        else if (context.isMuslimDawahApp()) "app-two.example" else "company.example"

    viewBottom.setBackgroundColor(colorModel.toolbarColorInt)

    return quranHeaderLayout
}

/**
 * Looks up the icon by name in this app's own package, trying mipmap ic_launcher_foreground, then
 * mipmap ic_launcher, then drawable ic_launcher. getIdentifier returns 0 for a missing name, so
 * the result is 0 only when all three lookups fail.
 */
private fun getLauncherResId(context: Context): Int {
    var id = (context.resources.getIdentifier(
        "ic_launcher_foreground",
        "mipmap",
        context.packageName
    ))
    Log.d("IMG", "id: $id")
    if (id == 0)
        id = (context.resources.getIdentifier(
            "ic_launcher",
            "mipmap",
            context.packageName
        ))
    if (id == 0)
        id = (context.resources.getIdentifier(
            "ic_launcher",
            "drawable",
            context.packageName
        ))
    return id
}

fun Context.saveImage(image: Bitmap): Uri? {
    val imagesFolder = File(cacheDir, "images")
    try {
        if (!imagesFolder.exists()) {
            imagesFolder.mkdirs()
        }
        // The file name is fixed, so each call replaces the previous image and the cache holds at
        // most one shared verse image.
        val file = File(imagesFolder, "quran_verse_image.jpeg")

        if (file.exists()) {
            file.delete()
        }

        val fileOutputStream = FileOutputStream(file)
        // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the URI
        // is created, so the file is complete by the time it is shared.
        image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        // The authority must match a FileProvider declared in the manifest as the package name
        // followed by .fileProvider.
        return FileProvider.getUriForFile(this, "$packageName.fileProvider", file)
    } catch (e: IOException) {
        Log.d(
            "VERSE_IMAGE",
            "IOException while trying to write file for sharing: " + e.message
        )
    }
    // Null tells the caller that writing the file failed.
    return null
}

fun Context.shareImageUri(shareHeader: String = "", uri: Uri) {
    val share = Intent(Intent.ACTION_SEND)
    share.putExtra(Intent.EXTRA_STREAM, uri)
    // The read grant lets the receiving app open the content URI returned by saveImage.
    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    share.type = "image/jpeg"
    startActivity(share)
}
