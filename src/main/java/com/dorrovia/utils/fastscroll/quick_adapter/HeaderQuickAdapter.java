/*
 * Shows the item list between an optional header row and an optional footer row. Each is a single
 * view made once by the client callback when the adapter is built. A null view means that row is
 * absent, and hasHeader and hasFooter decide on every count, type and position query how adapter
 * positions shift against data positions. Header and footer holders wrap those same views and are
 * never bound; data rows go through the base class.
 */
package com.dorrovia.utils.fastscroll.quick_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dorrovia.utils.fastscroll.quick_adapter.QuickAdapterInterface.HeaderAdapterCallback;

import java.util.List;

public class HeaderQuickAdapter<T> extends BaseQuickAdapter<T> {
    /**
     * Set only in the constructor and fixed for the adapter's life.
     */
    private View mHeaderView;
    private View mFooterView;

    public HeaderQuickAdapter(Context context, @LayoutRes int dataLayoutResId, List<T> data,
                              HeaderAdapterCallback<T> callback) {
        super(context, dataLayoutResId, data, callback);
        // Called from the constructor, so the callback sees an adapter whose header and footer are
        // not yet set.
        mHeaderView = callback.createHeader(this, mLayoutInflater);
        mFooterView = callback.createFooter(this, mLayoutInflater);
    }

    @Override
    public int getItemCount() {
        // Example: a header, three items and a footer give 5 rows, with the header at 0 and the
        // footer at 4.
        int itemCount = mData.size();
        if (hasHeader()) {
            itemCount += 1;
        }
        if (hasFooter()) {
            itemCount += 1;
        }
        return itemCount;
    }

    public boolean hasHeader() {
        return mHeaderView != null;
    }

    public boolean hasFooter() {
        return mFooterView != null;
    }


    public View getHeaderView() {
        return mHeaderView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    @Override
    public int getItemViewType(int adapterPosition) {
        if (adapterPosition == 0 && hasHeader()) {
            return QuickViewHolder.Type.HEADER;
        }
        // With an empty list and both rows present, the count is 2: position 0 is the header and
        // position 1 the footer.
        if (adapterPosition == getItemCount() - 1 && hasFooter()) {
            return QuickViewHolder.Type.FOOTER;
        }
        return QuickViewHolder.Type.DATA;
    }

    @Override
    public int convertItemDataPosition(int adapterPosition) {
        // With a header, three items and a footer, the footer at 4 maps to 2, the last item.
        // Position 0 maps to 0 whether or not a header is shown.
        if (adapterPosition == getItemCount() - 1 && hasFooter()) {
            return adapterPosition - 2;
        }
        if (adapterPosition == 0) {
            return 0;
        }
        return hasHeader() ? adapterPosition - 1 : adapterPosition;
    }

    @Override
    public int convertItemAdapterPosition(int dataPosition) {
        // Item 0 is row 1 when a header is shown; the footer comes after all items, so it never
        // shifts them.
        return hasHeader() ? dataPosition + 1 : dataPosition;
    }

    @Override
    protected QuickViewHolder onCreateQuickViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case QuickViewHolder.Type.HEADER:
                // The header or footer view is reused as is with a null callback, so its row view
                // gets no click listener.
                return new QuickViewHolder(mHeaderView, null);
            case QuickViewHolder.Type.FOOTER:
                return new QuickViewHolder(mFooterView, null);
            default:
                return super.createViewHolderTypeData(parent);
        }
    }

    @Override
    protected void onBindQuickViewHolder(QuickViewHolder holder, int adapterPosition) {
        // Header and footer rows need no binding since their views are fixed; only data rows are
        // converted to a data position and handed to the client.
        switch (holder.getItemViewType()) {
            case QuickViewHolder.Type.HEADER:
                break;
            case QuickViewHolder.Type.FOOTER:
                break;
            default:
                super.onBindQuickViewHolderTypeData(holder, convertItemDataPosition(adapterPosition));
                break;
        }
    }
}
