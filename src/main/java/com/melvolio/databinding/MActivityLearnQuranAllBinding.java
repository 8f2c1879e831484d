/*
 * Generated view binding for the m_activity_learn_quran_all layout with a LinearLayout root.
 * Inflate produces the view tree and passes the root to bind, which fetches each card and title
 * view by id. The app bar and the notice card are included layouts, so bind wraps each found view
 * in its own binding (MAppBarNewBinding, LayoutCardNoticeBinding) and stores those instead of the
 * raw views. Lookups stop at the first absent id, and a NullPointerException carrying that id's
 * resource name is thrown. After construction the binding only hands out these stored references.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.CustomText.SubTitleText;
import com.utils.CustomText.TitleText;

public final class MActivityLearnQuranAllBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; rootLayout points at this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included app bar, built inside bind from the view with id app_bar.
   */
  @NonNull
  public final MAppBarNewBinding appBar;

  @NonNull
  public final CardView cvEasyQuranVideo;

  @NonNull
  public final CardView cvLearnQuran;

  @NonNull
  public final CardView cvPureLearnQuran;

  @NonNull
  public final CardView cvQaida;

  @NonNull
  public final CardView cvQuranVideo;

  /**
   * Nested binding of the included notice card, not the raw view; its children are reached through
   * it.
   */
  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  /**
   * The root itself cast to LinearLayout, not a separate child looked up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SubTitleText tvEasyQuranVideoSubTitle;

  @NonNull
  public final TitleText tvEasyQuranVideoTitle;

  @NonNull
  public final SubTitleText tvLearnQuranSubTitle;

  @NonNull
  public final TitleText tvLearnQuranTitle;

  @NonNull
  public final SubTitleText tvPureLearnQuranSubTitle;

  @NonNull
  public final TitleText tvPureLearnQuranTitle;

  @NonNull
  public final TitleText tvQaida;

  @NonNull
  public final SubTitleText tvQuranVideoSubTitle;

  @NonNull
  public final TitleText tvQuranVideoTitle;

  /**
   * Private so instances come only from bind, after every required view has been found.
   */
  private MActivityLearnQuranAllBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarNewBinding appBar, @NonNull CardView cvEasyQuranVideo,
      @NonNull CardView cvLearnQuran, @NonNull CardView cvPureLearnQuran, @NonNull CardView cvQaida,
      @NonNull CardView cvQuranVideo, @NonNull LayoutCardNoticeBinding layoutHomeInfo,
      @NonNull LinearLayout rootLayout, @NonNull SubTitleText tvEasyQuranVideoSubTitle,
      @NonNull TitleText tvEasyQuranVideoTitle, @NonNull SubTitleText tvLearnQuranSubTitle,
      @NonNull TitleText tvLearnQuranTitle, @NonNull SubTitleText tvPureLearnQuranSubTitle,
      @NonNull TitleText tvPureLearnQuranTitle, @NonNull TitleText tvQaida,
      @NonNull SubTitleText tvQuranVideoSubTitle, @NonNull TitleText tvQuranVideoTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvEasyQuranVideo = cvEasyQuranVideo;
    this.cvLearnQuran = cvLearnQuran;
    this.cvPureLearnQuran = cvPureLearnQuran;
    this.cvQaida = cvQaida;
    this.cvQuranVideo = cvQuranVideo;
    this.layoutHomeInfo = layoutHomeInfo;
    this.rootLayout = rootLayout;
    this.tvEasyQuranVideoSubTitle = tvEasyQuranVideoSubTitle;
    this.tvEasyQuranVideoTitle = tvEasyQuranVideoTitle;
    this.tvLearnQuranSubTitle = tvLearnQuranSubTitle;
    this.tvLearnQuranTitle = tvLearnQuranTitle;
    this.tvPureLearnQuranSubTitle = tvPureLearnQuranSubTitle;
    this.tvPureLearnQuranTitle = tvPureLearnQuranTitle;
    this.tvQaida = tvQaida;
    this.tvQuranVideoSubTitle = tvQuranVideoSubTitle;
    this.tvQuranVideoTitle = tvQuranVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityLearnQuranAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityLearnQuranAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.m_activity_learn_quran_all, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityLearnQuranAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failing check breaks out of this labelled block with id left at the failing id, and
    // falls through to the throw below.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Executed right after the app bar is found, so a failure inside the nested bind propagates
      // before any card lookup runs.
      MAppBarNewBinding binding_appBar = MAppBarNewBinding.bind(appBar);

      id = R.id.cvEasyQuranVideo;
      CardView cvEasyQuranVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvEasyQuranVideo == null) {
        break missingId;
      }

      id = R.id.cvLearnQuran;
      CardView cvLearnQuran = ViewBindings.findChildViewById(rootView, id);
      if (cvLearnQuran == null) {
        break missingId;
      }

      id = R.id.cvPureLearnQuran;
      CardView cvPureLearnQuran = ViewBindings.findChildViewById(rootView, id);
      if (cvPureLearnQuran == null) {
        break missingId;
      }

      id = R.id.cvQaida;
      CardView cvQaida = ViewBindings.findChildViewById(rootView, id);
      if (cvQaida == null) {
        break missingId;
      }

      id = R.id.cvQuranVideo;
      CardView cvQuranVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvQuranVideo == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      // Same pattern as the app bar: the raw included view is only a local, and the stored field
      // is the binding built from it.
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      // A root that is not a LinearLayout throws ClassCastException here, after the cards are
      // found and before the title texts are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvEasyQuranVideoSubTitle;
      SubTitleText tvEasyQuranVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyQuranVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.tvEasyQuranVideoTitle;
      TitleText tvEasyQuranVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyQuranVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvLearnQuranSubTitle;
      SubTitleText tvLearnQuranSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnQuranSubTitle == null) {
        break missingId;
      }

      id = R.id.tvLearnQuranTitle;
      TitleText tvLearnQuranTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnQuranTitle == null) {
        break missingId;
      }

      id = R.id.tvPureLearnQuranSubTitle;
      SubTitleText tvPureLearnQuranSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPureLearnQuranSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPureLearnQuranTitle;
      TitleText tvPureLearnQuranTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPureLearnQuranTitle == null) {
        break missingId;
      }

      id = R.id.tvQaida;
      TitleText tvQaida = ViewBindings.findChildViewById(rootView, id);
      if (tvQaida == null) {
        break missingId;
      }

      id = R.id.tvQuranVideoSubTitle;
      SubTitleText tvQuranVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuranVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.tvQuranVideoTitle;
      TitleText tvQuranVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuranVideoTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type,
      // such as two CardView or two TitleText values, would still compile but bind the wrong
      // views.
      return new MActivityLearnQuranAllBinding((LinearLayout) rootView, binding_appBar,
          cvEasyQuranVideo, cvLearnQuran, cvPureLearnQuran, cvQaida, cvQuranVideo,
          binding_layoutHomeInfo, rootLayout, tvEasyQuranVideoSubTitle, tvEasyQuranVideoTitle,
          tvLearnQuranSubTitle, tvLearnQuranTitle, tvPureLearnQuranSubTitle, tvPureLearnQuranTitle,
          tvQaida, tvQuranVideoSubTitle, tvQuranVideoTitle);
    }
    // Only the first missing id is reported; for example, with both cvQaida and tvQaida absent the
    // message names cvQaida because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
