/*
 * Defines the contracts between holders, adapters and the app code that uses them. Holders report
 * clicks through InternalViewHolderCallback, which the adapters implement. Adapters in turn call
 * the QuickAdapterCallback family to get clickable view ids, bind rows and report clicks with the
 * list index and item. The header and section callbacks add what those adapters need: header and
 * footer views, or the section count and each item's section id. Abstract methods must be
 * supplied; the rest do nothing by default.
 */
package com.melvolio.core_module.fastscroll.quick_adapter;

import android.view.LayoutInflater;
import android.view.View;

public interface QuickAdapterInterface {

    /**
     * Holders call these from their listeners, passing the child's real view id for child events;
     * the adapter turns the holder into a list index.
     */
    public interface InternalViewHolderCallback {

        public void onViewHolderClick(QuickViewHolder holder);

        public void onViewHolderLongClick(QuickViewHolder holder);

        public void onViewHolderChildClick(QuickViewHolder holder, int childViewId);

        public void onViewHolderChildLongClick(QuickViewHolder holder, int childViewId);

    }

    /**
     * The order of ids returned by getVariableViewsTypeData fixes the indices that QuickViewHolder
     * setters take, and a null return leaves the holder with no child views.
     */
    public static abstract class QuickAdapterCallback<T> {

        /**
         * Return Id for clickable views and long clickable views
         */
        public abstract int[] getVariableViewsTypeData(BaseQuickAdapter<T> adapter, QuickViewHolder holder);

        /**
         * Receives a list index already converted from the adapter position, together with its
         * item.
         */
        public abstract void onBindQuickViewHolderTypeData(BaseQuickAdapter<T> adapter, QuickViewHolder holder, T data, int mDataPosition);

        public void onQuickViewHolderCreated(BaseQuickAdapter<T> adapter, QuickViewHolder holder) {

        }

        /**
         * Called only when the clicked row maps to a non-negative list index.
         */
        public abstract void onItemClick(BaseQuickAdapter<T> adapter, QuickViewHolder holder, int mDataPostion, T mData);

        public void onItemLongClick(BaseQuickAdapter<T> adapter, QuickViewHolder holder, int mDataPosition, T mData) {

        }

        public void onItemChildClick(BaseQuickAdapter<T> adapter, QuickViewHolder holder, int mDataPosition, T mData, int viewChildId) {

        }

        public void onItemChildLongClick(BaseQuickAdapter<T> adapter, QuickViewHolder holder, int mDataPosition, T mData, int viewChildId) {

        }

    }

    public static abstract class HeaderAdapterCallback<T> extends QuickAdapterCallback<T> {

        public abstract View createHeader(HeaderQuickAdapter<T> adapter, LayoutInflater inflater);

        /**
         * Returning null, as this default does, leaves the adapter without a footer.
         */
        public View createFooter(HeaderQuickAdapter<T> adapter, LayoutInflater inflater) {
            return null;
        }

    }

    public static abstract class SectionQuickAdapterCallback<T> extends QuickAdapterCallback<T> {

        /**
         * Must equal the number of runs of equal consecutive section ids, because
         * SectionQuickAdapter places one header row before each run.
         */
        public abstract int getItemSectionCount(SectionQuickAdapter<T> adapter);

        /**
         * Called with list indices, many times for each position conversion; consecutive items
         * with equal ids share a section.
         */
        public abstract long getItemSectionId(SectionQuickAdapter<T> adapter, int mDataPosition);

        /**
         * Return Id for clickable views and long clickable views
         */
        public abstract int[] getVariableViewsTypeSection(SectionQuickAdapter<T> adapter, QuickViewHolder holder);

        /**
         * Receives the section id of the first item below the header.
         */
        public abstract void onBindQuickViewHolderTypeSection(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long itemSectionId);

        public abstract void onSectionItemClick(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long itemSectionId);

        public void onSectionItemLongClick(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long itemSectionId) {

        }

        public void onSectionItemChildClick(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long itemSectionId, int viewChildId) {

        }

        public void onSectionItemChildLongClick(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long itemSectionId, int viewChildId) {

        }

    }

}
