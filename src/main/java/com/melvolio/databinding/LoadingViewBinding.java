/*
 * Wraps the loading view layout: a CardView root, also exposed as cardView, holding an image view,
 * an error text view, a progress bar and a second CardView. inflate loads the layout and passes
 * the root to bind. bind looks up those four children in order and throws NullPointerException
 * naming the first one missing, or builds the holder through the private constructor.
 */
package com.melvolio.databinding;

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

import com.melvolio.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind fills both from the cast root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivRetry;

  @NonNull
  public final TextView loadStateErrorMessage;

  @NonNull
  public final ProgressBar loadStateProgress;

  /**
   * A second CardView, found among the root's descendants by lookup, so it is distinct from
   * cardView and rootView.
   */
  @NonNull
  public final CardView loadStateRetry;

  private LoadingViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the card layout params from the parent's type.
    // The card is then added by hand, so bind always sees the card itself.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast without a lookup, so it cannot leave the block. A root that is not a CardView throws
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      // Lookups run ivRetry, load_state_errorMessage, load_state_progress, load_state_retry. For
      // example, if only the last two are absent, id is R.id.load_state_progress at the break and
      // that is the name reported.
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

      return new LoadingViewBinding((CardView) rootView, cardView, ivRetry, loadStateErrorMessage,
          loadStateProgress, loadStateRetry);
    }
    // Converts the id to its full resource name, so the message names the missing child rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
