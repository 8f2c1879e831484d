/*
 * Binds the fragment_dua_child tree. bind looks up an image view, a LinearLayout, a plain View, a
 * FastScrollRecyclerView and a text view, in that order, and throws naming the first one missing.
 * The plain View is handed to ListEmptyViewBinding.bind, and the resulting nested binding is
 * stored, so its children are reached through noBookmarkFound. inflate builds the tree and calls
 * bind.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.R;
import com.utils.BanglaTextView;

public final class FragmentDuaChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final ListEmptyViewBinding noBookmarkFound;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvCategory;

  private FragmentDuaChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutCategory,
      @NonNull ListEmptyViewBinding noBookmarkFound,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull BanglaTextView tvCategory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCategory = layoutCategory;
    this.noBookmarkFound = noBookmarkFound;
    this.recyclerView = recyclerView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuaChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent giving layout params; attachToParent true adds it afterwards
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dua_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuaChildBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.noBookmarkFound;
      // Found as a plain View because its own children are resolved by ListEmptyViewBinding; a
      // miss here still reports noBookmarkFound.
      View noBookmarkFound = ViewBindings.findChildViewById(rootView, id);
      if (noBookmarkFound == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView and tvCategory are checked, so any failure it
      // raises comes before a missing later view would be reported.
      ListEmptyViewBinding binding_noBookmarkFound = ListEmptyViewBinding.bind(noBookmarkFound);

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      BanglaTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups and the nested bind succeed.
      return new FragmentDuaChildBinding((LinearLayout) rootView, ivBack, layoutCategory,
          binding_noBookmarkFound, recyclerView, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
