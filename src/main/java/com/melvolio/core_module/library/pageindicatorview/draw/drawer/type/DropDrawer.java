/*
 * Draws one dot of the drop animation: a circle in the unselected color at the given coordinates,
 * then a selected-color circle whose center and radius come from a DropAnimationValue. Any other
 * kind of Value draws nothing.
 */
package com.melvolio.core_module.library.pageindicatorview.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.melvolio.core_module.library.pageindicatorview.animation.data.Value;
import com.melvolio.core_module.library.pageindicatorview.animation.data.type.DropAnimationValue;
import com.melvolio.core_module.library.pageindicatorview.draw.data.Indicator;
import com.melvolio.core_module.library.pageindicatorview.draw.data.Orientation;

public class DropDrawer extends BaseDrawer {

    public DropDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    public void draw(
            @NonNull Canvas canvas,
            @NonNull Value value,
            int coordinateX,
            int coordinateY) {

        // Only DropAnimationValue carries the drop's moving center and radius, so any other value
        // returns before drawing.
        if (!(value instanceof DropAnimationValue)) {
            return;
        }

        DropAnimationValue animationValue = (DropAnimationValue) value;

        int unselectedColor = indicator.getUnselectedColor();
        int selectedColor = indicator.getSelectedColor();
        float radius = indicator.getRadius();

        // The unselected circle is drawn first so the selected drop paints over it, and the shared
        // paint's color is reset before each circle.
        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        paint.setColor(selectedColor);

        // Horizontally, getWidth() is the x of the drop and getHeight() its y; vertically the two
        // are swapped, so the same value moves along whichever axis the dots are laid on.
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(animationValue.getWidth(), animationValue.getHeight(), animationValue.getRadius(), paint);
        } else {
            canvas.drawCircle(animationValue.getHeight(), animationValue.getWidth(), animationValue.getRadius(), paint);
        }
    }
}
