package com.melvolio.notice

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.melvolio.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AppCompatActivity.updateNoticeLayoutHeight(rootView: View) {

  val layoutHomeNotifs = rootView.findViewById<View>(R.id.layoutHomeNotifs)
  val viewPagerNotifs = rootView.findViewById<View>(R.id.viewPagerNotifs)
  val shine = rootView.findViewById<View>(R.id.shine)

  viewPagerNotifs.viewTreeObserver.addOnGlobalLayoutListener(object :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // Removed first so the height is set once, not again after each layout pass the resize
      // itself triggers.
      viewPagerNotifs.viewTreeObserver.removeOnGlobalLayoutListener(this)

      lifecycleScope.launch {
        var width = viewPagerNotifs.measuredWidth
        // Width can still be 0 on the first pass; one retry after 500 ms, then nothing is changed.
        if (width <= 0) {
          delay(500L)
          width = viewPagerNotifs.measuredWidth
        }
        if (width > 0) {
          // Keeps a fixed aspect ratio, e.g. width 1000 px gives height 248 px, applied to all
          // three views alike.
          val height = (width * 0.248).toInt()
          Log.d("INFORMATION", "height 2: $height")

          layoutHomeNotifs.layoutParams.height =
            height
          viewPagerNotifs.layoutParams.height =
            height
          shine.layoutParams.height = height

          layoutHomeNotifs.requestLayout()
          viewPagerNotifs.requestLayout()
          shine.requestLayout()
        }
      }
    }

  })
}

var noticesLoadedFromServer = false
