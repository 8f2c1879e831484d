/*
 * Binds the view inflated from R.layout.m_custom_row, whose root is a LinearLayout exposed both
 * through getRoot() and as gridviewItem, together with one text view. The inflate overloads create
 * the view, optionally add it to a parent, and call bind. bind casts the root first and then looks
 * up the single child, throwing an exception that names R.id.textView_2 if that child is missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextViewAlways;

public final class MCustomRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of looking it
   * up by ID.
   */
  @NonNull
  public final LinearLayout gridviewItem;

  @NonNull
  public final BanglaTextViewAlways textView2;

  private MCustomRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gridviewItem,
      @NonNull BanglaTextViewAlways textView2) {
    this.rootView = rootView;
    this.gridviewItem = gridviewItem;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.m_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCustomRowBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that gets reported.
    LinearLayout gridviewItem = (LinearLayout) rootView;

    int id;
    missingId: {
      // The resource ID is textView_2 while the field is named textView2, so renaming either side
      // breaks the lookup or the API that callers use.
      id = R.id.textView_2;
      BanglaTextViewAlways textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new MCustomRowBinding((LinearLayout) rootView, gridviewItem, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
