/*
 * Stand-in for SimpleRatingBar's BaseRatingBar (com.github.ome450901:SimpleRatingBar, which no
 * registry serves): a row of five stars drawn with the empty and filled drawables; tapping a star
 * sets the rating to that star and tells the listener.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five equally wide star images. Tapping a star sets the rating to that star's number and
 * reports it with fromUser true, while setRating from code reports false, and the listener is
 * called even when the value is unchanged. The rating is clamped to 0..5, and each star whose
 * index is below the rating is filled, so 2.5 fills three.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private float rating;
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int star = i + 1;
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            imageView.setOnClickListener(v -> setRating(star, true));
            addView(imageView);
        }
    }

    public Drawable getEmptyDrawable() {
        return emptyDrawable;
    }

    public void setEmptyDrawable(Drawable emptyDrawable) {
        this.emptyDrawable = emptyDrawable;
        refreshStars();
    }

    public Drawable getFilledDrawable() {
        return filledDrawable;
    }

    public void setFilledDrawable(Drawable filledDrawable) {
        this.filledDrawable = filledDrawable;
        refreshStars();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        refreshStars();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, this.rating, fromUser);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void refreshStars() {
        for (int i = 0; i < getChildCount(); i++) {
            Drawable drawable = i < rating ? filledDrawable : emptyDrawable;
            ((ImageView) getChildAt(i)).setImageDrawable(drawable == null ? null : drawable.getConstantState() != null
                    ? drawable.getConstantState().newDrawable().mutate() : drawable);
        }
    }
}
