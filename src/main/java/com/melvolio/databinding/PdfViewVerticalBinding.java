/*
 * Binds the pdf_view_vertical layout, a LinearLayout root with one PDFView child, in the same
 * shape as the horizontal binding but with its own layout and id. The inflate methods inflate the
 * layout and call bind, which either returns both views or throws for a missing PDFView.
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
    // Inflated with attachToRoot false so that the returned view is the layout root, which bind
    // requires. Attaching, when asked, is done by addView.
    View root = inflater.inflate(R.layout.pdf_view_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pdfViewVertical;
      PDFView pdfViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewVertical == null) {
        break missingId;
      }

      return new PdfViewVerticalBinding((LinearLayout) rootView, pdfViewVertical);
    }
    // Only one lookup exists, so a failure here always names R.id.pdfViewVertical.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
