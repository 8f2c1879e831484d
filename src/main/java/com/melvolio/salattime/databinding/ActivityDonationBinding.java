/*
 * Binds the activity_donation layout, whose root is a CoordinatorLayout, to 29 typed view fields.
 * inflate loads the layout and passes its root to bind. bind checks each required child in a fixed
 * order and, at the first one absent, throws an exception naming it; if all are present it passes
 * them to the private constructor. rootView and rootLayout hold the same root object. Two of the
 * fields keep the class of the view found: ivDonationBox is an AssetImageView and
 * fastNestedScrollView is a FastScrollScrollView.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.namajtime.R;
import com.utils.AssetImageView;
import com.utils.BanglaButton;
import com.utils.BanglaTextView;
import com.utils.CustomFontBanglaEditText;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;

/**
 * Unqualified R in this class resolves to com.melvolio.namajtime.R through the import, while the
 * layout and most ids are written out as com.melvolio.salattime.R.
 */
public final class ActivityDonationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BanglaButton btnSadaqah;

  @NonNull
  public final LinearLayout donationLayout;

  @NonNull
  public final CustomFontBanglaEditText etSadaqahAmount;

  @NonNull
  public final FastScrollScrollView fastNestedScrollView;

  @NonNull
  public final AppCompatImageView ivBkash;

  @NonNull
  public final AssetImageView ivDonationBox;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final LinearLayout layoutBkashBtn;

  @NonNull
  public final LinearLayout layoutDonationBox;

  @NonNull
  public final LinearLayout layoutDonationHistory;

  @NonNull
  public final LinearLayout layoutOtherPaymentDetails;

  @NonNull
  public final LinearLayout layoutOtherPaymentTitle;

  @NonNull
  public final LinearLayout layoutSadaqah;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same CoordinatorLayout as rootView; it is the root cast in bind, not a child lookup,
   * so it is never the cause of a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView rvBanking;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final PowerSpinnerView spSadaqah;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final BanglaTextView tvBkash;

  @NonNull
  public final BanglaTextView tvDonationBox;

  @NonNull
  public final BanglaTextView tvExpandCollapse;

  @NonNull
  public final BanglaTextView tvHistory;

  @NonNull
  public final BanglaTextView tvOtherPaymentTitle;

  @NonNull
  public final BanglaTextView tvSadaqahSector;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private so that a binding exists only once bind has found every view; the argument order must
   * match the call at the end of bind, because many parameters share a type (eleven BanglaTextView
   * or LinearLayout slots) and a swapped pair would still compile.
   */
  private ActivityDonationBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BanglaButton btnSadaqah, @NonNull LinearLayout donationLayout,
      @NonNull CustomFontBanglaEditText etSadaqahAmount,
      @NonNull FastScrollScrollView fastNestedScrollView, @NonNull AppCompatImageView ivBkash,
      @NonNull AssetImageView ivDonationBox, @NonNull AppCompatImageView ivHistory,
      @NonNull LinearLayout layoutBkashBtn, @NonNull LinearLayout layoutDonationBox,
      @NonNull LinearLayout layoutDonationHistory,
      @NonNull LinearLayout layoutOtherPaymentDetails,
      @NonNull LinearLayout layoutOtherPaymentTitle, @NonNull LinearLayout layoutSadaqah,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootLayout,
      @NonNull RecyclerView rvBanking, @NonNull RecyclerView rvFaqs,
      @NonNull PowerSpinnerView spSadaqah, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull BanglaTextView tvBkash,
      @NonNull BanglaTextView tvDonationBox, @NonNull BanglaTextView tvExpandCollapse,
      @NonNull BanglaTextView tvHistory, @NonNull BanglaTextView tvOtherPaymentTitle,
      @NonNull BanglaTextView tvSadaqahSector, @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSadaqah = btnSadaqah;
    this.donationLayout = donationLayout;
    this.etSadaqahAmount = etSadaqahAmount;
    this.fastNestedScrollView = fastNestedScrollView;
    this.ivBkash = ivBkash;
    this.ivDonationBox = ivDonationBox;
    this.ivHistory = ivHistory;
    this.layoutBkashBtn = layoutBkashBtn;
    this.layoutDonationBox = layoutDonationBox;
    this.layoutDonationHistory = layoutDonationHistory;
    this.layoutOtherPaymentDetails = layoutOtherPaymentDetails;
    this.layoutOtherPaymentTitle = layoutOtherPaymentTitle;
    this.layoutSadaqah = layoutSadaqah;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.rvBanking = rvBanking;
    this.rvFaqs = rvFaqs;
    this.spSadaqah = spSadaqah;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBkash = tvBkash;
    this.tvDonationBox = tvDonationBox;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvHistory = tvHistory;
    this.tvOtherPaymentTitle = tvOtherPaymentTitle;
    this.tvSadaqahSector = tvSadaqahSector;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because unqualified R here means com.melvolio.namajtime.R;
    // inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_donation, parent, false);
    // Attaching is done here rather than by the inflater so that root is always the layout's own
    // root; with attachToParent true a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first required view not found ends the labeled block, and the method throws
   * NullPointerException with that view's resource name instead of returning a partial binding.
   */
  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so whichever check breaks out leaves id holding the id
    // of the view that was missing.
    missingId: {
      // app_bar, progressBar and tvTitle use ids from com.melvolio.namajtime.R. The rest use
      // com.melvolio.salattime.R. A lookup matches only the id value of the R class written at that
      // step.
      id = R.id.app_bar;
      // findChildViewById searches the children of rootView and returns null on no match, which is
      // what each null check below relies on.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.btnSadaqah;
      BanglaButton btnSadaqah = ViewBindings.findChildViewById(rootView, id);
      if (btnSadaqah == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.donationLayout;
      LinearLayout donationLayout = ViewBindings.findChildViewById(rootView, id);
      if (donationLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.etSadaqahAmount;
      CustomFontBanglaEditText etSadaqahAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSadaqahAmount == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.fastNestedScrollView;
      FastScrollScrollView fastNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fastNestedScrollView == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivBkash;
      AppCompatImageView ivBkash = ViewBindings.findChildViewById(rootView, id);
      if (ivBkash == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivDonationBox;
      AssetImageView ivDonationBox = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationBox == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.ivHistory;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutBkashBtn;
      LinearLayout layoutBkashBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashBtn == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutDonationBox;
      LinearLayout layoutDonationBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonationBox == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutDonationHistory;
      LinearLayout layoutDonationHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonationHistory == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutOtherPaymentDetails;
      LinearLayout layoutOtherPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherPaymentDetails == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutOtherPaymentTitle;
      LinearLayout layoutOtherPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherPaymentTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutSadaqah;
      LinearLayout layoutSadaqah = ViewBindings.findChildViewById(rootView, id);
      if (layoutSadaqah == null) {
        break missingId;
      }

      // Like app_bar, this id comes from the imported R; a layout whose progress bar carries only
      // a com.melvolio.salattime.R id would not match here and would throw.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between lookups but is not a check: if the root is not a CoordinatorLayout,
      // ClassCastException is thrown here and the lookups after it never run.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = com.melvolio.salattime.R.id.rvBanking;
      RecyclerView rvBanking = ViewBindings.findChildViewById(rootView, id);
      if (rvBanking == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.rvFaqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.spSadaqah;
      PowerSpinnerView spSadaqah = ViewBindings.findChildViewById(rootView, id);
      if (spSadaqah == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is toolbar_layout while the field is toolbarLayout, so renaming the layout id means
      // editing this line as well.
      id = com.melvolio.salattime.R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvBkash;
      BanglaTextView tvBkash = ViewBindings.findChildViewById(rootView, id);
      if (tvBkash == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvDonationBox;
      BanglaTextView tvDonationBox = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationBox == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvExpandCollapse;
      BanglaTextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvHistory;
      BanglaTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvOtherPaymentTitle;
      BanglaTextView tvOtherPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPaymentTitle == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.tvSadaqahSector;
      BanglaTextView tvSadaqahSector = ViewBindings.findChildViewById(rootView, id);
      if (tvSadaqahSector == null) {
        break missingId;
      }

      // tvTitle is the last check; reaching the return below means all 28 child lookups found a
      // view.
      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rootLayout end up as the same object.
      return new ActivityDonationBinding((CoordinatorLayout) rootView, appBar, btnSadaqah,
          donationLayout, etSadaqahAmount, fastNestedScrollView, ivBkash, ivDonationBox, ivHistory,
          layoutBkashBtn, layoutDonationBox, layoutDonationHistory, layoutOtherPaymentDetails,
          layoutOtherPaymentTitle, layoutSadaqah, progressBar, rootLayout, rvBanking, rvFaqs,
          spSadaqah, toolbar, toolbarLayout, tvBkash, tvDonationBox, tvExpandCollapse, tvHistory,
          tvOtherPaymentTitle, tvSadaqahSector, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; e.g. a
    // missing tvBkash is reported under its com.melvolio.salattime name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
