/*
 * Binds a check item layout with a RelativeLayout root that holds the AppCompatImageView ivCheck
 * and the BanglaTextView tvTitle. inflate loads the layout and passes the root to bind, which
 * looks up ivCheck, then tvTitle, by id. It throws a NullPointerException naming the first one
 * absent; otherwise it stores both with the root through the private constructor.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class LayoutCheckItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final BanglaTextView tvTitle;

  private LayoutCheckItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_check_item, parent, false);
    // attachToParent true with a null parent throws here; when it succeeds, root is added before
    // bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, for the error below.
    int id;
    missingId: {
      // ivCheck is checked first, so if both children are missing the message names ivCheck.
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // This id comes from com.melvolio.namajtime.R, while the layout and ivCheck use
      // com.melvolio.salattime.R.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is only cast here, after both lookups, so a root of another type passes them and
      // then throws ClassCastException.
      return new LayoutCheckItemBinding((RelativeLayout) rootView, ivCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
