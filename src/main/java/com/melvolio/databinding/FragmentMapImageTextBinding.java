/*
 * Binds the fragment_map_image_text layout. inflate builds the view tree from that layout and
 * passes it to bind. bind wraps the included layout in LayoutHajjImageBinding, casts the root to
 * NestedScrollView and finds relDua and tvPagerTitle under it. The root is exposed both by getRoot
 * and as nscView, so both refer to the same object. If a required view is not found, bind throws a
 * NullPointerException that names its id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

public final class FragmentMapImageTextBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutHajjImageBinding layoutHajjImage;

  @NonNull
  public final NestedScrollView nscView;

  @NonNull
  public final RelativeLayout relDua;

  @NonNull
  public final BanglaTextView tvPagerTitle;

  private FragmentMapImageTextBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutHajjImageBinding layoutHajjImage, @NonNull NestedScrollView nscView,
      @NonNull RelativeLayout relDua, @NonNull BanglaTextView tvPagerTitle) {
    this.rootView = rootView;
    this.layoutHajjImage = layoutHajjImage;
    this.nscView = nscView;
    this.relDua = relDua;
    this.tvPagerTitle = tvPagerTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching happens below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first view not found.
    // The order is layout_hajj_image, relDua, tvPagerTitle, and views after the missing one are
    // not checked.
    missingId: {
      id = R.id.layout_hajj_image;
      View layoutHajjImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutHajjImage == null) {
        break missingId;
      }
      LayoutHajjImageBinding binding_layoutHajjImage = LayoutHajjImageBinding.bind(layoutHajjImage);

      // Throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView nscView = (NestedScrollView) rootView;

      id = R.id.relDua;
      RelativeLayout relDua = ViewBindings.findChildViewById(rootView, id);
      if (relDua == null) {
        break missingId;
      }

      id = R.id.tvPagerTitle;
      BanglaTextView tvPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerTitle == null) {
        break missingId;
      }

      return new FragmentMapImageTextBinding((NestedScrollView) rootView, binding_layoutHajjImage,
          nscView, relDua, tvPagerTitle);
    }
    // getResourceName gives the id in package:type/entry form, for example the relDua entry when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
