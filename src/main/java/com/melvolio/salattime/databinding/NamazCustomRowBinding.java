/*
 * Binds the namaz_custom_row layout, a row with a RelativeLayout root, to typed fields for its
 * icons, text views, card and bottom view. inflate builds the view tree and passes its root to
 * bind. bind checks each required child in order and either throws, naming the first one absent,
 * or builds the binding. The root is exposed twice: once through getRoot and once through
 * layoutSalatRow.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class NamazCustomRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlarmIcon;

  @NonNull
  public final AppCompatImageView ivNamazIcon;

  @NonNull
  public final RelativeLayout layoutNamazCustomRow;

  /**
   * Same object as rootView, because bind fills it by casting the root, not by finding a child.
   */
  @NonNull
  public final RelativeLayout layoutSalatRow;

  @NonNull
  public final CardView namazTimeInfoLayout;

  @NonNull
  public final BanglaTextView tvNamazName;

  @NonNull
  public final BanglaTextView tvNamazTime;

  @NonNull
  public final BanglaTextView tvNamazType;

  @NonNull
  public final BanglaTextView tvTimeRemaining;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so only bind creates instances, and only after every child has been found.
   */
  private NamazCustomRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAlarmIcon, @NonNull AppCompatImageView ivNamazIcon,
      @NonNull RelativeLayout layoutNamazCustomRow, @NonNull RelativeLayout layoutSalatRow,
      @NonNull CardView namazTimeInfoLayout, @NonNull BanglaTextView tvNamazName,
      @NonNull BanglaTextView tvNamazTime, @NonNull BanglaTextView tvNamazType,
      @NonNull BanglaTextView tvTimeRemaining, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivAlarmIcon = ivAlarmIcon;
    this.ivNamazIcon = ivNamazIcon;
    this.layoutNamazCustomRow = layoutNamazCustomRow;
    this.layoutSalatRow = layoutSalatRow;
    this.namazTimeInfoLayout = namazTimeInfoLayout;
    this.tvNamazName = tvNamazName;
    this.tvNamazTime = tvNamazTime;
    this.tvNamazType = tvNamazType;
    this.tvTimeRemaining = tvTimeRemaining;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamazCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamazCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root, not the parent; the
    // parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.namaz_custom_row, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamazCustomRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // both icons are found but layoutNamazCustomRow is not, id equals R.id.layoutNamazCustomRow
    // and the exception names it.
    missingId: {
      id = R.id.ivAlarmIcon;
      AppCompatImageView ivAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmIcon == null) {
        break missingId;
      }

      id = R.id.ivNamazIcon;
      AppCompatImageView ivNamazIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNamazIcon == null) {
        break missingId;
      }

      id = R.id.layoutNamazCustomRow;
      RelativeLayout layoutNamazCustomRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutNamazCustomRow == null) {
        break missingId;
      }

      // A cast, not a lookup; it throws ClassCastException for a root that is not a
      // RelativeLayout, but only after the three lookups above have succeeded.
      RelativeLayout layoutSalatRow = (RelativeLayout) rootView;

      id = R.id.namaz_time_info_layout;
      CardView namazTimeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (namazTimeInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvNamazName;
      BanglaTextView tvNamazName = ViewBindings.findChildViewById(rootView, id);
      if (tvNamazName == null) {
        break missingId;
      }

      id = R.id.tvNamazTime;
      BanglaTextView tvNamazTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNamazTime == null) {
        break missingId;
      }

      id = R.id.tvNamazType;
      BanglaTextView tvNamazType = ViewBindings.findChildViewById(rootView, id);
      if (tvNamazType == null) {
        break missingId;
      }

      id = R.id.tvTimeRemaining;
      BanglaTextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only once all nine lookups have returned views; the root cast repeats the one
      // already done for layoutSalatRow.
      return new NamazCustomRowBinding((RelativeLayout) rootView, ivAlarmIcon, ivNamazIcon,
          layoutNamazCustomRow, layoutSalatRow, namazTimeInfoLayout, tvNamazName, tvNamazTime,
          tvNamazType, tvTimeRemaining, viewBottom);
    }
    // Converts the id into a name such as package:id/tvNamazTime, so the message identifies the
    // view by name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
