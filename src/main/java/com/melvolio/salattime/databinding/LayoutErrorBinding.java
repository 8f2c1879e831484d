/*
 * Wraps the error layout: a RelativeLayout root holding a retry button and a message text view.
 * inflate creates the tree and calls bind, which finds the two children by id and reuses the root
 * as a third field. Callers show getRoot and hook the retry button.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaButton;
import com.utils.BanglaTextView;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BanglaButton btnErrorRetry;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot always
   * return the same RelativeLayout.
   */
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
    // No parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; it is done below with addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress so the exception after the block can name the missing view.
    missingId: {
      id = R.id.btnErrorRetry;
      BanglaButton btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so this step cannot fail and leaves id
      // unchanged.
      RelativeLayout linearErrorLayout = (RelativeLayout) rootView;

      id = R.id.tvCouldNotFetch;
      BanglaTextView tvCouldNotFetch = ViewBindings.findChildViewById(rootView, id);
      if (tvCouldNotFetch == null) {
        break missingId;
      }

      return new LayoutErrorBinding((RelativeLayout) rootView, btnErrorRetry, linearErrorLayout,
          tvCouldNotFetch);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
