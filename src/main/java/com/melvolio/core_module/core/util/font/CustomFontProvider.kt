/*
 * Lazily loads the Bangla and Arabic typefaces from assets on first request and caches them in
 * this singleton. Later calls reuse the cached Typeface whatever Context they pass.
 */
package com.melvolio.core_module.core.util.font

import android.content.Context
import android.graphics.Typeface

object CustomFontProvider {

    private var bangla: Typeface? = null
    private var arabic: Typeface? = null

    fun banglaTypeface(context: Context): Typeface {
        if (bangla == null) {
            bangla = Typeface.createFromAsset(context.assets, "fonts/bangla/Bangla.ttf")
        }
        return bangla!!
    }


    fun arabicTypeface(context: Context): Typeface {
        if (arabic == null) {
            arabic = Typeface.createFromAsset(context.assets, "fonts/arabic/noorehuda.ttf")
        }
        return arabic!!
    }
}
