/*
 * Holds one row's view and a set of child views picked by id, which are then addressed by their
 * index in that set. It forwards the row's clicks and long clicks to a callback supplied by the
 * adapter. Passing a callback at creation installs the item click listener; long-click and child
 * listeners are opt-in. Chained setters change the picked children by index, casting each to the
 * widget type it needs. An optional fake position, once set, replaces the RecyclerView position in
 * every position lookup the adapters make.
 */
package com.melvolio.core_module.fastscroll.quick_adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class QuickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private QuickAdapterInterface.InternalViewHolderCallback mCallback;
    /**
     * While true, getRealAdapterPosition returns mFakeAdapterPosition instead of
     * getAdapterPosition.
     */
    private boolean mHasFakeAdapterPosition = false;
    private int mFakeAdapterPosition;

    /**
     * Filled by setVariableViews; index i holds the view found for the i-th id.
     */
    private View[] mVariableViews;

    public QuickViewHolder(View itemView, QuickAdapterInterface.InternalViewHolderCallback callback) {
        super(itemView);
        mCallback = callback;
        // A holder made with a null callback never gets an item click listener, so a later
        // setCallback alone does not make its row clickable.
        if (mCallback != null) {
            itemView.setOnClickListener(this);
        }
    }

    void setCallback(QuickAdapterInterface.InternalViewHolderCallback callback) {
        mCallback = callback;
    }

    /**
     * Also turns the fake position on; setHasFakeAdapterPosition(false) goes back to the real
     * position without clearing the stored value.
     */
    public void setFakeAdapterPosition(int fakeAdapterPosition) {
        mFakeAdapterPosition = fakeAdapterPosition;
        mHasFakeAdapterPosition = true;
    }

    public void setHasFakeAdapterPosition(boolean hasFake) {
        mHasFakeAdapterPosition = hasFake;
    }

    public int getRealAdapterPosition() {
        return mHasFakeAdapterPosition ? mFakeAdapterPosition : getAdapterPosition();
    }

    void setVariableViews(int... childViewIds) {
        // A null id array leaves mVariableViews as it was, which is null for a new holder, so
        // index-based setters would then throw.
        if (childViewIds == null) {
            return;
        }
        mVariableViews = new View[childViewIds.length];
        for (int i = 0, length = childViewIds.length; i < length; ++i) {
            // findViewById gives null for an id missing from the row, and that null is stored at
            // this index.
            mVariableViews[i] = itemView.findViewById(childViewIds[i]);
        }
    }

    public View getVariableView(int index) {
        return mVariableViews[index];
    }

    /**
     * Each argument is an index into mVariableViews, not a view id, while the click reported later
     * carries the child's real view id.
     */
    public QuickViewHolder addClickableChildern(int... childViewIds) {
        for (int id : childViewIds) {
            mVariableViews[id].setOnClickListener(this);
        }
        return this;
    }

    public QuickViewHolder addLongClickableChildren(int... childViewIds) {
        for (int id : childViewIds) {
            mVariableViews[id].setOnLongClickListener(this);
        }
        return this;
    }

    /**
     * Clearing the listener alone would leave the view long-clickable, because setting a listener
     * turns that flag on; hence the explicit setLongClickable(false).
     */
    public QuickViewHolder setItemViewLongClickable(boolean clickable) {
        if (clickable) {
            itemView.setOnLongClickListener(this);
        } else {
            itemView.setOnLongClickListener(null);
            itemView.setLongClickable(false);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            // The item view and its children share this listener; identity with itemView tells
            // them apart.
            if (v == itemView) {
                mCallback.onViewHolderClick(this);
                return;
            }
            mCallback.onViewHolderChildClick(this, v.getId());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mCallback != null) {
            if (v == itemView) {
                mCallback.onViewHolderLongClick(this);
            } else {
                mCallback.onViewHolderChildLongClick(this, v.getId());
            }
        }
        // Returning true consumes the long press, so no click follows it, even when there is no
        // callback.
        return true;
    }

    public QuickViewHolder setBackgroundColor(int viewIndex, @ColorInt int color) {
        mVariableViews[viewIndex].setBackgroundColor(color);
        return this;
    }

    public QuickViewHolder setBackgroundDrawable(int viewIndex, Drawable background) {
        mVariableViews[viewIndex].setBackgroundDrawable(background);
        return this;
    }

    public QuickViewHolder setVisibility(int viewIndex, int visibility) {
        mVariableViews[viewIndex].setVisibility(visibility);
        return this;
    }

    public QuickViewHolder setText(int viewIndex, @StringRes int resId) {
        ((TextView) mVariableViews[viewIndex]).setText(resId);
        return this;
    }

    public QuickViewHolder setText(int viewIndex, CharSequence text) {
        ((TextView) mVariableViews[viewIndex]).setText(text);
        return this;
    }

    public QuickViewHolder setTextColor(int viewIndex, @ColorInt int color) {
        ((TextView) mVariableViews[viewIndex]).setTextColor(color);
        return this;
    }

    public QuickViewHolder setImageResource(int viewIndex, @DrawableRes int resId) {
        ((ImageView) mVariableViews[viewIndex]).setImageResource(resId);
        return this;
    }

    public QuickViewHolder setImageDrawable(int viewIndex, Drawable drawable) {
        ((ImageView) mVariableViews[viewIndex]).setImageDrawable(drawable);
        return this;
    }

    public QuickViewHolder setImageBitmap(int viewIndex, Bitmap bm) {
        ((ImageView) mVariableViews[viewIndex]).setImageBitmap(bm);
        return this;
    }

    /**
     * Max is set first so the new progress is not clamped against the old maximum.
     */
    public QuickViewHolder setProgress(int viewIndex, int progress, int max) {
        ProgressBar progressBar = (ProgressBar) mVariableViews[viewIndex];
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        return this;
    }

    public QuickViewHolder setProgress(int viewIndex, int progress) {
        ProgressBar progressBar = (ProgressBar) mVariableViews[viewIndex];
        progressBar.setProgress(progress);
        return this;
    }

    /**
     * False for null, for holders of other classes, and for header, footer and section rows.
     */
    public static boolean isTypeData(RecyclerView.ViewHolder viewHolder) {
        return viewHolder != null && (viewHolder instanceof QuickViewHolder) && viewHolder.getItemViewType() == Type.DATA;
    }

    /**
     * Four distinct view type values that getItemViewType returns and the adapters compare in
     * their create and bind steps.
     */
    public static final class Type {

        public static final int HEADER = -268435454;

        public static final int SECTION = -268435455;

        public static final int DATA = -268435456;

        public static final int FOOTER = -268435453;

    }

}
