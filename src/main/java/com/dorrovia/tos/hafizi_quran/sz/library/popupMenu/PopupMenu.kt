/*
 * Provides a PopupWindow that shows the given view, closes on touches outside it, and casts a
 * shadow on API 21 and newer.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.popupMenu

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.widget.PopupWindow

class PopupMenu(context: Context, content: View) :
    PopupWindow() {

    init {

        this.setBackgroundDrawable(BitmapDrawable())
        if(Build.VERSION.SDK_INT >= 21){
            elevation = 10.0f
        }
        isOutsideTouchable = true
        contentView = content
    }
}
