/*
 * Binds the fragment_dua_sub_category layout: a LinearLayout root with an AppCompatImageView, a
 * nested LinearLayout, a RecyclerView and a BanglaTextView. inflate hands the root to bind, which
 * looks up the four children in order (ivBack, layoutCategory, recyclerView, tvCategory) and
 * throws, naming the first one missing. The IDs come from two R classes, so the inflated layout
 * must carry IDs that match both.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class FragmentDuaSubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvCategory;

  private FragmentDuaSubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutCategory,
      @NonNull RecyclerView recyclerView, @NonNull BanglaTextView tvCategory) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCategory = layoutCategory;
    this.recyclerView = recyclerView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuaSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuaSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams for that container but
    // returns the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_dua_sub_category, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuaSubCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the ID of the first child that was
    // not found.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Unlike downloadLayout in BookDownloadLayoutBinding, this LinearLayout is searched for
      // below the root. It must therefore be a descendant, not the root itself.
      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      // The recyclerView ID comes from the com.melvolio.namajtime R class rather than com.melvolio.R. Its
      // value must match the ID in the inflated layout, or the lookup returns null and bind()
      // throws.
      id = com.melvolio.namajtime.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      BanglaTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentDuaSubCategoryBinding((LinearLayout) rootView, ivBack, layoutCategory,
          recyclerView, tvCategory);
    }
    // id still holds the failing lookup's value, whichever of the two R classes it came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
