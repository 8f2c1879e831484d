/*
 * Binds the view inflated from R.layout.m_drawing_screen, whose root is a RelativeLayout, to an
 * object that exposes two TextView controls, an ImageView and a CanvasView from the app's makhraj
 * package. Both inflate methods pass the inflated view to bind, which callers can also use on a
 * view they inflated themselves. bind looks up the four children in order and throws a
 * NullPointerException naming the first one that is missing. A returned binding therefore always
 * holds non-null references to all four children.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;
import com.melvolio.makhraj.makhraj_activity.firstPart.CanvasView;

public final class MDrawingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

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
    // attachToParent true with a null parent fails at addView, so a parent is needed whenever
    // attachment is requested.
    View root = inflater.inflate(R.layout.m_drawing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MDrawingScreenBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID that gets reported.
    int id;
    // For example, if btnNext and btnPrevious exist but button34 does not, id is R.id.button34
    // when the block breaks, and signature_canvas is never searched.
    missingId: {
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

      // The ID is signature_canvas while the field is signatureCanvas; the found view is assigned
      // to CanvasView, so a view of another type under that ID fails with ClassCastException
      // rather than returning null.
      id = R.id.signature_canvas;
      CanvasView signatureCanvas = ViewBindings.findChildViewById(rootView, id);
      if (signatureCanvas == null) {
        break missingId;
      }

      // The argument order must match the constructor, since btnNext and btnPrevious share the
      // TextView type and a swap would still compile.
      return new MDrawingScreenBinding((RelativeLayout) rootView, btnNext, btnPrevious, button34,
          signatureCanvas);
    }
    // getResourceName converts the ID held in id into a package:type/name string, so the message
    // identifies the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
