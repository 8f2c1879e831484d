/*
 * Gives typed access to the views of the m_activity_learn_quran_all layout. That layout has three
 * cards, each with a title and a subtitle text, plus an app bar. inflate builds the tree and
 * passes its root to bind. bind looks up each required child in a fixed order and throws at the
 * first absent one, naming its id. The constructor therefore receives only views that were found.
 * The app bar is wrapped in its own MAppBarNewBinding, which checks the views inside it.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.CustomText.SubTitleText;
import com.utils.CustomText.TitleText;

public final class MActivityLearnQuranAllBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, since bind passes the root view for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses MAppBarNewBinding, so this layout's app bar must contain the views that binding expects,
   * not those of the chapter app bar.
   */
  @NonNull
  public final MAppBarNewBinding appBar;

  @NonNull
  public final CardView cvEasyQuranVideo;

  @NonNull
  public final CardView cvLearnQuran;

  @NonNull
  public final CardView cvQuranVideo;

  /**
   * Not looked up by id; bind stores the cast root view here.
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
  public final SubTitleText tvQuranVideoSubTitle;

  @NonNull
  public final TitleText tvQuranVideoTitle;

  /**
   * Private, so the only way to get an instance is through bind, once every lookup has succeeded.
   */
  private MActivityLearnQuranAllBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarNewBinding appBar, @NonNull CardView cvEasyQuranVideo,
      @NonNull CardView cvLearnQuran, @NonNull CardView cvQuranVideo,
      @NonNull LinearLayout rootLayout, @NonNull SubTitleText tvEasyQuranVideoSubTitle,
      @NonNull TitleText tvEasyQuranVideoTitle, @NonNull SubTitleText tvLearnQuranSubTitle,
      @NonNull TitleText tvLearnQuranTitle, @NonNull SubTitleText tvQuranVideoSubTitle,
      @NonNull TitleText tvQuranVideoTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvEasyQuranVideo = cvEasyQuranVideo;
    this.cvLearnQuran = cvLearnQuran;
    this.cvQuranVideo = cvQuranVideo;
    this.rootLayout = rootLayout;
    this.tvEasyQuranVideoSubTitle = tvEasyQuranVideoSubTitle;
    this.tvEasyQuranVideoTitle = tvEasyQuranVideoTitle;
    this.tvLearnQuranSubTitle = tvLearnQuranSubTitle;
    this.tvLearnQuranTitle = tvLearnQuranTitle;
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
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityLearnQuranAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from com.melvolio.salattime.R while app_bar below uses com.melvolio.namajtime.R;
    // the ids must agree with the inflated layout.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_learn_quran_all, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityLearnQuranAllBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Every break below leaves id set to the view that was not found, and the code after this
    // block reports it.
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // If the app bar's inner views are missing, this nested bind can throw before the cards are
      // checked.
      MAppBarNewBinding binding_appBar = MAppBarNewBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.cvEasyQuranVideo;
      CardView cvEasyQuranVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvEasyQuranVideo == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.cvLearnQuran;
      CardView cvLearnQuran = ViewBindings.findChildViewById(rootView, id);
      if (cvLearnQuran == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.cvQuranVideo;
      CardView cvQuranVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvQuranVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.tvEasyQuranVideoSubTitle;
      SubTitleText tvEasyQuranVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyQuranVideoSubTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvEasyQuranVideoTitle;
      TitleText tvEasyQuranVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyQuranVideoTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvLearnQuranSubTitle;
      SubTitleText tvLearnQuranSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnQuranSubTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvLearnQuranTitle;
      TitleText tvLearnQuranTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnQuranTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvQuranVideoSubTitle;
      SubTitleText tvQuranVideoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuranVideoSubTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvQuranVideoTitle;
      TitleText tvQuranVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuranVideoTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout refer to the same object.
      return new MActivityLearnQuranAllBinding((LinearLayout) rootView, binding_appBar,
          cvEasyQuranVideo, cvLearnQuran, cvQuranVideo, rootLayout, tvEasyQuranVideoSubTitle,
          tvEasyQuranVideoTitle, tvLearnQuranSubTitle, tvLearnQuranTitle, tvQuranVideoSubTitle,
          tvQuranVideoTitle);
    }
    // For example, if cvQuranVideo were absent, id would still hold cvQuranVideo's id and the
    // message would carry that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
