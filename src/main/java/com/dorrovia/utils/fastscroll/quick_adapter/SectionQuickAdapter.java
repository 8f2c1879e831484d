/*
 * Shows the item list split into sections, with a header row before each run of items that share a
 * section id, both taken from the client callback. The row count adds the callback's section count
 * to the item count. Every type and position question is answered by walking the items from the
 * start and counting a header wherever the section id changes. Section rows use their own layout
 * and cached views and are bound and clicked with the section id of the first item under them;
 * data rows and their clicks go through the base class.
 */
package com.dorrovia.utils.fastscroll.quick_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dorrovia.utils.fastscroll.quick_adapter.QuickAdapterInterface.SectionQuickAdapterCallback;

import java.util.List;

public class SectionQuickAdapter<T> extends BaseQuickAdapter<T> {
    /**
     * Inflated once for each section row holder.
     */
    private final int mSectionLayoutResId;

    public SectionQuickAdapter(Context context, @LayoutRes int dataLayoutResId,
                               @LayoutRes int sectionLayoutResId,
                               List<T> data,
                               SectionQuickAdapterCallback<T> callback) {
        super(context, dataLayoutResId, data, callback);
        mSectionLayoutResId = sectionLayoutResId;
    }

    @SuppressWarnings("unchecked")
    private SectionQuickAdapterCallback<T> getCallback() {
        // The constructor accepts only a SectionQuickAdapterCallback, so this cast holds for the
        // stored callback.
        return (SectionQuickAdapterCallback<T>) mCallback;
    }

    @Override
    public int getItemCount() {
        // Example: section ids A, A, B give 3 + 2 = 5 rows: header A, item 0, item 1, header B,
        // item 2.
        return mData.size() + getCallback().getItemSectionCount(this);
    }

    public long getItemSectionId(int dataPosition) {
        return getCallback().getItemSectionId(this, dataPosition);
    }

    @Override
    public int getItemViewType(int adapterPosition) {
        return isSectionHeaderPosition(adapterPosition) ? QuickViewHolder.Type.SECTION : QuickViewHolder.Type.DATA;
    }

    @Override
    public int convertItemDataPosition(int adapterPosition) {

        // Row 0 is the first section header; it maps to item 0, the first item of its section.
        if (adapterPosition == 0) {
            return 0;
        }

        int dataPosition = 0;
        // Each step to the next row passes one item when that item keeps the current section id,
        // or a header when its id is new. Starting one below the first id makes the step to row 1
        // count the header at row 0. With ids A, A, B, rows 1 to 4 map to 0, 1, 2, 2, so header B
        // and item 2 share item 2.
        long sectionId = getItemSectionId(dataPosition) - 1;
        final int count = getItemCount();
        // The walk restarts from row 1 on each call, so its cost grows with the position.
        for (int position = 1; position <= adapterPosition; position++) {
            long tempSectionId = getItemSectionId(dataPosition);

            // is data
            if (tempSectionId == sectionId) {
                dataPosition++;
                continue;
            }

            // is last section header
            if (position == count) {
                // Returns early if the walk reaches the row count.
                return dataPosition;
            }

            sectionId = tempSectionId;
        }

        return dataPosition;
    }

    @Override
    public int convertItemAdapterPosition(int dataPosition) {

        if (dataPosition == 0) {
            // Item 0 sits at row 1, just after the first header.
            return 1;
        }

        int adapterPosition = 0;
        int dataSize = getData().size();
        long sectionId = getItemSectionId(adapterPosition);

        // Each item with the current id adds one row; an item that starts a new section adds two,
        // for its header and itself. With ids A, A, B, item 1 gives 2 and item 2 gives 4.
        for (int position = 0; position <= dataPosition; position++) {
            long tempSectionId = getItemSectionId(position);

            // is data
            if (tempSectionId == sectionId) {
                adapterPosition++;
                continue;
            }

            // is new section header
            adapterPosition += 2;
            if (position == dataSize) {
                return adapterPosition;
            }

            sectionId = tempSectionId;
        }

        return adapterPosition;
    }

