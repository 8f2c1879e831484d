/*
 * Binds the hadith screen. inflate builds the tree from hadith_activity, and bind looks up eleven
 * views under the root in a fixed order, wrapping the two included layouts in their own bindings
 * before storing them. The root is cast last and kept as both rootView and rootLayout. The first
 * view not found ends bind with a NullPointerException naming its id, and the views after it are
 * not looked up.
 */
package com.melvolio.salattime.databinding;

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
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextViewQuran;

/**
 * Binding for hadith_activity with a ConstraintLayout root. appBar and bannerAdRelativeLayout are
 * nested bindings for included layouts. Ids mix com.melvolio.namajtime.R for app_bar with
 * com.melvolio.salattime.R for the others and for the layout.
 */
public final class HadithActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included app_bar layout, built in bind from the view found under that id
   * rather than kept as a plain View.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * Binding for the included banner layout, built from the view found under
   * bannerAdRelativeLayout.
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
   * The same object as rootView; bind stores the cast root twice.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded.
   */
  private HadithActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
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

  /**
   * Inflates with no parent and without attaching, so the root gets no container layout params.
   */
  @NonNull
  public static HadithActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified explicitly because the bare R in this file names the imported
    // com.melvolio.namajtime.R.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.hadith_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithActivityBinding bind(@NonNull View rootView) {
    int id;
    // id follows the view currently being looked up, so a break reports the one that failed. For
    // example, if the first seven views are found but content_frame is missing, the message names
    // content_frame and emptyView onward are not checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found view is wrapped as a whole included layout, so callers reach its children
      // through binding_appBar.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.bannerAdRelativeLayout;
      View bannerAdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdRelativeLayout == null) {
        break missingId;
      }
      // Like app_bar, the banner view is wrapped in its own binding before being stored.
      BannerAdLayoutBinding binding_bannerAdRelativeLayout = BannerAdLayoutBinding.bind(bannerAdRelativeLayout);

      id = com.melvolio.salattime.R.id.book_button;
      BanglaTextViewQuran bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.bookMark_list;
      RecyclerView bookMarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkList == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.category_bookmark;
      BanglaTextViewQuran categoryBookmark = ViewBindings.findChildViewById(rootView, id);
      if (categoryBookmark == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.category_button;
      BanglaTextViewQuran categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.left_drawer_expand_list;
      ExpandableListView leftDrawerExpandList = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerExpandList == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException only when every child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new HadithActivityBinding((ConstraintLayout) rootView, binding_appBar,
          binding_bannerAdRelativeLayout, bookButton, bookMarkList, buttonLayout, categoryBookmark,
          categoryButton, contentFrame, emptyView, leftDrawerExpandList, progressbar, rootLayout);
    }
    // Turns whichever id was assigned last into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
