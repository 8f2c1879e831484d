/*
 * Declares the contracts between holders, adapters and the client code that fills rows. Holders
 * report raw clicks to their adapter through InternalViewHolderCallback. Adapters in turn call a
 * QuickAdapterCallback with data positions and items, and the header and section variants add the
 * hooks those adapters need to build their extra rows. Methods marked optional have empty or null
 * defaults, so a client overrides only what it uses.
 */
package com.dorrovia.utils.fastscroll.quick_adapter;

import android.view.LayoutInflater;
import android.view.View;

public interface QuickAdapterInterface {

    /**
     * Implemented by BaseQuickAdapter and overridden in SectionQuickAdapter. QuickViewHolder calls
     * these with the holder that was clicked; child calls carry the clicked view's id.
     */
    public interface InternalViewHolderCallback {
        void onViewHolderClick(QuickViewHolder holder);

        void onViewHolderLongClick(QuickViewHolder holder);

        void onViewHolderChildClick(QuickViewHolder holder, int childId);

        void onViewHolderChildLongClick(QuickViewHolder holder, int childId);
    }


    public static abstract class QuickAdapterCallback<T> {
        /* Optional */
        public void onQuickViewHolderCreated(BaseQuickAdapter<T> adapter, QuickViewHolder holder) {
        }

        /**
         * The index of each id in the returned array is the cursor later passed to the holder's
         * setters. Returning null leaves the holder with no cached views.
         */
        public abstract int[] getVariableViewsTypeData(BaseQuickAdapter<T> adapter, QuickViewHolder holder);

        /**
         * position is a data position, an index into the adapter's list.
         */
        public abstract void onBindQuickViewHolderTypeData(BaseQuickAdapter<T> adapter, QuickViewHolder holder, T data, int position);

        public abstract void onItemClick(BaseQuickAdapter<T> adapter, QuickViewHolder holder, int position, T data);

        /* Optional */
        public void onItemLongClick(BaseQuickAdapter<T> adapter, QuickViewHolder holder, int position, T data) {
        }

        /* Optional */
        public void onItemChildClick(BaseQuickAdapter<T> adapter, QuickViewHolder holder, int position, T data, int childViewResId) {
        }

        /* Optional */
        public void onItemChildLongClick(BaseQuickAdapter<T> adapter, QuickViewHolder holder, int position, T data, int childViewResId) {
        }
    }

    public static abstract class HeaderAdapterCallback<T> extends QuickAdapterCallback<T> {

        /**
         * Returning null means no header row, since the adapter checks the view for null rather
         * than keeping a flag.
         */
        public abstract View createHeader(HeaderQuickAdapter<T> adapter, LayoutInflater layoutInflater);

        /* Optional */
        public View createFooter(HeaderQuickAdapter<T> adapter, LayoutInflater layoutInflater) {
            // The null default means no footer row.
            return null;
        }
    }

    public static abstract class SectionQuickAdapterCallback<T> extends QuickAdapterCallback<T> {

        public abstract void onSectionItemClick(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long sectionItemId);

        /* Optional */
        public void onSectionItemLongClick(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long sectionItemId) {
        }

        /* Optional */
        public void onSectionItemChildClick(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long sectionItemId, int childViewResId) {
        }

        /* Optional */
        public void onSectionItemChildLongClick(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long sectionItemId, int childViewResId) {
        }

        /**
         * Must equal the number of runs of equal section ids in the data, because the adapter adds
         * this count to the item count to get the row count.
         */
        public abstract int getItemSectionCount(SectionQuickAdapter<T> adapter);

        /**
         * Items of one section must sit next to each other, since the adapter starts a new section
         * wherever two neighbouring ids differ.
         */
        public abstract long getItemSectionId(SectionQuickAdapter<T> adapter, int dataPosition);

        public abstract int[] getVariableViewsTypeSection(SectionQuickAdapter<T> adapter, QuickViewHolder holder);

        /**
         * sectionItemId is the section id of the first item under that header.
         */
        public abstract void onBindQuickViewHolderTypeSection(SectionQuickAdapter<T> adapter, QuickViewHolder holder, long sectionItemId);
    }
}
