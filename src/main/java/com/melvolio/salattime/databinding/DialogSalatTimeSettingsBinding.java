/*
 * Binds the dialog_salat_time_settings layout, whose LinearLayout root holds ivInfo, a CardView, a
 * BanglaTextView and an included layout that gets its own LayoutSalatTimeSettingsBinding. inflate
 * creates the tree and calls bind, which checks each view in order and stops at the first one
 * missing. The nested binding is built inside bind, so callers reach the included layout's views
 * through layoutSalatSettings instead of doing their own lookups.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
import com.utils.BanglaTextView;

public final class DialogSalatTimeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root itself rather than from a lookup, so
   * no missing-ID check covers it.
   */
  @NonNull
  public final LinearLayout dialogSalatSettings;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final CardView layoutSalatImportantMasayel;

  /**
   * A binding for the included layout rather than a View; it is built from the view found under
   * the layoutSalatSettings ID.
   */
  @NonNull
  public final LayoutSalatTimeSettingsBinding layoutSalatSettings;

  @NonNull
  public final BanglaTextView tvSalatImportantMasayel;

  private DialogSalatTimeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogSalatSettings, @NonNull AppCompatImageView ivInfo,
      @NonNull CardView layoutSalatImportantMasayel,
      @NonNull LayoutSalatTimeSettingsBinding layoutSalatSettings,
      @NonNull BanglaTextView tvSalatImportantMasayel) {
    this.rootView = rootView;
    this.dialogSalatSettings = dialogSalatSettings;
    this.ivInfo = ivInfo;
    this.layoutSalatImportantMasayel = layoutSalatImportantMasayel;
    this.layoutSalatSettings = layoutSalatSettings;
    this.tvSalatImportantMasayel = tvSalatImportantMasayel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalatTimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalatTimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.melvolio.salattime.R while most IDs below come from the imported
    // com.melvolio.namajtime.R.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.dialog_salat_time_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalatTimeSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root that is not a LinearLayout makes bind
      // fail with ClassCastException before any ID is checked.
      LinearLayout dialogSalatSettings = (LinearLayout) rootView;

      // ivInfo is the only ID in this method taken from the imported com.melvolio.namajtime.R; the
      // other three are qualified with com.melvolio.salattime.R.
      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layout_salat_important_masayel;
      CardView layoutSalatImportantMasayel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalatImportantMasayel == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.layoutSalatSettings;
      // Kept as a plain View because its only use is to be passed to the nested binding's bind.
      View layoutSalatSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalatSettings == null) {
        break missingId;
      }
      // Hands the included view to LayoutSalatTimeSettingsBinding.bind, which does its own lookups
      // inside it. This happens before tv_salat_important_masayel is checked.
      LayoutSalatTimeSettingsBinding binding_layoutSalatSettings = LayoutSalatTimeSettingsBinding.bind(layoutSalatSettings);

      id = com.melvolio.salattime.R.id.tv_salat_important_masayel;
      BanglaTextView tvSalatImportantMasayel = ViewBindings.findChildViewById(rootView, id);
      if (tvSalatImportantMasayel == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as dialogSalatSettings, so both fields
      // hold the same LinearLayout.
      return new DialogSalatTimeSettingsBinding((LinearLayout) rootView, dialogSalatSettings, ivInfo,
          layoutSalatImportantMasayel, binding_layoutSalatSettings, tvSalatImportantMasayel);
    }
    // Neither the root cast nor the nested bind assigns id, so the message can only name ivInfo,
    // layout_salat_important_masayel, layoutSalatSettings or tv_salat_important_masayel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
