/*
 * Binds the pdf_view_vertical layout, a LinearLayout root with one PDFView. inflate builds the
 * tree and bind checks that the PDFView exists before creating the binding. A missing view ends in
 * an exception that names its id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.melvolio.salattime.R;

public final class PdfViewVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfViewVertical;

  private PdfViewVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull PDFView pdfViewVertical) {
    this.rootView = rootView;
    this.pdfViewVertical = pdfViewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here for layout params; attaching happens afterward so that root is
    // the inflated view itself.
    View root = inflater.inflate(R.layout.pdf_view_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewVerticalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when its view is missing.
    int id;
    missingId: {
      id = R.id.pdfViewVertical;
      // The lookup covers the root's descendants, and a null result sends control to the exception
      // below.
      PDFView pdfViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewVertical == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the single child lookup cannot catch a wrong root
      // type.
      return new PdfViewVerticalBinding((LinearLayout) rootView, pdfViewVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
