/*
 * Binds the views of the namaj_pager_container layout to typed final fields, so callers reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order. It stops at the first one it cannot
 * find and throws with that id's resource name; otherwise it hands every view to the private
 * constructor. Once built, an instance only holds references and never looks views up again.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class NamajPagerContainerBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; rootLayout below holds the same object, since bind
   * fills both from a cast of one view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgBookMark;

  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llNamajLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relDua;

  @NonNull
  public final RelativeLayout relDuaFajilot;

  @NonNull
  public final RelativeLayout relFajilot;

  @NonNull
  public final RelativeLayout rlNamajLayout;

  /**
   * Not a looked-up child: bind fills it by casting the root, so it is the very instance getRoot
   * returns.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final NestedScrollView scView;

  @NonNull
  public final BanglaTextView tvDuaFojilot;

  @NonNull
  public final BanglaTextView tvDuaFojilotName;

  @NonNull
  public final BanglaTextView tvPagerDua;

  @NonNull
  public final BanglaTextView tvPagerMeaning;

  @NonNull
  public final BanglaTextView tvPagerSource;

  @NonNull
  public final BanglaTextView tvPagerTitle;

  @NonNull
  public final BanglaTextView tvPagerTrans;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores references and does nothing more.
   */
  private NamajPagerContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgBookMark, @NonNull ImageView imgDetails, @NonNull ImageView imgMinus,
      @NonNull ImageView imgPlay, @NonNull ImageView imgPlus, @NonNull ImageView imgShare,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llNamajLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relDua,
      @NonNull RelativeLayout relDuaFajilot, @NonNull RelativeLayout relFajilot,
      @NonNull RelativeLayout rlNamajLayout, @NonNull LinearLayoutCompat rootLayout,
      @NonNull NestedScrollView scView, @NonNull BanglaTextView tvDuaFojilot,
      @NonNull BanglaTextView tvDuaFojilotName, @NonNull BanglaTextView tvPagerDua,
      @NonNull BanglaTextView tvPagerMeaning, @NonNull BanglaTextView tvPagerSource,
      @NonNull BanglaTextView tvPagerTitle, @NonNull BanglaTextView tvPagerTrans,
      @NonNull BanglaTextView tvTitle, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.imgBookMark = imgBookMark;
    this.imgDetails = imgDetails;
    this.imgMinus = imgMinus;
    this.imgPlay = imgPlay;
    this.imgPlus = imgPlus;
    this.imgShare = imgShare;
    this.linearLayout = linearLayout;
    this.llNamajLayout = llNamajLayout;
    this.recyclerView = recyclerView;
    this.relDua = relDua;
    this.relDuaFajilot = relDuaFajilot;
    this.relFajilot = relFajilot;
    this.rlNamajLayout = rlNamajLayout;
    this.rootLayout = rootLayout;
    this.scView = scView;
    this.tvDuaFojilot = tvDuaFojilot;
    this.tvDuaFojilotName = tvDuaFojilotName;
    this.tvPagerDua = tvPagerDua;
    this.tvPagerMeaning = tvPagerMeaning;
    this.tvPagerSource = tvPagerSource;
    this.tvPagerTitle = tvPagerTitle;
    this.tvPagerTrans = tvPagerTrans;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns the root typed as LinearLayoutCompat rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NamajPagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not part of
    // any view hierarchy until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamajPagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root.
    // attachToRoot is always false because attaching would make inflate return the parent, and
    // bind needs this layout's own root; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.namaj_pager_container, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayoutCompat root, because it is cast to that type both
   * for rootLayout and for the constructor.
   */
  @NonNull
  public static NamajPagerContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a null result breaks out of this labeled
    // block, id still names the view that was missing. Because lookups run in this order, only the
    // first absent view is reported when several are missing.
    missingId: {
      id = R.id.imgBookMark;
      ImageView imgBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMark == null) {
        break missingId;
      }

      id = R.id.imgDetails;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      // Example: if imgBookMark is found but imgDetails is not, the break here leaves id equal to
      // R.id.imgDetails, and the exception after the block names imgDetails.
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llNamajLayout;
      LinearLayout llNamajLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNamajLayout == null) {
        break missingId;
      }

      // This id and a few others come from the com.melvolio.namajtime R class rather than
      // com.melvolio.salattime.R, so they must exist in that package's resources for this to compile.
      id = com.melvolio.namajtime.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relDua;
      RelativeLayout relDua = ViewBindings.findChildViewById(rootView, id);
      if (relDua == null) {
        break missingId;
      }

      id = R.id.relDuaFajilot;
      RelativeLayout relDuaFajilot = ViewBindings.findChildViewById(rootView, id);
      if (relDuaFajilot == null) {
        break missingId;
      }

      id = R.id.relFajilot;
      RelativeLayout relFajilot = ViewBindings.findChildViewById(rootView, id);
      if (relFajilot == null) {
        break missingId;
      }

      id = R.id.rlNamajLayout;
      RelativeLayout rlNamajLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNamajLayout == null) {
        break missingId;
      }

      // The root is bound by a cast, not a lookup. The cast runs only after the thirteen lookups
      // above succeed, so a missing earlier view is reported before any ClassCastException from a
      // root of the wrong type.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.scView;
      NestedScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tv_dua_fojilot;
      BanglaTextView tvDuaFojilot = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaFojilot == null) {
        break missingId;
      }

      id = R.id.tv_dua_fojilot_name;
      BanglaTextView tvDuaFojilotName = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaFojilotName == null) {
        break missingId;
      }

      id = R.id.tvPagerDua;
      BanglaTextView tvPagerDua = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerDua == null) {
        break missingId;
      }

      id = R.id.tvPagerMeaning;
      BanglaTextView tvPagerMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerMeaning == null) {
        break missingId;
      }

      id = R.id.tvPagerSource;
      BanglaTextView tvPagerSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerSource == null) {
        break missingId;
      }

      id = R.id.tvPagerTitle;
      BanglaTextView tvPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTitle == null) {
        break missingId;
      }

      id = R.id.tvPagerTrans;
      BanglaTextView tvPagerTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTrans == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views; the second cast of the root cannot fail,
      // since the same cast already passed above.
      return new NamajPagerContainerBinding((LinearLayoutCompat) rootView, imgBookMark, imgDetails,
          imgMinus, imgPlay, imgPlus, imgShare, linearLayout, llNamajLayout, recyclerView, relDua,
          relDuaFajilot, relFajilot, rlNamajLayout, rootLayout, scView, tvDuaFojilot,
          tvDuaFojilotName, tvPagerDua, tvPagerMeaning, tvPagerSource, tvPagerTitle, tvPagerTrans,
          tvTitle, view, view2);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing scView gives a message ending in id/scView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind, and therefore both inflate overloads, never return a binding that
    // holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
