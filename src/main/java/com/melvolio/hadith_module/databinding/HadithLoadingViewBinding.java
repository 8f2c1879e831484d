/*
 * Binds the hadith_loading_view layout, whose root is a CardView holding a retry image, an
 * error-message TextView, a ProgressBar and a nested retry CardView. inflate builds the tree and
 * bind fills the fields. bind throws a NullPointerException naming the first child ID it cannot
 * find.
 */
package com.melvolio.hadith_module.databinding;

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

import com.melvolio.hadith_module.R;

public final class HadithLoadingViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView. bind takes it from the root rather than by ID lookup, so
   * this field can never be the cause of a failed binding.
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

  private HadithLoadingViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static HadithLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating against parent, so passing attachToParent as true needs a
   * non-null parent.
   */
  @NonNull
  public static HadithLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hadith_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HadithLoadingViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-ID exception.
      CardView cardView = (CardView) rootView;

      id = R.id.ivRetry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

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
      CardView loadStateRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadStateRetry == null) {
        break missingId;
      }

      return new HadithLoadingViewBinding((CardView) rootView, cardView, ivRetry,
          loadStateErrorMessage, loadStateProgress, loadStateRetry);
    }
    // id holds whichever of the four lookups failed; for example, a missing load_state_progress
    // gives a message ending in id/load_state_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
