package com.dorrovia.utils.flex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items out in lines, as text flows: along the main axis in FlexDirection (ROW from the
 * left, ROW_REVERSE from the right, as Arabic words run), starting a new line when one is full
 * (FlexWrap.WRAP), each line placed by JustifyContent and each item in its line by AlignItems.
 * The lines scroll vertically. Word-by-word lists are short, so every item is laid out.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int alignItems = AlignItems.FLEX_START;

    private int scrollOffset = 0;
    private int contentHeight = 0;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(@FlexDirection int flexDirection) {
        if (this.flexDirection != flexDirection) {
            this.flexDirection = flexDirection;
            requestLayout();
        }
    }

    public void setFlexWrap(@FlexWrap int flexWrap) {
        if (this.flexWrap != flexWrap) {
            this.flexWrap = flexWrap;
            requestLayout();
        }
    }

    public void setJustifyContent(@JustifyContent int justifyContent) {
        if (this.justifyContent != justifyContent) {
            this.justifyContent = justifyContent;
            requestLayout();
        }
    }

    public void setAlignItems(@AlignItems int alignItems) {
        if (this.alignItems != alignItems) {
            this.alignItems = alignItems;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean reverse = flexDirection == FlexDirection.ROW_REVERSE || flexDirection == FlexDirection.COLUMN_REVERSE;

        // Measure every item and break them into lines.
        List<List<View>> lines = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = decoratedWidthWithMargins(child);
            if (flexWrap != FlexWrap.NOWRAP && !line.isEmpty() && lineWidth + w > available) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += w;
        }
        lines.add(line);
        if (flexWrap == FlexWrap.WRAP_REVERSE) {
            java.util.Collections.reverse(lines);
        }

        int top = getPaddingTop();
        for (List<View> items : lines) {
            int width = 0;
            int height = 0;
            for (View child : items) {
                width += decoratedWidthWithMargins(child);
                height = Math.max(height, decoratedHeightWithMargins(child));
            }
            int free = Math.max(0, available - width);
            int gap = 0;
            int start;
            switch (justifyContent) {
                case JustifyContent.FLEX_END: start = free; break;
                case JustifyContent.CENTER: start = free / 2; break;
                case JustifyContent.SPACE_BETWEEN:
                    start = 0;
                    gap = items.size() > 1 ? free / (items.size() - 1) : 0;
                    break;
                case JustifyContent.SPACE_AROUND:
                    gap = free / items.size();
                    start = gap / 2;
                    break;
                case JustifyContent.SPACE_EVENLY:
                    gap = free / (items.size() + 1);
                    start = gap;
                    break;
                default: start = 0;
            }
            int x = start;
            for (View child : items) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int w = getDecoratedMeasuredWidth(child);
                int h = getDecoratedMeasuredHeight(child);
                int itemHeight = h + lp.topMargin + lp.bottomMargin;
                int y;
                switch (alignItems) {
                    case AlignItems.FLEX_END: y = height - itemHeight; break;
                    case AlignItems.CENTER: y = (height - itemHeight) / 2; break;
                    default: y = 0;
                }
                int left = reverse
                        ? getPaddingLeft() + available - x - lp.rightMargin - w
                        : getPaddingLeft() + x + lp.leftMargin;
                int childTop = top + y + lp.topMargin - scrollOffset;
                layoutDecorated(child, left, childTop, left + w, childTop + h);
                x += w + lp.leftMargin + lp.rightMargin + gap;
            }
            top += height;
        }
        contentHeight = top + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    private int decoratedWidthWithMargins(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int decoratedHeightWithMargins(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
