/*
 * Context extensions that load the Arabic and Bangla typefaces from app assets; each property read
 * creates a new Typeface rather than reusing one.
 */
package com.melvolio.tafsirmodule.util

import android.content.Context
import android.graphics.Typeface

object FontsUtils {
    val Context.arabicFont: Typeface
        get() {
            return Typeface.createFromAsset(assets, "fonts/arabic/noorehuda.ttf")
        }

    val Context.banglaFont: Typeface
        get() {
            return Typeface.createFromAsset(assets, "fonts/bangla/Bangla.ttf")
        }
}
