/*
 * Shows a page image and draws highlight and bookmark rectangles over it. Ayah rectangles arrive
 * through setAyahBounds in the drawable's own pixel space and are mapped into view space through
 * imageMatrix each time they are used; highlight and setBookmarks match them by surah and ayah, so
 * setAyahBounds must come first. Touch subclasses call highlightWith and willHighlight to hit-test
 * points, and the mapped selection and bookmark rects are rescaled in onSizeChanged and painted in
 * onDraw.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.pageView.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahBounds
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.HighlighterType
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.OnHighlightedListener
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.getHighlighter
import kotlin.math.max
import kotlin.math.min

open class PageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    companion object {
        /**
         * Shared by every PageView; the highLighter getter reads it on each draw, so a change
         * shows at the next redraw.
         */
        internal var highlighterColor = 0xff00ff00.toInt()
    }

    var onHighlightedListener : OnHighlightedListener? = null
    internal var touchedAt : PointF = PointF()
    internal var highlightedAyahTopBounds : RectF = RectF()
    /**
     * Held in drawable pixel coordinates, unlike the two view-space sets below; a HashSet drops
     * rects that are equal.
     */
    private val ayahBounds = HashSet<AyahBounds>()
    private val currentSelectionBounds = HashSet<RectF>()
    private var bookmarkBounds = HashSet<RectF>()

    /**
     * Builds a new Paint on every access; alpha 70 of 255 is set after the colour and replaces the
     * colour's own alpha.
     */
    private val highLighter
        get() = Paint().apply {
            style = Paint.Style.FILL
            color = PageView.highlighterColor
            alpha = 70
        }

    init {
        setPadding(0, 0, 0, 0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Resize the bounds depending on the new shown size.
        val hResize = h.toFloat() / oldh
        val wResize = w.toFloat() / oldw
        currentSelectionBounds.forEach {
            it.top *= hResize
            it.bottom *= hResize
            it.left *= wResize
            it.right *= wResize
        }

        bookmarkBounds.forEach {
            it.top *= hResize
            it.bottom *= hResize
            it.left *= wResize
            it.right *= wResize
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Selection is painted first, so bookmark fills lie on top where they overlap.
        currentSelectionBounds.forEach {
            canvas?.drawRect(it, highLighter)
        }

        bookmarkBounds.forEach {
            canvas?.drawRect(it, getHighlighter(HighlighterType.BookmarkHighlighter))
        }
    }

    /**
     * Does nothing while no drawable is set.
     */
    fun setNightMode(state: Boolean) {
        if (drawable != null) {
            if (state) {
                setBackgroundColor(0xff000000.toInt())
                colorFilter = ColorMatrixColorFilter(NEGATIVE)
            } else {
                setBackgroundColor(0xffffffff.toInt())
                colorFilter = ColorMatrixColorFilter(POSITIVE)
            }
        }
    }

    /**
     * Replaces the stored rects but leaves the current selection and bookmark rects as they are.
     */
    fun setAyahBounds(ayahBounds: List<AyahBounds>) {
        this.ayahBounds.clear()
        this.ayahBounds.addAll(ayahBounds)
    }

    private fun getRelativeAyahBound(bounds: RectF): RectF {
        if (drawable != null) {
            // The drawable's bounds mapped through imageMatrix give where the image sits inside
            // the view.
            val imageBounds =
                RectF().apply {
                    imageMatrix.mapRect(
                        this,
                        RectF(drawable.bounds)
                    )
                }

            // Get image ratio so if the image was resized we can map the position to it correctly.
            val yRatio = imageBounds.height() / drawable.intrinsicHeight
            val xRatio = imageBounds.width() / drawable.intrinsicWidth

            // Map
            val left: Float = imageBounds.left + (bounds.left * xRatio)
            val right: Float = imageBounds.left + (bounds.right * xRatio)
            val top: Float = imageBounds.top + (bounds.top * yRatio)
            val bottom: Float = imageBounds.top + (bounds.bottom * yRatio)

            return RectF(left, top, right, bottom)
        }

        // With no drawable every ayah maps to an empty rect, so no point can hit it.
        return RectF()
    }

    fun highlight(ayahInfo: AyahInfo): Boolean {
        // An ayah can span several rects, one per line it covers, and all of them are selected.
        val ayahs =
            ayahBounds.filter {
                it.surah == ayahInfo.surah && it.ayah == ayahInfo.ayah
            }.map {
                getRelativeAyahBound(it.rectF)
            }

        currentSelectionBounds.clear()
        currentSelectionBounds.addAll(ayahs)

        ayahs.forEach {
            // Expand the current top bounds to cover every highlighted rect.
            highlightedAyahTopBounds.top = min(highlightedAyahTopBounds.top, it.top)
            highlightedAyahTopBounds.bottom = max(highlightedAyahTopBounds.bottom, it.bottom)
            highlightedAyahTopBounds.left = min(highlightedAyahTopBounds.left, it.left)
            highlightedAyahTopBounds.right = max(highlightedAyahTopBounds.right, it.right)
        }

        // Locate the topmost ayah rect and use that as the highlighted top bounds.
        highlightedAyahTopBounds = ayahs.minByOrNull { it.top } ?: RectF()

        invalidate()

        // An ayah that is not on this page selects nothing and returns false, yet the old
        // selection is still cleared.
        return ayahs.isNotEmpty()
    }

    /**
     * Bookmarks stay drawn; only the selection goes.
     */
    fun unhighlightAll() {
        currentSelectionBounds.clear()
        onHighlightedListener?.onHighlightClear()
        invalidate()
    }

    fun setBookmarks(bookmarks: List<AyahInfo>) {
        val bounds: MutableList<RectF> = mutableListOf()

        // Each bookmark can add several rects, and bookmarks whose ayah is not on this page add
        // none.
        bookmarks.forEach {
            ayahBounds.filter { ayahBounds ->
                ayahBounds.surah == it.surah && ayahBounds.ayah == it.ayah
            }.map { ayahBound ->
                ayahBound.rectF
            }.forEach { rect ->
                bounds.add(getRelativeAyahBound(rect))
            }
        }

        bookmarkBounds.clear()
        bookmarkBounds.addAll(bounds)
        invalidate()
    }

    internal fun highlightWith(x: Float, y: Float) : AyahInfo? {
        // Takes the first rect containing the point in HashSet order, then highlights every rect
        // of that ayah; a miss clears the selection and returns null.
        return ayahBounds.firstOrNull {
            getRelativeAyahBound(it.rectF).contains(x, y)
        }?.let {
            AyahInfo(it.page, it.surah, it.ayah)
        }?.also {
            highlight(it)
        } ?: run { unhighlightAll(); null }
    }

    /**
     * Same hit test as highlightWith with no effect on selection or listener.
     */
    internal fun willHighlight(x: Float, y: Float) =
        ayahBounds.any {
            getRelativeAyahBound(it.rectF).contains(x, y)
        }
}
