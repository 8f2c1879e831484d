/*
 * Builds a typed holder for the more_application layout. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up each required child by id and stops at the
 * first one it cannot find; if all are found, it passes them to the private constructor. The
 * holder keeps only final references, so it reflects the tree as it was at bind time. A missing
 * child ends binding with a NullPointerException that names the id.
 */
package com.melvolio.salattime.databinding;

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
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class MoreApplicationBinding implements ViewBinding {
  /**
   * The view the binding was made from; bind casts it to RelativeLayout, so a layout with another
   * top element type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatImageView logoCompany;

  @NonNull
  public final RecyclerView moreAppRecyclerview;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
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
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.more_application, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreApplicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar child is wrapped in its own binding class, and that object, not the raw view,
      // is stored in appBar.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.logo_company;
      AppCompatImageView logoCompany = ViewBindings.findChildViewById(rootView, id);
      if (logoCompany == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.more_app_recyclerview;
      RecyclerView moreAppRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (moreAppRecyclerview == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = com.melvolio.salattime.R.id.tv1;
      BanglaTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.visitLayout;
      RelativeLayout visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }

      return new MoreApplicationBinding((RelativeLayout) rootView, binding_appBar, logoCompany,
          moreAppRecyclerview, rootLayout, tv1, tv2, visitLayout);
    }
    // id still holds the last id tried, which is the one whose lookup came back null;
    // getResourceName turns it into a name of the form package:id/tv2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
