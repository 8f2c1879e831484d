/*
 * Binds activity_namaj_category_list, whose LinearLayoutCompat root holds an app bar, an
 * ExpandableListView and a status bar background view. inflate delegates to bind. bind checks each
 * required child by id and throws an exception naming the first one missing; the root is exposed
 * both through getRoot and as rootLayout.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityNamajCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ExpandableListView expListView;

  /**
   * Same instance as rootView, taken from the root by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * Held as a plain View, so any view class under statusBarBackground satisfies the lookup.
   */
  @NonNull
  public final View statusBarBackground;

  private ActivityNamajCategoryListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarBinding appBar, @NonNull ExpandableListView expListView,
      @NonNull LinearLayoutCompat rootLayout, @NonNull View statusBarBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.expListView = expListView;
    this.rootLayout = rootLayout;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNamajCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNamajCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true; the manual addView that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_namaj_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNamajCategoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks run app_bar, expListView, statusBarBackground, and a failure breaks out with id set
    // to the child being checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.expListView;
      ExpandableListView expListView = ViewBindings.findChildViewById(rootView, id);
      if (expListView == null) {
        break missingId;
      }

      // No lookup or null check: rootLayout is the root itself, cast to LinearLayoutCompat, and
      // the cast throws if the root is another class.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // rootView and rootLayout end up referring to the same view object.
      return new ActivityNamajCategoryListBinding((LinearLayoutCompat) rootView, binding_appBar,
          expListView, rootLayout, statusBarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
