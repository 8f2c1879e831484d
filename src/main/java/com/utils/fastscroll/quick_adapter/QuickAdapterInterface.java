/*
 * Declares the callbacks the adapters use: an abstract user callback for data rows, two extensions
 * for header and footer views and for section rows, and an internal interface through which view
 * holders report clicks back to their adapter. User callbacks supply child view ids, bind rows and
 * receive clicks. Long-click and child-click handlers and onQuickViewHolderCreated have empty
 * defaults, so implementers must supply the ids, binding and plain click handling.
 */
package com.utils.fastscroll.quick_adapter;

import android.view.LayoutInflater;
import android.view.View;

public interface QuickAdapterInterface {

    abstract class HeaderAdapterCallback<T> extends QuickAdapterCallback<T> {
        /**
         * Called once from the HeaderQuickAdapter constructor; returning null means the adapter
         * has no header row.
         */
        public abstract View createHeader(HeaderQuickAdapter<T> adapter, LayoutInflater layoutInflater);

        /**
         * Returns null unless overridden, so by default an adapter has no footer row.
         */
        public View createFooter(HeaderQuickAdapter<T> adapter, LayoutInflater layoutInflater) {
            return null;
        }
    }

    abstract class SectionQuickAdapterCallback<T> extends QuickAdapterCallback<T> {

        /**
         * Must equal the number of runs of consecutive items sharing a section id, because the
         * adapter adds exactly this many rows to the data count.
         */
        public abstract int getItemSectionCount(SectionQuickAdapter<T> adapter);

        /**
         * Ids are compared with ==, and the adapter finds section boundaries by comparing each
         * item's id with the previous one, so items of one section must be adjacent.
         */
        public abstract long getItemSectionId(SectionQuickAdapter<T> adapter, int dataPosition);

        /**
         * The order of the returned ids defines the varId indexes used by the section holder's
         * setters.
         */
        public abstract int[] getVariableViewsTypeSection(SectionQuickAdapter<T> adapter, QuickViewHolder viewHolder);

        public abstract void onBindQuickViewHolderTypeSection(
                SectionQuickAdapter<T> adapter, QuickViewHolder viewHolder, long itemSectionId);

        public abstract void onSectionItemClick(
                SectionQuickAdapter<T> adapter, QuickViewHolder viewHolder, long itemSectionId);

        public void onSectionItemLongClick(
                SectionQuickAdapter<T> adapter, QuickViewHolder viewHolder, long itemSectionId) { }

        public void onSectionItemChildClick(
                SectionQuickAdapter<T> adapter, QuickViewHolder viewHolder, long itemSectionId, int resId) { }

        public void onSectionItemChildLongClick(
                SectionQuickAdapter<T> adapter, QuickViewHolder viewHolder, long itemSectionId, int resId) { }
    }

    abstract class QuickAdapterCallback<T> {

        public void onQuickViewHolderCreated(
                BaseQuickAdapter<T> adapter, QuickViewHolder viewHolder) { }

        /**
         * Called once per data holder at creation; the index of each id in the returned array
         * becomes its varId.
         */
        public abstract int[] getVariableViewsTypeData(BaseQuickAdapter<T> adapter, QuickViewHolder viewHolder);

        public abstract void onBindQuickViewHolderTypeData(
                BaseQuickAdapter<T> adapter, QuickViewHolder viewHolder, T itemData, int dataPosition);

        /**
         * Reached only for clicks whose data position is not negative.
         */
        public abstract void onItemClick(
                BaseQuickAdapter<T> adapter, QuickViewHolder viewHolder, int dataPosition, T itemData);

        public void onItemLongClick(
                BaseQuickAdapter<T> adapter, QuickViewHolder viewHolder, int dataPosition, T itemData) { }

        public void onItemChildClick(
                BaseQuickAdapter<T> adapter, QuickViewHolder viewHolder, int dataPosition, T itemData, int resId) { }

        public void onItemChildLongClick(
                BaseQuickAdapter<T> adapter, QuickViewHolder viewHolder, int dataPosition, T itemData, int resId) { }
    }

    interface InternalViewHolderCallback {

        void onViewHolderClick(QuickViewHolder viewHolder);

        void onViewHolderLongClick(QuickViewHolder viewHolder);

        void onViewHolderChildClick(QuickViewHolder viewHolder, int resId);

        void onViewHolderChildLongClick(QuickViewHolder viewHolder, int resId);
    }
}
