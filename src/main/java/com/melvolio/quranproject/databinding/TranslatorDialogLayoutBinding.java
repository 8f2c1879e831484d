/*
 * Binds the translator_dialog_layout: a RelativeLayout root holding a search field, a refresh
 * button, a RecyclerView, and OK and Cancel buttons in a button row. inflate creates the tree, and
 * bind finds eight children by id in a set order before calling the private constructor. If one is
 * absent, bind throws NullPointerException with the resource name of the first missing id. Callers
 * then work with the views through the public fields.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaButton;
import com.dorrovia.utils.BanglaEditText;
import com.melvolio.quranproject.R;

public final class TranslatorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BanglaButton btnCancel;

  @NonNull
  public final BanglaButton btnOk;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final BanglaEditText etSearch;

  /**
   * Found among the root's children by id, so it is a descendant container and not the root
   * itself, which is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout layoutMasayelHintDialog;

  @NonNull
  public final AppCompatImageButton refreshButton;

  /**
   * Nothing in this class sets an adapter on the list; callers supply one through this field.
   */
  @NonNull
  public final RecyclerView rvMasayelHintItem;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Private, so instances come only from bind, after all eight child views have been found.
   */
  private TranslatorDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BanglaButton btnCancel, @NonNull BanglaButton btnOk,
      @NonNull LinearLayout buttonLayout, @NonNull BanglaEditText etSearch,
      @NonNull RelativeLayout layoutMasayelHintDialog,
      @NonNull AppCompatImageButton refreshButton, @NonNull RecyclerView rvMasayelHintItem,
      @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.buttonLayout = buttonLayout;
    this.etSearch = etSearch;
    this.layoutMasayelHintDialog = layoutMasayelHintDialog;
    this.refreshButton = refreshButton;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.translator_dialog_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatorDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    // Example of the id tracking: if refresh_button were missing, the five lookups before it pass
    // and id holds R.id.refresh_button, so rvMasayelHintItem and searchLayout are never searched.
    missingId: {
      id = R.id.btnCancel;
      BanglaButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      BanglaButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      BanglaEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutMasayelHintDialog;
      RelativeLayout layoutMasayelHintDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutMasayelHintDialog == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      AppCompatImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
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

      // Throws ClassCastException if the dialog layout's root is not a RelativeLayout; argument
      // order must match the constructor, since several share a type.
      return new TranslatorDialogLayoutBinding((RelativeLayout) rootView, btnCancel, btnOk,
          buttonLayout, etSearch, layoutMasayelHintDialog, refreshButton, rvMasayelHintItem,
          searchLayout);
    }
    // Resolves the last id tried to its resource name, so the message points at the view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
