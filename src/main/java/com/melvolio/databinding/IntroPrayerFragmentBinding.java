/*
 * Binds the intro_prayer_fragment layout, which has a RelativeLayout at its root, to typed fields.
 * The inflate overloads inflate the layout unattached, add it to the parent on request and
 * delegate to bind. bind looks up ten child ids in order and fails with a NullPointerException
 * naming the first one absent. One field, parentLayout, is not looked up: it is the root view
 * itself, so it and getRoot return the same object.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

/**
 * Instances exist only through bind, and every field is fixed at construction.
 */
public final class IntroPrayerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivPrayerIcon;

  @NonNull
  public final LinearLayout layoutEnableNotification;

  @NonNull
  public final LinearLayout layoutSkip;

  /**
   * Refers to the same RelativeLayout as rootView, not to a child; bind fills it from a cast of
   * the root.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BanglaTextView tvDescription;

  @NonNull
  public final BanglaTextView tvEnableNotification;

  @NonNull
  public final BanglaTextView tvHeader;

  @NonNull
  public final BanglaTextView tvMessage;

  @NonNull
  public final BanglaTextView tvSkip;

  private IntroPrayerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivPrayerIcon,
      @NonNull LinearLayout layoutEnableNotification, @NonNull LinearLayout layoutSkip,
      @NonNull RelativeLayout parentLayout, @NonNull RecyclerView recyclerView,
      @NonNull BanglaTextView tvDescription, @NonNull BanglaTextView tvEnableNotification,
      @NonNull BanglaTextView tvHeader, @NonNull BanglaTextView tvMessage,
      @NonNull BanglaTextView tvSkip) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPrayerIcon = ivPrayerIcon;
    this.layoutEnableNotification = layoutEnableNotification;
    this.layoutSkip = layoutSkip;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvEnableNotification = tvEnableNotification;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPrayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPrayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // expects.
    View root = inflater.inflate(R.layout.intro_prayer_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView runs on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPrayerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out here with id naming the view that was not found.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPrayerIcon;
      AppCompatImageView ivPrayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayerIcon == null) {
        break missingId;
      }

      id = R.id.layoutEnableNotification;
      LinearLayout layoutEnableNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableNotification == null) {
        break missingId;
      }

      id = R.id.layoutSkip;
      LinearLayout layoutSkip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkip == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is its own view; this cast fails only if the
      // layout root is not a RelativeLayout, and then with ClassCastException rather than the
      // missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      // Found under rootView like the others; null when the layout has no view with this id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      BanglaTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEnableNotification;
      BanglaTextView tvEnableNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableNotification == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      BanglaTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      BanglaTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      BanglaTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for parentLayout, so both references end up
      // equal.
      return new IntroPrayerFragmentBinding((RelativeLayout) rootView, ivArrow, ivPrayerIcon,
          layoutEnableNotification, layoutSkip, parentLayout, recyclerView, tvDescription,
          tvEnableNotification, tvHeader, tvMessage, tvSkip);
    }
    // id is the last value set before the break, for example R.id.tvSkip when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
