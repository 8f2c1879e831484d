/*
 * Extends the scrolling-view behavior so the view below an AppBarLayout gets bottom padding equal
 * to the bar's total scroll range plus its top offset, resetting the padding and relayout only
 * when that number changes.
 */
package com.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {

    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean result = super.onDependentViewChanged(parent, child, dependency);

        boolean isModified = false;
        // Example: with a scroll range of 200 px, an expanded bar (top 0) gives padding 200, a bar
        // scrolled by 50 px (top -50) gives 150, and a fully collapsed bar gives 0.
        int newPadding = calculateBottomPadding(appBarLayout);
        if (newPadding != child.getPaddingBottom()) {
            isModified = true;
        }

        if (isModified) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), newPadding);
            child.requestLayout();
        }

        return isModified || result;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        int collapsibleScrollRange = appBarLayout.getTotalScrollRange();
        int y = appBarLayout.getTop();
        return collapsibleScrollRange + y;
    }
}
