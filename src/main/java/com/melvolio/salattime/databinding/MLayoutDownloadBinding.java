/*
 * Inflates or wraps the m_layout_download layout, whose root is a RelativeLayout. It holds two
 * Buttons, an AppCompatImageView, a LinearLayout and two TextViews, all platform or AppCompat
 * widget types. The inflate overloads create the view and hand it to bind. bind finds the six
 * children by id in a fixed order and builds the instance only when all are present, so every
 * public field is non-null. A missing child produces a NullPointerException naming the first id
 * not found.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;

public final class MLayoutDownloadBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final TextView tvChangeTranslator;

  @NonNull
  public final TextView tvReadMe;

  /**
   * Private, so every instance comes from bind after all six views were confirmed non-null.
   */
  private MLayoutDownloadBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonDownload, @NonNull AppCompatImageView img,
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
  public static MLayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params, and addView performs
    // the attach; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.m_layout_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The ids are tried in the order written; if buttonCancel and buttonDownload exist but img
    // does not, id stays at R.id.img and the three later lookups are skipped.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all six lookups returned views; a root of another type fails here with a
      // ClassCastException.
      return new MLayoutDownloadBinding((RelativeLayout) rootView, buttonCancel, buttonDownload,
          img, layoutConnecting, tvChangeTranslator, tvReadMe);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
