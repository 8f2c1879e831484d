/*
 * Inflates the ayah range dialog and binds its start and end range rows, the repeat counter with
 * its increase and decrease buttons, the qari row and the play text view. bind looks up all
 * fifteen views by id, one at a time in alphabetical order of field name, and stops at the first
 * null. Only when all are present does it build the instance, so every public field is non-null
 * afterward. No child is taken from the root by cast; the RelativeLayout root is cast only when it
 * is passed to the constructor.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class DialogAyahRangeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout endRangeLayout;

  @NonNull
  public final BanglaTextView endRangeTextView;

  @NonNull
  public final BanglaTextView endText;

  @NonNull
  public final RelativeLayout layoutQari;

  /**
   * Declared as BanglaTextView, not a button type, and bind casts the found view to that class, so
   * the layout view must be a BanglaTextView.
   */
  @NonNull
  public final BanglaTextView playButton;

  /**
   * The increase and decrease controls are the only AppCompatImageButton fields in this binding.
   */
  @NonNull
  public final AppCompatImageButton repeatDecreaseButton;

  @NonNull
  public final AppCompatImageButton repeatIncreaseButton;

  @NonNull
  public final RelativeLayout repeatLayout;

  @NonNull
  public final BanglaTextView repeatText;

  @NonNull
  public final BanglaTextView repeatTextView;

  @NonNull
  public final RelativeLayout startRangeLayout;

  @NonNull
  public final BanglaTextView startRangeTextView;

  @NonNull
  public final BanglaTextView startText;

  /**
   * tvQari is an AppCompatTextView while tvQariTitle is a BanglaTextView; the layout views must
   * match these types or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvQari;

  @NonNull
  public final BanglaTextView tvQariTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup succeeded. The
   * parameters include eight BanglaTextView and five RelativeLayout values, so the argument order
   * in bind must match exactly; a swap compiles and binds the wrong views.
   */
  private DialogAyahRangeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout endRangeLayout, @NonNull BanglaTextView endRangeTextView,
      @NonNull BanglaTextView endText, @NonNull RelativeLayout layoutQari,
      @NonNull BanglaTextView playButton, @NonNull AppCompatImageButton repeatDecreaseButton,
      @NonNull AppCompatImageButton repeatIncreaseButton, @NonNull RelativeLayout repeatLayout,
      @NonNull BanglaTextView repeatText, @NonNull BanglaTextView repeatTextView,
      @NonNull RelativeLayout startRangeLayout, @NonNull BanglaTextView startRangeTextView,
      @NonNull BanglaTextView startText, @NonNull AppCompatTextView tvQari,
      @NonNull BanglaTextView tvQariTitle) {
    this.rootView = rootView;
    this.endRangeLayout = endRangeLayout;
    this.endRangeTextView = endRangeTextView;
    this.endText = endText;
    this.layoutQari = layoutQari;
    this.playButton = playButton;
    this.repeatDecreaseButton = repeatDecreaseButton;
    this.repeatIncreaseButton = repeatIncreaseButton;
    this.repeatLayout = repeatLayout;
    this.repeatText = repeatText;
    this.repeatTextView = repeatTextView;
    this.startRangeLayout = startRangeLayout;
    this.startRangeTextView = startRangeTextView;
    this.startText = startText;
    this.tvQari = tvQari;
    this.tvQariTitle = tvQariTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAyahRangeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAyahRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ayah_range_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAyahRangeSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Because id is overwritten before each lookup, it holds the last id tried when the block is
      // left. For example, if only repeatLayout is absent, the seven earlier lookups pass, id is
      // set to the repeatLayout id, the lookup returns null, and the message ends in
      // "id/repeatLayout".
      id = R.id.endRangeLayout;
      RelativeLayout endRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endRangeLayout == null) {
        break missingId;
      }

      id = R.id.endRangeTextView;
      BanglaTextView endRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endRangeTextView == null) {
        break missingId;
      }

      id = R.id.endText;
      BanglaTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.layoutQari;
      RelativeLayout layoutQari = ViewBindings.findChildViewById(rootView, id);
      if (layoutQari == null) {
        break missingId;
      }

      id = R.id.playButton;
      BanglaTextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // A view with this id but another class is not reported as missing: the cast on assignment
      // throws ClassCastException.
      id = R.id.repeatDecreaseButton;
      AppCompatImageButton repeatDecreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatDecreaseButton == null) {
        break missingId;
      }

      id = R.id.repeatIncreaseButton;
      AppCompatImageButton repeatIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatIncreaseButton == null) {
        break missingId;
      }

      id = R.id.repeatLayout;
      RelativeLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeatText;
      BanglaTextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.repeatTextView;
      BanglaTextView repeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (repeatTextView == null) {
        break missingId;
      }

      id = R.id.startRangeLayout;
      RelativeLayout startRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startRangeLayout == null) {
        break missingId;
      }

      id = R.id.startRangeTextView;
      BanglaTextView startRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startRangeTextView == null) {
        break missingId;
      }

      id = R.id.startText;
      BanglaTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tvQari;
      AppCompatTextView tvQari = ViewBindings.findChildViewById(rootView, id);
      if (tvQari == null) {
        break missingId;
      }

      id = R.id.tvQariTitle;
      BanglaTextView tvQariTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQariTitle == null) {
        break missingId;
      }

      // The root cast runs only here, after all fifteen lookups, so a root of the wrong class
      // throws ClassCastException only when every child was found.
      return new DialogAyahRangeSelectBinding((RelativeLayout) rootView, endRangeLayout,
          endRangeTextView, endText, layoutQari, playButton, repeatDecreaseButton,
          repeatIncreaseButton, repeatLayout, repeatText, repeatTextView, startRangeLayout,
          startRangeTextView, startText, tvQari, tvQariTitle);
    }
    // When several views are missing, only the first one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
