/*
 * Gives typed access to the single ViewPager of the m_activity_kaida layout. inflate builds the
 * tree and hands its root to bind, which finds kaidaViewPager by id and either returns the binding
 * or throws with the missing id's name.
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
import androidx.viewpager.widget.ViewPager;

import com.melvolio.salattime.R;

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
    // The parent supplies layout params only; the view is added below just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.m_activity_kaida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityKaidaBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.kaidaViewPager;
      ViewPager kaidaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (kaidaViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new MActivityKaidaBinding((LinearLayout) rootView, kaidaViewPager);
    }
    // Only kaidaViewPager can be missing here, so the error always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
