/*
 * Inflates the copy and share dialog layout and binds its title, message and OK text views. bind
 * takes the root LinearLayout as rootLayout and then finds the three BanglaTextView children by id
 * in the order message, OK, title. It throws a NullPointerException naming the first id not found,
 * so no instance is created with a missing view.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class CopyShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvOK;

  @NonNull
  public final BanglaTextView tvTitle;

  private CopyShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvMessage,
      @NonNull BanglaTextView tvOK, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvMessage = tvMessage;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.copy_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyShareDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong class throws ClassCastException
      // even when every child exists.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvMessage;
      // The typed lookup result is cast to BanglaTextView on assignment, so a view with this id
      // but another class throws ClassCastException rather than breaking out.
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOK;
      BanglaTextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three text views share one type, so swapped arguments would still compile but would
      // bind the wrong views; the order must match the constructor's parameters.
      return new CopyShareDialogBinding((LinearLayout) rootView, rootLayout, tvMessage, tvOK,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
