/*
 * Stand-in for com.fab.FloatingActionButton, a renamed copy of Clans FAB that no registry serves:
 * the served Clans FAB (com.github.clans:fab:1.6.4) under the name the code and layouts use.
 */
package com.fab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The label's text; the label shows it as plain text. */
    public void setLabelText(CharSequence text) {
        setLabelText(text == null ? null : text.toString());
    }

    /** The label's font, once the menu has made the label (a sibling Label showing this button's text). */
    public void setTypeface(Typeface typeface) {
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup menu = (ViewGroup) getParent();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof com.github.clans.fab.Label
                    && ((TextView) child).getText().toString().equals(getLabelText())) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
