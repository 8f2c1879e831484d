/*
 * Gives typed, non-null access to seventeen child views of the dua_pager_container_all layout,
 * whose root is a FrameLayout. Either inflate overload creates the tree and passes its root to
 * bind. bind looks each child up by id in a fixed order and calls the private constructor only
 * once all seventeen have been found. Since that constructor is reachable only from bind, a built
 * instance never holds a null field. A layout lacking any of the ids yields a NullPointerException
 * naming the first one missing, rather than a partly filled object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;
import com.utils.CustomText.ArabicSubTitle;

public final class DuaPagerContainerAllBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers can use it without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgDetails;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relDua;

  @NonNull
  public final RelativeLayout relDuaFajilot;

  @NonNull
  public final RelativeLayout relFajilot;

  @NonNull
  public final NestedScrollView scView;

  @NonNull
  public final BanglaTextView tvDuaFojilot;

  @NonNull
  public final BanglaTextView tvDuaFojilotName;

  /**
   * The only field typed ArabicSubTitle; a view with this id of another class would throw
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ArabicSubTitle tvPagerDua;

  @NonNull
  public final BanglaTextView tvPagerMeaning;

  @NonNull
  public final BanglaTextView tvPagerSource;

  @NonNull
  public final BanglaTextView tvPagerTitle;

  @NonNull
  public final BanglaTextView tvPagerTrans;

  /**
   * Only stores the references; all checking happens in bind, its sole caller.
   */
  private DuaPagerContainerAllBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgDetails, @NonNull AppCompatImageView imgMinus,
      @NonNull AppCompatImageView imgPlay, @NonNull AppCompatImageView imgPlus,
      @NonNull AppCompatImageView imgShare, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout relDua, @NonNull RelativeLayout relDuaFajilot,
      @NonNull RelativeLayout relFajilot, @NonNull NestedScrollView scView,
      @NonNull BanglaTextView tvDuaFojilot, @NonNull BanglaTextView tvDuaFojilotName,
      @NonNull ArabicSubTitle tvPagerDua, @NonNull BanglaTextView tvPagerMeaning,
      @NonNull BanglaTextView tvPagerSource, @NonNull BanglaTextView tvPagerTitle,
      @NonNull BanglaTextView tvPagerTrans) {
    this.rootView = rootView;
    this.imgDetails = imgDetails;
    this.imgMinus = imgMinus;
    this.imgPlay = imgPlay;
    this.imgPlus = imgPlus;
    this.imgShare = imgShare;
    this.linearLayout = linearLayout;
    this.relDua = relDua;
    this.relDuaFajilot = relDuaFajilot;
    this.relFajilot = relFajilot;
    this.scView = scView;
    this.tvDuaFojilot = tvDuaFojilot;
    this.tvDuaFojilotName = tvDuaFojilotName;
    this.tvPagerDua = tvPagerDua;
    this.tvPagerMeaning = tvPagerMeaning;
    this.tvPagerSource = tvPagerSource;
    this.tvPagerTitle = tvPagerTitle;
    this.tvPagerTrans = tvPagerTrans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaPagerContainerAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaPagerContainerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, because true would make the inflater return the parent
    // instead of this layout's root; the root is attached by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dua_pager_container_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaPagerContainerAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // After each lookup a null result breaks out with id still holding that lookup's id, so the
    // code after the block can name it. E.g. if imgPlay and tvPagerTrans are both absent, only
    // imgPlay is reported, since the lookups stop at the first miss.
    missingId: {
      id = R.id.imgDetails;
      AppCompatImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      AppCompatImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      AppCompatImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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
      ArabicSubTitle tvPagerDua = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the root is a FrameLayout; a different root type ends in
      // ClassCastException here, after every child has already been found.
      return new DuaPagerContainerAllBinding((FrameLayout) rootView, imgDetails, imgMinus, imgPlay,
          imgPlus, imgShare, linearLayout, relDua, relDuaFajilot, relFajilot, scView, tvDuaFojilot,
          tvDuaFojilotName, tvPagerDua, tvPagerMeaning, tvPagerSource, tvPagerTitle, tvPagerTrans);
    }
    // Reached only through a break; getResourceName gives a name like package:id/imgPlay, which
    // the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
