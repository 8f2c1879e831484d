/*
 * Binds the layout_expanded_faqs resource to typed public fields: a LinearLayout root holding two
 * images, two inner LinearLayouts and three text views. The inflate overloads create the tree
 * unattached, add it to the parent only when asked, and pass it to bind. bind resolves the seven
 * children in a fixed order and either builds the binding or throws, naming the first id it could
 * not find. Every field is final and set once in the private constructor, so instances come only
 * from inflate or bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutExpandedFaqsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage1;

  @NonNull
  public final AppCompatImageView ivImage2;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final AppCompatTextView tvExpandCollapse;

  @NonNull
  public final BanglaTextView tvTitle;

  private LayoutExpandedFaqsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage1, @NonNull AppCompatImageView ivImage2,
      @NonNull LinearLayout layoutMessage, @NonNull LinearLayout layoutTitle,
      @NonNull TextView tvDetails, @NonNull AppCompatTextView tvExpandCollapse,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.layoutMessage = layoutMessage;
    this.layoutTitle = layoutTitle;
    this.tvDetails = tvDetails;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandedFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandedFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_expanded_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandedFaqsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // on the view that was missing. The checks run in field order, so if tvDetails and tvTitle are
    // both absent, the error names tvDetails.
    missingId: {
      id = R.id.ivImage1;
      AppCompatImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      AppCompatImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapse;
      AppCompatTextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // after all seven children were found.
      return new LayoutExpandedFaqsBinding((LinearLayout) rootView, ivImage1, ivImage2,
          layoutMessage, layoutTitle, tvDetails, tvExpandCollapse, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
