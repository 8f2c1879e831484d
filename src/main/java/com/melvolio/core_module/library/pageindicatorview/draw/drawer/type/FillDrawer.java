/*
 * Draws one dot of the fill animation as two stroked rings in one color. The outer ring always
 * uses the indicator's base radius and stroke. The inner ring uses radius, stroke and color from a
 * FillAnimationValue, but only for the dot being animated toward (forward values) or away from
 * (reverse values). Every other dot draws both rings with the indicator's defaults.
 */
package com.melvolio.core_module.library.pageindicatorview.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.melvolio.core_module.library.pageindicatorview.animation.data.Value;
import com.melvolio.core_module.library.pageindicatorview.animation.data.type.FillAnimationValue;
import com.melvolio.core_module.library.pageindicatorview.draw.data.Indicator;

public class FillDrawer extends BaseDrawer {

    /**
     * This is its own stroke-only paint, so the circles come out as rings; the paint passed to the
     * constructor is not used by this method.
     */
    private @NonNull Paint strokePaint = new Paint();

    public FillDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    public void draw(
            @NonNull Canvas canvas,
            @NonNull Value value,
            int position,
            int coordinateX,
            int coordinateY) {

        // Without a FillAnimationValue there are no animated color, radius or stroke to read, so
        // nothing is drawn.
        if (!(value instanceof FillAnimationValue)) {
            return;
        }

        FillAnimationValue fillValue = (FillAnimationValue) value;

        int unselectedColor = indicator.getUnselectedColor();
        float radius = indicator.getRadius();
        int stroke = indicator.getStroke();

        int selectedPosition = indicator.getSelectedPosition();
        int selectingPosition = indicator.getSelectingPosition();
        int lastSelectedPosition = indicator.getLastSelectedPosition();

        // In interactive mode the dot at selectingPosition takes the forward values and
        // selectedPosition the reverse. Otherwise selectedPosition takes the forward values and
        // lastSelectedPosition the reverse. A position that matches neither keeps the defaults
        // read above.
        if (indicator.isInteractiveAnimation()) {
            if (position == selectingPosition) {
                unselectedColor = fillValue.getColor();
                radius = fillValue.getRadius();
                stroke = fillValue.getStroke();

            } else if (position == selectedPosition) {
                unselectedColor = fillValue.getColorReverse();
                radius = fillValue.getRadiusReverse();
                stroke = fillValue.getStrokeReverse();
            }

        } else {
            if (position == selectedPosition) {
                unselectedColor = fillValue.getColor();
                radius = fillValue.getRadius();
                stroke = fillValue.getStroke();

            } else if (position == lastSelectedPosition) {
                unselectedColor = fillValue.getColorReverse();
                radius = fillValue.getRadiusReverse();
                stroke = fillValue.getStrokeReverse();
            }
        }

        // The outer ring reads indicator.getStroke() and getRadius() directly, not the local
        // copies, so it keeps the base outline while the inner ring grows or shrinks; for an idle
        // dot both rings coincide.
        strokePaint.setColor(unselectedColor);
        strokePaint.setStrokeWidth(indicator.getStroke());
        canvas.drawCircle(coordinateX, coordinateY, indicator.getRadius(), strokePaint);

        strokePaint.setStrokeWidth(stroke);
        canvas.drawCircle(coordinateX, coordinateY, radius, strokePaint);
    }
}
