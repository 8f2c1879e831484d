/*
 * Typed view holder for one all_book_list_row item with a RelativeLayout root. inflate builds the
 * row, and bind finds all eight child views by id. bind stops at the first missing view and throws
 * a NullPointerException with its resource name. Every lookup searches below the root, so
 * layoutKitabFull is a descendant RelativeLayout separate from the root. Calling inflate with a
 * parent and false gives the row layout params from that parent without adding the row to it.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.book_module.R;

public final class AllBookListRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not among the looked-up fields, since findChildViewById never
   * matches the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBg;

  @NonNull
  public final AppCompatImageView imgKitab;

  @NonNull
  public final AppCompatImageView imgKitabBox;

  @NonNull
  public final AppCompatImageView ivDownloaded;

  @NonNull
  public final RelativeLayout layoutKitabFull;

  @NonNull
  public final LinearLayout linearKitab;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvKitabName;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument non-null.
   */
  private AllBookListRowBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBg,
      @NonNull AppCompatImageView imgKitab, @NonNull AppCompatImageView imgKitabBox,
      @NonNull AppCompatImageView ivDownloaded, @NonNull RelativeLayout layoutKitabFull,
      @NonNull LinearLayout linearKitab, @NonNull AppCompatTextView tvAuthorName,
      @NonNull AppCompatTextView tvKitabName) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.imgKitab = imgKitab;
    this.imgKitabBox = imgKitabBox;
    this.ivDownloaded = ivDownloaded;
    this.layoutKitabFull = layoutKitabFull;
    this.linearKitab = linearKitab;
    this.tvAuthorName = tvAuthorName;
    this.tvKitabName = tvKitabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBookListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the row is added to parent by hand, so parent must then be non-null.
   */
  @NonNull
  public static AllBookListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_book_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBookListRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookup order follows the constructor arguments, with cardBg first and tvKitabName last.
    missingId: {
      id = R.id.cardBg;
      CardView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.imgKitab;
      AppCompatImageView imgKitab = ViewBindings.findChildViewById(rootView, id);
      if (imgKitab == null) {
        break missingId;
      }

      id = R.id.imgKitabBox;
      AppCompatImageView imgKitabBox = ViewBindings.findChildViewById(rootView, id);
      if (imgKitabBox == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.layoutKitabFull;
      RelativeLayout layoutKitabFull = ViewBindings.findChildViewById(rootView, id);
      if (layoutKitabFull == null) {
        break missingId;
      }

      id = R.id.linearKitab;
      LinearLayout linearKitab = ViewBindings.findChildViewById(rootView, id);
      if (linearKitab == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvKitabName;
      AppCompatTextView tvKitabName = ViewBindings.findChildViewById(rootView, id);
      if (tvKitabName == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new AllBookListRowBinding((RelativeLayout) rootView, cardBg, imgKitab, imgKitabBox,
          ivDownloaded, layoutKitabFull, linearKitab, tvAuthorName, tvKitabName);
    }
    // A missing ivDownloaded, for example, gives "Missing required view with ID:
    // <package>:id/ivDownloaded".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
