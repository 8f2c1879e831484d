package com.melvolio.book_module.utility.recylerview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the book lists' adapters: keeps the context and an inflater for the subclasses.
 */
public abstract class PtrrvBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context mContext;
    protected final LayoutInflater mInflater;

    public PtrrvBaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /** Nothing to bind at this level; subclasses bind their rows and may call up to here. */
    @Override
    public void onBindViewHolder(VH holder, int position) {
    }
}
