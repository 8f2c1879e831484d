/*
 * Gives typed access to the LinearLayout root of button_layout and to four required views inside
 * it. inflate builds the tree from that resource, optionally adds it to a parent, and hands it to
 * bind. bind looks up each id in a fixed order. It either constructs the holder with all four
 * views found or throws a NullPointerException naming the first id it could not find.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.R;

public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final BanglaTextView tvNext;

  @NonNull
  public final BanglaTextView tvSkipAll;

  @NonNull
  public final BanglaTextView tvSubHeading;

  private ButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutButton,
      @NonNull BanglaTextView tvNext, @NonNull BanglaTextView tvSkipAll,
      @NonNull BanglaTextView tvSubHeading) {
    this.rootView = rootView;
    this.layoutButton = layoutButton;
    this.tvNext = tvNext;
    this.tvSkipAll = tvSkipAll;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment happens by hand
    // afterwards. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this block and skips the rest, so control lands
    // on the throw below. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.tvNext;
      BanglaTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSkipAll;
      BanglaTextView tvSkipAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipAll == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      BanglaTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing view is reported before a
      // wrong root type could raise ClassCastException.
      return new ButtonLayoutBinding((LinearLayout) rootView, layoutButton, tvNext, tvSkipAll,
          tvSubHeading);
    }
    // getResourceName turns the numeric id into its "package:id/name" form. For example, with
    // layoutButton and tvNext found but tvSkipAll absent, id still holds R.id.tvSkipAll, and the
    // message ends in id/tvSkipAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
