/*
 * An image view that shows a page picture and paints translucent rectangles over the selected ayah
 * and any bookmarked ayahs. setAyahBounds supplies ayah rectangles in the drawable's own pixel
 * coordinates, and getRelativeAyahBound maps them through imageMatrix into view coordinates. Both
 * drawing and hit testing (highlightWith, willHighlight) use those view coordinates. highlight and
 * setBookmarks fill the two rectangle sets that onDraw paints and onSizeChanged rescales, and the
 * touch subclasses drive the view through touchedAt and highlightedAyahTopBounds. setAyahBounds
 * must come before highlight or setBookmarks, since both filter that set.
 */
package com.dorrovia.tos.hafizi_quran.library.pageView.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahBounds
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.library.pageView.model.OnHighlightedListener
import com.dorrovia.tos.hafizi_quran.library.pageView.model.HighlighterType
import com.dorrovia.tos.hafizi_quran.library.pageView.model.getHighlighter
import kotlin.math.max
import kotlin.math.min

open class PageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    var onHighlightedListener: OnHighlightedListener? = null

    internal var touchedAt = PointF()
    internal var highlightedAyahTopBounds = RectF()

    /**
     * The getter builds a new Paint on every access, so a change to highlighterColor shows on the
     * next draw; alpha 70 out of 255 keeps the page text visible through the fill.
     */
    private val highlighter: Paint
        get() {
            val p = Paint()
            p.style = Paint.Style.FILL
            p.color = highlighterColor
            p.alpha = 70
            return p
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The stored rectangles are in view coordinates fixed when they were computed, so they are
        // scaled by the size ratio; for example, a height change from 1000 to 1500 gives 1.5 and
        // moves a top of 200 to 300.
        val scaleY = h.toFloat() / oldh
        val scaleX = w.toFloat() / oldw


        for (bound in currentSelectionBounds) {
            bound.top *= scaleY
            bound.bottom *= scaleY

            bound.left *= scaleX
            bound.right *= scaleX
        }

        for (bound in bookmarkBounds) {
            bound.top *= scaleY
            bound.bottom *= scaleY

            bound.left *= scaleX
            bound.right *= scaleX
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (bound in currentSelectionBounds) {
            canvas.drawRect(bound, highlighter)
        }

        for (bound in bookmarkBounds) {
            canvas.drawRect(bound, getHighlighter(HighlighterType.BookmarkHighlighter))
        }
    }

    fun setNightMode(state: Boolean) {
        // Without a drawable, neither the background nor the filter changes.
        if (drawable != null) {

            val cf: ColorFilter = if (state) {
                //black background, inverted image
                setBackgroundColor(Color.BLACK)
                ColorMatrixColorFilter(NEGATIVE)
            } else {
                //original color of the image
                setBackgroundColor(Color.WHITE)
                ColorMatrixColorFilter(POSITIVE)
            }
            // The filter applies to the drawable only, so the background colour set above shows
            // around the image.
            this.colorFilter = cf

        }
    }

    /*Highlighter support*/

    private val ayahBounds = HashSet<AyahBounds>()
    /**
     * RectF compares by coordinates, so identical rectangles are stored once.
     */
    private val currentSelectionBounds = HashSet<RectF>()

    fun setAyahBounds(ayahBounds: List<AyahBounds>) {
        this.ayahBounds.clear()
        this.ayahBounds.addAll(ayahBounds)
    }

    /**
     * For example, a drawable with an intrinsic size of 1000x1600 that maps to left 20, top 0,
     * size 500x800 gives scales of 0.5, so a bound left of 100 becomes 20 + 50 = 70.
     */
    private fun getRelativeAyahBound(ayahBounds: RectF): RectF {
        if (drawable == null)
            return RectF()

        val actual = RectF()
        // imageMatrix carries the scaleType fit and offset, so actual is where the image really
        // sits in the view.
        imageMatrix.mapRect(actual, RectF(drawable.bounds))

        val heightScale = actual.height() / drawable.intrinsicHeight
        val widthScale = actual.width() / drawable.intrinsicWidth

        return RectF(
            actual.left + ayahBounds.left * widthScale,
            actual.top + ayahBounds.top * heightScale,
            actual.left + ayahBounds.right * widthScale,
            actual.top + ayahBounds.bottom * heightScale
        )
    }

    fun highlight(ayahInfo: AyahInfo): Boolean {
        val tmpAyahBounds = ArrayList<RectF>()

        // An ayah that spans several lines has several bounds, so this yields one rectangle per
        // line piece.
        var ayahBounds = ayahBounds.filter { ayahBound ->
            (ayahBound.surah == ayahInfo.surah && ayahBound.ayah == ayahInfo.ayah)
        }.map { ayahBound ->
            getRelativeAyahBound(ayahBound.rectF)
        }

        tmpAyahBounds.addAll(ayahBounds)
        ayahBounds = tmpAyahBounds
        // now set up the highlight
        currentSelectionBounds.clear()
        currentSelectionBounds.addAll(ayahBounds)

        //set up the top
        for (bound in ayahBounds) {
            highlightedAyahTopBounds.top = min(highlightedAyahTopBounds.top, bound.top)
            highlightedAyahTopBounds.bottom = max(highlightedAyahTopBounds.bottom, bound.bottom)

            highlightedAyahTopBounds.left = min(highlightedAyahTopBounds.left, bound.left)
            highlightedAyahTopBounds.right = max(highlightedAyahTopBounds.right, bound.right)
        }

        // The result is the rectangle with the smallest top, which is the ayah's first line; on
        // equal tops the earlier one is kept.
        highlightedAyahTopBounds = if (ayahBounds.isNotEmpty()) {
            ayahBounds.reduce { acc, sur -> if (acc.top <= sur.top) acc else sur }
        } else {
            RectF()
        }
        invalidate()
        // When nothing matches, the selection has been emptied and this returns false.
        return currentSelectionBounds.isNotEmpty()
    }

    fun unhighlightAll() {
        currentSelectionBounds.clear()

        // Listeners are told here, so every caller that clears the selection also clears listener
        // state.
        onHighlightedListener?.onHighlightClear()

        invalidate()
    }

    private var bookmarkBounds = HashSet<RectF>()

    init {
        // getRelativeAyahBound offsets by imageMatrix only, not by padding, so zero padding keeps
        // the rectangles over the image.
        setPadding(0, 0, 0, 0)
    }

    /**
     * The new list replaces all previous bookmarks, and an empty list removes them all.
     */
    fun setBookmarks(bookmarks: List<AyahInfo>) {
        val tmpAyahBounds = ArrayList<RectF>()

        for (bookmark in bookmarks) {
            tmpAyahBounds.addAll(
                ayahBounds.filter { ayahBound ->
                    (ayahBound.surah == bookmark.surah && ayahBound.ayah == bookmark.ayah)
                }.map { ayahBound ->
                    getRelativeAyahBound(ayahBound.rectF)
                })
        }
        bookmarkBounds.clear()
        bookmarkBounds.addAll(tmpAyahBounds)

        invalidate()
    }

    /*Get the ayah that contains the point x and y*/
    internal fun highlightWith(x: Float, y: Float): AyahInfo? {
        // HashSet iteration order is unspecified, so where rectangles overlap, any one of them may
        // win.
        val ayahInfo: AyahInfo? =
            ayahBounds.firstOrNull { ayahBound ->
                getRelativeAyahBound(ayahBound.rectF).contains(x, y)
            }?.let {
                AyahInfo(it.page, it.surah, it.ayah)
            }

        if (ayahInfo != null) {
            highlight(ayahInfo)
            return ayahInfo
        } else {
            unhighlightAll()
        }

        return ayahInfo
    }

    internal fun willHighlight(x: Float, y: Float): Boolean {
        // This early return gives the same result any would give on an empty set.
        if (ayahBounds.isEmpty())
            return false

        return ayahBounds.any { ayahBound ->
            getRelativeAyahBound(ayahBound.rectF).contains(x, y)
        }
    }

    companion object {
         /**
          * This companion value is shared by every PageView, and the highlighter getter reads it
          * on each draw.
          */
         internal var highlighterColor = Color.GREEN

         /** Colour matrix that inverts the page image (night reading). */
         private val NEGATIVE = floatArrayOf(
             -1f, 0f, 0f, 0f, 255f,
             0f, -1f, 0f, 0f, 255f,
             0f, 0f, -1f, 0f, 255f,
             0f, 0f, 0f, 1f, 0f
         )

         /** Colour matrix that leaves the page image as it is. */
         private val POSITIVE = floatArrayOf(
             1f, 0f, 0f, 0f, 0f,
             0f, 1f, 0f, 0f, 0f,
             0f, 0f, 1f, 0f, 0f,
             0f, 0f, 0f, 1f, 0f
         )
    }


}
