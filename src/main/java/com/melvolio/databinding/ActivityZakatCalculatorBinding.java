/*
 * Binds the zakat calculator layout, whose LinearLayout root contains an included app bar, an
 * included bottom view, an included notice card and a RecyclerView. Three of the four lookups
 * produce nested bindings rather than views, and bind builds each one as soon as its view is
 * found. The root is exposed twice, through getRoot and through parentLayout.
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

import com.melvolio.R;

public final class ActivityZakatCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LayoutZakatBottomViewBinding bottomView;

  /**
   * Built by LayoutCardNoticeBinding.bind from the view found under R.id.layoutHomeInfo.
   */
  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  /**
   * The root view itself, not a child, which bind fills from the cast root.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityZakatCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LayoutZakatBottomViewBinding bottomView,
      @NonNull LayoutCardNoticeBinding layoutHomeInfo, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomView = bottomView;
    this.layoutHomeInfo = layoutHomeInfo;
    this.parentLayout = parentLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZakatCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but attachment is left to addView below
    // so that bind receives the root.
    View root = inflater.inflate(R.layout.activity_zakat_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZakatCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run app_bar, bottom_view, layoutHomeInfo, recyclerview. The first null exits the
    // block with id still naming that view.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // Built only after the null check above, so LayoutZakatBottomViewBinding.bind is never
      // handed a null view.
      LayoutZakatBottomViewBinding binding_bottomView = LayoutZakatBottomViewBinding.bind(bottomView);

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      // No lookup is done for the root, and a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityZakatCalculatorBinding((LinearLayout) rootView, binding_appBar,
          binding_bottomView, binding_layoutHomeInfo, parentLayout, recyclerview);
    }
    // Example: if bottom_view is missing, app_bar has already been bound, then id is
    // R.id.bottom_view and the exception message names bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
