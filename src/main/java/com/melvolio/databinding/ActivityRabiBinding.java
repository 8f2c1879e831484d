/*
 * Binds the activity_rabi layout: an included app bar, two biography sections in separate
 * containers, a fast-scrolling scroll view and a set of text views. inflate builds the tree and
 * calls bind, which looks up thirteen required children in a fixed order and builds the binding
 * only if all are found. The first absent child ends the search and is reported by resource name.
 * The included app bar is not kept as a raw view but is converted into its own AppBarBinding.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.ArabicTextViewQuran;
import com.utils.BanglaTextView;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;

public final class ActivityRabiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view found under app_bar, not that view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout layoutBiographyAr;

  @NonNull
  public final LinearLayout layoutBiographyBn;

  @NonNull
  public final FastScrollScrollView scrollView;

  /**
   * tvBiographyAr and tvTitleAr are ArabicTextViewQuran, while the other text fields are
   * BanglaTextView. The layout must declare matching types, or the generic lookup fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final ArabicTextViewQuran tvBiographyAr;

  @NonNull
  public final BanglaTextView tvBiographyArMore;

  @NonNull
  public final BanglaTextView tvBiographyArTitle;

  @NonNull
  public final BanglaTextView tvBiographyBn;

  @NonNull
  public final BanglaTextView tvBiographyBnMore;

  @NonNull
  public final BanglaTextView tvBiographyBnTitle;

  @NonNull
  public final BanglaTextView tvDeathYear;

  @NonNull
  public final BanglaTextView tvTabka;

  @NonNull
  public final ArabicTextViewQuran tvTitleAr;

  /**
   * Private, so instances come only from bind, which passes an argument here only after every
   * lookup has returned a non-null view.
   */
  private ActivityRabiBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout layoutBiographyAr, @NonNull LinearLayout layoutBiographyBn,
      @NonNull FastScrollScrollView scrollView, @NonNull ArabicTextViewQuran tvBiographyAr,
      @NonNull BanglaTextView tvBiographyArMore, @NonNull BanglaTextView tvBiographyArTitle,
      @NonNull BanglaTextView tvBiographyBn, @NonNull BanglaTextView tvBiographyBnMore,
      @NonNull BanglaTextView tvBiographyBnTitle, @NonNull BanglaTextView tvDeathYear,
      @NonNull BanglaTextView tvTabka, @NonNull ArabicTextViewQuran tvTitleAr) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutBiographyAr = layoutBiographyAr;
    this.layoutBiographyBn = layoutBiographyBn;
    this.scrollView = scrollView;
    this.tvBiographyAr = tvBiographyAr;
    this.tvBiographyArMore = tvBiographyArMore;
    this.tvBiographyArTitle = tvBiographyArTitle;
    this.tvBiographyBn = tvBiographyBn;
    this.tvBiographyBnMore = tvBiographyBnMore;
    this.tvBiographyBnTitle = tvBiographyBnTitle;
    this.tvDeathYear = tvDeathYear;
    this.tvTabka = tvTabka;
    this.tvTitleAr = tvTitleAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRabiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRabiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_rabi, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRabiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids come from two R classes, com.melvolio.namajtime.R and com.melvolio.R; a view renamed in the
      // layout must keep the id in whichever class this line reads.
      id = com.melvolio.namajtime.R.id.app_bar;
      // This is the first step, so a missing app bar stops bind before any other lookup.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after the null check, so AppBarBinding.bind always receives a found view. Any
      // exception it throws propagates out of this bind.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layoutBiographyAr;
      LinearLayout layoutBiographyAr = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiographyAr == null) {
        break missingId;
      }

      id = R.id.layoutBiographyBn;
      LinearLayout layoutBiographyBn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiographyBn == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.scrollView;
      // Typed as FastScrollScrollView, so a view of another scroll class under this id would fail
      // the assignment cast.
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBiographyAr;
      ArabicTextViewQuran tvBiographyAr = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyAr == null) {
        break missingId;
      }

      id = R.id.tvBiographyArMore;
      BanglaTextView tvBiographyArMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyArMore == null) {
        break missingId;
      }

      id = R.id.tvBiographyArTitle;
      BanglaTextView tvBiographyArTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyArTitle == null) {
        break missingId;
      }

      id = R.id.tvBiographyBn;
      BanglaTextView tvBiographyBn = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyBn == null) {
        break missingId;
      }

      id = R.id.tvBiographyBnMore;
      BanglaTextView tvBiographyBnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyBnMore == null) {
        break missingId;
      }

      id = R.id.tvBiographyBnTitle;
      BanglaTextView tvBiographyBnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyBnTitle == null) {
        break missingId;
      }

      id = R.id.tvDeathYear;
      BanglaTextView tvDeathYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDeathYear == null) {
        break missingId;
      }

      id = R.id.tvTabka;
      BanglaTextView tvTabka = ViewBindings.findChildViewById(rootView, id);
      if (tvTabka == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirteen views were found.
      id = R.id.tvTitleAr;
      ArabicTextViewQuran tvTitleAr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAr == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeds, so a wrong root
      // type surfaces only when all children exist.
      return new ActivityRabiBinding((LinearLayout) rootView, binding_appBar, layoutBiographyAr,
          layoutBiographyBn, scrollView, tvBiographyAr, tvBiographyArMore, tvBiographyArTitle,
          tvBiographyBn, tvBiographyBnMore, tvBiographyBnTitle, tvDeathYear, tvTabka, tvTitleAr);
    }
    // id still holds the value set by the step that broke out. For example, if tvDeathYear is
    // absent the message names tvDeathYear, not tvTabka or tvTitleAr, which were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
