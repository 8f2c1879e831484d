/*
 * Binds the layout_hijri_bangla_date view tree, whose root is a CardView, to typed fields for that
 * card and its five inner views. inflate builds the tree and passes the root to bind. bind checks
 * each required child in turn and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutHijriBanglaDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvDateHijriBangla;

  @NonNull
  public final AppCompatImageView ivDateHijriInfo;

  @NonNull
  public final RelativeLayout layoutDateHijri;

  @NonNull
  public final LinearLayout layoutDateHijriBangla;

  @NonNull
  public final BanglaTextView tvDateBangla;

  @NonNull
  public final BanglaTextView tvDateHijri;

  /**
   * rootView and cvDateHijriBangla receive the same CardView object from bind, so either field
   * reaches the card.
   */
  private LayoutHijriBanglaDateBinding(@NonNull CardView rootView,
      @NonNull CardView cvDateHijriBangla, @NonNull AppCompatImageView ivDateHijriInfo,
      @NonNull RelativeLayout layoutDateHijri, @NonNull LinearLayout layoutDateHijriBangla,
      @NonNull BanglaTextView tvDateBangla, @NonNull BanglaTextView tvDateHijri) {
    this.rootView = rootView;
    this.cvDateHijriBangla = cvDateHijriBangla;
    this.ivDateHijriInfo = ivDateHijriInfo;
    this.layoutDateHijri = layoutDateHijri;
    this.layoutDateHijriBangla = layoutDateHijriBangla;
    this.tvDateBangla = tvDateBangla;
    this.tvDateHijri = tvDateHijri;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHijriBanglaDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHijriBanglaDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot stays false; attaching is
    // done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hijri_bangla_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHijriBanglaDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, not a child, and findChildViewById searches only below the
      // root, so the card is taken by a cast; a root of another class throws ClassCastException
      // before any lookup.
      CardView cvDateHijriBangla = (CardView) rootView;

      // Assigning the generic lookup result to a typed local inserts a cast, so a view with this
      // id but a different class throws ClassCastException instead of the missing-view error.
      id = R.id.ivDateHijriInfo;
      AppCompatImageView ivDateHijriInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDateHijriInfo == null) {
        break missingId;
      }

      id = R.id.layoutDateHijri;
      RelativeLayout layoutDateHijri = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateHijri == null) {
        break missingId;
      }

      id = R.id.layoutDateHijriBangla;
      LinearLayout layoutDateHijriBangla = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateHijriBangla == null) {
        break missingId;
      }

      id = R.id.tvDateBangla;
      BanglaTextView tvDateBangla = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBangla == null) {
        break missingId;
      }

      id = R.id.tvDateHijri;
      BanglaTextView tvDateHijri = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHijri == null) {
        break missingId;
      }

      return new LayoutHijriBanglaDateBinding((CardView) rootView, cvDateHijriBangla,
          ivDateHijriInfo, layoutDateHijri, layoutDateHijriBangla, tvDateBangla, tvDateHijri);
    }
    // Reached only through a break, with id holding the lookup that returned null; if both date
    // text views are absent the message names tvDateBangla, because its lookup runs before
    // tvDateHijri.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
