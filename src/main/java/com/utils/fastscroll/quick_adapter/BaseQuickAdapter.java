/*
 * Provides the shared RecyclerView adapter logic that subclasses specialize by mapping adapter
 * positions, which may include extra rows, onto indexes in a shared data list. Creation goes
 * through the final onCreateViewHolder, which asks the subclass for a holder and then reports it
 * to the callback. Binding goes through the final onBindViewHolder to the subclass. Clicks travel
 * from a holder back to this adapter through the internal callback interface, are translated to a
 * data position, and are passed with the item to the user callback. Dragging and swiping change
 * the data list directly and then notify the RecyclerView.
 */
package com.utils.fastscroll.quick_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends //
        RecyclerView.Adapter<QuickViewHolder> //
        implements QuickAdapterInterface.InternalViewHolderCallback {

    /**
     * The list is stored by reference with no copy, so onMove and onSwiped change the same list
     * object the caller passed in.
     */
    public BaseQuickAdapter(Context context, int dataLayoutResId, List<T> data,
                            QuickAdapterInterface.QuickAdapterCallback<T> callback) {
        mContext = context;
        mDataLayoutResId = dataLayoutResId;
        mData = data;
        mCallback = callback;

        // The inflater is built once here and shared with subclasses, which also use it in their
        // own constructors after this one returns.
        mLayoutInflater = LayoutInflater.from(context);
    }

    protected final Context mContext;
    protected final int mDataLayoutResId;
    protected final List<T> mData;
    protected final QuickAdapterInterface.QuickAdapterCallback<T> mCallback;
    protected final LayoutInflater mLayoutInflater;

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // QuickAdapterInterface.InternalViewHolderCallback
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onViewAttachedToWindow(QuickViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Linking on attach and clearing on detach means a holder reports clicks to this adapter
        // only while attached, since QuickViewHolder.onClick does nothing when its callback is
        // null.
        holder.setCallback(this);
    }

    @Override
    public void onViewDetachedFromWindow(QuickViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.setCallback(null);
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Public
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public final List<T> getData() {
        return mData;
    }

    public final boolean isEmpty() {
        // Counts data items only, so an adapter that shows just a header or footer row still
        // reports empty.
        return mData.isEmpty();
    }

    public abstract int getItemViewType(int adapterPosition);

    public abstract int getItemCount();

    /**
     * Maps a RecyclerView position, which may count header, footer or section rows, to an index in
     * mData; each subclass defines the mapping.
     */
    public abstract int convertItemDataPosition(int adapterPosition);

    public final int getQuickViewHolderDataPosition(QuickViewHolder holder) {
        // Uses the holder's override position when one is set, otherwise its current RecyclerView
        // adapter position.
        final int adapterPosition = holder.getRealAdapterPosition();
        return convertItemDataPosition(adapterPosition);
    }

    public abstract int convertItemAdapterPosition(int dataPosition);

    public void onMove(QuickViewHolder o, QuickViewHolder n) {
        final int fromAdapterPosition = o.getRealAdapterPosition();
        final int toAdapterPosition = n.getRealAdapterPosition();
        final int fromDataPosition = convertItemDataPosition(fromAdapterPosition);
        final int toDataPosition = convertItemDataPosition(toAdapterPosition);
        // Collections.swap exchanges only these two entries; with a header, dragging adapter row 2
        // onto row 3 swaps data items 1 and 2.
        Collections.swap(mData, fromDataPosition, toDataPosition);
        notifyItemMoved(fromAdapterPosition, toAdapterPosition);
    }

    public void onSwiped(QuickViewHolder viewHolder) {
        final int adapterPosition = viewHolder.getRealAdapterPosition();
        final int dataPosition = convertItemDataPosition(adapterPosition);
        // The item leaves the list before the notification, so the RecyclerView sees the smaller
        // item count when it asks for it.
        mData.remove(dataPosition);
        notifyItemRemoved(adapterPosition);
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Protected
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    protected abstract QuickViewHolder onCreateQuickViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindQuickViewHolder(QuickViewHolder viewHolder, int adapterPosition);

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Base Impl
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final QuickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder, including header, footer and section holders, is reported to the callback
        // right after the subclass builds it.
        final QuickViewHolder quickViewHolder = onCreateQuickViewHolder(parent, viewType);
        mCallback.onQuickViewHolderCreated(this, quickViewHolder);
        return quickViewHolder;
    }

    @Override
    public final void onBindViewHolder(QuickViewHolder viewHolder, int adapterPosition) {
        // The adapter position is passed unconverted; each subclass maps it to a data index only
        // for rows that show data.
        onBindQuickViewHolder(viewHolder, adapterPosition);
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Internal View Holder Callback
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onViewHolderClick(QuickViewHolder holder) {
        // The position comes from the holder at click time; a click on a holder whose adapter
        // position is not yet known maps to no data item and is ignored.
        final int dataPosition = getQuickViewHolderDataPosition(holder);
        if (dataPosition < 0) {
            return;
        }
        mCallback.onItemClick(this, holder, dataPosition, getItemData(dataPosition));
    }

    @Override
    public void onViewHolderLongClick(QuickViewHolder holder) {
        final int dataPosition = getQuickViewHolderDataPosition(holder);
        mCallback.onItemLongClick(this, holder, dataPosition, getItemData(dataPosition));
    }

    @Override
    public void onViewHolderChildClick(QuickViewHolder holder, int resId) {
        // resId is the id of the clicked child view, read from that view by QuickViewHolder.
        final int dataPosition = getQuickViewHolderDataPosition(holder);
        mCallback.onItemChildClick(this, holder, dataPosition, getItemData(dataPosition), resId);
    }

    @Override
    public void onViewHolderChildLongClick(QuickViewHolder holder, int resId) {
        final int dataPosition = getQuickViewHolderDataPosition(holder);
        mCallback.onItemChildLongClick(this, holder, dataPosition, getItemData(dataPosition), resId);
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Data
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public final T getItemData(int dataPosition) {
        // dataPosition indexes mData directly, so callers must convert adapter positions first.
        return mData.get(dataPosition);
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Data Items
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    protected final QuickViewHolder createViewHolderTypeData(ViewGroup parent) {

        // Inflated with attachToRoot false, because RecyclerView adds item views to the parent
        // itself.
        final View itemView = mLayoutInflater.inflate(mDataLayoutResId, parent, false);
        // Passing this adapter as the callback makes the holder install its item click listener.
        final QuickViewHolder quickViewHolder = new QuickViewHolder(itemView, this);

        // The callback returns child view ids, and the order of that array defines the varId
        // indexes the holder's setters use during binding.
        final int[] variableViews = mCallback.getVariableViewsTypeData(this, quickViewHolder);
        quickViewHolder.setVariableViews(variableViews);

        return quickViewHolder;
    }

    protected final void onBindQuickViewHolderTypeData(QuickViewHolder viewHolder, int dataPosition) {
        // Looks up the item by data position and hands the item and its position to the callback
        // for binding.
        mCallback.onBindQuickViewHolderTypeData(this, viewHolder, getItemData(dataPosition), dataPosition);
    }
}
