/*
 * Stand-in for com.fab.FloatingActionButton, a renamed copy of Clans FAB that no registry serves:
 * the served Clans FAB (com.github.clans:fab:1.6.4) under the name the code and layouts use.
 */
package com.fab;

import android.content.Context;
import android.util.AttributeSet;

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
}
