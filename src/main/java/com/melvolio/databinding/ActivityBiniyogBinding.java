/*
 * Gives typed access to the views of the activity_biniyog layout, whose top element must be a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up each required
 * child by ID in a fixed order and wraps the five included sub-layouts in their own binding
 * classes. Only then does it call the private constructor. A missing ID ends bind with a
 * NullPointerException naming that ID, so any instance that exists holds every reference and never
 * a null one.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.AssetImageView;
import com.utils.BanglaTextView;

/**
 * Groups the screen's views into sections for the header, banking, history, land purchase and
 * zakat fitra parts. Each section has a card, a linear layout and a title text. Three of them also
 * carry an image sub-binding, and the header carries an AssetImageView. The app bar, notice card,
 * scroll view, progress bar and banking list sit alongside these sections.
 */
public final class ActivityBiniyogBinding implements ViewBinding {
  /**
   * The tree's top view; getRoot returns it, and rootLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included app bar through AppBarModernBinding, so its inner views are reached through
   * that object rather than through fields here.
   */
  @NonNull
  public final AppBarModernBinding appBar;

  @NonNull
  public final LinearLayout biniyogLayout;

  @NonNull
  public final CardView cardViewBanking;

  @NonNull
  public final CardView cardViewBiniyogHeader;

  @NonNull
  public final CardView cardViewBiniyogHistory;

  @NonNull
  public final CardView cardViewLandPurchase;

  @NonNull
  public final CardView cardViewZakatFitraSection;

  @NonNull
  public final AssetImageView ivBiniyogHeader;

  @NonNull
  public final LinearLayout layoutBanking;

  @NonNull
  public final LinearLayout layoutBiniyogHeader;

  @NonNull
  public final LinearLayout layoutBiniyogHistory;

  /**
   * One of three fields of type CardItemImageBinding; each wraps a separate include, so they share
   * a shape but not their views.
   */
  @NonNull
  public final CardItemImageBinding layoutBiniyogHistoryImage;

  /**
   * Nested binding for the included notice card; its children are reached through this object.
   */
  @NonNull
  public final LayoutCardNoticeBinding layoutHomeInfo;

  @NonNull
  public final LinearLayout layoutLandPurchase;

  @NonNull
  public final CardItemImageBinding layoutLandPurchaseImage;

  @NonNull
  public final CardItemImageBinding layoutZakatFitraImage;

  @NonNull
  public final LinearLayout layoutZakatFitraSection;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled by casting the root itself rather than by an ID lookup, so it always refers to the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The list for the banking section; this class only exposes it and sets up no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvBanking;

  @NonNull
  public final BanglaTextView tvBankingTitle;

  @NonNull
  public final BanglaTextView tvBiniyogHeader;

  @NonNull
  public final BanglaTextView tvHistory;

  @NonNull
  public final BanglaTextView tvLandPurchase;

  @NonNull
  public final BanglaTextView tvZakatFitraSection;

