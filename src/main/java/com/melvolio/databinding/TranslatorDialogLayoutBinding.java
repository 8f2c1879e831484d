/*
 * Binds the translator_dialog_layout tree under a RelativeLayout root: two buttons, their linear
 * container, a search field, its holder, an inner layout and a list. Callers get a binding through
 * inflate or bind, and inflate parses the layout and delegates to bind. bind resolves the seven
 * children in a fixed order and stops at the first absent one. Only a complete set reaches the
 * private constructor, so every public field is non-null once an instance exists.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.CustomFontBanglaEditText;
import com.utils.CustomFontButton;

public final class TranslatorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnCancel;

  @NonNull
  public final CustomFontButton btnOk;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CustomFontBanglaEditText etSearch;

  @NonNull
  public final RelativeLayout layoutMasayelHintDialog;

  @NonNull
  public final RecyclerView rvMasayelHintItem;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * This constructor is private, so bind is the only way in. It stores each view once in a final
   * field with no checks of its own and relies on bind having rejected nulls.
   */
  private TranslatorDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnCancel, @NonNull CustomFontButton btnOk,
      @NonNull LinearLayout buttonLayout, @NonNull CustomFontBanglaEditText etSearch,
      @NonNull RelativeLayout layoutMasayelHintDialog, @NonNull RecyclerView rvMasayelHintItem,
      @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.buttonLayout = buttonLayout;
    this.etSearch = etSearch;
    this.layoutMasayelHintDialog = layoutMasayelHintDialog;
    this.rvMasayelHintItem = rvMasayelHintItem;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslatorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's parent-dependent layout attributes
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The tree is inflated detached, then added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.translator_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatorDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id first, so a break leaves the failing id behind. For example, if btnOk
    // and etSearch are both absent, the exception names btnOk, the earlier of the two.
    missingId: {
      id = R.id.btnCancel;
      CustomFontButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CustomFontButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomFontBanglaEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutMasayelHintDialog;
      RelativeLayout layoutMasayelHintDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutMasayelHintDialog == null) {
        break missingId;
      }

      id = R.id.rvMasayelHintItem;
      RecyclerView rvMasayelHintItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMasayelHintItem == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      return new TranslatorDialogLayoutBinding((RelativeLayout) rootView, btnCancel, btnOk,
          buttonLayout, etSearch, layoutMasayelHintDialog, rvMasayelHintItem, searchLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name. An id unknown to
    // these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
