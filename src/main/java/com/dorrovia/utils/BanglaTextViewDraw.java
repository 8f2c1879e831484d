/*
 * Text view that draws its own text. On each frame it hides the normal text with a transparent
 * colour, lets TextView draw everything else, then paints each layout line itself with the saved
 * colour at the same position. The textColour field carries the last visible colour between
 * frames.
 */
package com.dorrovia.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

    public BanglaTextViewDraw(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Last non-transparent text colour seen. It stays 0 until one is seen, and in that case the
     * lines are drawn invisible.
     */
    private int textColour;

    private void init(Context context) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //Set text colour to transparent, TextView doesn't support hiding text
        Paint textPaint = getPaint();
        // The colour the caller last set is kept before setTextColor hides it, so it can be put
        // back for the manual drawText calls.
        int currentTextColour = getCurrentTextColor();
        // 0 is Color.TRANSPARENT, which this method sets itself, so on later frames the saved
        // colour is not overwritten by it.
        if (currentTextColour != 0) {
            textColour = currentTextColour;
        }
        setTextColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        // super.onDraw left the paint transparent, so restoring it here is what makes the manual
        // drawText calls visible.
        textPaint.setColor(textColour);
        System.out.println("Drawing text info:");
        Layout textLayout = getLayout();
        String fullText = getText().toString();
        for (int i = 0; i < textLayout.getLineCount(); i++){
            // Each line's slice comes from the layout's character offsets, and a trailing newline
            // or space is included.
            String line = fullText.substring(
                    textLayout.getLineStart(i),
                    textLayout.getLineEnd(i));
            System.out.println("Line:\t"+line);
            // Layout coordinates are relative to the text area, so the total padding is added to
            // place each line where TextView would draw it.
            float lineStartOnScreen = textLayout.getLineLeft(i);
            int baseLineOnScreen = textLayout.getLineBaseline(i);
            canvas.drawText(line,
                    lineStartOnScreen + getTotalPaddingLeft(),
                    baseLineOnScreen + getTotalPaddingTop(),
                    getPaint());
        }
    }
}
