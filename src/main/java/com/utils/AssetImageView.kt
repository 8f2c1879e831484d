/*
 * An image view that reads an asset path from its XML attributes and shows the drawable loaded
 * from that asset. When the attribute is absent, the view keeps whatever image it already has.
 */
package com.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melvolio.R
import com.melvolio.core_module.getDrawableFromAsset

class AssetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AssetImageView, 0, 0)

        // First attribute of the AssetImageView styleable holds the asset path
        typedArray.getString(0)?.let {

            setImageDrawable(context.getDrawableFromAsset(it))
        }
    }

}
