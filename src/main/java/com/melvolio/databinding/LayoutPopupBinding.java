/*
 * Gives typed access to the views of the layout_popup tree: image views named backward, play, stop
 * and forward, a seek bar, two time text views, a title, and two images inside their own linear
 * container. inflate builds the tree from that layout and delegates to bind. bind resolves each
 * child by id and takes the LinearLayout root as container. It either returns a binding with every
 * field set or throws at the first absent child. Several field names are camel-case forms of
 * snake-case resource ids, so the lookups use the layout's spelling.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

public final class LayoutPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backward;

  /**
   * The root itself, assigned by a cast in bind, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView expandedImage1;

  @NonNull
  public final ImageView expandedImage2;

  @NonNull
  public final ImageView forward;

  /**
   * Found under the resource id linear_expanded_image; the field name differs from the id, so
   * renaming one does not rename the other.
   */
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
    // No parent is given, so the root has no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's layout params, and
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.backward;
      ImageView backward = ViewBindings.findChildViewById(rootView, id);
      if (backward == null) {
        break missingId;
      }

      // id is left unchanged because this step has no break; the cast throws a ClassCastException
      // if the root is not a LinearLayout, after backward has already been found.
      LinearLayout container = (LinearLayout) rootView;

      // The constant keeps the layout's snake-case id, while the local variable and field use
      // camel case.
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
      // The assignment casts the found view, so a view with this id that is not a SeekBar fails
      // with a ClassCastException rather than the missing-view exception.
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

      id = R.id.tvTitle;
      // R.id.tvTitle is one constant that other layouts can share; findChildViewById searches only
      // below this rootView, so a tvTitle in another tree is never matched.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPopupBinding((LinearLayout) rootView, backward, container, expandedImage1,
          expandedImage2, forward, linearExpandedImage, play, seekBar1, stop, tvTime, tvTimeDuration,
          tvTitle);
    }
    // For example, if tv_time is absent, the message ends in that resource's full name, of the
    // form package:id/tv_time, and tv_time_duration and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
