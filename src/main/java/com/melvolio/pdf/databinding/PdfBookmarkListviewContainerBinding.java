/*
 * Wraps the pdf_bookmark_listview_container layout, giving typed access to its LinearLayout root
 * and two children. inflate builds the tree and passes it to bind, which finds tvPageNo and
 * viewBottom below the root and throws with the resource name of the first one that is absent.
 */
package com.melvolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.pdf.R;

public final class PdfBookmarkListviewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind sets it to the root itself, so lblList and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout lblList;

  @NonNull
  public final TextView tvPageNo;

  @NonNull
  public final View viewBottom;

  private PdfBookmarkListviewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lblList, @NonNull TextView tvPageNo, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.lblList = lblList;
    this.tvPageNo = tvPageNo;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfBookmarkListviewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfBookmarkListviewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_bookmark_listview_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfBookmarkListviewContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked. No id is recorded for this step because
      // nothing is looked up.
      LinearLayout lblList = (LinearLayout) rootView;

      id = R.id.tvPageNo;
      TextView tvPageNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNo == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new PdfBookmarkListviewContainerBinding((LinearLayout) rootView, lblList, tvPageNo,
          viewBottom);
    }
    // id holds whichever lookup failed first, for example R.id.viewBottom when tvPageNo was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
