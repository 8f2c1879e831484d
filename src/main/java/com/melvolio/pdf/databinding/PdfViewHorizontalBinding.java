/*
 * Wraps the pdf_view_horizontal layout, a LinearLayout root holding a single PDFView from the
 * barteksc pdfviewer library. inflate builds the tree, and bind finds pdfViewHorizontal below the
 * root. It then returns the binding or throws with that view's resource name.
 */
package com.melvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.melvolio.pdf.R;

public final class PdfViewHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds the view; loading a document into it and setting up its pages are up to
   * the caller.
   */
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
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // This is the only required child, so it is the only id the error path can report.
      id = R.id.pdfViewHorizontal;
      PDFView pdfViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewHorizontal == null) {
        break missingId;
      }

      // The root is cast only after the PDFView is found, so a missing view is reported before a
      // wrong root type could surface as ClassCastException.
      return new PdfViewHorizontalBinding((LinearLayout) rootView, pdfViewHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
