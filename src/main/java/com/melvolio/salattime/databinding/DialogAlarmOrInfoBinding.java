/*
 * Gives typed access to the views of the dialog_alarm_or_info resource: an alarm row and an info
 * row, each with an icon and text, plus a container and a separator, under a LinearLayout root.
 * Both inflate overloads create the tree and pass it to bind. bind resolves all eight children by
 * id in declaration order and fails on the first one it cannot find. The private constructor fills
 * the final fields once, so callers read the public fields directly after a single successful
 * bind.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class DialogAlarmOrInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogAlarmInfo;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final AppCompatTextView tvAlarm;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final View viewSeparator;

  private DialogAlarmOrInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogAlarmInfo, @NonNull AppCompatImageView ivAlarm,
      @NonNull AppCompatImageView ivInfo, @NonNull LinearLayout layoutAlarm,
      @NonNull LinearLayout layoutInfo, @NonNull AppCompatTextView tvAlarm,
      @NonNull AppCompatTextView tvInfo, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.dialogAlarmInfo = dialogAlarmInfo;
    this.ivAlarm = ivAlarm;
    this.ivInfo = ivInfo;
    this.layoutAlarm = layoutAlarm;
    this.layoutInfo = layoutInfo;
    this.tvAlarm = tvAlarm;
    this.tvInfo = tvInfo;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmOrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller is responsible for adding
    // it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmOrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root even when a parent is given;
    // the parent is only used for layout params here.
    View root = inflater.inflate(R.layout.dialog_alarm_or_info, parent, false);
    // A true flag needs a non-null parent, since parent.addView runs unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmOrInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      // The container is looked up among the root's children like every other view, so it must be
      // a descendant and not the root itself.
      id = R.id.dialogAlarmInfo;
      LinearLayout dialogAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlarmInfo == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layout_alarm;
      LinearLayout layoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      AppCompatTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Runs only after all eight views were found; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new DialogAlarmOrInfoBinding((LinearLayout) rootView, dialogAlarmInfo, ivAlarm, ivInfo,
          layoutAlarm, layoutInfo, tvAlarm, tvInfo, viewSeparator);
    }
    // Converts the failing id into its full resource name, so the exception message shows for
    // instance the tv_info entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
