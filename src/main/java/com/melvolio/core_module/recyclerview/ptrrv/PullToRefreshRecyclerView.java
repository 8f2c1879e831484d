package com.melvolio.core_module.recyclerview.ptrrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView inside a SwipeRefreshLayout: pull down to refresh, and a paging callback when the
 * list is scrolled to its last item while more items can be loaded. An optional empty view shows
 * when the adapter reports no items after a data change, and an optional load-more footer is drawn
 * under the last item while more items are expected.
 */
public class PullToRefreshRecyclerView extends SwipeRefreshLayout {

    /** Called when the list reaches its end and more items may be loaded. */
    public interface PagingableListener {
        void onLoadMoreItems();
    }

    /** Scroll callbacks of the inner list, with the visible range worked out. */
    public static abstract class OnScrollListener {
        public abstract void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

        public abstract void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);

        public abstract void onScroll(@NonNull RecyclerView recyclerView, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private final RecyclerView recyclerView;
    private final FrameLayout container;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private PagingableListener pagingableListener;
    private View emptyView;
    private View headerView;
    private final View.OnLayoutChangeListener headerLayoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            setListTopMargin(bottom - top);
        }
    };
    private BaseLoadMoreView loadMoreView;
    private boolean isLoadingMore;
    private boolean hasMoreItems;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public PullToRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        container.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                for (OnScrollListener l : scrollListeners) l.onScrollStateChanged(rv, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int first = 0;
                int last = -1;
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                    last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                }
                int total = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
                for (OnScrollListener l : scrollListeners) {
                    l.onScrolled(rv, dx, dy);
                    l.onScroll(rv, first, last - first + 1, total);
                }
                if (pagingableListener != null && hasMoreItems && !isLoadingMore && total > 0 && last >= total - 1) {
                    isLoadingMore = true;
                    pagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    @Override
    public boolean canChildScrollUp() {
        return recyclerView.canScrollVertically(-1);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setSwipeEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
    }

    public void setPagingableListener(PagingableListener listener) {
        this.pagingableListener = listener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setEmptyView(View view) {
        if (emptyView != null) container.removeView(emptyView);
        emptyView = view;
        if (view != null) {
            view.setVisibility(GONE);
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void updateEmptyView() {
        if (emptyView == null) return;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
    }

    /** The header is kept above the list until removeHeader is called. */
    public void addHeaderView(View view) {
        removeHeader();
        headerView = view;
        container.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addOnLayoutChangeListener(headerLayoutListener);
    }

    private void setListTopMargin(int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        if (lp.topMargin != margin) {
            lp.topMargin = margin;
            recyclerView.setLayoutParams(lp);
        }
    }

    public void removeHeader() {
        if (headerView != null) {
            headerView.removeOnLayoutChangeListener(headerLayoutListener);
            container.removeView(headerView);
            headerView = null;
            setListTopMargin(0);
        }
    }

    public void setLoadMoreFooter(BaseLoadMoreView footer) {
        if (loadMoreView != null) recyclerView.removeItemDecoration(loadMoreView);
        loadMoreView = footer;
        if (footer != null) {
            footer.setVisible(hasMoreItems);
            recyclerView.addItemDecoration(footer);
        }
    }

    /**
     * Ends a load: hasMoreItems tells whether the list may page further (and the footer shows);
     * needSetSelection scrolls to the first item.
     */
    public void onFinishLoading(boolean hasMoreItems, boolean needSetSelection) {
        this.hasMoreItems = hasMoreItems;
        this.isLoadingMore = false;
        if (loadMoreView != null) {
            loadMoreView.setVisible(hasMoreItems);
            recyclerView.invalidateItemDecorations();
        }
        if (needSetSelection) recyclerView.scrollToPosition(0);
    }

    public void setOnRefreshComplete() {
        setRefreshing(false);
    }
}
