/*
 * Holds typed references to the views of the theme_bottom_sheet layout: a LinearLayout root, also
 * exposed as bottomSheet, with a LabeledSwitch, two LinearLayout rows, a RecyclerView, a
 * PowerSpinnerView and three BanglaTextViews. inflate builds the layout and hands its root to
 * bind. bind first casts the root, then looks up eight children by id in a fixed order and throws
 * naming the first one missing. rootView, bottomSheet and getRoot() all refer to the same view.
 */
package com.melvolio.databinding;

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
import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ThemeBottomSheetBinding implements ViewBinding {
  /**
   * Backs getRoot(). It is the same object as bottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so changing it changes the root.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LabeledSwitch labeledSwitch;

  @NonNull
  public final LinearLayout layoutAutoTheme;

  @NonNull
  public final LinearLayout layoutIconMode;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as PowerSpinnerView, so the view with id spIconMode must be that class or a subclass.
   * Otherwise the lookup's generic return fails with ClassCastException on assignment.
   */
  @NonNull
  public final PowerSpinnerView spIconMode;

  @NonNull
  public final BanglaTextView tvAutoTheme;

  @NonNull
  public final BanglaTextView tvAutoThemeSub;

  @NonNull
  public final BanglaTextView tvIconMode;

  /**
   * Private, so bind is the only creator, and it runs only after all eight lookups have succeeded.
   */
  private ThemeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LabeledSwitch labeledSwitch,
      @NonNull LinearLayout layoutAutoTheme, @NonNull LinearLayout layoutIconMode,
      @NonNull RecyclerView recyclerView, @NonNull PowerSpinnerView spIconMode,
      @NonNull BanglaTextView tvAutoTheme, @NonNull BanglaTextView tvAutoThemeSub,
      @NonNull BanglaTextView tvIconMode) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.labeledSwitch = labeledSwitch;
    this.layoutAutoTheme = layoutAutoTheme;
    this.layoutIconMode = layoutIconMode;
    this.recyclerView = recyclerView;
    this.spIconMode = spIconMode;
    this.tvAutoTheme = tvAutoTheme;
    this.tvAutoThemeSub = tvAutoThemeSub;
    this.tvIconMode = tvIconMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the LinearLayout itself rather than parent.
    // It is attached below only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.theme_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a LinearLayout therefore
      // throws ClassCastException immediately, and the missing-view path is never reached.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // From here each lookup sets id first, so a break leaves id naming the view that was not
      // found.
      id = R.id.labeledSwitch;
      LabeledSwitch labeledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (labeledSwitch == null) {
        break missingId;
      }

      id = R.id.layoutAutoTheme;
      LinearLayout layoutAutoTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoTheme == null) {
        break missingId;
      }

      id = R.id.layoutIconMode;
      LinearLayout layoutIconMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconMode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spIconMode;
      PowerSpinnerView spIconMode = ViewBindings.findChildViewById(rootView, id);
      if (spIconMode == null) {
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

      // The last lookup. If tvIconMode is the only view missing, the message names tvIconMode.
      id = R.id.tvIconMode;
      BanglaTextView tvIconMode = ViewBindings.findChildViewById(rootView, id);
      if (tvIconMode == null) {
        break missingId;
      }

      // rootView and bottomSheet receive the same view, once through a fresh cast and once through
      // the earlier local.
      return new ThemeBottomSheetBinding((LinearLayout) rootView, bottomSheet, labeledSwitch,
          layoutAutoTheme, layoutIconMode, recyclerView, spIconMode, tvAutoTheme, tvAutoThemeSub,
          tvIconMode);
    }
    // Turns the failed int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
