/*
 * Holds a row view together with views picked out of it by id, reached afterwards by an index
 * called a cursor, and offers chained setters that write text, images, colours and progress into
 * them. Clicks and long clicks on the row view, or on children registered by cursor, come back to
 * onClick and onLongClick. These tell the row apart from a child and forward to whatever
 * InternalViewHolderCallback is set at that moment, which the adapter sets on attach. A fake
 * adapter position can stand in for RecyclerView's own in position lookups until its flag is
 * cleared.
 */
package com.dorrovia.utils.fastscroll.quick_adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovia.utils.fastscroll.quick_adapter.QuickAdapterInterface.InternalViewHolderCallback;

public class QuickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Replaced by the adapter on attach and detach; while it is null, clicks are dropped.
     */
    private InternalViewHolderCallback mCallback;
    /**
     * Index i holds the view for the i-th id passed to setVariableViews. It stays null if none
     * were given, and every cursor-based method needs it set.
     */
    @Nullable
    private View[] mVariableViews;
    /**
     * Read only while mHasFakeAdapterPosition is true.
     */
    private int mFakeAdapterPosition;
    private boolean mHasFakeAdapterPosition = false;

    public QuickViewHolder(View itemView, InternalViewHolderCallback callback) {
        super(itemView);
        mCallback = callback;
        // Without a callback the row view gets no click listener, and setting a callback later
        // does not add one.
        if (callback != null)
            itemView.setOnClickListener(this);
    }

    public static boolean isTypeData(RecyclerView.ViewHolder viewHolder) {
        // False for null, for holders of other classes, and for header, footer or section rows.
        return viewHolder != null && viewHolder instanceof QuickViewHolder && viewHolder.getItemViewType() == Type.DATA;
    }

    void setCallback(InternalViewHolderCallback callback) {
        this.mCallback = callback;
    }

    public void setFakeAdapterPosition(int fakePosition) {
        // Also sets the flag, so this value is used until setHasFakeAdapterPosition(false) is
        // called.
        mFakeAdapterPosition = fakePosition;
        mHasFakeAdapterPosition = true;
    }

    public void setHasFakeAdapterPosition(boolean hasFakeAdapterPosition) {
        mHasFakeAdapterPosition = hasFakeAdapterPosition;
    }

    public int getRealAdapterPosition() {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row's position is
        // pending, and that value is passed on unless a fake one is set.
        return mHasFakeAdapterPosition ? mFakeAdapterPosition : getAdapterPosition();
    }

    void setVariableViews(@Nullable int... variableViewsResIds) {
        // A null array leaves any earlier cached views in place.
        if (variableViewsResIds == null) {
            return;
        }

        mVariableViews = new View[variableViewsResIds.length];
        for (int i = 0, length = variableViewsResIds.length; i < length; i++) {
            // findViewById returns null for an id not in this row, so a wrong id only fails when
            // its cursor is used.
            mVariableViews[i] = itemView.findViewById(variableViewsResIds[i]);
        }
    }

    public View getVariableView(int cursor) {
        return mVariableViews[cursor];
    }

    public QuickViewHolder addClickableChildern(int... cursors) {
        for (int cursor : cursors) {
            // Each cursor must index a cached view; such a child's clicks reach onClick, which
            // reports the child's own id.
            mVariableViews[cursor].setOnClickListener(this);
        }
        return this;
    }

    public QuickViewHolder addLongClickableChildren(int... cursors) {
        for (int cursor : cursors) {
            mVariableViews[cursor].setOnLongClickListener(this);
        }
        return this;
    }

    public QuickViewHolder setItemViewLongClickable(boolean longClickable) {
        if (longClickable) {
            itemView.setOnLongClickListener(this);
        } else {
            itemView.setOnLongClickListener(null);
            // Clearing the listener alone would leave the view long-clickable.
            itemView.setLongClickable(false);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            // The row view is told apart from children by identity. A child is reported by its
            // view id, so two children sharing an id look the same to the callback.
            if (v == itemView) {
                mCallback.onViewHolderClick(this);
            } else {
                mCallback.onViewHolderChildClick(this, v.getId());
            }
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
        // Returning true consumes the long press so no click follows it, even when no callback is
        // set.
        return true;
    }

    // *********************** Public Methods **********************

    public QuickViewHolder setBackgroundColor(int cursor, @ColorInt int color) {
        // Setters return this so calls can be chained, for example setText(0,
        // name).setVisibility(1, View.GONE).
        mVariableViews[cursor].setBackgroundColor(color);
        return this;
    }

    @SuppressWarnings("deprecation")
    public QuickViewHolder setBackgroundDrawable(int cursor, Drawable background) {
        mVariableViews[cursor].setBackgroundDrawable(background);
        return this;
    }

    public QuickViewHolder setVisibility(int cursor, int visibility) {
        mVariableViews[cursor].setVisibility(visibility);
        return this;
    }

    public QuickViewHolder setText(int cursor, @StringRes int resId) {
        ((TextView) mVariableViews[cursor]).setText(resId);
        return this;
    }

    public QuickViewHolder setText(int cursor, CharSequence text) {
        ((TextView) mVariableViews[cursor]).setText(text);
        return this;
    }

    public QuickViewHolder setTextColor(int cursor, @ColorInt int color) {
        ((TextView) mVariableViews[cursor]).setTextColor(color);
        return this;
    }

    public QuickViewHolder setImageResource(int cursor, int resId) {
        ((ImageView) mVariableViews[cursor]).setImageResource(resId);
        return this;
    }

    public QuickViewHolder setImageDrawable(int cursor, Drawable drawable) {
        ((ImageView) mVariableViews[cursor]).setImageDrawable(drawable);
        return this;
    }

    public QuickViewHolder setImageBitmap(int cursor, Bitmap bm) {
        ((ImageView) mVariableViews[cursor]).setImageBitmap(bm);
        return this;
    }

    public QuickViewHolder setProgress(int cursor, int progress, int max) {
        ProgressBar progressBar = (ProgressBar) mVariableViews[cursor];
        // Max is set first because ProgressBar clamps progress to its current max; progress 80 of
        // max 200 would otherwise clamp to 100 under the default max.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        return this;
    }

    public QuickViewHolder setProgress(int cursor, int progress) {
        ((ProgressBar) mVariableViews[cursor]).setProgress(progress);
        return this;
    }

    public static final class Type {
        /**
         * The four values are distinct: SECTION, HEADER and FOOTER follow DATA by 1, 2 and 3.
         */
        public static final int DATA = 0xF0000000;
        public static final int SECTION = DATA + 1;
        public static final int HEADER = DATA + 2;
        public static final int FOOTER = DATA + 3;
    }
}
