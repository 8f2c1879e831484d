/*
 * Text view that draws its own text. The framework first draws with a transparent color, then each
 * laid-out line is painted at the layout's left edge and baseline, offset by the total padding, in
 * a remembered text color. The textColor field carries the real color from one draw to the next,
 * because after the first draw the view's own color is transparent.
 */
package com.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class BanglaTextViewDraw extends TextView {

    public BanglaTextViewDraw(Context context) {
        super(context);
        init(context);
    }

    public BanglaTextViewDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BanglaTextViewDraw(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Last nonzero text color seen in onDraw; it is 0 until the first draw.
     */
    private int textColor;

    private void init(Context context) {
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Paint paint = getPaint();
        int color = getCurrentTextColor();
        // Skipping 0 keeps the earlier color. After the first pass, getCurrentTextColor() returns
        // the transparent value set below, so without this check later draws would paint with it
        // and the text would vanish.
        if (color != 0) {
            textColor = color;
        }

        //make the paint transparent
        setTextColor(00000000);

        // The superclass still draws everything it normally does, but its own text is now
        // invisible, so the text is drawn only once, by the loop below.
        super.onDraw(canvas);

        //set back the paint color
        paint.setColor(textColor);
        System.out.println("Drawing text info:");
        String lineString;
        float lineLeft;
        int lineBaseline;

        Layout layout = getLayout();

        String text = getText().toString();

        //get the text lines
        for (int i = 0; i < layout.getLineCount(); ++i) {
            // Line text is cut from the full string using the layout's start and end offsets.
            // getLineLeft gives the line's left edge inside the layout, and the total padding is
            // added to it to reach view coordinates.
            lineString = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
            System.out.println("Line:\t" + lineString);
            lineLeft = layout.getLineLeft(i);
            lineBaseline = layout.getLineBaseline(i);

            //draw the current line
            canvas.drawText(lineString,
                    lineLeft + getTotalPaddingLeft(),
                    lineBaseline + getTotalPaddingTop(),
                    getPaint());
        }
    }
}
