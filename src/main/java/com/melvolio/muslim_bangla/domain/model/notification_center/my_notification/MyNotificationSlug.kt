/*
 * Ties each notification slug string to an icon, either an asset file under the app's asset folder
 * or a mipmap resource. getImageModel turns the entry into a value an image loader can take, a
 * URL-like string or an Int resource id, and getImagePadding picks padding to match that icon.
 * fromString resolves incoming slug strings to entries.
 */
package com.melvolio.muslim_bangla.domain.model.notification_center.my_notification

import com.melvolio.R

enum class MyNotificationSlug (
    val value: String,
    val imageLocation: ImageLocation,
    val imagePath: String? = null,
    val imageRes: Int? = null
) {
    QUESTION("question", ImageLocation.ASSET, "images/home/masayala.png"),
    DONATION("donation", ImageLocation.ASSET, "images/home/biniyog.png"),       // Donation Invoice
    ZAKAT("zakat", ImageLocation.ASSET, "images/home/zakat.png"),               // Zakat Invoice
    MARRIAGE("marriage", ImageLocation.ASSET, "images/home/marriage.png"),
    PRODUCT("product", ImageLocation.ASSET, "images/home/product.png"),          // Specific Product
    ORDER("order", ImageLocation.ASSET, "images/home/product.png"),             // Product Order Invoice

    QUESTION_ANSWERED("question_answered", ImageLocation.RESOURCE, imageRes = R.mipmap.ic_whatsapp),
    AUDIO_QUESTION("audio_question", ImageLocation.RESOURCE, imageRes = R.mipmap.ic_telephone),
    WRITTEN_QUESTION("written_question", ImageLocation.RESOURCE, imageRes = R.mipmap.ic_sticky_notes);

    fun getImageModel(): Any {
        return when (imageLocation) {
            ImageLocation.ASSET -> "$ASSET_BASE$imagePath"
            ImageLocation.RESOURCE -> imageRes ?: R.drawable.ic_colored_bell
        }
    }

    fun getImagePadding(): Int = when (imageLocation) {
        ImageLocation.RESOURCE -> 10
        // None of the current asset paths contains "blog", so every ASSET entry here gets 6.
        ImageLocation.ASSET -> if (imagePath?.contains("blog", ignoreCase = true) == true) 10 else 6
    }

    companion object {
        private const val ASSET_BASE = "file:///android_asset/"
        fun fromString(value: String?): MyNotificationSlug? {
            if (value == null) return null
            // Matching ignores case, so "Zakat" resolves to ZAKAT; unknown values give null.
            return entries.find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
