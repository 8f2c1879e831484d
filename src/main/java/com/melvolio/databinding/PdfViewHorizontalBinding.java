/*
 * Binds the pdf_view_horizontal layout, a LinearLayout root holding a single PDFView. Inflating
 * goes through inflate, which hands the root to bind. bind looks up the PDFView by id and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.melvolio.databinding;

import com.github.barteksc.pdfviewer.PDFView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class PdfViewHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfViewHorizontal;

  private PdfViewHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull PDFView pdfViewHorizontal) {
    this.rootView = rootView;
    this.pdfViewHorizontal = pdfViewHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_view_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pdfViewHorizontal;
      // The search skips the root itself, so the PDFView must be a descendant. A root that is not
      // a ViewGroup yields null and leads to the throw below.
      PDFView pdfViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewHorizontal == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new PdfViewHorizontalBinding((LinearLayout) rootView, pdfViewHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