  /**
   * Only bind calls this, after all lookups and nested binds have succeeded, so every argument is
   * non-null; the body just stores each one in its field.
   */
  private ActivityBiniyogBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarModernBinding appBar, @NonNull LinearLayout biniyogLayout,
      @NonNull CardView cardViewBanking, @NonNull CardView cardViewBiniyogHeader,
      @NonNull CardView cardViewBiniyogHistory, @NonNull CardView cardViewLandPurchase,
      @NonNull CardView cardViewZakatFitraSection, @NonNull AssetImageView ivBiniyogHeader,
      @NonNull LinearLayout layoutBanking, @NonNull LinearLayout layoutBiniyogHeader,
      @NonNull LinearLayout layoutBiniyogHistory, @NonNull CardItemImageBinding layoutBiniyogHistoryImage,
      @NonNull LayoutCardNoticeBinding layoutHomeInfo, @NonNull LinearLayout layoutLandPurchase,
      @NonNull CardItemImageBinding layoutLandPurchaseImage,
      @NonNull CardItemImageBinding layoutZakatFitraImage,
      @NonNull LinearLayout layoutZakatFitraSection, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvBanking, @NonNull BanglaTextView tvBankingTitle,
      @NonNull BanglaTextView tvBiniyogHeader, @NonNull BanglaTextView tvHistory,
      @NonNull BanglaTextView tvLandPurchase, @NonNull BanglaTextView tvZakatFitraSection) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.biniyogLayout = biniyogLayout;
    this.cardViewBanking = cardViewBanking;
    this.cardViewBiniyogHeader = cardViewBiniyogHeader;
    this.cardViewBiniyogHistory = cardViewBiniyogHistory;
    this.cardViewLandPurchase = cardViewLandPurchase;
    this.cardViewZakatFitraSection = cardViewZakatFitraSection;
    this.ivBiniyogHeader = ivBiniyogHeader;
    this.layoutBanking = layoutBanking;
    this.layoutBiniyogHeader = layoutBiniyogHeader;
    this.layoutBiniyogHistory = layoutBiniyogHistory;
    this.layoutBiniyogHistoryImage = layoutBiniyogHistoryImage;
    this.layoutHomeInfo = layoutHomeInfo;
    this.layoutLandPurchase = layoutLandPurchase;
    this.layoutLandPurchaseImage = layoutLandPurchaseImage;
    this.layoutZakatFitraImage = layoutZakatFitraImage;
    this.layoutZakatFitraSection = layoutZakatFitraSection;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.rvBanking = rvBanking;
    this.tvBankingTitle = tvBankingTitle;
    this.tvBiniyogHeader = tvBiniyogHeader;
    this.tvHistory = tvHistory;
    this.tvLandPurchase = tvLandPurchase;
    this.tvZakatFitraSection = tvZakatFitraSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored LinearLayout root, the view a caller places on screen or adds to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityBiniyogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiniyogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout's own root rather than the
    // parent. A non-null parent still shapes the root's layout params, and attaching happens by
    // hand with addView just below.
    View root = inflater.inflate(R.layout.activity_biniyog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so the returned object wraps the same view that now sits
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBiniyogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; each step sets it first, so after a failed lookup it
    // still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below. Because lookups follow the order shown, if both biniyogLayout and rvBanking
    // were absent, the error would name biniyogLayout.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is found as a plain View and handed to AppBarModernBinding.bind, which
      // performs its own lookups inside it and may throw for its own missing IDs before any later
      // view here is checked.
      AppBarModernBinding binding_appBar = AppBarModernBinding.bind(appBar);

      id = R.id.biniyogLayout;
      LinearLayout biniyogLayout = ViewBindings.findChildViewById(rootView, id);
      if (biniyogLayout == null) {
        break missingId;
      }

      id = R.id.cardViewBanking;
      CardView cardViewBanking = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBanking == null) {
        break missingId;
      }

      id = R.id.cardViewBiniyogHeader;
      CardView cardViewBiniyogHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBiniyogHeader == null) {
        break missingId;
      }

      id = R.id.cardViewBiniyogHistory;
      CardView cardViewBiniyogHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBiniyogHistory == null) {
        break missingId;
      }

      id = R.id.cardViewLandPurchase;
      CardView cardViewLandPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLandPurchase == null) {
        break missingId;
      }

      id = R.id.cardViewZakatFitraSection;
      CardView cardViewZakatFitraSection = ViewBindings.findChildViewById(rootView, id);
      if (cardViewZakatFitraSection == null) {
        break missingId;
      }

      id = R.id.ivBiniyogHeader;
      AssetImageView ivBiniyogHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBiniyogHeader == null) {
        break missingId;
      }

      id = R.id.layoutBanking;
      LinearLayout layoutBanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanking == null) {
        break missingId;
      }

      id = R.id.layoutBiniyogHeader;
      LinearLayout layoutBiniyogHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiniyogHeader == null) {
        break missingId;
      }

      id = R.id.layoutBiniyogHistory;
      LinearLayout layoutBiniyogHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiniyogHistory == null) {
        break missingId;
      }

      id = R.id.layoutBiniyogHistoryImage;
      View layoutBiniyogHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiniyogHistoryImage == null) {
        break missingId;
      }
      // The same bind method runs on a different included view for each of the three image
      // sub-layouts, giving three independent bindings.
      CardItemImageBinding binding_layoutBiniyogHistoryImage = CardItemImageBinding.bind(layoutBiniyogHistoryImage);

      id = R.id.layoutHomeInfo;
      View layoutHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeInfo == null) {
        break missingId;
      }
      // The notice card is bound through LayoutCardNoticeBinding, so its inner views are checked
      // at this point in the order.
      LayoutCardNoticeBinding binding_layoutHomeInfo = LayoutCardNoticeBinding.bind(layoutHomeInfo);

      id = R.id.layoutLandPurchase;
      LinearLayout layoutLandPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandPurchase == null) {
        break missingId;
      }

      id = R.id.layoutLandPurchaseImage;
      View layoutLandPurchaseImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandPurchaseImage == null) {
        break missingId;
      }
      // Second use of CardItemImageBinding, this time on the land purchase include; a missing view
      // inside it fails here, before the later lookups run.
      CardItemImageBinding binding_layoutLandPurchaseImage = CardItemImageBinding.bind(layoutLandPurchaseImage);

      id = R.id.layoutZakatFitraImage;
      View layoutZakatFitraImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutZakatFitraImage == null) {
        break missingId;
      }
      // Third use of CardItemImageBinding, on the zakat fitra include.
      CardItemImageBinding binding_layoutZakatFitraImage = CardItemImageBinding.bind(layoutZakatFitraImage);

      id = R.id.layoutZakatFitraSection;
      LinearLayout layoutZakatFitraSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutZakatFitraSection == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view itself is the root layout
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvBanking;
      RecyclerView rvBanking = ViewBindings.findChildViewById(rootView, id);
      if (rvBanking == null) {
        break missingId;
      }

      id = R.id.tvBankingTitle;
      BanglaTextView tvBankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankingTitle == null) {
        break missingId;
      }

      id = R.id.tvBiniyogHeader;
      BanglaTextView tvBiniyogHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBiniyogHeader == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      BanglaTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvLandPurchase;
      BanglaTextView tvLandPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvLandPurchase == null) {
        break missingId;
      }

      id = R.id.tvZakatFitraSection;
      BanglaTextView tvZakatFitraSection = ViewBindings.findChildViewById(rootView, id);
      if (tvZakatFitraSection == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the inflated root is some other
      // type; rootView and rootLayout are passed the same object.
      return new ActivityBiniyogBinding((LinearLayout) rootView, binding_appBar, biniyogLayout,
          cardViewBanking, cardViewBiniyogHeader, cardViewBiniyogHistory, cardViewLandPurchase,
          cardViewZakatFitraSection, ivBiniyogHeader, layoutBanking, layoutBiniyogHeader,
          layoutBiniyogHistory, binding_layoutBiniyogHistoryImage, binding_layoutHomeInfo,
          layoutLandPurchase, binding_layoutLandPurchaseImage, binding_layoutZakatFitraImage,
          layoutZakatFitraSection, nestedScrollView, progressBar, rootLayout, rvBanking,
          tvBankingTitle, tvBiniyogHeader, tvHistory, tvLandPurchase, tvZakatFitraSection);
    }
    // Turns the numeric ID left in id into its full resource name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
