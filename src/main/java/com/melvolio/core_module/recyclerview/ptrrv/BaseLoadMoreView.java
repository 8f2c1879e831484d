/*
 * While setVisible(true) is in effect, reserves mLoadMorePadding pixels below the adapter's last
 * item and asks the subclass to draw the footer in that band. getItemOffsets makes the space, and
 * onDrawOver draws only when the last attached child is that last item. A change to visible takes
 * effect at the next layout and draw pass.
 */
package com.melvolio.core_module.recyclerview.ptrrv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The "load more" footer of PullToRefreshRecyclerView: drawn below the last item (which gets
 * extra bottom space for it) while more items are expected.
 */
public abstract class BaseLoadMoreView extends RecyclerView.ItemDecoration {

    protected final Context mContext;
    protected final RecyclerView mRecyclerView;
    protected String mLoadMoreString = "";
    /**
     * In pixels, since it goes straight into the item's bottom offset.
     */
    protected int mLoadMorePadding = 100;
    private boolean visible;

    public BaseLoadMoreView(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    public void setLoadmoreString(String text) {
        this.mLoadMoreString = text;
    }

    public void setLoadMorePadding(int padding) {
        this.mLoadMorePadding = padding;
    }

    void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 10 items, only position 9 gets a bottom offset of 100 and every other view gets 0.
        // Views being removed report NO_POSITION and get 0.
        if (visible && position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mLoadMorePadding);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!visible || parent.getChildCount() == 0) return;
        // The last attached child is checked against the adapter's final position, so the footer
        // is drawn only while the final item is attached.
        View last = parent.getChildAt(parent.getChildCount() - 1);
        if (parent.getChildAdapterPosition(last) != state.getItemCount() - 1) return;
        // Item offsets sit outside the view's bounds, so the band runs from last.getBottom() down
        // by mLoadMorePadding.
        onDrawLoadMore(c, parent, last.getBottom());
    }

    /** Draws the footer in the band that starts at top and is mLoadMorePadding high. */
    protected abstract void onDrawLoadMore(Canvas c, RecyclerView parent, int top);
}
