/*
 * Gives typed access to the views of the layout_playstore_confirmation_dialog tree: a LinearLayout
 * root with a title, a separator, a details text, two action texts and an included sub-layout. The
 * inflate overloads create the tree and delegate to bind. bind resolves the direct children by id
 * and then passes the included view to LayoutWhatsappSupportBinding.bind. It stores the nested
 * binding, so callers reach the included views through the whatsAppSupport field. The root is
 * exposed both through getRoot and as layoutPermission.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutPlaystoreConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind fills it by casting, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final BanglaTextView tvDetails;

  @NonNull
  public final BanglaTextView tvOk;

  @NonNull
  public final BanglaTextView tvPlayStore;

  @NonNull
  public final BanglaTextView tvTitle;

  @NonNull
  public final View viewTitleSeparator;

  /**
   * A nested binding object rather than a view; its root is the view found under
   * R.id.whatsAppSupport.
   */
  @NonNull
  public final LayoutWhatsappSupportBinding whatsAppSupport;

  private LayoutPlaystoreConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPermission, @NonNull BanglaTextView tvDetails,
      @NonNull BanglaTextView tvOk, @NonNull BanglaTextView tvPlayStore,
      @NonNull BanglaTextView tvTitle, @NonNull View viewTitleSeparator,
      @NonNull LayoutWhatsappSupportBinding whatsAppSupport) {
    this.rootView = rootView;
    this.layoutPermission = layoutPermission;
    this.tvDetails = tvDetails;
    this.tvOk = tvOk;
    this.tvPlayStore = tvPlayStore;
    this.tvTitle = tvTitle;
    this.viewTitleSeparator = viewTitleSeparator;
    this.whatsAppSupport = whatsAppSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaystoreConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaystoreConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent provides layout params, and the branch below
    // attaches the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_playstore_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaystoreConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // No id is set before this cast because nothing here can break out; a root of another class
      // throws a ClassCastException.
      LinearLayout layoutPermission = (LinearLayout) rootView;

      id = R.id.tvDetails;
      BanglaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BanglaTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPlayStore;
      BanglaTextView tvPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleSeparator;
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      id = R.id.whatsAppSupport;
      // Fetched as a plain View because only its presence is checked here; the included layout's
      // own children are resolved by the nested bind below.
      View whatsAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppSupport == null) {
        break missingId;
      }
      // Runs only after the include is found; any exception the nested bind throws for its own
      // children propagates out of this method without reaching the label's handler below.
      LayoutWhatsappSupportBinding binding_whatsAppSupport = LayoutWhatsappSupportBinding.bind(whatsAppSupport);

      return new LayoutPlaystoreConfirmationDialogBinding((LinearLayout) rootView, layoutPermission,
          tvDetails, tvOk, tvPlayStore, tvTitle, viewTitleSeparator, binding_whatsAppSupport);
    }
    // id still holds the constant from the last assignment; for example, a missing tvOk gives a
    // message ending in tvOk's resource name, and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
