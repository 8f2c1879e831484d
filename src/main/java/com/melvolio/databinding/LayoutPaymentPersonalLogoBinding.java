/*
 * Gives typed access to the views of the layout_payment_personal_logo tree: a CardView root, an
 * image view, a linear container and a text view. The inflate overloads create the tree from that
 * layout and delegate to bind. bind validates the children and builds the only instance, whose
 * fields are all non-null. The root is kept privately for getRoot and is also exposed as cardView,
 * so both refer to one view.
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
import com.utils.AssetImageView;
import com.utils.BanglaTextView;

public final class LayoutPaymentPersonalLogoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id; bind fills it by casting the root, so it is identical to getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AssetImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final BanglaTextView textView;

  private LayoutPaymentPersonalLogoBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AssetImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull BanglaTextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentPersonalLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentPersonalLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent is passed only so the root gets
    // matching layout params, and the code below adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_payment_personal_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentPersonalLogoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast comes first and sets no id, so a root of the wrong class throws a
      // ClassCastException instead of reaching the missing-view exception below.
      CardView cardView = (CardView) rootView;

      id = R.id.imageView;
      AssetImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      // The assignment checks the view's class, so a view with this id that is not an
      // AssetImageView or BanglaTextView fails with a ClassCastException, not a missing-view
      // error.
      BanglaTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutPaymentPersonalLogoBinding((CardView) rootView, cardView, imageView,
          linearLayout, textView);
    }
    // The message uses the resource name of the last id assigned, which is the first child not
    // found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
