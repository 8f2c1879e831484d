/*
 * Wraps the pdf_list_empty_view layout, whose LinearLayout root holds two text views. The inflate
 * overloads create the tree and delegate to bind. bind resolves tvNoBookmarkMessage and then
 * tvNoBookmarkText, and throws naming the first one it cannot find.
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

public final class PdfListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView; it is assigned from the root in bind rather than found by
   * id.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvNoBookmarkMessage;

  @NonNull
  public final TextView tvNoBookmarkText;

  private PdfListEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull TextView tvNoBookmarkMessage,
      @NonNull TextView tvNoBookmarkText) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.tvNoBookmarkMessage = tvNoBookmarkMessage;
    this.tvNoBookmarkText = tvNoBookmarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root reaches bind, while a non-null
    // parent still supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pdf_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfListEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast happens first, so a root that is not a LinearLayout throws ClassCastException
      // before either text view is looked up.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      id = R.id.tvNoBookmarkMessage;
      TextView tvNoBookmarkMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookmarkMessage == null) {
        break missingId;
      }

      id = R.id.tvNoBookmarkText;
      TextView tvNoBookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBookmarkText == null) {
        break missingId;
      }

      return new PdfListEmptyViewBinding((LinearLayout) rootView, layoutEmpty, tvNoBookmarkMessage,
          tvNoBookmarkText);
    }
    // Reached only through a break; id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
