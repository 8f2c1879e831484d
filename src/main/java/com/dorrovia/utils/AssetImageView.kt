/*
 * Image view that loads its picture from an app asset: when the assetSrc attribute is set in XML,
 * the drawable read from that asset path replaces the image during construction.
 */
package com.dorrovia.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melvolio.core_module.getDrawableFromAsset
import com.melvolio.quranproject.R

class AssetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyle) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AssetImageView).apply {
            getString(R.styleable.AssetImageView_assetSrc)?.let { filePath ->
                setImageDrawable(context.getDrawableFromAsset(filePath))
            }
        }
    }

}
