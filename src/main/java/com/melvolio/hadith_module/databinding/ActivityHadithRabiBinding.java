/*
 * View binding for the activity_hadith_rabi layout, giving typed fields for its app bar, biography
 * sections and text views. inflate creates the layout and passes its root to bind. bind looks up
 * every required child by id in a fixed order and wraps the app bar in HadithAppBarBinding. It
 * then builds the instance through the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming that resource id, so an instance always has all fields set.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.ArabicTextViewQuran;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.melvolio.hadith_module.R;

public final class ActivityHadithRabiBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind; a layout with any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included app bar, not a raw view; its children are reached through
   * its own fields.
   */
  @NonNull
  public final HadithAppBarBinding appBar;

  @NonNull
  public final LinearLayout layoutBiographyAr;

  @NonNull
  public final LinearLayout layoutBiographyBn;

  @NonNull
  public final LinearLayout layoutBiographyNote;

  @NonNull
  public final FastScrollScrollView scrollView;

  @NonNull
  public final ArabicTextViewQuran tvBiographyAr;

  @NonNull
  public final BanglaTextView tvBiographyArTitle;

  @NonNull
  public final BanglaTextView tvBiographyBn;

  @NonNull
  public final BanglaTextView tvBiographyBnTitle;

  @NonNull
  public final BanglaTextView tvBiographyNote;

  @NonNull
  public final BanglaTextView tvBiographyNoteTitle;

  @NonNull
  public final BanglaTextView tvDeathYear;

  @NonNull
  public final BanglaTextView tvRabiDescribedHadiths;

  @NonNull
  public final BanglaTextView tvTabka;

  @NonNull
  public final ArabicTextViewQuran tvTitleAr;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup succeeded.
   */
  private ActivityHadithRabiBinding(@NonNull LinearLayout rootView,
      @NonNull HadithAppBarBinding appBar, @NonNull LinearLayout layoutBiographyAr,
      @NonNull LinearLayout layoutBiographyBn, @NonNull LinearLayout layoutBiographyNote,
      @NonNull FastScrollScrollView scrollView, @NonNull ArabicTextViewQuran tvBiographyAr,
      @NonNull BanglaTextView tvBiographyArTitle, @NonNull BanglaTextView tvBiographyBn,
      @NonNull BanglaTextView tvBiographyBnTitle, @NonNull BanglaTextView tvBiographyNote,
      @NonNull BanglaTextView tvBiographyNoteTitle, @NonNull BanglaTextView tvDeathYear,
      @NonNull BanglaTextView tvRabiDescribedHadiths, @NonNull BanglaTextView tvTabka,
      @NonNull ArabicTextViewQuran tvTitleAr) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutBiographyAr = layoutBiographyAr;
    this.layoutBiographyBn = layoutBiographyBn;
    this.layoutBiographyNote = layoutBiographyNote;
    this.scrollView = scrollView;
    this.tvBiographyAr = tvBiographyAr;
    this.tvBiographyArTitle = tvBiographyArTitle;
    this.tvBiographyBn = tvBiographyBn;
    this.tvBiographyBnTitle = tvBiographyBnTitle;
    this.tvBiographyNote = tvBiographyNote;
    this.tvBiographyNoteTitle = tvBiographyNoteTitle;
    this.tvDeathYear = tvDeathYear;
    this.tvRabiDescribedHadiths = tvRabiDescribedHadiths;
    this.tvTabka = tvTabka;
    this.tvTitleAr = tvTitleAr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHadithRabiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHadithRabiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, then adds the view by hand; passing true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_hadith_rabi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHadithRabiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found view is handed to HadithAppBarBinding.bind, and the resulting binding, not the
      // view, is stored.
      HadithAppBarBinding binding_appBar = HadithAppBarBinding.bind(appBar);

      id = R.id.layoutBiographyAr;
      LinearLayout layoutBiographyAr = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiographyAr == null) {
        break missingId;
      }

      id = R.id.layoutBiographyBn;
      LinearLayout layoutBiographyBn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiographyBn == null) {
        break missingId;
      }

      id = R.id.layoutBiographyNote;
      LinearLayout layoutBiographyNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiographyNote == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBiographyAr;
      // findChildViewById is generic and its result is cast unchecked, so a view of another class
      // under this id throws ClassCastException here rather than returning null.
      ArabicTextViewQuran tvBiographyAr = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyAr == null) {
        break missingId;
      }

      id = R.id.tvBiographyArTitle;
      BanglaTextView tvBiographyArTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyArTitle == null) {
        break missingId;
      }

      id = R.id.tvBiographyBn;
      BanglaTextView tvBiographyBn = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyBn == null) {
        break missingId;
      }

      id = R.id.tvBiographyBnTitle;
      BanglaTextView tvBiographyBnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyBnTitle == null) {
        break missingId;
      }

      id = R.id.tvBiographyNote;
      BanglaTextView tvBiographyNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyNote == null) {
        break missingId;
      }

      id = R.id.tvBiographyNoteTitle;
      BanglaTextView tvBiographyNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiographyNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvDeathYear;
      BanglaTextView tvDeathYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDeathYear == null) {
        break missingId;
      }

      id = R.id.tvRabiDescribedHadiths;
      BanglaTextView tvRabiDescribedHadiths = ViewBindings.findChildViewById(rootView, id);
      if (tvRabiDescribedHadiths == null) {
        break missingId;
      }

      id = R.id.tvTabka;
      BanglaTextView tvTabka = ViewBindings.findChildViewById(rootView, id);
      if (tvTabka == null) {
        break missingId;
      }

      // Last lookup; if several views are missing, only the first in this order is reported.
      id = R.id.tvTitleAr;
      ArabicTextViewQuran tvTitleAr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAr == null) {
        break missingId;
      }

      return new ActivityHadithRabiBinding((LinearLayout) rootView, binding_appBar,
          layoutBiographyAr, layoutBiographyBn, layoutBiographyNote, scrollView, tvBiographyAr,
          tvBiographyArTitle, tvBiographyBn, tvBiographyBnTitle, tvBiographyNote,
          tvBiographyNoteTitle, tvDeathYear, tvRabiDescribedHadiths, tvTabka, tvTitleAr);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
