/*
 * Holds typed references to the views of the layout_switch_reload layout: two image views, a
 * LabeledSwitch and two plain views under a LinearLayout root. Both inflate overloads inflate the
 * layout and pass the root to bind, which can also be called on a view inflated elsewhere. bind
 * finds each child by id and fills the final fields through the private constructor, so an
 * instance refers to one fixed view tree.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.melvolio.R;

public final class LayoutSwitchReloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeftMore;

  @NonNull
  public final AppCompatImageView ivRightMore;

  /**
   * Same object as rootView, because bind fills it from the root instead of a lookup, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout layoutSwitchReload;

  @NonNull
  public final LabeledSwitch swOnOff;

  @NonNull
  public final View viewSwitchReload1;

  @NonNull
  public final View viewSwitchReload2;

  private LayoutSwitchReloadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLeftMore, @NonNull AppCompatImageView ivRightMore,
      @NonNull LinearLayout layoutSwitchReload, @NonNull LabeledSwitch swOnOff,
      @NonNull View viewSwitchReload1, @NonNull View viewSwitchReload2) {
    this.rootView = rootView;
    this.ivLeftMore = ivLeftMore;
    this.ivRightMore = ivRightMore;
    this.layoutSwitchReload = layoutSwitchReload;
    this.swOnOff = swOnOff;
    this.viewSwitchReload1 = viewSwitchReload1;
    this.viewSwitchReload2 = viewSwitchReload2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchReloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, so the parent only supplies layout params and
    // inflate returns the layout's own root. If attachToParent is true with a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_switch_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchReloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id. When a lookup returns null and breaks out of this
    // block, id names that first missing view, and the views after it are not checked.
    missingId: {
      id = R.id.ivLeftMore;
      AppCompatImageView ivLeftMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMore == null) {
        break missingId;
      }

      id = R.id.ivRightMore;
      AppCompatImageView ivRightMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both image views
      // were found but before the switch is searched.
      LinearLayout layoutSwitchReload = (LinearLayout) rootView;

      id = R.id.swOnOff;
      LabeledSwitch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.viewSwitchReload1;
      View viewSwitchReload1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchReload1 == null) {
        break missingId;
      }

      id = R.id.viewSwitchReload2;
      View viewSwitchReload2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchReload2 == null) {
        break missingId;
      }

      return new LayoutSwitchReloadBinding((LinearLayout) rootView, ivLeftMore, ivRightMore,
          layoutSwitchReload, swOnOff, viewSwitchReload1, viewSwitchReload2);
    }
    // Reached only through a break; the resource name, rather than the raw int, makes the error
    // readable, for example "Missing required view with ID: com.melvolio:id/swOnOff".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
