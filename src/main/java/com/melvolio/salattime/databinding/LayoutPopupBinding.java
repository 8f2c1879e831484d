/*
 * Binds the layout_popup layout, a LinearLayout root holding image buttons, images, a SeekBar and
 * three text views, to typed final fields. inflate builds the tree from the resource and then
 * calls bind. bind resolves each view by id, stops at the first absent one and throws with its
 * name, or otherwise returns a complete binding. The container field is the root itself rather
 * than a separate child, so container and getRoot() return the same object.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class LayoutPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backward;

  /**
   * container is the root view itself, not a child found by id, so it is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView expandedImage1;

  @NonNull
  public final ImageView expandedImage2;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final LinearLayout linearExpandedImage;

  @NonNull
  public final ImageView play;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind passes rootView twice, once as the root and once as container.
   */
  private LayoutPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView backward,
      @NonNull LinearLayout container, @NonNull ImageView expandedImage1,
      @NonNull ImageView expandedImage2, @NonNull ImageView forward,
      @NonNull LinearLayout linearExpandedImage, @NonNull ImageView play,
      @NonNull SeekBar seekBar1, @NonNull ImageView stop, @NonNull TextView tvTime,
      @NonNull TextView tvTimeDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backward = backward;
    this.container = container;
    this.expandedImage1 = expandedImage1;
    this.expandedImage2 = expandedImage2;
    this.forward = forward;
    this.linearExpandedImage = linearExpandedImage;
    this.play = play;
    this.seekBar1 = seekBar1;
    this.stop = stop;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; getRoot() must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag prevents attaching here; parent, when non-null, only provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.layout_popup, parent, false);
    // A true flag with a null parent throws at addView, so an attach request needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPopupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      // This cast runs after backward is found but before the other lookups. If backward is
      // missing, the missing-view exception wins. If backward is present but the root is not a
      // LinearLayout, a ClassCastException is thrown here, before expanded_image1 and the rest are
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.expanded_image1;
      ImageView expandedImage1 = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage1 == null) {
        break missingId;
      }

      id = R.id.expanded_image2;
      ImageView expandedImage2 = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage2 == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.linear_expanded_image;
      LinearLayout linearExpandedImage = ViewBindings.findChildViewById(rootView, id);
      if (linearExpandedImage == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      // tvTitle's id comes from com.melvolio.namajtime.R, not this package's R.
      id = com.melvolio.namajtime.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, as rootView and as container, so the two
      // fields always refer to one object.
      return new LayoutPopupBinding((LinearLayout) rootView, backward, container, expandedImage1,
          expandedImage2, forward, linearExpandedImage, play, seekBar1, stop, tvTime, tvTimeDuration,
          tvTitle);
    }
    // The failed id is converted to its resource name so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
