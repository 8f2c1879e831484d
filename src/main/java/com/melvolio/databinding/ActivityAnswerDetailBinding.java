/*
 * Gives typed access to the views of the activity_answer_detail layout, four of which are included
 * layouts exposed through their own binding classes. An inflate overload inflates the layout and
 * calls bind. bind resolves each required id in turn, binds each include through its binding's
 * bind, and builds the object through the private constructor. Callers then read views from final
 * fields. Any required view that is not found makes bind throw, so a returned binding is always
 * complete.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.utils.BanglaTextView;

public final class ActivityAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout fullLayout;

  /**
   * Binding types on this and on the other include fields give access to views one level down,
   * inside the included layout.
   */
  @NonNull
  public final LayoutAnswerDetailViewBinding layoutAnswerDetailView;

  @NonNull
  public final LinearLayout layoutRefQues;

  @NonNull
  public final LayoutReferenceBinding layoutReference;

  @NonNull
  public final NavBarLayoutBinding navBarLayout;

  /**
   * Refers to the same view as rootView and getRoot(), since bind assigns it from the root itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvReference;

  @NonNull
  public final FastScrollScrollView scrollView;

  @NonNull
  public final StatusBarLayoutBinding statusBarLayout;

  @NonNull
  public final BanglaTextView tvRefQuesTitle;

  /**
   * Reached only from bind, after every lookup has produced a non-null view.
   */
  private ActivityAnswerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout fullLayout,
      @NonNull LayoutAnswerDetailViewBinding layoutAnswerDetailView,
      @NonNull LinearLayout layoutRefQues, @NonNull LayoutReferenceBinding layoutReference,
      @NonNull NavBarLayoutBinding navBarLayout, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvReference, @NonNull FastScrollScrollView scrollView,
      @NonNull StatusBarLayoutBinding statusBarLayout, @NonNull BanglaTextView tvRefQuesTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.fullLayout = fullLayout;
    this.layoutAnswerDetailView = layoutAnswerDetailView;
    this.layoutRefQues = layoutRefQues;
    this.layoutReference = layoutReference;
    this.navBarLayout = navBarLayout;
    this.rootLayout = rootLayout;
    this.rvReference = rvReference;
    this.scrollView = scrollView;
    this.statusBarLayout = statusBarLayout;
    this.tvRefQuesTitle = tvRefQuesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent create LayoutParams for the root; attaching,
    // if asked, follows, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so id names the view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.full_layout;
      LinearLayout fullLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullLayout == null) {
        break missingId;
      }

      id = R.id.layoutAnswerDetailView;
      View layoutAnswerDetailView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerDetailView == null) {
        break missingId;
      }
      // The included layout's root is bound through LayoutAnswerDetailViewBinding, whose own bind
      // can throw for views missing inside that include.
      LayoutAnswerDetailViewBinding binding_layoutAnswerDetailView = LayoutAnswerDetailViewBinding.bind(layoutAnswerDetailView);

      id = R.id.layoutRefQues;
      LinearLayout layoutRefQues = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefQues == null) {
        break missingId;
      }

      id = R.id.layoutReference;
      View layoutReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutReference == null) {
        break missingId;
      }
      LayoutReferenceBinding binding_layoutReference = LayoutReferenceBinding.bind(layoutReference);

      id = R.id.nav_bar_layout;
      View navBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayout == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBarLayout = NavBarLayoutBinding.bind(navBarLayout);

      // Taken from the root directly with no id check, so it is never the missing view; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rvReference;
      RecyclerView rvReference = ViewBindings.findChildViewById(rootView, id);
      if (rvReference == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The declared FastScrollScrollView type sets the cast, so a view of another class at
      // scrollView throws ClassCastException on assignment.
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      StatusBarLayoutBinding binding_statusBarLayout = StatusBarLayoutBinding.bind(statusBarLayout);

      id = R.id.tvRefQuesTitle;
      BanglaTextView tvRefQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefQuesTitle == null) {
        break missingId;
      }

      // The root is handed in both as rootView and as rootLayout.
      return new ActivityAnswerDetailBinding((RelativeLayout) rootView, binding_appBar, bottomLayout,
          fullLayout, binding_layoutAnswerDetailView, layoutRefQues, binding_layoutReference,
          binding_navBarLayout, rootLayout, rvReference, scrollView, binding_statusBarLayout,
          tvRefQuesTitle);
    }
    // Only the first missing id in lookup order is reported; with both rvReference and
    // tvRefQuesTitle absent, the message names rvReference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
