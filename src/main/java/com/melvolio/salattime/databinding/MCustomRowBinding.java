/*
 * Binds the m_custom_row layout, where the LinearLayout root is also exposed as gridviewItem and
 * one textView_2 child is looked up. inflate builds the view and passes it to bind. bind returns a
 * complete binding or throws with the missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextViewAlways;

public final class MCustomRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    View root = inflater.inflate(R.layout.m_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCustomRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout gridviewItem = (LinearLayout) rootView;

    int id;
    // This block can only break if textView_2 is absent, so that is the one id the error can ever
    // name.
    missingId: {
      id = R.id.textView_2;
      BanglaTextViewAlways textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView and gridviewItem are the same LinearLayout instance, cast twice. Code that
      // changes one field is changing the root itself.
      return new MCustomRowBinding((LinearLayout) rootView, gridviewItem, textView2);
    }
    // Resources.getResourceName needs id to exist in the app's resources. It is always one of the
    // R.id constants set above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
