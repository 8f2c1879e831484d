/*
 * Binds the fragment_hadith_settings layout: an included app bar plus three groups, each made of a
 * CardView, a SwitchCompat and a BanglaTextView, inside a LinearLayout root. inflate creates the
 * tree and passes its root to bind. bind resolves every child by id in a fixed order, delegates
 * the app bar to HadithAppBarBinding.bind, and builds an instance whose public fields are final
 * references to those views. The binding only holds references and adds no listeners, so wiring
 * switches to settings is the caller's job. The first missing id aborts binding with a
 * NullPointerException naming it.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class FragmentHadithSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HadithAppBarBinding appBar;

  @NonNull
  public final CardView layoutHadithArabicTitle;

  @NonNull
  public final CardView layoutHadithSectionShowHide;

  @NonNull
  public final CardView layoutHadithTitleShowHide;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat switchHadithArabicTitle;

  @NonNull
  public final SwitchCompat switchHadithSectionShowHide;

  @NonNull
  public final SwitchCompat switchHadithTitleShowHide;

  @NonNull
  public final BanglaTextView tvHadithArabicTitle;

  @NonNull
  public final BanglaTextView tvHadithSectionShowHide;

  @NonNull
  public final BanglaTextView tvHadithTitleShowHide;

  private FragmentHadithSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull HadithAppBarBinding appBar, @NonNull CardView layoutHadithArabicTitle,
      @NonNull CardView layoutHadithSectionShowHide, @NonNull CardView layoutHadithTitleShowHide,
      @NonNull LinearLayout rootLayout, @NonNull SwitchCompat switchHadithArabicTitle,
      @NonNull SwitchCompat switchHadithSectionShowHide,
      @NonNull SwitchCompat switchHadithTitleShowHide,
      @NonNull BanglaTextView tvHadithArabicTitle,
      @NonNull BanglaTextView tvHadithSectionShowHide,
      @NonNull BanglaTextView tvHadithTitleShowHide) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutHadithArabicTitle = layoutHadithArabicTitle;
    this.layoutHadithSectionShowHide = layoutHadithSectionShowHide;
    this.layoutHadithTitleShowHide = layoutHadithTitleShowHide;
    this.rootLayout = rootLayout;
    this.switchHadithArabicTitle = switchHadithArabicTitle;
    this.switchHadithSectionShowHide = switchHadithSectionShowHide;
    this.switchHadithTitleShowHide = switchHadithTitleShowHide;
    this.tvHadithArabicTitle = tvHadithArabicTitle;
    this.tvHadithSectionShowHide = tvHadithSectionShowHide;
    this.tvHadithTitleShowHide = tvHadithTitleShowHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHadithSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to derive the root's layout params from, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHadithSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind always gets the layout root. When
    // attachToParent is true, the view is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hadith_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHadithSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out of this block with id set to the view it wanted. Views
    // after that point in the order are never looked up.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is an included layout, so the found view is handed to
      // HadithAppBarBinding.bind. That call applies the same missing-id check to its own children
      // and can throw before any card here is checked.
      HadithAppBarBinding binding_appBar = HadithAppBarBinding.bind(appBar);

      id = R.id.layoutHadithArabicTitle;
      CardView layoutHadithArabicTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHadithArabicTitle == null) {
        break missingId;
      }

      id = R.id.layoutHadithSectionShowHide;
      CardView layoutHadithSectionShowHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutHadithSectionShowHide == null) {
        break missingId;
      }

      id = R.id.layoutHadithTitleShowHide;
      CardView layoutHadithTitleShowHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutHadithTitleShowHide == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since the lookups cover only its descendants.
      // rootLayout therefore equals getRoot().
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.switchHadithArabicTitle;
      SwitchCompat switchHadithArabicTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchHadithArabicTitle == null) {
        break missingId;
      }

      id = R.id.switchHadithSectionShowHide;
      SwitchCompat switchHadithSectionShowHide = ViewBindings.findChildViewById(rootView, id);
      if (switchHadithSectionShowHide == null) {
        break missingId;
      }

      id = R.id.switchHadithTitleShowHide;
      SwitchCompat switchHadithTitleShowHide = ViewBindings.findChildViewById(rootView, id);
      if (switchHadithTitleShowHide == null) {
        break missingId;
      }

      id = R.id.tvHadithArabicTitle;
      BanglaTextView tvHadithArabicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithArabicTitle == null) {
        break missingId;
      }

      id = R.id.tvHadithSectionShowHide;
      BanglaTextView tvHadithSectionShowHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithSectionShowHide == null) {
        break missingId;
      }

      id = R.id.tvHadithTitleShowHide;
      BanglaTextView tvHadithTitleShowHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithTitleShowHide == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded, so every @NonNull field receives a
      // real view.
      return new FragmentHadithSettingsBinding((LinearLayout) rootView, binding_appBar,
          layoutHadithArabicTitle, layoutHadithSectionShowHide, layoutHadithTitleShowHide,
          rootLayout, switchHadithArabicTitle, switchHadithSectionShowHide,
          switchHadithTitleShowHide, tvHadithArabicTitle, tvHadithSectionShowHide,
          tvHadithTitleShowHide);
    }
    // For example, suppose switchHadithSectionShowHide is absent. id still holds
    // R.id.switchHadithSectionShowHide here, getResourceName yields a name of the form
    // package:id/switchHadithSectionShowHide, and that name ends the message. The three text views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
