/*
 * Adapts a list of items to a RecyclerView. The work is split between the list, subclasses that
 * map adapter positions to list indices, and a callback that fills rows and reacts to them.
 * Subclasses decide the item count, the view types and the position conversion. This class
 * inflates data rows, hands them to the callback for binding, and turns clicks from each
 * QuickViewHolder into callback calls carrying the list index and item. The adapter sets itself as
 * a holder's callback when the row is attached and clears it on detach. onMove and onSwiped change
 * the shared list and then notify the RecyclerView.
 */
package com.melvolio.core_module.fastscroll.quick_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<QuickViewHolder> implements QuickAdapterInterface.InternalViewHolderCallback {

    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;

    protected final int mDataLayoutResId;
    /**
     * The caller's list itself, not a copy: onMove and onSwiped change it in place, and changes
     * made elsewhere need a matching notify call.
     */
    protected final List<T> mData;

    protected final QuickAdapterInterface.QuickAdapterCallback<T> mCallback;

    public BaseQuickAdapter(Context context, int dataLayoutId, List<T> data, QuickAdapterInterface.QuickAdapterCallback<T> callback) {
        mContext = context;
        mDataLayoutResId = dataLayoutId;
        mData = data;
        mCallback = callback;

        // Built here once so that subclass constructors can use it right after super returns, as
        // HeaderQuickAdapter does.
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public void onViewAttachedToWindow(QuickViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Needed on every attach because detach clears it; only holders created with a non-null
        // callback have an item click listener to make use of it.
        holder.setCallback(this);
    }

    @Override
    public void onViewDetachedFromWindow(QuickViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        //Clean up callback
        holder.setCallback(null);
    }

    public final List<T> getData() {
        return mData;
    }

    public final boolean isEmpty() {
        return mData.isEmpty();
    }

    public abstract int getItemCount();

    public abstract int convertItemDataPosition(int adapterPosition);

    public abstract int convertItemAdapterPosition(int realPosition);

    /**
     * Goes through getRealAdapterPosition, so a fake position set on the holder takes precedence
     * over the RecyclerView's own.
     */
    public final int getQuickViewHolderDataPosition(QuickViewHolder holder) {
        return convertItemDataPosition(holder.getRealAdapterPosition());
    }

    public abstract int getItemViewType(int position);

    @NonNull
    @Override
    public final QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final QuickViewHolder vh = onCreateQuickViewHolder(parent, viewType);
        // The callback sees every new holder, including header, footer and section ones, after the
        // subclass has built it.
        mCallback.onQuickViewHolderCreated(this, vh);
        return vh;
    }

    @Override
    public final void onBindViewHolder(@NonNull QuickViewHolder holder, int position) {
        onBindQuickViewHolder(holder, position);
    }

    protected abstract QuickViewHolder onCreateQuickViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindQuickViewHolder(@NonNull QuickViewHolder holder, int position);

    /**
     * Swaps the two list items found through convertItemDataPosition and reports the move with the
     * raw adapter positions; a swap and a move agree when the two rows are adjacent.
     */
    public void onMove(QuickViewHolder viewHolderMove, QuickViewHolder viewHolderTarget) {
        final int rawAdapterPositionMove = viewHolderMove.getRealAdapterPosition();
        final int rawAdapterPositionTarget = viewHolderTarget.getRealAdapterPosition();

        final int mDataPosition1 = convertItemDataPosition(rawAdapterPositionMove);
        final int mDataPosition2 = convertItemDataPosition(rawAdapterPositionTarget);
        // Update data
        Collections.swap(mData, mDataPosition1, mDataPosition2);

        notifyItemMoved(rawAdapterPositionMove, rawAdapterPositionTarget);
    }

    /**
     * Removes the list item behind the swiped row and reports the removal at the row's adapter
     * position, so the item count drops by one together with the list.
     */
    public void onSwiped(QuickViewHolder viewHolder) {
        final int rawAdapterPosition = viewHolder.getRealAdapterPosition();
        final int mDataPosition = convertItemDataPosition(rawAdapterPosition);

        // Update data
        mData.remove(mDataPosition);
        notifyItemRemoved(rawAdapterPosition);
    }

    // Implementation of methods which create and bind data ViewHolder !
    public final T getItemData(int mDataPosition) {
        return mData.get(mDataPosition);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView adds the view itself. Passing this
     * as the callback makes the holder install its item click listener. The ids from
     * getVariableViewsTypeData are looked up once here, and their order becomes the indices the
     * holder's setters use.
     */
    protected final QuickViewHolder createViewHolderTypeData(ViewGroup parent) {
        final View itemView = mLayoutInflater.inflate(mDataLayoutResId, parent, false);
        final QuickViewHolder vh = new QuickViewHolder(itemView, this);
        vh.setVariableViews(mCallback.getVariableViewsTypeData(this, vh));
        return vh;
    }

    protected final void onBindQuickViewHolderTypeData(QuickViewHolder holder, int mDataPosition) {
        // Takes a list index, so subclasses must convert the adapter position before calling; the
        // item and its index go to the callback together.
        mCallback.onBindQuickViewHolderTypeData(this, holder, getItemData(mDataPosition), mDataPosition);
    }

    @Override
    public void onViewHolderClick(QuickViewHolder holder) {
        final int mDataPosition = getQuickViewHolderDataPosition(holder);
        // Skips the callback for a negative index, e.g. HeaderQuickAdapter with a header maps
        // getAdapterPosition's -1 to -2.
        if (mDataPosition < 0) {
            return;
        }
        mCallback.onItemClick(this, holder, mDataPosition, getItemData(mDataPosition));
    }

    @Override
    public void onViewHolderLongClick(QuickViewHolder holder) {
        final int mDataPosition = getQuickViewHolderDataPosition(holder);
        // The index goes to getItemData unchecked here, so a negative index makes List.get throw.
        mCallback.onItemLongClick(this, holder, mDataPosition, getItemData(mDataPosition));
    }

    @Override
    public void onViewHolderChildClick(QuickViewHolder holder, int childViewId) {
        final int mDataPosition = getQuickViewHolderDataPosition(holder);
        mCallback.onItemChildClick(this, holder, mDataPosition, getItemData(mDataPosition), childViewId);
    }

    @Override
    public void onViewHolderChildLongClick(QuickViewHolder holder, int childViewId) {
        final int mDataPosition = getQuickViewHolderDataPosition(holder);
        mCallback.onItemChildLongClick(this, holder, mDataPosition, getItemData(mDataPosition), childViewId);
    }

}
