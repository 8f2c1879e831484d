/*
 * Adapts a list of items to a RecyclerView and turns row clicks, moves and swipes into calls on a
 * client callback. The callback works in data positions rather than adapter positions. Subclasses
 * decide how many rows there are, what type each row is, and how adapter and data positions map to
 * each other; this class builds and binds data rows from one layout. A holder reaches this adapter
 * through InternalViewHolderCallback only while it is attached. A click therefore arrives here, is
 * converted to a data position, and is handed to the client callback along with the item at that
 * position.
 */
package com.dorrovia.utils.fastscroll.quick_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovia.utils.fastscroll.quick_adapter.QuickAdapterInterface.InternalViewHolderCallback;
import com.dorrovia.utils.fastscroll.quick_adapter.QuickAdapterInterface.QuickAdapterCallback;

import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<QuickViewHolder> implements InternalViewHolderCallback {
    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;
    protected final QuickAdapterCallback<T> mCallback;
    /**
     * The caller's list is stored as given, not copied. onMove and onSwiped change it in place,
     * and subclasses read the row count from it, so any change made outside needs a matching
     * notify call.
     */
    protected final List<T> mData;
    protected final int mDataLayoutResId;

    public BaseQuickAdapter(Context context, @LayoutRes int dataLayoutResId, List<T> data, QuickAdapterCallback<T> callback) {
        mContext = context;
        mDataLayoutResId = dataLayoutResId;

        mData = data;
        mCallback = callback;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onViewAttachedToWindow(QuickViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Hooking every attached holder to this adapter also covers header and footer holders,
        // which are built with no callback.
        holder.setCallback(this);
    }

    @Override
    public void onViewDetachedFromWindow(QuickViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the callback on detach means a click that arrives after the row has left the
        // window reaches no adapter.
        holder.setCallback(null);
    }

    public final List<T> getData() {
        return mData;
    }

    public final boolean isEmpty() {
        return mData.isEmpty();
    }

    public final int getQuickViewHolderDataPosition(QuickViewHolder holder) {
        // Goes through getRealAdapterPosition, so a fake position set on the holder takes priority
        // over RecyclerView's own.
        int adapterPosition = holder.getRealAdapterPosition();
        return convertItemDataPosition(adapterPosition);
    }

    public void onMove(QuickViewHolder viewHolderFrom,
                       QuickViewHolder viewHolderTo) {
        int fromPosition = viewHolderFrom.getRealAdapterPosition();
        int toPosition = viewHolderTo.getRealAdapterPosition();

        // Both rows are converted to data positions before the swap, so header or section rows are
        // left out of the data index. For example, with a header, rows 2 and 3 swap items 1 and 2.
        int fromDataPosition = convertItemDataPosition(fromPosition);
        int toDataPosition = convertItemDataPosition(toPosition);
        // The two items are swapped rather than shifting the range between them, while
        // RecyclerView is told the row moved from one adapter position to the other.
        Collections.swap(mData, fromDataPosition, toDataPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
    public void onSwiped(QuickViewHolder viewHolder) {
        int position = viewHolder.getRealAdapterPosition();
        int dataPosition = convertItemDataPosition(position);
        // The item is removed from the list before the notify call, so the row count RecyclerView
        // reads next is already one lower.
        mData.remove(dataPosition);
        notifyItemRemoved(position);
    }

    @Override
    public final QuickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuickViewHolder holder = onCreateQuickViewHolder(parent, viewType);
        // Runs after the subclass has built the holder, and holders built by
        // createViewHolderTypeData already have their variable views. This is therefore the place
        // to register clickable children by cursor.
        mCallback.onQuickViewHolderCreated(this, holder);
        return holder;
    }



    @Override
    public final void onBindViewHolder(QuickViewHolder holder, int adapterPosition) {
        onBindQuickViewHolder(holder, adapterPosition);
    }

    public final T getItemData(int dataPosition) {
        return mData.get(dataPosition);
    }

    // ------------------ Type.DATA ------------------------

    protected final QuickViewHolder createViewHolderTypeData(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = mLayoutInflater.inflate(mDataLayoutResId, parent, false);
        QuickViewHolder holder = new QuickViewHolder(view, this);

        // The client returns view ids, and their order fixes each view's cursor: ids for a title
        // and an icon, in that order, make cursor 0 the title.
        int[] variableViews = mCallback.getVariableViewsTypeData(this, holder);
        holder.setVariableViews(variableViews);
        return holder;
    }


    /**
     * Takes a data position, not an adapter position; subclasses convert before calling.
     */
    protected final void onBindQuickViewHolderTypeData(QuickViewHolder holder, int dataPosition) {
        T data = getItemData(dataPosition);
        mCallback.onBindQuickViewHolderTypeData(this, holder, data, dataPosition);
    }


    @Override
    public void onViewHolderClick(QuickViewHolder holder) {
        int dataPosition = getQuickViewHolderDataPosition(holder);
        // The data item is looked up at click time, so it reflects the current list; a holder
        // whose adapter position is not yet known maps to no item and its click is ignored.
        if (dataPosition < 0) {
            return;
        }
        mCallback.onItemClick(this, holder, dataPosition, getItemData(dataPosition));
    }

    @Override
    public void onViewHolderLongClick(QuickViewHolder holder) {
        int dataPosition = getQuickViewHolderDataPosition(holder);
        mCallback.onItemLongClick(this, holder, dataPosition, getItemData(dataPosition));
    }

    @Override
    public void onViewHolderChildClick(QuickViewHolder holder, int childId) {
        int dataPosition = getQuickViewHolderDataPosition(holder);
        mCallback.onItemChildClick(this, holder, dataPosition, getItemData(dataPosition), childId);
    }

    @Override
    public void onViewHolderChildLongClick(QuickViewHolder holder, int childId) {
        int dataPosition = getQuickViewHolderDataPosition(holder);
        mCallback.onItemChildLongClick(this, holder, dataPosition, getItemData(dataPosition), childId);
    }

    protected abstract void onBindQuickViewHolder(QuickViewHolder holder, int adapterPosition);

    protected abstract QuickViewHolder onCreateQuickViewHolder(ViewGroup parent, int viewType);

    /**
     * Maps an adapter position to an index into mData. Clicks, moves, swipes and data binding all
     * go through it, so it must give a valid index for each data row.
     */
    public abstract int convertItemDataPosition(int adapterPosition);

    public abstract int convertItemAdapterPosition(int dataPosition);

    @Override
    public abstract int getItemCount();

    @Override
    public abstract int getItemViewType(int adapterPosition);
}
