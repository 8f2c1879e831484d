package com.melvolio.core_module.fastscroll;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a fast-scroll thumb at the right edge of a scrolling view and lets the user drag it to
 * scroll. The thumb has a fixed size (dp) unless dynamic height is on, when its height follows the
 * visible share of the content.
 */
public class FastScrollDelegate {

    /** What the delegate needs from the view it serves. */
    public interface ScrollHost {
        View getHostView();

        int getScrollRange();

        int getScrollOffset();

        void scrollToOffset(int offset);
    }

    private final ScrollHost host;
    private Drawable thumbDrawable;
    private boolean thumbDynamicHeight = true;
    private int thumbWidthDp = 8;
    private int thumbHeightDp = 48;
    private boolean dragging;
    private final Rect thumbRect = new Rect();

    public FastScrollDelegate(ScrollHost host) {
        this.host = host;
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        host.getHostView().invalidate();
    }

    public boolean isThumbDynamicHeight() {
        return thumbDynamicHeight;
    }

    public void setThumbDynamicHeight(boolean thumbDynamicHeight) {
        this.thumbDynamicHeight = thumbDynamicHeight;
        host.getHostView().invalidate();
    }

    /** Width and height of the thumb in dp; the height is used when dynamic height is off. */
    public void setThumbSize(int widthDp, int heightDp) {
        this.thumbWidthDp = widthDp;
        this.thumbHeightDp = heightDp;
        host.getHostView().invalidate();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                host.getHostView().getResources().getDisplayMetrics());
    }

    private boolean updateThumbRect() {
        View view = host.getHostView();
        int viewHeight = view.getHeight();
        int range = host.getScrollRange();
        if (thumbDrawable == null || range <= 0 || viewHeight <= 0) return false;
        int height = thumbDynamicHeight
                ? Math.max(dp(24), viewHeight * viewHeight / (range + viewHeight))
                : dp(thumbHeightDp);
        height = Math.min(height, viewHeight);
        int top = (int) ((long) (viewHeight - height) * host.getScrollOffset() / range);
        int right = view.getWidth();
        thumbRect.set(right - dp(thumbWidthDp), top, right, top + height);
        // The rect is in the view's own coordinates; drawing adds the scroll position.
        return true;
    }

    /** Draw after the content; scrollY is the view's current scroll offset. */
    public void draw(Canvas canvas) {
        if (!updateThumbRect()) return;
        View view = host.getHostView();
        thumbDrawable.setBounds(thumbRect.left, thumbRect.top + view.getScrollY(),
                thumbRect.right, thumbRect.bottom + view.getScrollY());
        thumbDrawable.draw(canvas);
    }

    /** Returns true while the touch drags the thumb, so the view skips its own handling. */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = updateThumbRect() && thumbRect.contains((int) event.getX(), (int) event.getY());
                if (dragging) host.getHostView().getParent().requestDisallowInterceptTouchEvent(true);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                int viewHeight = host.getHostView().getHeight();
                int free = Math.max(1, viewHeight - thumbRect.height());
                float y = Math.max(0, Math.min(free, event.getY() - thumbRect.height() / 2f));
                host.scrollToOffset((int) (y / free * host.getScrollRange()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                return dragging;
        }
    }
}
