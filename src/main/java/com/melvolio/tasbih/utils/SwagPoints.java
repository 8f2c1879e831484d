/*
 * Draws a ring-shaped progress indicator: a full background circle, with an arc on top that starts
 * at twelve o'clock and runs clockwise in proportion to a value out of 100. The value is clamped
 * on entry. Each setter changes only a paint or that value and calls invalidate, so onDraw
 * repaints from the current state.
 */
package com.melvolio.tasbih.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tasbih's round progress: a full circle in the arc colour with the points (0..100, the share
 * of the current round) drawn over it clockwise from the top in the progress colour.
 */
public class SwagPoints extends View {

    private static final int MAX = 100;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int points;

    public SwagPoints(Context context) {
        this(context, null);
    }

    public SwagPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight density-independent pixels converted to real pixels, so density 2.0 gives 16px;
        // both paints share this width so the two arcs lie exactly over each other.
        float stroke = 8 * context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.DKGRAY);
    }

    public void setPoints(int points) {
        // Clamped to 0..100 so the sweep never runs backwards or past a full turn: -5 becomes 0
        // and 150 becomes 100.
        this.points = Math.max(0, Math.min(MAX, points));
        invalidate();
    }

    public int getPoints() {
        return points;
    }

    public void setArcColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so the oval is pulled in by half the stroke on
        // every side; without this the outer half of the ring would be cut off at the view's
        // bounds and padding.
        float inset = arcPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, 0, 360, false, arcPaint);
        // -90 degrees is the top of the circle; 25 points gives 360 * 25 / 100 = 90 degrees, a
        // quarter turn clockwise; the float literal keeps partial degrees from being truncated.
        canvas.drawArc(oval, -90, 360f * points / MAX, false, progressPaint);
    }
}
