/*
 * Holds typed references to the views of the hadith settings screen: an app bar, three card rows,
 * three switches and three text views. Both inflate methods inflate the layout and end in bind,
 * and bind can also be called directly on a root that is already inflated. bind resolves every
 * reference at once and throws on the first missing view, so a finished instance never holds a
 * null field. All fields are final and are set once by the private constructor.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class FragmentHadithSettingsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes this same object again as rootLayout, so the two fields
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included app bar, so the app bar's own child views are reached
   * through this field rather than directly.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView layoutChapterArabicTitle;

  @NonNull
  public final CardView layoutHadithArabicTitle;

  @NonNull
  public final CardView layoutHadithTitleShowHide;

  /**
   * Not a looked-up child: it is the root view cast to LinearLayout, identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat switchChapterArabicTitle;

  @NonNull
  public final SwitchCompat switchHadithArabicTitle;

  @NonNull
  public final SwitchCompat switchHadithTitleShowHide;

  @NonNull
  public final BanglaTextView tvChapterArabicTitle;

  @NonNull
  public final BanglaTextView tvHadithArabicTitle;

  @NonNull
  public final BanglaTextView tvHadithTitleShowHide;

  /**
   * Private, so bind is the only code that builds an instance, and every argument has already
   * passed bind's null checks.
   */
  private FragmentHadithSettingsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull CardView layoutChapterArabicTitle, @NonNull CardView layoutHadithArabicTitle,
      @NonNull CardView layoutHadithTitleShowHide, @NonNull LinearLayout rootLayout,
      @NonNull SwitchCompat switchChapterArabicTitle, @NonNull SwitchCompat switchHadithArabicTitle,
      @NonNull SwitchCompat switchHadithTitleShowHide, @NonNull BanglaTextView tvChapterArabicTitle,
      @NonNull BanglaTextView tvHadithArabicTitle, @NonNull BanglaTextView tvHadithTitleShowHide) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutChapterArabicTitle = layoutChapterArabicTitle;
    this.layoutHadithArabicTitle = layoutHadithArabicTitle;
    this.layoutHadithTitleShowHide = layoutHadithTitleShowHide;
    this.rootLayout = rootLayout;
    this.switchChapterArabicTitle = switchChapterArabicTitle;
    this.switchHadithArabicTitle = switchHadithArabicTitle;
    this.switchHadithTitleShowHide = switchHadithTitleShowHide;
    this.tvChapterArabicTitle = tvChapterArabicTitle;
    this.tvHadithArabicTitle = tvHadithArabicTitle;
    this.tvHadithTitleShowHide = tvHadithTitleShowHide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHadithSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout parameters and attaches it nowhere;
    // the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHadithSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachToParent is true, so the
    // returned view is the layout's own root and not parent, which is what bind needs. The add is
    // done separately below, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hadith_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHadithSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Views are checked in the order written, which decides the reported id when several are
    // missing. For example, with both switchHadithArabicTitle and tvChapterArabicTitle absent, the
    // error names the switch.
    missingId: {
      // The app bar id comes from the com.melvolio.namajtime R class rather than com.melvolio.R; changing it
      // to the local class would look up a different id.
      id = com.melvolio.namajtime.R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // AppBarBinding.bind checks the app bar's own children and can throw before any of the later
      // views here are looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
      id = R.id.layoutChapterArabicTitle;
      CardView layoutChapterArabicTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapterArabicTitle == null) {
        break missingId;
      }
      id = R.id.layoutHadithArabicTitle;
      CardView layoutHadithArabicTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHadithArabicTitle == null) {
        break missingId;
      }
      id = R.id.layoutHadithTitleShowHide;
      CardView layoutHadithTitleShowHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutHadithTitleShowHide == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout; no lookup
      // or null check applies to this view.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.switchChapterArabicTitle;
      SwitchCompat switchChapterArabicTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchChapterArabicTitle == null) {
        break missingId;
      }
      id = R.id.switchHadithArabicTitle;
      SwitchCompat switchHadithArabicTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchHadithArabicTitle == null) {
        break missingId;
      }
      id = R.id.switchHadithTitleShowHide;
      SwitchCompat switchHadithTitleShowHide = ViewBindings.findChildViewById(rootView, id);
      if (switchHadithTitleShowHide == null) {
        break missingId;
      }
      id = R.id.tvChapterArabicTitle;
      BanglaTextView tvChapterArabicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterArabicTitle == null) {
        break missingId;
      }
      id = R.id.tvHadithArabicTitle;
      BanglaTextView tvHadithArabicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithArabicTitle == null) {
        break missingId;
      }
      id = R.id.tvHadithTitleShowHide;
      BanglaTextView tvHadithTitleShowHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHadithTitleShowHide == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and rootLayout receive the
      // same object.
      return new FragmentHadithSettingsBinding((LinearLayout) rootView, binding_appBar,
          layoutChapterArabicTitle, layoutHadithArabicTitle, layoutHadithTitleShowHide, rootLayout,
          switchChapterArabicTitle, switchHadithArabicTitle, switchHadithTitleShowHide,
          tvChapterArabicTitle, tvHadithArabicTitle, tvHadithTitleShowHide);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, which
    // relies on id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
