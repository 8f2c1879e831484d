/*
 * Image view that, when inflated, loads its drawable from the asset path in the assetSrc XML
 * attribute; without that attribute no image is set.
 */
package com.melvolio.core_module

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class AssetImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        //init attrs
        val array = context.obtainStyledAttributes(attrs, R.styleable.AssetImageView, 0, 0)
        // The value is used as the full asset path, with no root or extension added.
        array.getString(R.styleable.AssetImageView_assetSrc)?.let {
            this.setImageDrawable(context.getDrawableFromAsset(it))
        }
    }
}
