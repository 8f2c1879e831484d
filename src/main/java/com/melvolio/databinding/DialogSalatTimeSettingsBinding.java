/*
 * Binds the dialog_salat_time_settings layout, whose LinearLayout root holds an info icon, a card
 * with its label, and an included settings section. inflate inflates the layout and calls bind.
 * bind takes the root itself as dialogSalatSettings and looks up the other children by id. The
 * included section is passed to LayoutSalatTimeSettingsBinding.bind, so the field holds a nested
 * binding rather than a plain view.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class DialogSalatTimeSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as dialogSalatSettings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogSalatSettings;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final CardView layoutSalatImportantMasayel;

  /**
   * A nested binding for the included section, so callers reach its views through this field's own
   * fields.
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
    // Attachment to parent happens only through the addView below, and only when requested.
    View root = inflater.inflate(R.layout.dialog_salat_time_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalatTimeSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Taken from the root by a cast, because child lookups search only below rootView; this view
      // therefore can never trigger the missing-view error.
      LinearLayout dialogSalatSettings = (LinearLayout) rootView;

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layout_salat_important_masayel;
      CardView layoutSalatImportantMasayel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalatImportantMasayel == null) {
        break missingId;
      }

      // The included section is first found as a plain View under its include id, so a missing
      // include is reported by this id.
      id = R.id.layoutSalatSettings;
      View layoutSalatSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalatSettings == null) {
        break missingId;
      }
      // The nested bind runs before the tv_salat_important_masayel lookup below, so it has already
      // run by the time a later view is found missing.
      LayoutSalatTimeSettingsBinding binding_layoutSalatSettings = LayoutSalatTimeSettingsBinding.bind(layoutSalatSettings);

      id = R.id.tv_salat_important_masayel;
      BanglaTextView tvSalatImportantMasayel = ViewBindings.findChildViewById(rootView, id);
      if (tvSalatImportantMasayel == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once earlier for dialogSalatSettings;
      // both fields refer to the same LinearLayout.
      return new DialogSalatTimeSettingsBinding((LinearLayout) rootView, dialogSalatSettings,
          ivInfo, layoutSalatImportantMasayel, binding_layoutSalatSettings,
          tvSalatImportantMasayel);
    }
    // Names the id held at the moment of the break in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
