/*
 * Gives typed access to the intro_language_fragment layout, whose LinearLayout root holds a search
 * field, image views, nested layouts, a RecyclerView and text views. bind resolves eleven children
 * by id and exposes the root a second time as parentLayout, so the instance has twelve public view
 * fields besides rootView. Both inflate overloads end in bind, which returns a fully filled
 * instance or throws on the first absent child, so callers need no null checks on any field.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class IntroLanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind assigns whatever view carries this id to AppCompatEditText. A layout that
   * declares another view class under the id therefore fails with ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLanguageMapIcon;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvNothingFound;

  @NonNull
  public final AppCompatTextView tvTitle;

  private IntroLanguageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLanguageMapIcon, @NonNull AppCompatImageView ivSearch,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvNext,
      @NonNull TextView tvNothingFound, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivLanguageMapIcon = ivLanguageMapIcon;
    this.ivSearch = ivSearch;
    this.layoutHeader = layoutHeader;
    this.layoutNext = layoutNext;
    this.layoutSearch = layoutSearch;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.tvNext = tvNext;
    this.tvNothingFound = tvNothingFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is built without container layout parameters and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs to
    // cast. Attaching is done by hand, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.intro_language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroLanguageFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // id is declared outside the block so its last value is still readable after a break. The
    // label and the String named missingId below live in separate namespaces and do not clash.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLanguageMapIcon;
      AppCompatImageView ivLanguageMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageMapIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // parentLayout is taken from the root between lookups and does not change id, so a later
      // missing-view report never names it. A root that is not a LinearLayout throws
      // ClassCastException here, after seven children have already been found.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it is the same object as parentLayout.
      return new IntroLanguageFragmentBinding((LinearLayout) rootView, etSearch, ivClose,
          ivLanguageMapIcon, ivSearch, layoutHeader, layoutNext, layoutSearch, parentLayout,
          recyclerView, tvNext, tvNothingFound, tvTitle);
    }
    // Lookups run in declaration order, so if both tvNext and tvTitle are absent, the message
    // names tvNext, the first one reached, and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
