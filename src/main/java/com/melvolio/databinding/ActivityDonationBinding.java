/*
 * Gives typed references to the views in the activity_donation layout, so callers don't have to
 * look each one up by id. Callers either use inflate, which inflates the layout and hands the root
 * to bind, or call bind on a root that is already inflated. bind searches for each required id in
 * a fixed order and either builds the object or throws, naming the first id it could not find. The
 * home info section is held as its own HomeInfoBinding rather than as a raw view. Every field is
 * final after construction, and getRoot returns the CoordinatorLayout at the top of the hierarchy.
 */
package com.melvolio.databinding;

import com.utils.CustomFontBanglaEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.R;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.utils.AssetImageView;
import com.utils.BanglaButton;
import com.utils.BanglaTextView;

/**
 * Each public field is final and marked non-null. bind builds an instance only after every lookup
 * has succeeded, so a constructed object never holds a null field.
 */
public final class ActivityDonationBinding implements ViewBinding {
  /**
   * This is the same CoordinatorLayout object that rootLayout refers to. It is kept private and
   * exposed only through getRoot.
   */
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
  public final AssetImageView ivAkhiratDonation;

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

  /**
   * Wraps the included home info layout in its own binding, so its children are reached through
   * this nested object instead of a plain view.
   */
  @NonNull
  public final HomeInfoBinding layoutHomeInfo;

  @NonNull
  public final LinearLayout layoutOtherPaymentDetails;

  @NonNull
  public final LinearLayout layoutOtherPaymentTitle;

  @NonNull
  public final LinearLayout layoutSadaqah;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by id. bind casts the root itself into this field, so this field and getRoot return
   * the same instance.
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
  public final AppCompatTextView tvHistoryArrow;

  @NonNull
  public final BanglaTextView tvOtherPaymentTitle;

  @NonNull
  public final BanglaTextView tvSadaqahSector;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * found when this runs.
   */
  private ActivityDonationBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BanglaButton btnSadaqah, @NonNull LinearLayout donationLayout,
      @NonNull CustomFontBanglaEditText etSadaqahAmount, @NonNull FastScrollScrollView fastNestedScrollView,
      @NonNull AssetImageView ivAkhiratDonation, @NonNull AppCompatImageView ivBkash,
      @NonNull AssetImageView ivDonationBox, @NonNull AppCompatImageView ivHistory,
      @NonNull LinearLayout layoutBkashBtn, @NonNull LinearLayout layoutDonationBox,
      @NonNull LinearLayout layoutDonationHistory, @NonNull HomeInfoBinding layoutHomeInfo,
      @NonNull LinearLayout layoutOtherPaymentDetails,
      @NonNull LinearLayout layoutOtherPaymentTitle, @NonNull LinearLayout layoutSadaqah,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootLayout,
      @NonNull RecyclerView rvBanking, @NonNull RecyclerView rvFaqs,
      @NonNull PowerSpinnerView spSadaqah, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull BanglaTextView tvBkash,
      @NonNull BanglaTextView tvDonationBox, @NonNull BanglaTextView tvExpandCollapse,
      @NonNull BanglaTextView tvHistory, @NonNull AppCompatTextView tvHistoryArrow,
      @NonNull BanglaTextView tvOtherPaymentTitle, @NonNull BanglaTextView tvSadaqahSector,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSadaqah = btnSadaqah;
    this.donationLayout = donationLayout;
    this.etSadaqahAmount = etSadaqahAmount;
    this.fastNestedScrollView = fastNestedScrollView;
    this.ivAkhiratDonation = ivAkhiratDonation;
    this.ivBkash = ivBkash;
    this.ivDonationBox = ivDonationBox;
    this.ivHistory = ivHistory;
    this.layoutBkashBtn = layoutBkashBtn;
    this.layoutDonationBox = layoutDonationBox;
    this.layoutDonationHistory = layoutDonationHistory;
    this.layoutHomeInfo = layoutHomeInfo;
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
    this.tvHistoryArrow = tvHistoryArrow;
    this.tvOtherPaymentTitle = tvOtherPaymentTitle;
    this.tvSadaqahSector = tvSadaqahSector;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment, so the root gets no
   * layout params derived from a parent.
   */
  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type while leaving the root detached. Attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    // Attaching happens before bind. If bind then throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, since it is cast to one. Each id below must resolve to a
   * view of the declared type, or the typed assignment fails with a ClassCastException.
   */
  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break carries the failing view's id out to
    // the error path after the block. The block is left normally only through the return.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // this id. A null result is the only thing that breaks out of the block.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSadaqah;
      BanglaButton btnSadaqah = ViewBindings.findChildViewById(rootView, id);
      if (btnSadaqah == null) {
        break missingId;
      }

