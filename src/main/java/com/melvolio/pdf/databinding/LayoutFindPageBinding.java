/*
 * Holds typed references to the views of the layout_find_page layout, under a RelativeLayout root:
 * a page-number input, close and search icons, a search button, labels, two inner layouts and a
 * separator. bind looks up all nine children in a fixed order and builds the holder only if every
 * one is found; otherwise it throws with the name of the first missing id. inflate creates the
 * layout, attaches it when asked, and binds it. No listeners or values are set here; callers wire
 * the views through the public fields.
 */
package com.melvolio.pdf.databinding;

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

import com.melvolio.pdf.R;

public final class LayoutFindPageBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etPageNo;

  /**
   * Typed as a plain ImageView, while ivSearch is an AppCompatImageView; each field's class must
   * match the view under its id or bind fails on assignment.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout layoutFindPage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView outof;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView tvChangeTranslator;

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
    // With no parent, the returned root is detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below, so a null parent
    // with attachToParent true would throw on addView.
    View root = inflater.inflate(R.layout.layout_find_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds each id before its lookup, so a break leaves it set to the view that failed. The
    // order of the nine lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.etPageNo;
      // findChildViewById's generic result is assigned to each local's class, so a view of the
      // wrong class under an id throws ClassCastException rather than the missing-id message.
      AppCompatEditText etPageNo = ViewBindings.findChildViewById(rootView, id);
      if (etPageNo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // Looked up under the layout id iv_close, so the field name and the id differ.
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
      TextView outof = ViewBindings.findChildViewById(rootView, id);
      if (outof == null) {
        break missingId;
      }

      id = R.id.searchButton;
      // A view under this id that is not a Button fails here with ClassCastException before later
      // ids are checked.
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

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new LayoutFindPageBinding((RelativeLayout) rootView, etPageNo, ivClose, ivSearch,
          layoutFindPage, linearLayout, outof, searchButton, tvChangeTranslator, viewSeparator);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
