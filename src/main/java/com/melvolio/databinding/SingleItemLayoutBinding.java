/*
 * Holds typed references to the views of the single_item_layout layout: a LinearLayout root, a
 * CardView expGroup, and two BanglaTextViews for a question title and a status. inflate builds the
 * layout and passes the root to bind. bind looks up the three children by id and throws naming the
 * first one missing. The root is cast only when the object is built.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class SingleItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is set only from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final BanglaTextView tvQuestionTitle;

  @NonNull
  public final BanglaTextView tvStatus;

  /**
   * Private, so instances exist only once bind has found expGroup, tvQuestionTitle and tvStatus.
   */
  private SingleItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView expGroup,
      @NonNull BanglaTextView tvQuestionTitle, @NonNull BanglaTextView tvStatus) {
    this.rootView = rootView;
    this.expGroup = expGroup;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that root is the layout's LinearLayout
    // itself. addView below attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block. id keeps the id that failed, and the code after
    // the block uses it to build the message.
    missingId: {
      id = R.id.expGroup;
      CardView expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      BanglaTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      BanglaTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root here means a non-LinearLayout root throws ClassCastException, but only
      // after all three children were found.
      return new SingleItemLayoutBinding((LinearLayout) rootView, expGroup, tvQuestionTitle,
          tvStatus);
    }
    // Converts the failed int id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
