/*
 * Draws a sunrise-to-sunset arc from plain fields. Each setter stores minutes of the day or a
 * parsed colour and calls invalidate, so the next frame shows the new value. onDraw fits a half
 * circle to the view, draws the track and fills the wedge of the day already passed. At night it
 * tints the view, then places the marker where dayFraction puts the current time.
 */
package com.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * The home screen's day arc: a half circle from sunrise (left) to sunset (right) with the sun, or
 * at night the moon, at the current time's place on it. Colours are "#AARRGGBB" strings.
 */
class SunView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var sunriseMinutes = 6 * 60
    private var sunsetMinutes = 18 * 60
    /**
     * −1 means no time has been set yet, and dayFraction then returns 0.
     */
    private var currentMinutes = -1
    private var isNight = false

    private var dayNightColor = Color.WHITE
    private var shadePointColor = Color.TRANSPARENT
    private var mainColor = Color.parseColor("#ABEFDD9B")
    private var trackColor = Color.parseColor("#59E4AB78")
    private var sunColor = Color.parseColor("#FEBF00")
    private var moonColor = Color.WHITE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arc = RectF()

    fun setSunrise(hour: Int, minute: Int) {
        sunriseMinutes = hour * 60 + minute
        invalidate()
    }

    fun setSunset(hour: Int, minute: Int) {
        sunsetMinutes = hour * 60 + minute
        invalidate()
    }

    fun setCurrentTime(hour: Int, minute: Int) {
        currentMinutes = hour * 60 + minute
        invalidate()
    }

    fun setIsNight(night: Boolean) {
        isNight = night
        invalidate()
    }

    fun setDayNightColor(color: String) { dayNightColor = Color.parseColor(color); invalidate() }
    fun setShadePointColor(color: String) { shadePointColor = Color.parseColor(color); invalidate() }
    fun setMainColor(color: String) { mainColor = Color.parseColor(color); invalidate() }
    fun setTrackColor(color: String) { trackColor = Color.parseColor(color); invalidate() }
    fun setSunColor(color: String) { sunColor = Color.parseColor(color); invalidate() }
    fun setMoonColor(color: String) { moonColor = Color.parseColor(color); invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The half circle needs width 2r and height r, and 12 px of margin keeps the 10 px marker
        // inside. For example, 400 × 150 gives r = min(200, 150) − 12 = 138, centred at (200,
        // 144).
        val radius = minOf(width / 2f, height.toFloat()) - 12f
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = height - 6f
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 4f
        paint.color = trackColor
        canvas.drawArc(arc, 180f, 180f, false, paint)

        // The part of the day already passed, filled in the main colour.
        val fraction = dayFraction()
        paint.style = Paint.Style.FILL
        paint.color = mainColor
        canvas.drawArc(arc, 180f, 180f * fraction, true, paint)
        paint.color = dayNightColor
        // Set after the colour, so the colour's own alpha is replaced: 120 of 255 at night, and 0
        // by day, which draws nothing. The tint covers the track and wedge but not the dot and
        // marker drawn after it.
        paint.alpha = if (isNight) 120 else 0
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        paint.alpha = 255
        paint.color = shadePointColor
        canvas.drawCircle(cx, cy, 6f, paint)

        // Fraction 0 gives angle π, the left end (cx − radius, cy). 0.5 gives π/2, the top (cx, cy
        // − radius). 1 gives 0, the right end. y is subtracted because screen y grows downwards.
        val angle = Math.PI * (1 - fraction)
        val x = cx + (radius * cos(angle)).toFloat()
        val y = cy - (radius * sin(angle)).toFloat()
        paint.color = if (isNight) moonColor else sunColor
        canvas.drawCircle(x, y, 10f, paint)
    }

    /** Where the current time lies between sunrise (0) and sunset (1); the ends at night. */
    private fun dayFraction(): Float {
        // Sunrise 06:00 (360), sunset 18:00 (1080) and now 15:00 (900) give 540 / 720 = 0.75.
        // Times before sunrise or after sunset clamp to 0 or 1.
        if (currentMinutes < 0 || sunsetMinutes <= sunriseMinutes) return 0f
        return ((currentMinutes - sunriseMinutes).toFloat() / (sunsetMinutes - sunriseMinutes)).coerceIn(0f, 1f)
    }
}
