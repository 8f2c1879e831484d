/*
 * Binds the m_drawing_screen layout: a RelativeLayout root with two TextView controls, an
 * ImageView and a CanvasView from the makhraj package. inflate builds the tree, and bind looks up
 * the four children in order. The first one not found makes bind throw with that id's name.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.makhraj.makhraj_activity.firstPart.CanvasView;
import com.melvolio.salattime.R;

public final class MDrawingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  /**
   * The ImageView type here comes from the lookup result's declared type. A view with this id that
   * is not an ImageView fails with ClassCastException during bind.
   */
  @NonNull
  public final ImageView button34;

  @NonNull
  public final CanvasView signatureCanvas;

  private MDrawingScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnPrevious, @NonNull ImageView button34,
      @NonNull CanvasView signatureCanvas) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.button34 = button34;
    this.signatureCanvas = signatureCanvas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MDrawingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MDrawingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_drawing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MDrawingScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order is btnNext, btnPrevious, button34, signature_canvas. This order decides which id
      // the exception reports when several are absent.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.button34;
      ImageView button34 = ViewBindings.findChildViewById(rootView, id);
      if (button34 == null) {
        break missingId;
      }

      id = R.id.signature_canvas;
      // The CanvasView class lives outside the databinding package, but it is found the same way
      // as the other children, by id under the root.
      CanvasView signatureCanvas = ViewBindings.findChildViewById(rootView, id);
      if (signatureCanvas == null) {
        break missingId;
      }

      // A binding exists only when all four child fields and the RelativeLayout root were
      // resolved, so callers can use each field without null checks.
      return new MDrawingScreenBinding((RelativeLayout) rootView, btnNext, btnPrevious, button34,
          signatureCanvas);
    }
    // The message combines the fixed prefix with the full resource name of the failing id, for
    // example one ending in id/signature_canvas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
