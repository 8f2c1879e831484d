/*
 * Binds the layout_error resource to typed fields. inflate creates the view tree without attaching
 * it, adds it to a parent only when asked, and hands it to bind. bind looks up each required child
 * by id and either builds the binding or throws naming the missing id. The root RelativeLayout is
 * stored twice, as the private root and as linearErrorLayout.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaTextView;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BanglaButton btnErrorRetry;

  @NonNull
  public final RelativeLayout linearErrorLayout;

  @NonNull
  public final BanglaTextView tvCouldNotFetch;

  private LayoutErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull BanglaButton btnErrorRetry, @NonNull RelativeLayout linearErrorLayout,
      @NonNull BanglaTextView tvCouldNotFetch) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.linearErrorLayout = linearErrorLayout;
    this.tvCouldNotFetch = tvCouldNotFetch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself. The parent
    // still supplies layout params, and the add happens just below. A true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnErrorRetry;
      BanglaButton btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      // This field is the root itself, so it is taken by a cast rather than a child lookup. A root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout linearErrorLayout = (RelativeLayout) rootView;

      id = R.id.tvCouldNotFetch;
      BanglaTextView tvCouldNotFetch = ViewBindings.findChildViewById(rootView, id);
      if (tvCouldNotFetch == null) {
        break missingId;
      }

      return new LayoutErrorBinding((RelativeLayout) rootView, btnErrorRetry, linearErrorLayout,
          tvCouldNotFetch);
    }
    // id still holds the lookup that failed, so the message names the first missing view in check
    // order. For example, it names btnErrorRetry when both children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
