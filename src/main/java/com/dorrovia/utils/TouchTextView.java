/*
 * Lets ClickableSpans inside a TextView react to touch: on press it selects the span under the
 * finger, and on release it calls the span's onClick. The Spannable given here must be the same
 * text the view displays. Hit-testing uses the view's layout, while spans and selection come from
 * this object.
 */
package com.dorrovia.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class TouchTextView implements View.OnTouchListener {
    private final Spannable spannable;

    public TouchTextView(Spannable spannable) {
        this.spannable = spannable;
    }

    @Override
    public boolean onTouch(View widget, MotionEvent event) {
        int action = event.getAction();

        if (widget instanceof TextView) {

            TextView textView = (TextView) widget;

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

                Log.d("TOUCH", "action: " + action);

                // Maps the touch from view to layout coordinates by removing padding and adding
                // scroll; e.g. x=50, left padding 10 and scrollX 0 give layout x=40.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();

                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();
                // Finds the line at y, then the character offset closest to x on that line.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // An empty range at the offset returns every span covering it; only the first is
                // used when several overlap.
                ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
                Log.d("TOUCH", "link size: " + link.length);

                if (link.length != 0) {
                    int start = spannable.getSpanStart(link[0]);
                    int end = spannable.getSpanEnd(link[0]);

                    Log.d("TOUCH", start + ", " + end);

                    if (action == MotionEvent.ACTION_UP) {
                        Log.d("TOUCH", "onUp");

                        link[0].onClick(textView);

                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Log.d("TOUCH", "onDown");

                        Selection.setSelection(spannable, start, end);

                    }
                    // Returning true consumes the event, so the TextView's own touch handling does
                    // not run for taps on a link.
                    return true;
                } else {
                    // A press or release outside any link clears an earlier selection and returns
                    // false, leaving the event to the view; other actions change nothing.
                    Selection.removeSelection(spannable);
                }
            }
            return false;
        }
        return false;
    }
}