      id = R.id.donationLayout;
      LinearLayout donationLayout = ViewBindings.findChildViewById(rootView, id);
      if (donationLayout == null) {
        break missingId;
      }

      id = R.id.etSadaqahAmount;
      CustomFontBanglaEditText etSadaqahAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSadaqahAmount == null) {
        break missingId;
      }

      id = R.id.fastNestedScrollView;
      FastScrollScrollView fastNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fastNestedScrollView == null) {
        break missingId;
      }

      id = R.id.ivAkhiratDonation;
      AssetImageView ivAkhiratDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivAkhiratDonation == null) {
        break missingId;
      }

      id = R.id.ivBkash;
      AppCompatImageView ivBkash = ViewBindings.findChildViewById(rootView, id);
      if (ivBkash == null) {
        break missingId;
      }

      id = R.id.ivDonationBox;
      AssetImageView ivDonationBox = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationBox == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.layoutBkashBtn;
      LinearLayout layoutBkashBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBkashBtn == null) {
        break missingId;
      }

      id = R.id.layoutDonationBox;
      LinearLayout layoutDonationBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonationBox == null) {
        break missingId;
      }

      id = R.id.layoutDonationHistory;
      LinearLayout layoutDonationHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutDonationHistory == null) {
        break missingId;
      }

      id = R.id.layoutHomeInfo;
      // The include is looked up as a plain View because its structure is handled by its own
      // binding class, not by this one.
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      // The include is converted to its nested binding right away, before the later ids are
      // searched, so the object is ready for the constructor call.
      HomeInfoBinding binding_layoutHomeInfo = HomeInfoBinding.bind(layoutHomeInfo);

      id = R.id.layoutOtherPaymentDetails;
      LinearLayout layoutOtherPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherPaymentDetails == null) {
        break missingId;
      }

      id = R.id.layoutOtherPaymentTitle;
      LinearLayout layoutOtherPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherPaymentTitle == null) {
        break missingId;
      }

      id = R.id.layoutSadaqah;
      LinearLayout layoutSadaqah = ViewBindings.findChildViewById(rootView, id);
      if (layoutSadaqah == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // There is no lookup for rootLayout; the root itself is reused. This cast runs before
      // rvBanking is searched, so a root of the wrong type fails here with a ClassCastException
      // rather than a missing-id error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.rvBanking;
      RecyclerView rvBanking = ViewBindings.findChildViewById(rootView, id);
      if (rvBanking == null) {
        break missingId;
      }

      id = R.id.rvFaqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      id = R.id.spSadaqah;
      PowerSpinnerView spSadaqah = ViewBindings.findChildViewById(rootView, id);
      if (spSadaqah == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvBkash;
      BanglaTextView tvBkash = ViewBindings.findChildViewById(rootView, id);
      if (tvBkash == null) {
        break missingId;
      }

      id = R.id.tvDonationBox;
      BanglaTextView tvDonationBox = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationBox == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapse;
      BanglaTextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      BanglaTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvHistoryArrow;
      AppCompatTextView tvHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryArrow == null) {
        break missingId;
      }

      id = R.id.tvOtherPaymentTitle;
      BanglaTextView tvOtherPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvSadaqahSector;
      BanglaTextView tvSadaqahSector = ViewBindings.findChildViewById(rootView, id);
      if (tvSadaqahSector == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is passed twice: once as the
      // private root and once as rootLayout.
      return new ActivityDonationBinding((CoordinatorLayout) rootView, appBar, btnSadaqah,
          donationLayout, etSadaqahAmount, fastNestedScrollView, ivAkhiratDonation, ivBkash,
          ivDonationBox, ivHistory, layoutBkashBtn, layoutDonationBox, layoutDonationHistory,
          binding_layoutHomeInfo, layoutOtherPaymentDetails, layoutOtherPaymentTitle,
          layoutSadaqah, progressBar, rootLayout, rvBanking, rvFaqs, spSadaqah, toolbar,
          toolbarLayout, tvBkash, tvDonationBox, tvExpandCollapse, tvHistory, tvHistoryArrow,
          tvOtherPaymentTitle, tvSadaqahSector, tvTitle);
    }
    // For example, if tvHistory is absent, every earlier lookup has passed and id still holds
    // R.id.tvHistory. getResourceName then yields its full name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning, means callers of bind and inflate never receive a
    // partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
