/*
 * Binds the views of the theme_bottom_sheet layout. The LinearLayout root is exposed both through
 * getRoot and as bottomSheet, alongside a LabeledSwitch, a LinearLayout, a RecyclerView and two
 * BanglaTextViews. inflate builds the tree and hands its root to bind, which casts the root and
 * then looks up the five children in order. The object is built only when every child is found;
 * the first missing id becomes a NullPointerException carrying its resource name.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class ThemeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LabeledSwitch labeledSwitch;

  @NonNull
  public final LinearLayout layoutAutoTheme;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvAutoTheme;

  @NonNull
  public final BanglaTextView tvAutoThemeSub;

  private ThemeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LabeledSwitch labeledSwitch,
      @NonNull LinearLayout layoutAutoTheme, @NonNull RecyclerView recyclerView,
      @NonNull BanglaTextView tvAutoTheme, @NonNull BanglaTextView tvAutoThemeSub) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.labeledSwitch = labeledSwitch;
    this.layoutAutoTheme = layoutAutoTheme;
    this.recyclerView = recyclerView;
    this.tvAutoTheme = tvAutoTheme;
    this.tvAutoThemeSub = tvAutoThemeSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. That root is the view bind
    // must treat as bottomSheet, not the parent.
    View root = inflater.inflate(R.layout.theme_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Only the five child lookups can leave this block. If several are missing, the earliest in
    // this order is the one named, e.g. layoutAutoTheme before tvAutoTheme.
    missingId: {
      // bottomSheet is the root itself, not a child, so it needs no lookup and can never be the
      // reported missing view. A root that is not a LinearLayout throws ClassCastException here
      // before any id is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.labeledSwitch;
      // The declared type drives the generic cast, so a view with this id of another class throws
      // ClassCastException rather than being reported missing.
      LabeledSwitch labeledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (labeledSwitch == null) {
        break missingId;
      }

      id = R.id.layoutAutoTheme;
      LinearLayout layoutAutoTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoTheme == null) {
        break missingId;
      }

      // This id is taken from com.melvolio.namajtime.R while the others come from com.melvolio.salattime.R.
      id = com.melvolio.namajtime.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAutoTheme;
      BanglaTextView tvAutoTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTheme == null) {
        break missingId;
      }

      id = R.id.tvAutoThemeSub;
      BanglaTextView tvAutoThemeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoThemeSub == null) {
        break missingId;
      }

      // rootView and bottomSheet are the same object, so getRoot() and the bottomSheet field
      // return one view.
      return new ThemeBottomSheetBinding((LinearLayout) rootView, bottomSheet, labeledSwitch,
          layoutAutoTheme, recyclerView, tvAutoTheme, tvAutoThemeSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
