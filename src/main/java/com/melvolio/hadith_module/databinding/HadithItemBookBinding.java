/*
 * Binds the views of the hadith_item_book layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * looks up seven child views by ID in a fixed order. It either returns one instance holding all of
 * them or throws, naming the first ID it could not find. Every field is final and set once in the
 * private constructor, so an instance comes only from inflate or bind.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.ArabicBanglaTextView;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class HadithItemBookBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind fills it by casting the view it is given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivHadithInfo;

  @NonNull
  public final BanglaTextView tvNo;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final ArabicBanglaTextView tvTitleAr;

  @NonNull
  public final BanglaTextView tvWriter;

  private HadithItemBookBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivHadithInfo, @NonNull BanglaTextView tvNo,
      @NonNull BanglaTextView tvSubTitle, @NonNull BanglaTextView tvTitle,
      @NonNull ArabicBanglaTextView tvTitleAr, @NonNull BanglaTextView tvWriter) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivHadithInfo = ivHadithInfo;
    this.tvNo = tvNo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTitleAr = tvTitleAr;
    this.tvWriter = tvWriter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static HadithItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, if given, only lets the inflater build the root's layout params; attaching is done
   * here by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static HadithItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and that
    // root is the view bind must receive.
    View root = inflater.inflate(R.layout.hadith_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws NullPointerException, so no partly filled binding is ever returned. For
   * example, with cardView and ivHadithInfo present but tvNo absent, the message names R.id.tvNo
   * even if later views are missing too.
   */
  @NonNull
  public static HadithItemBookBinding bind(@NonNull View rootView) {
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

      id = R.id.tvNo;
      BanglaTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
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

      id = R.id.tvWriter;
      BanglaTextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      return new HadithItemBookBinding((LinearLayout) rootView, cardView, ivHadithInfo, tvNo,
          tvSubTitle, tvTitle, tvTitleAr, tvWriter);
    }
    // Reached only through break; getResourceName turns the number into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
