/*
 * Binds a notice layout with a LinearLayout root, also exposed as layoutHomeInfo, that contains a
 * MaterialCardView, cvNotice. bind finds cvNotice by id first and only then casts the root. As a
 * result, a missing card is reported before a wrong root type would be.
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

import com.google.android.material.card.MaterialCardView;
import com.melvolio.R;

/**
 * A view binding class for the views in layout file {@code layout_card_notice.xml}
 */
public final class LayoutCardNoticeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvNotice;

  /**
   * The root itself rather than a looked-up descendant; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout layoutHomeInfo;

  private LayoutCardNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvNotice, @NonNull LinearLayout layoutHomeInfo) {
    this.rootView = rootView;
    this.cvNotice = cvNotice;
    this.layoutHomeInfo = layoutHomeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind working on the layout root; the parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_card_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvNotice;
      MaterialCardView cvNotice = ViewBindings.findChildViewById(rootView, id);
      if (cvNotice == null) {
        break missingId;
      }

      // This cast is reached only after cvNotice was found; a non-LinearLayout root then throws
      // ClassCastException.
      LinearLayout layoutHomeInfo = (LinearLayout) rootView;

      return new LayoutCardNoticeBinding((LinearLayout) rootView, cvNotice, layoutHomeInfo);
    }
    // cvNotice is the only lookup, so this message always names cvNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
