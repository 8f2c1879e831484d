/*
 * Holds typed references to a RelativeLayout-rooted layout with a nested app bar, an image, a
 * RecyclerView, two text views and an inner RelativeLayout. bind finds each child by id in order
 * and wraps the app-bar subtree in its own AppBarBinding as soon as it is found. It builds the
 * object only after the last lookup succeeds. rootLayout is not looked up: it is the root itself,
 * so rootLayout and getRoot return the same object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class MoreApplicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view: the child under R.id.app_bar is passed to AppBarBinding.bind,
   * and only the resulting holder is kept.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatImageView logoCompany;

  @NonNull
  public final RecyclerView moreAppRecyclerview;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BanglaTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final RelativeLayout visitLayout;

  private MoreApplicationBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull AppCompatImageView logoCompany, @NonNull RecyclerView moreAppRecyclerview,
      @NonNull RelativeLayout rootLayout, @NonNull BanglaTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull RelativeLayout visitLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.logoCompany = logoCompany;
    this.moreAppRecyclerview = moreAppRecyclerview;
    this.rootLayout = rootLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.visitLayout = visitLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when asked, so the parent contributes layout params without the
    // inflater returning it in place of the root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.more_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreApplicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs AppBarBinding.bind immediately, so the nested binding's own work happens before
      // logo_company and the remaining ids are looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.logo_company;
      AppCompatImageView logoCompany = ViewBindings.findChildViewById(rootView, id);
      if (logoCompany == null) {
        break missingId;
      }

      id = R.id.more_app_recyclerview;
      RecyclerView moreAppRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (moreAppRecyclerview == null) {
        break missingId;
      }

      // There is no lookup and no break here, because the root is reused. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, before tv1, tv2 and visitLayout are
      // looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv1;
      BanglaTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.visitLayout;
      RelativeLayout visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }

      return new MoreApplicationBinding((RelativeLayout) rootView, binding_appBar, logoCompany,
          moreAppRecyclerview, rootLayout, tv1, tv2, visitLayout);
    }
    // If only visitLayout is absent, every earlier lookup passes, id is R.id.visitLayout at the
    // break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
