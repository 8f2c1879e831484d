/*
 * A list view that tells a listener whether the user is scrolling up or down. Every constructor
 * installs one internal scroll listener on the parent class. Because the public
 * setOnScrollListener is overridden to only store the caller's listener, that listener is called
 * from inside the internal one instead of replacing it. On each scroll callback the internal
 * listener forwards the raw event, then compares the first visible position and the first child's
 * top offset with the previous callback's values.
 */
package com.utils.scroll_listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.dorrovia.tos.quran.woozzu.android.widget.IndexableListView;

public class IndexableListViewUpDown extends IndexableListView {

    private AbsListView.OnScrollListener onScrollListener;
    private OnDetectScrollListener onDetectScrollListener;

    public IndexableListViewUpDown(Context context) {
        super(context);
        onCreate(context, null, null);
    }

    public IndexableListViewUpDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs, null);
    }

    public IndexableListViewUpDown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        onCreate(context, attrs, defStyle);
    }

    private void onCreate(Context context, AttributeSet attrs, Integer defStyle) {
        setListeners();
    }

    private void setListeners() {
        // super is required here, since the overridden setter would only store the listener and
        // never attach it.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {

            // These values persist across callbacks and start at 0, so the first event is compared
            // against position 0 with offset 0.
            private int oldTop;
            private int oldFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem,
                            visibleItemCount, totalItemCount);
                }
                if (onDetectScrollListener != null) {
                    onDetectedListScroll(view, firstVisibleItem);
                }
            }

            private void onDetectedListScroll(AbsListView absListView, int firstVisibleItem) {
                View view = absListView.getChildAt(0);
                // An empty list has no child, and its offset is treated as 0.
                int top = (view == null) ? 0 : view.getTop();

                // When the same item stays first, the pixel offset decides the direction: oldTop
                // -40 and top -25 means the content moved down, which counts as scrolling up. An
                // equal offset fires nothing.
                if (firstVisibleItem == oldFirstVisibleItem) {
                    if (top > oldTop) {
                        onDetectScrollListener.onUpScrolling();
                    } else if (top < oldTop) {
                        onDetectScrollListener.onDownScrolling();
                    }
                } else {
                    // When a different item is first, a lower index means up and a higher one
                    // means down.
                    if (firstVisibleItem < oldFirstVisibleItem) {
                        onDetectScrollListener.onUpScrolling();
                    } else {
                        onDetectScrollListener.onDownScrolling();
                    }
                }

                // Saved after every event, so each comparison is against the immediately preceding
                // callback.
                oldTop = top;
                oldFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        // Passing null stops forwarding but keeps direction detection running.
        this.onScrollListener = onScrollListener;
    }

    public void setOnDetectScrollListener(OnDetectScrollListener onDetectScrollListener) {
        this.onDetectScrollListener = onDetectScrollListener;
    }
}
