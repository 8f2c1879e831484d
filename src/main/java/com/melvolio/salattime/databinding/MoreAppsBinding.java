/*
 * Builds a typed holder for the more_apps layout. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind fetches two buttons, an image, a LinearLayout and two
 * text views by id, in a fixed order, and hands them with the root to the private constructor.
 * Binding is all or nothing: the first missing view ends it with a NullPointerException, and any
 * views found before it are dropped.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class MoreAppsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to RelativeLayout, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonDownload;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final TextView tvChangeTranslator;

  @NonNull
  public final TextView tvReadMe;

  private MoreAppsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonDownload, @NonNull ImageView img,
      @NonNull LinearLayout layoutConnecting, @NonNull TextView tvChangeTranslator,
      @NonNull TextView tvReadMe) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDownload = buttonDownload;
    this.img = img;
    this.layoutConnecting = layoutConnecting;
    this.tvChangeTranslator = tvChangeTranslator;
    this.tvReadMe = tvReadMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached, if at all, by the branch
    // below.
    View root = inflater.inflate(R.layout.more_apps, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById is generic, so the assignment casts its result; a view with this id but
      // another class throws ClassCastException instead of breaking out.
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      AppCompatButton buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.tvChangeTranslator;
      TextView tvChangeTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTranslator == null) {
        break missingId;
      }

      id = R.id.tvReadMe;
      TextView tvReadMe = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMe == null) {
        break missingId;
      }

      // Arguments are positional; the two AppCompatButtons and the two TextViews share types, so
      // swapping either pair would still compile but bind the wrong views.
      return new MoreAppsBinding((RelativeLayout) rootView, buttonCancel, buttonDownload, img,
          layoutConnecting, tvChangeTranslator, tvReadMe);
    }
    // For example, if tvChangeTranslator is absent, id was set to R.id.tvChangeTranslator just
    // before that lookup, so the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
