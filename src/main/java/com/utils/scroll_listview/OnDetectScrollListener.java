package com.utils.scroll_listview;

/**
 * Receives the scroll direction from IndexableListViewUpDown each time a scroll event shows
 * movement.
 */
public interface OnDetectScrollListener {
    void onUpScrolling();

    void onDownScrolling();
}
