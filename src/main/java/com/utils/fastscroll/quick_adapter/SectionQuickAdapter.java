/*
 * Adapts a data list grouped by section id, inserting one section header row before each run of
 * items that share an id. The callback supplies the section count, each item's id, and the binding
 * and click handling for header rows, while data rows use the base class machinery. Position
 * conversion walks the list from the start comparing consecutive ids, so both conversions take
 * time proportional to the position and depend on items of a section being adjacent. Header
 * detection, binding and click routing all go through convertItemDataPosition.
 */
package com.utils.fastscroll.quick_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SectionQuickAdapter<T> extends BaseQuickAdapter<T> {

    public SectionQuickAdapter(Context context,
                               int dataLayoutResId,
                               int sectionLayoutResId,
                               List<T> data,
                               QuickAdapterInterface.SectionQuickAdapterCallback<T> callback) {
        super(context, dataLayoutResId, data, callback);
        mSectionLayoutResId = sectionLayoutResId;
    }

    private final int mSectionLayoutResId;

    /**
     * The cast holds because the constructor accepts only a SectionQuickAdapterCallback.
     */
    @SuppressWarnings("unchecked")
    private QuickAdapterInterface.SectionQuickAdapterCallback<T> getCallback() {
        return (QuickAdapterInterface.SectionQuickAdapterCallback<T>)mCallback;
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // public
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // For items with ids A, A, B and a section count of 2 this gives 5 rows: header A, item 0,
        // item 1, header B, item 2.
        return mData.size() + getCallback().getItemSectionCount(this);
    }

    public long getItemSectionId(int dataPosition) {
        return getCallback().getItemSectionId(this, dataPosition);
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // base impl
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemViewType(int adapterPosition) {
        // Each call runs the linear conversion twice through isSectionHeaderPosition.
        return isSectionHeaderPosition(adapterPosition) ? QuickViewHolder.Type.SECTION : QuickViewHolder.Type.DATA;
    }

    @Override
    public int convertItemDataPosition(int adapterPosition) {
        // Row 0 is always the first section header, which maps to data item 0.
        if(adapterPosition == 0) {
            return 0;
        }

        // user should be guaranteed that groups are responsible for consecutive data
        int index = 0;
        // Seeding one below the first id makes step 1 see id(0) as new, so row 1 maps to item 0
        // rather than 1.
        long prevSectionId = getItemSectionId(index) - 1;

        final int loopMax = getItemCount();

        for(int i = 1; i <= adapterPosition; i++) {

            final long sectionId = getItemSectionId(index);

            // A repeated id advances to the next item, and a changed id keeps the index and
            // records the new id. Tracing ids A, A, B: rows 1, 2, 3 and 4 give 0, 1, 2 and 2, so
            // header B at row 3 shares item 2 with the row after it.
            if(sectionId == prevSectionId) {
                ++index;
            }
            else {
                if(i == loopMax) {
                    return index;
                }
                prevSectionId = sectionId;
            }
        }

        return index;
    }

    @Override
    public int convertItemAdapterPosition(int dataPosition) {
        // Item 0 always follows the header at row 0.
        if (dataPosition == 0) {
            return 1;
        }

        final int max = getData().size();

        // user should be guaranteed that groups are responsible for consecutive data
        int index = 0;
        // Each same-id item adds one row and each id change adds two, a header plus the item; for
        // ids A, A, B, item 2 runs through 1, 2, then 4.
        long prevSectionId = getItemSectionId(index);

        for(int i = 0; i <= dataPosition; i++) {
            final long sectionId = getItemSectionId(i);

            if(sectionId == prevSectionId) {
                ++index;
            }
            else {
                index += 2;
                if(i == max) {
                    return index;
                }
                prevSectionId = sectionId;
            }
        }

        return index;
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // create-bind event
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected QuickViewHolder onCreateQuickViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case QuickViewHolder.Type.SECTION: {
                // Section holders are linked to this adapter, so header clicks come back through
                // onViewHolderClick below.
                final View itemView = mLayoutInflater.inflate(mSectionLayoutResId, parent, false);
                final QuickViewHolder quickViewHolder = new QuickViewHolder(itemView, this);

                // The section layout has its own id array and varId numbering, separate from those
                // of data rows.
                final int[] variableViews = getCallback().getVariableViewsTypeSection(this, quickViewHolder);
                quickViewHolder.setVariableViews(variableViews);

                return quickViewHolder;
            }

            default:
                return super.createViewHolderTypeData(parent);
        }
    }

    @Override
    protected void onBindQuickViewHolder(QuickViewHolder viewHolder, int adapterPosition) {

        final int viewType = viewHolder.getItemViewType();
        // For a section header this is the data position of the first item in its section, so the
        // section id it yields names that section.
        final int position = convertItemDataPosition(adapterPosition);

        switch (viewType) {

            case QuickViewHolder.Type.SECTION:
                getCallback().onBindQuickViewHolderTypeSection(this, viewHolder, getItemSectionId(position));
                break;

            default:
                super.onBindQuickViewHolderTypeData(viewHolder, position);
                break;
        }
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // sections
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public boolean isSectionHeaderPosition(int adapterPosition) {

        // Row 0 is always a header, as the list starts with a section.
        if (adapterPosition == 0) {
            return true;
        }

        final int size = getItemCount();

        // The last row is never a header, since each header needs at least one item after it.
        if (adapterPosition == size - 1) {
            return false;
        }

        // a section header maps to the same data position as the first item following it
        final int position = convertItemDataPosition(adapterPosition);
        final int nextPosition = convertItemDataPosition(adapterPosition + 1);

        // With ids A, A, B, rows 3 and 4 both map to item 2, so row 3 is a header; rows 1 and 2
        // map to 0 and 1, so row 1 is not.
        return position == nextPosition;
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // view holder interface
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onViewHolderClick(QuickViewHolder viewHolder) {
        final int viewType = viewHolder.getItemViewType();

        // Section headers report their section id to the section callbacks; other rows fall back
        // to the base handlers, which report data positions.
        switch (viewType) {
            case QuickViewHolder.Type.SECTION:
                final int position = convertItemDataPosition(viewHolder.getRealAdapterPosition());
                getCallback().onSectionItemClick(this, viewHolder, getItemSectionId(position));
                break;

            default:
                super.onViewHolderClick(viewHolder);
                break;
        }
    }

    @Override
    public void onViewHolderLongClick(QuickViewHolder viewHolder) {
        final int viewType = viewHolder.getItemViewType();

        switch (viewType) {
            case QuickViewHolder.Type.SECTION:
                final int position = convertItemDataPosition(viewHolder.getRealAdapterPosition());
                getCallback().onSectionItemLongClick(this, viewHolder, getItemSectionId(position));
                break;

            default:
                super.onViewHolderLongClick(viewHolder);
                break;
        }
    }

    @Override
    public void onViewHolderChildClick(QuickViewHolder viewHolder, int resId) {
        final int viewType = viewHolder.getItemViewType();

        switch (viewType) {
            case QuickViewHolder.Type.SECTION:
                final int position = convertItemDataPosition(viewHolder.getRealAdapterPosition());
                getCallback().onSectionItemChildClick(this, viewHolder, getItemSectionId(position), resId);
                break;

            default:
                super.onViewHolderChildClick(viewHolder, resId);
                break;
        }
    }

    @Override
    public void onViewHolderChildLongClick(QuickViewHolder viewHolder, int resId) {
        final int viewType = viewHolder.getItemViewType();

        switch (viewType) {
            case QuickViewHolder.Type.SECTION:
                final int position = convertItemDataPosition(viewHolder.getRealAdapterPosition());
                getCallback().onSectionItemChildLongClick(this, viewHolder, getItemSectionId(position), resId);
                break;

            default:
                super.onViewHolderChildLongClick(viewHolder, resId);
                break;
        }
    }
}
