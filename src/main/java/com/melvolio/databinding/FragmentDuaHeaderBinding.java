/*
 * Binds fragment_dua_header. inflate builds the tree, and bind looks up the search field, its
 * close icon, the tab strip and the pager, in that order, before passing them to the private
 * constructor. It stores no second root field and binds no included layout, so each field is a
 * view found under the root. The first view not found ends bind with a NullPointerException naming
 * its id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvolio.R;
import com.utils.BanglaAutoCompleteTextView;

/**
 * Binds the dua header screen (fragment_dua_header): the search field with its clear button, and
 * the tabs over their pages.
 */
public final class FragmentDuaHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaAutoCompleteTextView etSearch;

  @NonNull
  public final AppCompatImageView ivSearchClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentDuaHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaAutoCompleteTextView etSearch, @NonNull AppCompatImageView ivSearchClose,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still applies the parent's layout parameters. The explicit add below
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dua_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuaHeaderBinding bind(@NonNull View rootView) {
    // id is definitely assigned at the throw below, since each break comes right after id is set.
    int id;
    missingId: {
      id = R.id.etSearch;
      BanglaAutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      AppCompatImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all four lookups pass, so another root
      // type throws a ClassCastException at this point.
      return new FragmentDuaHeaderBinding((LinearLayout) rootView, etSearch, ivSearchClose,
          tabLayout, viewPager2);
    }
    // For example, with ivSearchClose missing, the message names that id, and tabLayout and
    // viewPager2 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