    @Override
    protected QuickViewHolder onCreateQuickViewHolder(ViewGroup parent, int viewType) {
        if (viewType == QuickViewHolder.Type.SECTION) {
            View view = mLayoutInflater.inflate(mSectionLayoutResId, parent, false);
            // Section rows report clicks to this adapter like data rows, but take their cached
            // views from getVariableViewsTypeSection.
            QuickViewHolder holder = new QuickViewHolder(view, this);

            int[] variableViews = getCallback().getVariableViewsTypeSection(this, holder);
            holder.setVariableViews(variableViews);
            return holder;
        }
        return super.createViewHolderTypeData(parent);
    }

    @Override
    protected void onBindQuickViewHolder(QuickViewHolder holder, int adapterPosition) {
        int itemViewType = holder.getItemViewType();
        // A section row and the item after it share a data position, so the header is bound with
        // that item's section id.
        int dataPosition = convertItemDataPosition(adapterPosition);
        if (itemViewType == QuickViewHolder.Type.SECTION) {
            getCallback().onBindQuickViewHolderTypeSection(this, holder, getItemSectionId(dataPosition));
        } else {
            super.onBindQuickViewHolderTypeData(holder, dataPosition);
        }
    }

    /**
     * A row is a header when it and the next row map to the same item. With ids A, A, B, rows 3
     * and 4 both map to item 2, so row 3 is header B. Each check walks the items twice from the
     * start.
     */
    public boolean isSectionHeaderPosition(int adapterPosition) {
        if (adapterPosition == 0) {
            return true;
        }

        int lastPosition = getItemCount() - 1;
        // The last row is reported as data without any walk.
        if (adapterPosition == lastPosition) {
            return false;
        }

        int dataPosition = convertItemDataPosition(adapterPosition);
        int lastDataPosition = convertItemDataPosition(adapterPosition + 1);
        return dataPosition == lastDataPosition;
    }

    @Override
    public void onViewHolderClick(QuickViewHolder holder) {
        // Section rows look up their section id the same way binding does; other rows go to the
        // base class, which passes the item.
        if (holder.getItemViewType() == QuickViewHolder.Type.SECTION) {
            int dataPosition = convertItemDataPosition(holder.getRealAdapterPosition());
            getCallback().onSectionItemClick(this, holder, getItemSectionId(dataPosition));
        } else {
            super.onViewHolderClick(holder);
        }
    }

    @Override
    public void onViewHolderLongClick(QuickViewHolder holder) {
        // Same split as a click, sent to the long-click hooks.
        if (holder.getItemViewType() == QuickViewHolder.Type.SECTION) {
            int dataPosition = convertItemDataPosition(holder.getRealAdapterPosition());
            getCallback().onSectionItemLongClick(this, holder, getItemSectionId(dataPosition));
        } else {
            super.onViewHolderLongClick(holder);
        }
    }

    @Override
    public void onViewHolderChildClick(QuickViewHolder holder, int childId) {
        // Same split for a registered child; childId is the child view's id.
        if (holder.getItemViewType() == QuickViewHolder.Type.SECTION) {
            int dataPosition = convertItemDataPosition(holder.getRealAdapterPosition());
            getCallback().onSectionItemChildClick(this, holder, getItemSectionId(dataPosition), childId);
        } else {
            super.onViewHolderChildClick(holder, childId);
        }
    }

    @Override
    public void onViewHolderChildLongClick(QuickViewHolder holder, int childId) {
        // Same split for a long press on a registered child.
        if (holder.getItemViewType() == QuickViewHolder.Type.SECTION) {
            int dataPosition = convertItemDataPosition(holder.getRealAdapterPosition());
            getCallback().onSectionItemChildLongClick(this, holder, getItemSectionId(dataPosition), childId);
        } else {
            super.onViewHolderChildLongClick(holder, childId);
        }
    }
}
