/*
 * Interleaves section header rows with list items. Consecutive items with the same section id from
 * the callback form one section, and one header row precedes each section. No layout is stored:
 * every position question walks the list from the start through getItemSectionId. Item count, view
 * type, binding and clicks therefore depend on the callback's section count and ids staying
 * consistent with the list. Section rows use their own layout and callback methods; data rows and
 * their clicks go to the base class with the converted list index.
 */
package com.melvolio.core_module.fastscroll.quick_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public class SectionQuickAdapter<T> extends BaseQuickAdapter<T> {

    private final int mSectionLayoutResId;

    public SectionQuickAdapter(Context context, int layoutId, int layoutSectionId, List<T> datas, QuickAdapterInterface.SectionQuickAdapterCallback<T> callback) {
        super(context, layoutId, datas, callback);

        mSectionLayoutResId = layoutSectionId;
    }

    /**
     * The constructor accepts only a SectionQuickAdapterCallback, which is what this cast relies
     * on.
     */
    private QuickAdapterInterface.SectionQuickAdapterCallback<T> getCallback() {
        return (QuickAdapterInterface.SectionQuickAdapterCallback<T>) mCallback;
    }

    @Override
    public int getItemCount() {
        // One row per item plus one per section; e.g. ids A, A, B give 3 + 2 = 5 rows: header A,
        // item 0, item 1, header B, item 2.
        return mData.size() + getCallback().getItemSectionCount(this);
    }

    public long getItemSectionId(int mDataPosition) {
        return getCallback().getItemSectionId(this, mDataPosition);
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return QuickViewHolder.Type.SECTION;
        }
        return QuickViewHolder.Type.DATA;
    }

    /**
     * Walks rows 1 to adapterPosition. A repeated section id advances the list index, and a
     * changed id counts as a header row. With ids A, A, B: row 1 maps to 0, row 2 to 1, row 3
     * (header B) to 2 and row 4 to 2, so a header maps to the first item of its section. Each row
     * walked costs one callback call.
     */
    @Override
    public int convertItemDataPosition(int adapterPosition) {
        int mDataPosition = 0;
        if (adapterPosition == 0) {
            return 0;
        }

        // Set to differ from the first id, so step 1 records that id without advancing the index;
        // row 0, the first header, is handled by the early return.
        long lastHeaderId = getItemSectionId(0) - 1;
        final int itemCount = getItemCount();
        for (int i = 1; i <= adapterPosition; i++) {
            long headerId = getItemSectionId(mDataPosition);
            if (headerId == lastHeaderId) {
                // Same section as before: this position holds a data item
                mDataPosition++;
            } else if (i == itemCount) {
                // Reached only when the walk gets to itemCount, i.e. for a position past the last
                // row.
                return mDataPosition;
            } else {
                // A new section starts here: this position holds its header
                lastHeaderId = headerId;
            }
        }
        return mDataPosition;
    }

    @Override
    public int convertItemAdapterPosition(int mDataPosition) {
        // List index 0 is always row 1, directly below the first header at row 0.
        if (mDataPosition == 0) {
            return 1;
        }

        final int mDataSize = getData().size();
        long lastHeaderId = getItemSectionId(0);
        int adapterPosition = 0;
        // Counts one row for each item from 0 to mDataPosition, which already offsets for the
        // first header at row 0; each id change adds one more for its header. With ids A, A, B:
        // index 1 gives 2 and index 2 gives 4.
        for (int i = 0; i <= mDataPosition; ++i) {
            long headerId = getItemSectionId(i);
            if (headerId == lastHeaderId) {
                adapterPosition++;
            } else {
                // Count the new section header together with the data item
                adapterPosition += 2;
                if (i == mDataSize) {
                    return adapterPosition;
                }
                lastHeaderId = headerId;
            }
        }

        return adapterPosition;
    }


    @Override
    protected QuickViewHolder onCreateQuickViewHolder(ViewGroup parent, int viewType) {
        if (viewType == QuickViewHolder.Type.SECTION) {

            // Section rows get their own layout and this adapter as callback, so their clicks come
            // back here and reach the section callback methods.
            final View itemView = mLayoutInflater.inflate(mSectionLayoutResId, parent, false);
            final QuickViewHolder vh = new QuickViewHolder(itemView, this);
            vh.setVariableViews(getCallback().getVariableViewsTypeSection(this, vh));

            return vh;
        }
        return super.createViewHolderTypeData(parent);
    }

    @Override
    protected void onBindQuickViewHolder(@NonNull QuickViewHolder holder, int adapterPosition) {
        final int viewType = holder.getItemViewType();
        // For a section row this is the first item of its section, whose id the header shows.
        final int mDataPosition = convertItemDataPosition(adapterPosition);
        if (viewType == QuickViewHolder.Type.SECTION) {
            getCallback().onBindQuickViewHolderTypeSection(this, holder, getItemSectionId(mDataPosition));
        } else {
            super.onBindQuickViewHolderTypeData(holder, mDataPosition);
        }
    }

    /**
     * A row is a header when it and the next row map to the same list index, because a header
     * shares the index of the item below it. The last row is always an item. Each call walks the
     * list twice, and getItemViewType calls this for every row.
     */
    public boolean isSectionHeaderPosition(int position) {
        if (position == 0) {
            return true;
        }
        if (position == (getItemCount() - 1)) {
            return false;
        }
        final int mDataPosition1 = convertItemDataPosition(position);
        final int mDataPosition2 = convertItemDataPosition(position + 1);
        return mDataPosition1 == mDataPosition2;
    }


    @Override
    public void onViewHolderClick(QuickViewHolder holder) {
        // Section rows report only their section id, with no list index; all other rows go through
        // the base class with a list index.
        if (holder.getItemViewType() == QuickViewHolder.Type.SECTION) {
            final int mDataPosition = convertItemDataPosition(holder.getRealAdapterPosition());
            getCallback().onSectionItemClick(this, holder, getItemSectionId(mDataPosition));
        } else {
            super.onViewHolderClick(holder);
        }
    }

    @Override
    public void onViewHolderLongClick(QuickViewHolder holder) {
        if (holder.getItemViewType() == QuickViewHolder.Type.SECTION) {
            final int mDataPosition = convertItemDataPosition(holder.getRealAdapterPosition());
            getCallback().onSectionItemLongClick(this, holder, getItemSectionId(mDataPosition));
        } else {
            super.onViewHolderLongClick(holder);
        }
    }

    @Override
    public void onViewHolderChildClick(QuickViewHolder holder, int childViewId) {
        if (holder.getItemViewType() == QuickViewHolder.Type.SECTION) {
            final int mDataPosition = convertItemDataPosition(holder.getRealAdapterPosition());
            getCallback().onSectionItemChildClick(this, holder, getItemSectionId(mDataPosition), childViewId);
        } else {
            super.onViewHolderChildClick(holder, childViewId);
        }
    }

    @Override
    public void onViewHolderChildLongClick(QuickViewHolder holder, int childViewId) {
        if (holder.getItemViewType() == QuickViewHolder.Type.SECTION) {
            final int mDataPosition = convertItemDataPosition(holder.getRealAdapterPosition());
            getCallback().onSectionItemChildLongClick(this, holder, getItemSectionId(mDataPosition), childViewId);
        } else {
            super.onViewHolderChildLongClick(holder, childViewId);
        }
    }

}
