/*
 * Holds a typed reference to the single ArabicSubTitle named wordTextView inside the m_singal_item
 * tree, alongside its LinearLayout root. The inflate overloads build the tree and pass it to bind,
 * which needs that one child to exist.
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
import com.utils.CustomText.ArabicSubTitle;

public final class MSingalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArabicSubTitle wordTextView;

  private MSingalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ArabicSubTitle wordTextView) {
    this.rootView = rootView;
    this.wordTextView = wordTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MSingalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSingalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a non-null parent is required, since the root is added to it by
    // hand after inflation.
    View root = inflater.inflate(R.layout.m_singal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSingalItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.wordTextView;
      ArabicSubTitle wordTextView = ViewBindings.findChildViewById(rootView, id);
      if (wordTextView == null) {
        break missingId;
      }

      // Requires the top view to be a LinearLayout; another type throws ClassCastException.
      return new MSingalItemBinding((LinearLayout) rootView, wordTextView);
    }
    // With only one lookup, the message always names wordTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
