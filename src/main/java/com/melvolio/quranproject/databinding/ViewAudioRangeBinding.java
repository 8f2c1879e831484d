/*
 * Binds the view_audio_range layout, whose root is a RelativeLayout, to nineteen typed child
 * references plus that root. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves every child by resource ID before any object is built, so an instance is never partly
 * filled. Either all twenty final fields are set once in the private constructor, or a
 * NullPointerException names the first missing ID. Nothing here sets adapters, listeners or text;
 * callers configure the views after binding.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaButton;
import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class ViewAudioRangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox banglaTranslationCheckbox;

  @NonNull
  public final LinearLayoutCompat checkboxBanglaTranslationLayout;

  @NonNull
  public final LinearLayoutCompat checkboxLayout;

  @NonNull
  public final BanglaButton confirmButton;

  @NonNull
  public final View disabledMaskView;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final RecyclerView endingRecyclerView;

  @NonNull
  public final BanglaTextView fromAyahText;

  @NonNull
  public final AppCompatCheckBox fullSuraCheckbox;

  @NonNull
  public final BanglaTextView playFullSuraText;

  @NonNull
  public final BanglaTextView playWithBanglaTranslationText;

  @NonNull
  public final LinearLayout recyclerViewContainer;

  @NonNull
  public final AppCompatImageView repeatDown;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final BanglaTextView repeatText;

  @NonNull
  public final AppCompatImageView repeatUp;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final RecyclerView startingRecyclerView;

  @NonNull
  public final BanglaTextView toAyahText;

  /**
   * The constructor is private, so bind, after its null checks, is the only way to create an
   * instance. The parameters come in the same alphabetical field order that the lookups use.
   */
  private ViewAudioRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox banglaTranslationCheckbox,
      @NonNull LinearLayoutCompat checkboxBanglaTranslationLayout,
      @NonNull LinearLayoutCompat checkboxLayout, @NonNull BanglaButton confirmButton,
      @NonNull View disabledMaskView, @NonNull LinearLayout endLayout,
      @NonNull RecyclerView endingRecyclerView, @NonNull BanglaTextView fromAyahText,
      @NonNull AppCompatCheckBox fullSuraCheckbox, @NonNull BanglaTextView playFullSuraText,
      @NonNull BanglaTextView playWithBanglaTranslationText,
      @NonNull LinearLayout recyclerViewContainer, @NonNull AppCompatImageView repeatDown,
      @NonNull LinearLayout repeatLayout, @NonNull BanglaTextView repeatText,
      @NonNull AppCompatImageView repeatUp, @NonNull LinearLayout startLayout,
      @NonNull RecyclerView startingRecyclerView, @NonNull BanglaTextView toAyahText) {
    this.rootView = rootView;
    this.banglaTranslationCheckbox = banglaTranslationCheckbox;
    this.checkboxBanglaTranslationLayout = checkboxBanglaTranslationLayout;
    this.checkboxLayout = checkboxLayout;
    this.confirmButton = confirmButton;
    this.disabledMaskView = disabledMaskView;
    this.endLayout = endLayout;
    this.endingRecyclerView = endingRecyclerView;
    this.fromAyahText = fromAyahText;
    this.fullSuraCheckbox = fullSuraCheckbox;
    this.playFullSuraText = playFullSuraText;
    this.playWithBanglaTranslationText = playWithBanglaTranslationText;
    this.recyclerViewContainer = recyclerViewContainer;
    this.repeatDown = repeatDown;
    this.repeatLayout = repeatLayout;
    this.repeatText = repeatText;
    this.repeatUp = repeatUp;
    this.startLayout = startLayout;
    this.startingRecyclerView = startingRecyclerView;
    this.toAyahText = toAyahText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever attachToParent is, so the parent only supplies LayoutParams
    // and the explicit addView does the attaching. A true attachToParent therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_audio_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioRangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the field names, and id is assigned before each search
    // so that a break leaves it holding the failed ID. For example, if both end_layout and
    // repeatText were absent, the search stops at end_layout, sixth in the order, and only that
    // name is reported.
    missingId: {
      id = R.id.banglaTranslationCheckbox;
      // The generic result is cast at this assignment. If a view with this ID exists but is not an
      // AppCompatCheckBox, a ClassCastException is thrown here instead of taking the missing-ID
      // path.
      AppCompatCheckBox banglaTranslationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (banglaTranslationCheckbox == null) {
        break missingId;
      }

      id = R.id.checkboxBanglaTranslationLayout;
      LinearLayoutCompat checkboxBanglaTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBanglaTranslationLayout == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      LinearLayoutCompat checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      BanglaButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.disabledMaskView;
      // Typed as plain View, so any view class carrying this ID is accepted.
      View disabledMaskView = ViewBindings.findChildViewById(rootView, id);
      if (disabledMaskView == null) {
        break missingId;
      }

      // Snake_case IDs such as end_layout, repeat_layout and start_layout map to camelCase fields,
      // so the XML uses the ID form, not the field name.
      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.endingRecyclerView;
      // Both RecyclerViews are only located by this class; neither gets a layout manager or
      // adapter here.
      RecyclerView endingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (endingRecyclerView == null) {
        break missingId;
      }

      id = R.id.fromAyahText;
      BanglaTextView fromAyahText = ViewBindings.findChildViewById(rootView, id);
      if (fromAyahText == null) {
        break missingId;
      }

      id = R.id.fullSuraCheckbox;
      AppCompatCheckBox fullSuraCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fullSuraCheckbox == null) {
        break missingId;
      }

      id = R.id.playFullSuraText;
      BanglaTextView playFullSuraText = ViewBindings.findChildViewById(rootView, id);
      if (playFullSuraText == null) {
        break missingId;
      }

      id = R.id.playWithBanglaTranslationText;
      BanglaTextView playWithBanglaTranslationText = ViewBindings.findChildViewById(rootView, id);
      if (playWithBanglaTranslationText == null) {
        break missingId;
      }

      id = R.id.recyclerViewContainer;
      LinearLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.repeatDown;
      AppCompatImageView repeatDown = ViewBindings.findChildViewById(rootView, id);
      if (repeatDown == null) {
        break missingId;
      }

      id = R.id.repeat_layout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeatText;
      BanglaTextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.repeatUp;
      AppCompatImageView repeatUp = ViewBindings.findChildViewById(rootView, id);
      if (repeatUp == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.startingRecyclerView;
      RecyclerView startingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (startingRecyclerView == null) {
        break missingId;
      }

      id = R.id.toAyahText;
      BanglaTextView toAyahText = ViewBindings.findChildViewById(rootView, id);
      if (toAyahText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new ViewAudioRangeBinding((RelativeLayout) rootView, banglaTranslationCheckbox,
          checkboxBanglaTranslationLayout, checkboxLayout, confirmButton, disabledMaskView,
          endLayout, endingRecyclerView, fromAyahText, fullSuraCheckbox, playFullSuraText,
          playWithBanglaTranslationText, recyclerViewContainer, repeatDown, repeatLayout,
          repeatText, repeatUp, startLayout, startingRecyclerView, toAyahText);
    }
    // This line is reached only by a break from the block above; getResourceName turns the int id
    // into its full resource name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
