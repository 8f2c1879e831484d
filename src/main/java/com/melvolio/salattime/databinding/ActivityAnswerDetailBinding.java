/*
 * Binds the views of the activity_answer_detail layout, including its included app bar, into typed
 * fields. inflate builds the tree and passes it to bind. bind looks up each required view in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvolio.databinding.AppBarBinding;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;

public final class ActivityAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested AppBarBinding for the included app bar rather than the bare view, so callers
   * reach the app bar's own children through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final LinearLayout layoutRefQues;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvReference;

  @NonNull
  public final FastScrollScrollView scrollView;

  @NonNull
  public final BanglaTextView tvRefQuesTitle;

  private ActivityAnswerDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout fullLayout,
      @NonNull LinearLayout layoutRefQues, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvReference, @NonNull FastScrollScrollView scrollView,
      @NonNull BanglaTextView tvRefQuesTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.fullLayout = fullLayout;
    this.layoutRefQues = layoutRefQues;
    this.rootLayout = rootLayout;
    this.rvReference = rvReference;
    this.scrollView = scrollView;
    this.tvRefQuesTitle = tvRefQuesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.melvolio.salattime.R while the ids in bind use the imported
    // com.melvolio.namajtime.R. Passing parent with attachToRoot false lets it supply layout
    // params, and the view is added once, below, only when attachToParent is true.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is first checked for presence, then its root is handed to AppBarBinding.bind,
      // which binds the app bar's children in its own binding.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.full_layout;
      LinearLayout fullLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.layoutRefQues;
      LinearLayout layoutRefQues = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefQues == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out; a root of another type throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rvReference;
      RecyclerView rvReference = ViewBindings.findChildViewById(rootView, id);
      if (rvReference == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvRefQuesTitle;
      BanglaTextView tvRefQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefQuesTitle == null) {
        break missingId;
      }

      return new ActivityAnswerDetailBinding((RelativeLayout) rootView, binding_appBar, bottomLayout,
          fullLayout, layoutRefQues, rootLayout, rvReference, scrollView, tvRefQuesTitle);
    }
    // Example: if every view but tvRefQuesTitle is present, id still holds R.id.tvRefQuesTitle
    // when the block is left, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
