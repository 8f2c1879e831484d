/*
 * Generated view binding for the m_activity_kaida layout, whose single required child is a
 * ViewPager under a LinearLayout root. Inflate delegates to bind, which either returns the binding
 * or throws a NullPointerException naming the missing pager id.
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
import androidx.viewpager.widget.ViewPager;

import com.melvolio.R;

public final class MActivityKaidaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager kaidaViewPager;

  private MActivityKaidaBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager kaidaViewPager) {
    this.rootView = rootView;
    this.kaidaViewPager = kaidaViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityKaidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityKaidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching to parent, when
    // requested, happens afterwards by hand.
    View root = inflater.inflate(R.layout.m_activity_kaida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityKaidaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.kaidaViewPager;
      ViewPager kaidaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (kaidaViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new MActivityKaidaBinding((LinearLayout) rootView, kaidaViewPager);
    }
    // Reached only by breaking out of the block, so id is always R.id.kaidaViewPager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
