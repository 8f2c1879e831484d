/*
 * Wraps a RecyclerView row and gives indexed access to selected child views, so callbacks can set
 * text, images, colors, visibility and progress by a small index instead of repeated lookups. The
 * child views are found once from an id array given after creation, and each setter returns the
 * holder so calls can be chained. Clicks and long clicks on the row or on chosen children go to an
 * internal callback, which the adapter links on attach and clears on detach. A position override
 * can replace the RecyclerView adapter position for callers that read getRealAdapterPosition.
 */
package com.utils.fastscroll.quick_adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class QuickViewHolder extends RecyclerView.ViewHolder //
        implements View.OnClickListener, View.OnLongClickListener {

    public QuickViewHolder(View itemView, QuickAdapterInterface.InternalViewHolderCallback callback) {
        super(itemView);
        mCallback = callback;

        // Only holders built with a callback get an item click listener; the header adapter builds
        // its header and footer holders with null, so they never report item clicks.
        if(callback != null) {
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Indexed by varId, the position of a view's id in the array passed to setVariableViews; stays
     * null until that method receives a non-null array.
     */
    private View[] mVariableViews;
    private QuickAdapterInterface.InternalViewHolderCallback mCallback;

    /**
     * When set, getRealAdapterPosition returns mFakeAdapterPosition instead of the RecyclerView
     * position until cleared with setHasFakeAdapterPosition(false).
     */
    private boolean mHasFakeAdapterPosition = false;
    private int mFakeAdapterPosition;

    public static boolean isTypeData(RecyclerView.ViewHolder viewHolder) {
        // Also requires the DATA view type, so header, footer and section rows return false.
        return viewHolder != null
                && viewHolder instanceof QuickViewHolder
                && viewHolder.getItemViewType() == Type.DATA;
    }

    void setCallback(QuickAdapterInterface.InternalViewHolderCallback callback) {
        mCallback = callback;
    }

    public void setFakeAdapterPosition(int fakeAdapterPosition) {
        mFakeAdapterPosition = fakeAdapterPosition;
        mHasFakeAdapterPosition = true;
    }

    /**
     * mFakeAdapterPosition is left unchanged, so passing true again restores the last value given
     * to setFakeAdapterPosition.
     */
    public void setHasFakeAdapterPosition(boolean b) {
        mHasFakeAdapterPosition = b;
    }

    public int getRealAdapterPosition() {
        // getAdapterPosition reports RecyclerView.NO_POSITION, which is -1, when the row's
        // position is not yet known.
        return mHasFakeAdapterPosition ? mFakeAdapterPosition : getAdapterPosition();
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // base
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    void setVariableViews(int... resIds) {
        if (resIds != null) {
            mVariableViews = new View[resIds.length];

            final int size = resIds.length;
            for (int i = 0; i < size; i++) {
                // Each view is looked up once here, so setters index the array instead of
                // searching the view tree on every bind.
                mVariableViews[i] = itemView.findViewById(resIds[i]);
            }
        }
    }

    public View getVariableView(int varId) {
        // varId is an array index, not a view id.
        return mVariableViews[varId];
    }

    public QuickViewHolder addClickableChildern(int... varIds) {
        for (int i: varIds) {
            // The holder itself listens, so onClick tells these children apart from the row by
            // comparing the clicked view with itemView.
            mVariableViews[i].setOnClickListener(this);
        }
        return this;
    }

    public QuickViewHolder addLongClickableChildren(int... varIds) {
        for (int i: varIds) {
            mVariableViews[i].setOnLongClickListener(this);
        }
        return this;
    }

    public QuickViewHolder setItemViewLongClickable(boolean b) {
        if (b) {
            itemView.setOnLongClickListener(this);
        } else {
            itemView.setOnLongClickListener(null);
            // Clearing the listener alone leaves the view long-clickable, so the flag is reset as
            // well.
            itemView.setLongClickable(false);
        }
        return this;
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // click events
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        if(mCallback != null) {
            if (v == itemView) {
                mCallback.onViewHolderClick(this);
            } else {
                // The child is identified to the adapter by its view id, not by its varId.
                mCallback.onViewHolderChildClick(this, v.getId());
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if(mCallback != null) {
            if (v == itemView) {
                mCallback.onViewHolderLongClick(this);
            } else {
                mCallback.onViewHolderChildLongClick(this, v.getId());
            }
        }

        // The long click is always consumed, even with no callback, so no ordinary click follows
        // it.
        return true;
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // View Setter
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public QuickViewHolder setBackgroundColor(int varId, int color) {
        final View view = mVariableViews[varId];
        view.setBackgroundColor(color);
        return this;
    }

    public QuickViewHolder setBackgroundDrawable(int varId, Drawable drawable) {
        final View view = mVariableViews[varId];
        view.setBackgroundDrawable(drawable);
        return this;
    }

    public QuickViewHolder setVisibility(int varId, int visibility) {
        final View view = mVariableViews[varId];
        view.setVisibility(visibility);
        return this;
    }

    public QuickViewHolder setText(int varId, int strId) {
        // The cast expects the view at varId to be a TextView; the image and progress setters
        // below expect ImageView and ProgressBar in the same way.
        final TextView view = (TextView) mVariableViews[varId];
        view.setText(strId);
        return this;
    }

    public QuickViewHolder setText(int varId, CharSequence text) {
        final TextView view = (TextView) mVariableViews[varId];
        view.setText(text);
        return this;
    }

    public QuickViewHolder setTextColor(int varId, int color) {
        final TextView view = (TextView) mVariableViews[varId];
        view.setTextColor(color);
        return this;
    }

    public QuickViewHolder setImageResource(int varId, int resId) {
        final ImageView view = (ImageView) mVariableViews[varId];
        view.setImageResource(resId);
        return this;
    }

    public QuickViewHolder setImageDrawable(int varId, Drawable drawable) {
        final ImageView view = (ImageView) mVariableViews[varId];
        view.setImageDrawable(drawable);
        return this;
    }

    public QuickViewHolder setImageBitmap(int varId, Bitmap bitmap){
        final ImageView view = (ImageView) mVariableViews[varId];
        view.setImageBitmap(bitmap);
        return this;
    }

    public QuickViewHolder setProgress(int varId, int progress, int max) {
        final ProgressBar view = (ProgressBar) mVariableViews[varId];
        // The maximum is set before the progress, so the new value is checked against the new
        // range.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public QuickViewHolder setProgress(int varId, int progress){
        final ProgressBar view = (ProgressBar) mVariableViews[varId];
        view.setProgress(progress);
        return this;
    }

    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // type
    /// /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static final class Type {
        /**
         * The four types are consecutive values starting at DATA, so each is distinct.
         */
        public static final int DATA = 0xF << 28;
        public static final int SECTION = DATA + 1;
        public static final int HEADER = SECTION + 1;
        public static final int FOOTER = HEADER + 1;
    }
}
