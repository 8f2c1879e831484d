/*
 * Binds the layout_answer_detail_view layout. It holds the same question header, title and answer
 * views as LayoutAnswerDetailContainerBinding, plus a location row made of a layout, an image and
 * a text view. inflate creates the view tree and passes it to bind. bind checks eight child IDs
 * one by one and takes layoutAnswerDetail from the root itself. It throws with the resource name
 * of the first child not found, so each public field of a returned instance is set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutAnswerDetailViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivLocation;

    /**
     * The same object as rootView, obtained by casting the root rather than by an ID lookup.
     */
    @NonNull
    public final LinearLayout layoutAnswerDetail;

    /**
     * layoutLocation, ivLocation and tvLocation come from three independent lookups. bind only
     * requires that each exists in the tree below the root, not that the image and text sit inside
     * layoutLocation.
     */
    @NonNull
    public final LinearLayout layoutLocation;

    @NonNull
    public final BanglaTextView tvLocation;

    @NonNull
    public final TextView tvQuestionAnswer;

    @NonNull
    public final BanglaTextView tvQuestionAnswerTxt;

    @NonNull
    public final TextView tvQuestionHeader;

    @NonNull
    public final TextView tvQuestionTitle;

    @NonNull
    public final BanglaTextView tvQuestionTitleTxt;

    /**
     * ivLocation comes before layoutAnswerDetail here, matching the field order. Several
     * parameters share a type, so bind must pass its arguments in exactly this order or fields
     * would silently refer to the wrong views.
     */
    private LayoutAnswerDetailViewBinding(@NonNull LinearLayout rootView,
                                          @NonNull AppCompatImageView ivLocation,
                                          @NonNull LinearLayout layoutAnswerDetail,
                                          @NonNull LinearLayout layoutLocation,
                                          @NonNull BanglaTextView tvLocation,
                                          @NonNull TextView tvQuestionAnswer,
                                          @NonNull BanglaTextView tvQuestionAnswerTxt,
                                          @NonNull TextView tvQuestionHeader, @NonNull TextView tvQuestionTitle,
                                          @NonNull BanglaTextView tvQuestionTitleTxt) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.layoutAnswerDetail = layoutAnswerDetail;
        this.layoutLocation = layoutLocation;
        this.tvLocation = tvLocation;
        this.tvQuestionAnswer = tvQuestionAnswer;
        this.tvQuestionAnswerTxt = tvQuestionAnswerTxt;
        this.tvQuestionHeader = tvQuestionHeader;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvQuestionTitleTxt = tvQuestionTitleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnswerDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnswerDetailViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root its layout parameters from
        // parent. The manual addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_answer_detail_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnswerDetailViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ivLocation is checked first, so a layout missing both ivLocation and tvQuestionTitle
            // reports ivLocation.
            id = R.id.ivLocation;
            AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            // This cast sits between lookups. A root of the wrong type throws ClassCastException
            // only if ivLocation was found; if ivLocation is missing, the missing-view exception
            // is thrown first.
            LinearLayout layoutAnswerDetail = (LinearLayout) rootView;

            id = R.id.layoutLocation;
            LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            BanglaTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvQuestionAnswer;
            TextView tvQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionAnswer == null) {
                break missingId;
            }

            // When one of these answer or title views is absent, id already holds its resource ID
            // at the break. The message then names that view, even if later IDs are absent too.
            id = R.id.tvQuestionAnswerTxt;
            BanglaTextView tvQuestionAnswerTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionAnswerTxt == null) {
                break missingId;
            }

            id = R.id.tvQuestionHeader;
            TextView tvQuestionHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionHeader == null) {
                break missingId;
            }

            id = R.id.tvQuestionTitle;
            TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionTitle == null) {
                break missingId;
            }

            id = R.id.tvQuestionTitleTxt;
            BanglaTextView tvQuestionTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionTitleTxt == null) {
                break missingId;
            }

            return new LayoutAnswerDetailViewBinding((LinearLayout) rootView, ivLocation,
                    layoutAnswerDetail, layoutLocation, tvLocation, tvQuestionAnswer,
                    tvQuestionAnswerTxt, tvQuestionHeader, tvQuestionTitle, tvQuestionTitleTxt);
        }
        // Reached only through a break out of the block; id then holds the resource ID of the
        // child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
