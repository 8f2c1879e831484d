package com.melvolio.core_module.library.pageindicatorview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A PageIndicatorView for a ViewPager2: once attached it follows only the first ViewPager2 among
 * the children of its parent, or else of the nearest parent above that holds one, taking the page
 * count from its adapter and the selection from its current page.
 */
public class PageIndicatorView2 extends PageIndicatorView {
    private ViewPager2 viewPager;
    private RecyclerView.Adapter<?> observedAdapter;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            syncWithPager();
            setSelection(position);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            syncWithPager();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            syncWithPager();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            syncWithPager();
        }
    };

    public PageIndicatorView2(Context context) {
        super(context);
    }

    public PageIndicatorView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void followPager() {
        ViewPager2 pager = findPager(getParent(), ViewPager2.class);
        if (pager != null) setViewPager(pager);
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseViewPager();
        super.onDetachedFromWindow();
    }

    public void setViewPager(@NonNull ViewPager2 pager) {
        releaseViewPager();
        viewPager = pager;
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        syncWithPager();
    }

    private void releaseViewPager() {
        if (viewPager != null) viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        if (observedAdapter != null) observedAdapter.unregisterAdapterDataObserver(dataObserver);
        viewPager = null;
        observedAdapter = null;
    }

    /** Takes the page count and the current page of the pager; its adapter may be set later. */
    private void syncWithPager() {
        if (viewPager == null) return;
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        }
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count != getCount()) setCount(count);
        setSelection(viewPager.getCurrentItem());
    }
}
