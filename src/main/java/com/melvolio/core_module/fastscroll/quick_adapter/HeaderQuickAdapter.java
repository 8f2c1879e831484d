/*
 * Puts an optional header view before the list items and an optional footer view after them. The
 * callback builds both once in the constructor, and a null result means no header or no footer.
 * Item count, view type and position conversion each add an offset of one for the header. Header
 * and footer rows get holders wrapped around those same views, with no click callback, and are
 * never bound. Data rows take the base class's create and bind path.
 */
package com.melvolio.core_module.fastscroll.quick_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public class HeaderQuickAdapter<T> extends BaseQuickAdapter<T> {

    private View mHeaderView;
    private View mFooterView;

    public HeaderQuickAdapter(Context context, int itemResourceId, List<T> data, QuickAdapterInterface.HeaderAdapterCallback<T> callback) {
        super(context, itemResourceId, data, callback);
        // Relies on the base constructor having already set mLayoutInflater.
        mHeaderView = callback.createHeader(this, mLayoutInflater);
        mFooterView = callback.createFooter(this, mLayoutInflater);
    }


    @Override
    public int getItemCount() {
        int base = mData.size();
        if (hasHeader()) {
            ++base;
        }
        if (hasFooter()) {
            ++base;
        }
        return base;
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
    public int getItemViewType(int position) {
        // Example: a header, 3 items and a footer give a count of 5, with row 0 the header, row 4
        // the footer and rows 1 to 3 data.
        if (position == 0 && hasHeader()) {
            return QuickViewHolder.Type.HEADER;
        }
        if (position == (getItemCount() - 1) && hasFooter()) {
            return QuickViewHolder.Type.FOOTER;
        }

        return QuickViewHolder.Type.DATA;
    }

    @Override
    public int convertItemDataPosition(int adapterPosition) {
        // Same example: row 4 (the footer) maps to 2, row 0 (the header) to 0, and row 2 to 1.
        if (adapterPosition == (getItemCount() - 1) && hasFooter()) {
            return adapterPosition - 2; // Footer
        }
        if (adapterPosition == 0) {
            return 0;
        }
        return hasHeader() ? adapterPosition - 1 : adapterPosition; // Data
    }

    @Override
    public int convertItemAdapterPosition(int dataPosition) {
        // The footer adds nothing because it follows all list items; e.g. list index 2 with a
        // header is row 3.
        return hasHeader() ? (dataPosition + 1) : dataPosition;
    }

    @Override
    protected QuickViewHolder onCreateQuickViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case QuickViewHolder.Type.HEADER:
                // Every header holder wraps the same View instance; the null callback leaves its
                // click listener unset.
                return new QuickViewHolder(mHeaderView, null);
            case QuickViewHolder.Type.FOOTER:
                return new QuickViewHolder(mFooterView, null);
        }
        return super.createViewHolderTypeData(parent);
    }

    @Override
    protected void onBindQuickViewHolder(@NonNull QuickViewHolder holder, int adapterPosition) {
        final int viewType = holder.getItemViewType();
        switch (viewType) {
            case QuickViewHolder.Type.HEADER:
            case QuickViewHolder.Type.FOOTER:
                // Header and footer content comes entirely from the callback's create methods, so
                // there is nothing to bind here.
                break;
            default:
                super.onBindQuickViewHolderTypeData(holder, convertItemDataPosition(adapterPosition));
                break;
        }
    }

}
