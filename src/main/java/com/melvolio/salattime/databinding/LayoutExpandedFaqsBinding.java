/*
 * Provides typed access to an expandable FAQ entry laid out under a LinearLayout root: two images,
 * two inner LinearLayouts and three text views. inflate builds the tree from
 * R.layout.layout_expanded_faqs and calls bind. bind checks all seven children in order before it
 * creates the holder. Callers use the title, detail and expand/collapse views through the public
 * fields and attach getRoot wherever the entry is shown.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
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

  /**
   * Private constructor; instances come only from bind, so all seven view fields are non-null by
   * the time anyone sees them.
   */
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
    // Delegates with a null parent and false, giving a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandedFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true the addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_expanded_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandedFaqsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order, and each assigns id before searching. The first null result
    // jumps past the return with id set to that view, so later views are not checked. For example,
    // if layoutTitle is absent, ivImage1, ivImage2 and layoutMessage have already been found, and
    // layoutTitle is named in the error.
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

      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a LinearLayout.
      return new LayoutExpandedFaqsBinding((LinearLayout) rootView, ivImage1, ivImage2, layoutMessage,
          layoutTitle, tvDetails, tvExpandCollapse, tvTitle);
    }
    // Runs only after a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
