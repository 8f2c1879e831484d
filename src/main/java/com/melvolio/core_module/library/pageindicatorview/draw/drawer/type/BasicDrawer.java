package com.melvolio.core_module.library.pageindicatorview.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.melvolio.core_module.library.pageindicatorview.draw.data.Indicator;

/**
 * Draws a dot without animation: the selected page in the selected colour, the others in the
 * unselected colour.
 */
public class BasicDrawer extends BaseDrawer {

    public BasicDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public void draw(@NonNull Canvas canvas, int position, int coordinateX, int coordinateY) {
        boolean selected = position == indicator.getSelectedPosition();
        paint.setColor(selected ? indicator.getSelectedColor() : indicator.getUnselectedColor());
        canvas.drawCircle(coordinateX, coordinateY, indicator.getRadius(), paint);
    }
}
