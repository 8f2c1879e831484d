/*
 * Stand-in for com.fab.FloatingActionMenu, a renamed copy of Clans FAB that no registry serves:
 * the served Clans FAB menu (com.github.clans:fab:1.6.4) under the name the code and layouts use.
 */
package com.fab;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionMenu extends com.github.clans.fab.FloatingActionMenu {
    public FloatingActionMenu(Context context) {
        super(context);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
