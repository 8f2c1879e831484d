/*
 * Collects the views of the hadith_activity screen into typed fields, including two nested
 * bindings for subtrees. inflate always inflates detached and then calls bind. bind walks the
 * required IDs in a fixed order, wraps the app bar and banner subtrees by passing them to their
 * own bind methods, and casts the ConstraintLayout root for rootLayout. The first missing ID ends
 * the walk and is reported in a NullPointerException; otherwise every field is filled and the
 * instance is built.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.hadith_module.databinding.HadithAppBarBinding;
import com.utils.BanglaTextViewQuran;

public final class HadithActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object for the app_bar subtree, not a View itself.
   */
  @NonNull
  public final HadithAppBarBinding appBar;

  /**
   * Likewise a binding for the bannerAdRelativeLayout subtree, built by
   * BannerAdLayoutBinding.bind.
   */
  @NonNull
  public final BannerAdLayoutBinding bannerAdRelativeLayout;

  @NonNull
  public final BanglaTextViewQuran bookButton;

  @NonNull
  public final RecyclerView bookMarkList;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final BanglaTextViewQuran categoryBookmark;

  @NonNull
  public final BanglaTextViewQuran categoryButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ExpandableListView leftDrawerExpandList;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * The same instance as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private HadithActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HadithAppBarBinding appBar,
      @NonNull BannerAdLayoutBinding bannerAdRelativeLayout,
      @NonNull BanglaTextViewQuran bookButton, @NonNull RecyclerView bookMarkList,
      @NonNull LinearLayout buttonLayout, @NonNull BanglaTextViewQuran categoryBookmark,
      @NonNull BanglaTextViewQuran categoryButton, @NonNull FrameLayout contentFrame,
      @NonNull TextView emptyView, @NonNull ExpandableListView leftDrawerExpandList,
      @NonNull ProgressBar progressbar, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerAdRelativeLayout = bannerAdRelativeLayout;
    this.bookButton = bookButton;
    this.bookMarkList = bookMarkList;
    this.buttonLayout = buttonLayout;
    this.categoryBookmark = categoryBookmark;
    this.categoryButton = categoryButton;
    this.contentFrame = contentFrame;
    this.emptyView = emptyView;
    this.leftDrawerExpandList = leftDrawerExpandList;
    this.progressbar = progressbar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is this layout's root. With attachToRoot true it would be the parent,
    // which the casts in bind could not accept.
    View root = inflater.inflate(R.layout.hadith_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // Found as a plain View because only its presence is checked at this step; the typed
      // wrapping comes next.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // No exception from the nested bind is caught here, so one leaves this method before the
      // remaining IDs of this layout are checked.
      HadithAppBarBinding binding_appBar = HadithAppBarBinding.bind(appBar);

      id = R.id.bannerAdRelativeLayout;
      View bannerAdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdRelativeLayout == null) {
        break missingId;
      }
      // Follows the same pattern as the app bar: presence is checked first, then the subtree is
      // wrapped.
      BannerAdLayoutBinding binding_bannerAdRelativeLayout = BannerAdLayoutBinding.bind(bannerAdRelativeLayout);

      id = R.id.book_button;
      BanglaTextViewQuran bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.bookMark_list;
      RecyclerView bookMarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkList == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.category_bookmark;
      BanglaTextViewQuran categoryBookmark = ViewBindings.findChildViewById(rootView, id);
      if (categoryBookmark == null) {
        break missingId;
      }

      id = R.id.category_button;
      BanglaTextViewQuran categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.left_drawer_expand_list;
      ExpandableListView leftDrawerExpandList = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerExpandList == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Cast rather than looked up because this is the root itself. It comes after all child
      // checks, so a missing child is reported before a wrong root type would throw
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new HadithActivityBinding((ConstraintLayout) rootView, binding_appBar,
          binding_bannerAdRelativeLayout, bookButton, bookMarkList, buttonLayout, categoryBookmark,
          categoryButton, contentFrame, emptyView, leftDrawerExpandList, progressbar, rootLayout);
    }
    // Example: if app_bar and bannerAdRelativeLayout exist but book_button does not, the walk
    // stops at the third check with id still equal to R.id.book_button, and that name is put into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
