/*
 * Binds the layout_quran_quick_link layout, whose LinearLayout root also serves as the header, to
 * typed fields. bind looks up the inner layoutQuickLink and the tvSuranName text view by id and
 * takes the header from the root itself. It throws with the name of the first id it cannot find.
 * Both inflate overloads feed their inflated view into bind.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class LayoutQuranQuickLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQuickLink;

  /**
   * Same object as the root: bind fills it by casting rootView, not by looking up an id.
   */
  @NonNull
  public final LinearLayout layoutQuickLinkHeader;

  @NonNull
  public final BanglaTextView tvSuranName;

  private LayoutQuranQuickLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuickLink, @NonNull LinearLayout layoutQuickLinkHeader,
      @NonNull BanglaTextView tvSuranName) {
    this.rootView = rootView;
    this.layoutQuickLink = layoutQuickLink;
    this.layoutQuickLinkHeader = layoutQuickLinkHeader;
    this.tvSuranName = tvSuranName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuranQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuranQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_quran_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuranQuickLinkBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the missing view; if layoutQuickLink
    // exists but tvSuranName does not, the message names tvSuranName.
    missingId: {
      id = R.id.layoutQuickLink;
      LinearLayout layoutQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and this happens
      // only after layoutQuickLink has already been found.
      LinearLayout layoutQuickLinkHeader = (LinearLayout) rootView;

      id = R.id.tvSuranName;
      BanglaTextView tvSuranName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuranName == null) {
        break missingId;
      }

      return new LayoutQuranQuickLinkBinding((LinearLayout) rootView, layoutQuickLink, layoutQuickLinkHeader, tvSuranName);
    }
    // getResourceName turns the recorded id into a package:id/name string that ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
