/*
 * Binds the book_loading_view layout, a CardView root with a retry icon, an error message text, a
 * progress bar and a retry card, to typed fields. bind casts the root first, then looks up the
 * four children by id. A miss stops the lookups and throws, naming that id; otherwise all fields
 * are filled and the binding is returned.
 */
package com.melvolio.book_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.book_module.R;

public final class BookLoadingViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same view as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivRetry;

  @NonNull
  public final TextView loadStateErrorMessage;

  @NonNull
  public final ProgressBar loadStateProgress;

  @NonNull
  public final CardView loadStateRetry;

  private BookLoadingViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView ivRetry, @NonNull TextView loadStateErrorMessage,
      @NonNull ProgressBar loadStateProgress, @NonNull CardView loadStateRetry) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivRetry = ivRetry;
    this.loadStateErrorMessage = loadStateErrorMessage;
    this.loadStateProgress = loadStateProgress;
    this.loadStateRetry = loadStateRetry;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the branch below does that only on request, and it
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.book_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a CardView fails with
      // ClassCastException before a missing child can be reported.
      CardView cardView = (CardView) rootView;

      id = R.id.ivRetry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      // The layout ids here are referenced by their resource names in R.id. A renamed id in the
      // layout must also be renamed in this reference, or the build fails.
      id = R.id.load_state_errorMessage;
      TextView loadStateErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadStateErrorMessage == null) {
        break missingId;
      }

      id = R.id.load_state_progress;
      ProgressBar loadStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadStateProgress == null) {
        break missingId;
      }

      id = R.id.load_state_retry;
      // This is a separate CardView from the root card held in cardView. It is found by child
      // lookup, and its cast happens at this assignment.
      CardView loadStateRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadStateRetry == null) {
        break missingId;
      }

      return new BookLoadingViewBinding((CardView) rootView, cardView, ivRetry, loadStateErrorMessage,
          loadStateProgress, loadStateRetry);
    }
    // Reached only through a break, while id still holds the lookup that failed. The message gives
    // its resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
