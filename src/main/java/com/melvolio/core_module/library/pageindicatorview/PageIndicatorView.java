package com.melvolio.core_module.library.pageindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melvolio.core_module.library.pageindicatorview.draw.data.Indicator;
import com.melvolio.core_module.library.pageindicatorview.draw.data.Orientation;
import com.melvolio.core_module.library.pageindicatorview.draw.drawer.type.BasicDrawer;

/**
 * A row of dots, one a page, with the dot of the selected page in the selected colour. Once
 * attached it follows the first ViewPager among the children of its parent, or else of the nearest
 * parent above that holds one, taking the page count from the adapter that the pager is given and
 * the selection from its current page.
 */
public class PageIndicatorView extends View {
    private final Indicator indicator = new Indicator();
    private final BasicDrawer drawer = new BasicDrawer(new Paint(), indicator);
    private ViewPager viewPager;

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = (pager, oldAdapter, newAdapter) -> syncWithPager();

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        indicator.setRadius((int) (Indicator.DEFAULT_RADIUS_DP * density));
        indicator.setPadding((int) (Indicator.DEFAULT_PADDING_DP * density));
    }

    public void setCount(int count) {
        if (count < 0) count = 0;
        indicator.setCount(count);
        if (indicator.getSelectedPosition() >= count) indicator.setSelectedPosition(Math.max(0, count - 1));
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return indicator.getCount();
    }

    public void setSelection(int position) {
        int count = indicator.getCount();
        if (count == 0) return;
        position = Math.max(0, Math.min(position, count - 1));
        indicator.setLastSelectedPosition(indicator.getSelectedPosition());
        indicator.setSelectedPosition(position);
        indicator.setSelectingPosition(position);
        invalidate();
    }

    public int getSelection() {
        return indicator.getSelectedPosition();
    }

    public void setSelectedColor(int color) {
        indicator.setSelectedColor(color);
        invalidate();
    }

    public int getSelectedColor() {
        return indicator.getSelectedColor();
    }

    public int getUnselectedColor() {
        return indicator.getUnselectedColor();
    }

    public void setUnselectedColor(int color) {
        indicator.setUnselectedColor(color);
        invalidate();
    }

    /** The radius of a dot, in pixels. */
    public void setRadius(int radiusPx) {
        indicator.setRadius(Math.max(0, radiusPx));
        requestLayout();
        invalidate();
    }

    /** The space between two dots, in pixels. */
    public void setPadding(int paddingPx) {
        indicator.setPadding(Math.max(0, paddingPx));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        followPager();
    }

    /**
     * Follows the ViewPager that {@link #findPager} finds; PageIndicatorView2 follows a ViewPager2
     * instead.
     */
    protected void followPager() {
        viewPager = findPager(getParent(), ViewPager.class);
        if (viewPager == null) return;
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.addOnAdapterChangeListener(adapterChangeListener);
        syncWithPager();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = null;
        super.onDetachedFromWindow();
    }

    /** Takes the page count and the current page of the pager; its adapter may be set later. */
    private void syncWithPager() {
        PagerAdapter adapter = viewPager.getAdapter();
        setCount(adapter == null ? 0 : adapter.getCount());
        setSelection(viewPager.getCurrentItem());
    }

    /**
     * The first {@code kind} among the children of {@code parent}, or else of the nearest parent
     * above that holds one.
     */
    @Nullable
    protected static <T extends View> T findPager(ViewParent parent, Class<T> kind) {
        if (!(parent instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (kind.isInstance(child)) return kind.cast(child);
        }
        return findPager(group.getParent(), kind);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = indicator.getCount();
        int diameter = indicator.getRadius() * 2;
        int along = count == 0 ? 0 : diameter * count + indicator.getPadding() * (count - 1);
        boolean horizontal = indicator.getOrientation() == Orientation.HORIZONTAL;
        int width = (horizontal ? along : diameter) + getPaddingLeft() + getPaddingRight();
        int height = (horizontal ? diameter : along) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = indicator.getRadius();
        int step = radius * 2 + indicator.getPadding();
        boolean horizontal = indicator.getOrientation() == Orientation.HORIZONTAL;
        for (int i = 0; i < indicator.getCount(); i++) {
            int along = radius + step * i;
            int x = horizontal ? getPaddingLeft() + along : getPaddingLeft() + radius;
            int y = horizontal ? getPaddingTop() + radius : getPaddingTop() + along;
            drawer.draw(canvas, i, x, y);
        }
    }
}
