/*
 * Runs hands-free scrolling of a verse list in a FastScrollRecyclerView and controls the
 * speed-control bar that sits in place of the bottom layout. addAutoScroll sets up a layout
 * manager whose smooth scroller takes its speed from scrollSpeed, themes the fast scroller, shows
 * the bar and starts scrolling. A main-looper Handler posts a Runnable that smooth-scrolls toward
 * the last verse and sets isAutoScrollRunning. While that flag is set, every onScrolled callback
 * posts the Runnable again, and the bar closes once the last item is the first visible one.
 * addAutoScroll must run first, because it creates the handler that every start and stop uses.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.simplecityapps.recyclerview_fastscroll.interfaces.OnFastScrollStateChangeListener
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranScrollLayoutBinding
import com.melvolio.tafsirmodule.util.RecyclerViewHelper
import kotlin.math.roundToInt

class AutoScrollHelper(
    private val context: Context,
    private val quranScrollLayout: QuranScrollLayoutBinding,
    private val bottomLayout: ViewGroup
) {

    private val colorModel: ColorModel by lazy {
        // Evaluated on first use in initRecyclerViewFastScroller; the !! throws if initColorModel
        // yields null.
        ColorUtils().initColorModel(context)!!
    }

    /**
     * Milliseconds per inch of scrolling, so larger is slower; the labels pair with these by
     * index, so 1100 is "10x" and 24000 is "1x".
     */
    private val speedList = arrayListOf(1100, 1300, 1500, 1600, 1800, 2000,
        4000, 8000, 16000, 24000)
    private val speedTextList = arrayListOf("10x", "9x", "8x", "7x", "6x", "5x", "4x", "3x", "2x", "1x")

    private var totalVerse = 0
    /**
     * Defaults to 8000 ("3x") and must stay one of speedList's values, because updateTxt finds its
     * label with indexOf.
     */
    private var scrollSpeed = speedList[7]
    private var isAutoScrollRunning = false

    private var rvSura: FastScrollRecyclerView? = null

    private var handler: Handler? = null
    private var runnable: Runnable? = null

    fun addAutoScroll(rvSura: FastScrollRecyclerView, totalVerses: Int) {
        this.rvSura = rvSura
        scrollSpeed = Utils.getInt(context, Constants.KEY_SCROLL_SPEED, scrollSpeed)
        val lastReadPosition = RecyclerViewHelper.getLastReadPosition(rvSura)

        setRecyclerViewManager()
        initRecyclerViewFastScroller()
        // Clears any pending Runnable and the running flag from an earlier session; the visibility
        // it sets is reversed just below.
        stopAndCloseAutoScroll()

        totalVerse = totalVerses
        rvSura.scrollToPosition(lastReadPosition)

        quranScrollLayout.scrollLayout.visibility = View.VISIBLE
        bottomLayout.visibility = View.GONE

        setAutoScrollLayout()
    }

    private fun setRecyclerViewManager() {
        val linearLayoutManager = object : LinearLayoutManager(context) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State,
                position: Int
            ) {
                val smoothScroller = object : LinearSmoothScroller(this@AutoScrollHelper.context) {

                    // LinearSmoothScroller treats this as milliseconds per pixel, so 8000 on a 420
                    // dpi screen gives about 19 ms per pixel. Smooth scrolls made while
                    // auto-scroll is off keep the default speed.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return if (isAutoScrollRunning) {
                            scrollSpeed.toFloat() / displayMetrics.densityDpi
                        } else {
                            super.calculateSpeedPerPixel(displayMetrics)
                        }
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvSura?.layoutManager = linearLayoutManager
        rvSura?.setHasFixedSize(true)

        rvSura?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                Log.d("VERSES_RV", "onScrolled")
                // While auto-scroll is running, every scroll step posts the Runnable again and
                // checks for the end of the list.
                onScroll(linearLayoutManager)
            }
        })
    }

    private fun initRecyclerViewFastScroller() {
        val toolbarColorInt = colorModel.toolbarColorInt
        val toolbarTitleColorInt = colorModel.toolbarTitleColorInt
        val backgroundTitleColorLightInt = colorModel.backgroundTitleColorLightInt
        val backgroundColorfulTitleColorInt = colorModel.backgroundColorfulTitleColorInt

        rvSura?.apply {
            setFastScrollEnabled(true)
            setThumbColor(backgroundColorfulTitleColorInt)
            setThumbInactiveColor(backgroundTitleColorLightInt)
            setTrackColor(Color.TRANSPARENT)

            setPopupPosition(1)

            setPopupBgColor(toolbarColorInt)
            setPopupTextColor(toolbarTitleColorInt)

            setPopUpTypeface(KotlinUtils.getLocalizedTypeface(context))
            setPopupTextSize(Utils.spToPx(19f).roundToInt())

            // Dragging the fast-scroll thumb pauses auto-scroll. The stop callback only resumes it
            // if isAutoScrollRunning is still true.
            setOnFastScrollStateChangeListener(object : OnFastScrollStateChangeListener {
                override fun onFastScrollStart() {
                    if (isAutoScrollRunning) {
                        stopAutoScroll()
                    }
                }

                override fun onFastScrollStop() {
                    if (isAutoScrollRunning) {
                        startAutoScroll()
                    }
                }
            })
        }
    }

    private fun setAutoScrollLayout() {
        createAutoScrollHandler()
        startAutoScroll()
        updateTxt()

        quranScrollLayout.scrollAdd.setOnClickListener {
            // Moves to the next lower delay, for example 8000 ("3x") to 4000 ("4x"), and stops at
            // index 0. Posting again makes a new smooth scroller that reads the new speed.
            var index = speedList.indexOf(scrollSpeed)
            if (index > 0) {
                scrollSpeed = speedList[--index]
            }
            if (isAutoScrollRunning) {
                postHandler(handler, runnable)
            }
            updateTxt()
            Utils.putInt(context, Constants.KEY_SCROLL_SPEED, scrollSpeed)
        }
        // Moves to the next higher delay, which is slower, and stops at 24000 ("1x").
        quranScrollLayout.scrollMinus.setOnClickListener {
            var index = speedList.indexOf(scrollSpeed)
            if (index < speedList.size - 1) {
                scrollSpeed = speedList[++index]
            }
            if (isAutoScrollRunning) {
                postHandler(handler, runnable)
            }
            updateTxt()
            Utils.putInt(context, Constants.KEY_SCROLL_SPEED, scrollSpeed)
        }
        quranScrollLayout.scrollPlay.setOnClickListener {
            Log.d("VERSES_RV", "isAutoScrollRunning1: $isAutoScrollRunning")
            if (isAutoScrollRunning) {
                stopAutoScroll()
            } else {
                startAutoScroll()
            }
            Log.d("VERSES_RV", "isAutoScrollRunning2: $isAutoScrollRunning")
        }
        quranScrollLayout.scrollClose.setOnClickListener {
            stopAndCloseAutoScroll()
        }
        updateTxt()
    }

    private fun createAutoScrollHandler() {
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            // Always aims at the last verse and lets the speed set the pace. The flag turns true
            // only when this runs, not when it is posted.
            rvSura?.smoothScrollToPosition(totalVerse - 1)
            isAutoScrollRunning = true
        }
    }

    private fun startAutoScroll() {
        // Posts only while the first visible item is before the last verse; with no layout manager
        // the comparison uses -1, so it still posts.
        if (((rvSura?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                ?: -1) < totalVerse - 1) {
            postHandler(handler, runnable)
            quranScrollLayout.scrollPlay.setImageResource(R.mipmap.quran_ic_pause)
        }
    }

    private fun onScroll(linearLayoutManager: LinearLayoutManager) {
        if (isAutoScrollRunning) {
            startAutoScroll()

            rvSura?.let { recyclerView ->
                recyclerView.layoutManager?.let { rvLayoutManager ->
                    val currentItemPos = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastItemPos = rvLayoutManager.itemCount - 1
                    Log.d("VERSES_RV", "currentItemPos: $currentItemPos, lastItemPos: $lastItemPos")
                    // Compares against the adapter's item count, not totalVerse, so the bar closes
                    // when the final item reaches the top of the list.
                    if (lastItemPos == currentItemPos) {
                        stopAndCloseAutoScroll()
                    }
                }
            }
        }
    }

    private fun updateTxt() {
        // Speed and label share an index, so "10x" is the shortest delay.
        quranScrollLayout.scrollSpeedText.text = speedTextList[speedList.indexOf(scrollSpeed)]
    }

    private fun stopAutoScroll() {
        // Removing the Runnable cancels only a post that has not run yet.
        removeCallbacks(handler, runnable)

        quranScrollLayout.scrollPlay.setImageResource(R.mipmap.quran_ic_play)

        // Suppressing layout stops the smooth scroll already in flight; turning it straight back
        // off lets layout go on as normal.
        rvSura?.suppressLayout(true)
        rvSura?.suppressLayout(false)

        isAutoScrollRunning = false
    }

    fun stopAndCloseAutoScroll() {
        quranScrollLayout.scrollLayout.visibility = View.GONE
        bottomLayout.visibility = View.VISIBLE
        stopAutoScroll()
    }

    private fun postHandler(handler: Handler?, runnable: Runnable?) {
        // Removing first leaves at most one pending post. A delay of 0 runs it on the next pass of
        // the main looper.
        removeCallbacks(handler, runnable)

        if (runnable == null || handler == null) {
            return
        }

        handler.postDelayed(runnable, 0)
    }

    private fun removeCallbacks(handler: Handler?, runnable: Runnable?) {
        if (runnable == null || handler == null) {
            return
        }

        handler.removeCallbacks(runnable)
    }
}
