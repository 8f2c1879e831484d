/*
 * Binds the layout_find_page layout: a RelativeLayout root holding a page-number input, close and
 * search images, two LinearLayouts, two text views, a button and a separator. The inflate
 * overloads build the tree and call bind. bind looks up all nine children by ID in a fixed order
 * and constructs the binding only when each one is found. The first missing ID ends binding with
 * an exception that names it.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutFindPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etPageNo;

  /**
   * Filled from R.id.iv_close, whose name differs from this field's.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout layoutFindPage;

  /**
   * Filled from R.id.linear_layout; it is a child, not the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView outof;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView tvChangeTranslator;

  /**
   * Plain View type, so any widget class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewSeparator;

  private LayoutFindPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etPageNo, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout layoutFindPage,
      @NonNull LinearLayout linearLayout, @NonNull TextView outof, @NonNull Button searchButton,
      @NonNull TextView tvChangeTranslator, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.etPageNo = etPageNo;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.layoutFindPage = layoutFindPage;
    this.linearLayout = linearLayout;
    this.outof = outof;
    this.searchButton = searchButton;
    this.tvChangeTranslator = tvChangeTranslator;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the parent still gives layout parameters, and addView attaches
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_find_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindPageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that returned null, e.g.
    // R.id.outof if that text view is absent.
    int id;
    missingId: {
      id = R.id.etPageNo;
      AppCompatEditText etPageNo = ViewBindings.findChildViewById(rootView, id);
      if (etPageNo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutFindPage;
      LinearLayout layoutFindPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindPage == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.outof;
      // Each found view is cast at assignment to its declared type, so a view of another class
      // under this ID throws ClassCastException, not the missing-view exception.
      TextView outof = ViewBindings.findChildViewById(rootView, id);
      if (outof == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tvChangeTranslator;
      TextView tvChangeTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTranslator == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException at this point.
      return new LayoutFindPageBinding((RelativeLayout) rootView, etPageNo, ivClose, ivSearch,
          layoutFindPage, linearLayout, outof, searchButton, tvChangeTranslator, viewSeparator);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
