/*
 * Holds typed references to the views of the hadith_item_chapter layout. Callers either inflate
 * that layout, which then calls bind on its root, or call bind on a root they already have. bind
 * searches the root's descendants for seven IDs one after another and builds an instance only when
 * all are found. Fields are final and public, and the root stays private behind getRoot.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.ArabicBanglaTextView;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class HadithItemChapterBinding implements ViewBinding {
  /**
   * bind fills this by casting the passed view, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivHadithInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final BanglaTextView tvNoHadith;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final ArabicBanglaTextView tvTitleAr;

  private HadithItemChapterBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivHadithInfo, @NonNull RelativeLayout rlTitle,
      @NonNull BanglaTextView tvNoHadith, @NonNull BanglaTextView tvSubTitle,
      @NonNull BanglaTextView tvTitle, @NonNull ArabicBanglaTextView tvTitleAr) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivHadithInfo = ivHadithInfo;
    this.rlTitle = rlTitle;
    this.tvNoHadith = tvNoHadith;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleAr = tvTitleAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HadithItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HadithItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached; if attachToParent is set, the next step adds it to parent,
    // which fails when parent is null.
    View root = inflater.inflate(R.layout.hadith_item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cardView, ivHadithInfo, rlTitle, tvNoHadith, tvSubTitle, tvTitle,
   * tvTitleAr. When several IDs are absent, the error names the earliest one in this list.
   */
  @NonNull
  public static HadithItemChapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivHadithInfo;
      AppCompatImageView ivHadithInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivHadithInfo == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvNoHadith;
      BanglaTextView tvNoHadith = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHadith == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      BanglaTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAr;
      ArabicBanglaTextView tvTitleAr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAr == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type still reports any missing
      // child first, and only then throws ClassCastException.
      return new HadithItemChapterBinding((LinearLayout) rootView, cardView, ivHadithInfo, rlTitle,
          tvNoHadith, tvSubTitle, tvTitle, tvTitleAr);
    }
    // Turns the numeric ID left in id into its resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
