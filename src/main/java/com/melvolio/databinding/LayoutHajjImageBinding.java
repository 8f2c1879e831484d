/*
 * Wraps an inflated layout_hajj_image view tree and holds its fifteen required child views in
 * final fields, so callers resolve them once instead of searching each time. Both inflate
 * overloads build the tree with LayoutInflater and hand its root to bind. bind finds every child
 * by id in a fixed order and then calls the private constructor. If any child is absent, bind
 * stops at the first gap and throws a NullPointerException naming that id, so a binding either
 * holds every field or is never created.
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

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class LayoutHajjImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires; it is the same object
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView haz;

  @NonNull
  public final AppCompatImageView haz1;

  @NonNull
  public final AppCompatImageView haz2;

  @NonNull
  public final AppCompatImageView haz3;

  @NonNull
  public final AppCompatImageView haz4;

  @NonNull
  public final AppCompatImageView haz5;

  @NonNull
  public final LinearLayout layoutHazImages;

  @NonNull
  public final LinearLayout layoutHazWeek;

  @NonNull
  public final BanglaTextView tvHaz;

  @NonNull
  public final AppCompatImageView zilhaz10;

  @NonNull
  public final AppCompatImageView zilhaz1112;

  @NonNull
  public final AppCompatImageView zilhaz13;

  @NonNull
  public final AppCompatImageView zilhaz7;

  @NonNull
  public final AppCompatImageView zilhaz8;

  @NonNull
  public final AppCompatImageView zilhaz9;

  private LayoutHajjImageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView haz,
      @NonNull AppCompatImageView haz1, @NonNull AppCompatImageView haz2,
      @NonNull AppCompatImageView haz3, @NonNull AppCompatImageView haz4,
      @NonNull AppCompatImageView haz5, @NonNull LinearLayout layoutHazImages,
      @NonNull LinearLayout layoutHazWeek, @NonNull BanglaTextView tvHaz,
      @NonNull AppCompatImageView zilhaz10, @NonNull AppCompatImageView zilhaz1112,
      @NonNull AppCompatImageView zilhaz13, @NonNull AppCompatImageView zilhaz7,
      @NonNull AppCompatImageView zilhaz8, @NonNull AppCompatImageView zilhaz9) {
    this.rootView = rootView;
    this.haz = haz;
    this.haz1 = haz1;
    this.haz2 = haz2;
    this.haz3 = haz3;
    this.haz4 = haz4;
    this.haz5 = haz5;
    this.layoutHazImages = layoutHazImages;
    this.layoutHazWeek = layoutHazWeek;
    this.tvHaz = tvHaz;
    this.zilhaz10 = zilhaz10;
    this.zilhaz1112 = zilhaz1112;
    this.zilhaz13 = zilhaz13;
    this.zilhaz7 = zilhaz7;
    this.zilhaz8 = zilhaz8;
    this.zilhaz9 = zilhaz9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no parent type is available to turn
   * the root's layout attributes into layout params.
   */
  @NonNull
  public static LayoutHajjImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHajjImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that suit the parent without attaching the view; attaching, if asked for, happens in the
    // next step.
    View root = inflater.inflate(R.layout.layout_hajj_image, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so a
    // caller must pass a parent whenever it asks to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well, provided it is a LinearLayout holding every
   * required id; a child with a matching id but a different class fails its typed assignment with
   * ClassCastException.
   */
  @NonNull
  public static LayoutHajjImageBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so after a break it still names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below it; reaching the
    // return inside it means all fifteen lookups succeeded.
    missingId: {
      id = R.id.haz;
      AppCompatImageView haz = ViewBindings.findChildViewById(rootView, id);
      if (haz == null) {
        break missingId;
      }

      id = R.id.haz_1;
      AppCompatImageView haz1 = ViewBindings.findChildViewById(rootView, id);
      if (haz1 == null) {
        break missingId;
      }

      id = R.id.haz_2;
      AppCompatImageView haz2 = ViewBindings.findChildViewById(rootView, id);
      if (haz2 == null) {
        break missingId;
      }

      id = R.id.haz_3;
      AppCompatImageView haz3 = ViewBindings.findChildViewById(rootView, id);
      if (haz3 == null) {
        break missingId;
      }

      id = R.id.haz_4;
      AppCompatImageView haz4 = ViewBindings.findChildViewById(rootView, id);
      if (haz4 == null) {
        break missingId;
      }

      id = R.id.haz_5;
      AppCompatImageView haz5 = ViewBindings.findChildViewById(rootView, id);
      if (haz5 == null) {
        break missingId;
      }

      id = R.id.layout_haz_images;
      LinearLayout layoutHazImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutHazImages == null) {
        break missingId;
      }

      id = R.id.layout_haz_week;
      LinearLayout layoutHazWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutHazWeek == null) {
        break missingId;
      }

      id = R.id.tvHaz;
      BanglaTextView tvHaz = ViewBindings.findChildViewById(rootView, id);
      if (tvHaz == null) {
        break missingId;
      }

      // Lookups follow the string order of the resource names, so zilhaz_10 comes before zilhaz_7;
      // if both are missing, the error names zilhaz_10.
      id = R.id.zilhaz_10;
      AppCompatImageView zilhaz10 = ViewBindings.findChildViewById(rootView, id);
      if (zilhaz10 == null) {
        break missingId;
      }

      id = R.id.zilhaz_11_12;
      AppCompatImageView zilhaz1112 = ViewBindings.findChildViewById(rootView, id);
      if (zilhaz1112 == null) {
        break missingId;
      }

      id = R.id.zilhaz_13;
      AppCompatImageView zilhaz13 = ViewBindings.findChildViewById(rootView, id);
      if (zilhaz13 == null) {
        break missingId;
      }

      id = R.id.zilhaz_7;
      AppCompatImageView zilhaz7 = ViewBindings.findChildViewById(rootView, id);
      if (zilhaz7 == null) {
        break missingId;
      }

      id = R.id.zilhaz_8;
      AppCompatImageView zilhaz8 = ViewBindings.findChildViewById(rootView, id);
      if (zilhaz8 == null) {
        break missingId;
      }

      id = R.id.zilhaz_9;
      AppCompatImageView zilhaz9 = ViewBindings.findChildViewById(rootView, id);
      if (zilhaz9 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout shows
      // up as ClassCastException only once every child id was found.
      return new LayoutHajjImageBinding((LinearLayout) rootView, haz, haz1, haz2, haz3, haz4, haz5,
          layoutHazImages, layoutHazWeek, tvHaz, zilhaz10, zilhaz1112, zilhaz13, zilhaz7, zilhaz8,
          zilhaz9);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
