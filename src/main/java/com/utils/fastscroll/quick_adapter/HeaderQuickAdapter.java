/*
 * Adapts a data list with one optional header row before it and one optional footer row after it,
 * both views supplied once by the callback at construction. Item count, view types and the
 * conversions between adapter and data positions all depend on whether those two views are
 * non-null. Header and footer holders wrap the same prebuilt views and are never bound, while data
 * rows use the base class's inflated layout and callback binding.
 */
package com.utils.fastscroll.quick_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class HeaderQuickAdapter<T> extends BaseQuickAdapter<T> {

    public HeaderQuickAdapter(Context context,
                              int dataLayoutResId,
                              List<T> data,
                              QuickAdapterInterface.HeaderAdapterCallback<T> callback) {
        // The base constructor runs first, so mLayoutInflater is already set when the callback
        // builds the views.
        super(context, dataLayoutResId, data, callback);

        // the callback decides whether a header or footer exists (null means none)
        mHeaderView = callback.createHeader(this, mLayoutInflater);
        mFooterView = callback.createFooter(this, mLayoutInflater);
    }

    private View mHeaderView;
    private View mFooterView;

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // public
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // With three data items and both extras the count is 5: header at 0, data at 1 to 3,
        // footer at 4.
        int itemCount = mData.size();
        if (hasHeader()) ++itemCount;
        if (hasFooter()) ++itemCount;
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

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // base impl
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemViewType(int adapterPosition) {
        // The header is checked first, so position 0 is the header whenever one exists, even if it
        // is also the last row.
        if (adapterPosition == 0 && hasHeader())
            return QuickViewHolder.Type.HEADER;

        else if (adapterPosition == getItemCount() - 1 && hasFooter())
            return QuickViewHolder.Type.FOOTER;

        else
            return QuickViewHolder.Type.DATA;
    }

    @Override
    public int convertItemDataPosition(int adapterPosition) {
        // A footer row maps to adapterPosition - 2: with a header, three items and a footer,
        // footer row 4 maps to 2, the last data item.
        if (adapterPosition == getItemCount() - 1 && hasFooter()) {
            return adapterPosition - 2;
        } else if (adapterPosition == 0) {
            // Row 0 maps to data 0 whether it is the header or, without a header, the first data
            // item.
            return 0;
        } else {
            // Other rows shift down by one when a header occupies row 0; a negative position from
            // an unplaced holder stays negative and is ignored by plain clicks.
            return hasHeader() ? adapterPosition - 1 : adapterPosition;
        }
    }

    @Override
    public int convertItemAdapterPosition(int dataPosition) {
        // Covers data rows only: with a header, data item 2 sits at adapter row 3.
        return hasHeader() ? dataPosition + 1 : dataPosition;
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // create-bind event
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected QuickViewHolder onCreateQuickViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case QuickViewHolder.Type.HEADER:
                // The holder reuses the single header view and gets no internal callback, so no
                // item click listener is installed on it.
                return new QuickViewHolder(mHeaderView, null);

            case QuickViewHolder.Type.FOOTER:
                return new QuickViewHolder(mFooterView, null);

            default:
                return super.createViewHolderTypeData(parent);
        }
    }

    @Override
    protected void onBindQuickViewHolder(QuickViewHolder viewHolder, int adapterPosition) {

        switch (viewHolder.getItemViewType()) {

            case QuickViewHolder.Type.HEADER:
                // Header and footer content is fixed when the views are created, so nothing is
                // bound here.
                break;

            case QuickViewHolder.Type.FOOTER:
                break;

            default:
                // Only data rows convert their position; with a header, row 1 binds data item 0.
                final int dataPosition = convertItemDataPosition(adapterPosition);
                super.onBindQuickViewHolderTypeData(viewHolder, dataPosition);
                break;
        }
    }
}
