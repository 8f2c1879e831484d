/*
 * Wraps the loading layout: a LinearLayoutCompat root holding a message text view, a progress bar
 * and a CardView. inflate loads the layout and passes the root to bind. bind looks up the three
 * children in order and throws NullPointerException naming the first one missing, or builds the
 * holder through the private constructor.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView loadingMessage;

  /**
   * Holds the ProgressBar view itself, not a numeric id.
   */
  @NonNull
  public final ProgressBar progressId;

  /**
   * Despite its name, this is a CardView found among the root's descendants by lookup, not the
   * root. The root is rootView, a LinearLayoutCompat.
   */
  @NonNull
  public final CardView rootLayout;

  private LoadingLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView loadingMessage,
      @NonNull ProgressBar progressId, @NonNull CardView rootLayout) {
    this.rootView = rootView;
    this.loadingMessage = loadingMessage;
    this.progressId = progressId;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, so bind receives the layout root whichever way
    // attachment goes.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With both loading_message and root_layout absent, the error names loading_message, because
      // it is checked first.
      id = R.id.loading_message;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.progress_id;
      ProgressBar progressId = ViewBindings.findChildViewById(rootView, id);
      if (progressId == null) {
        break missingId;
      }

      id = R.id.root_layout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException, after all
      // three lookups have passed.
      return new LoadingLayoutBinding((LinearLayoutCompat) rootView, loadingMessage, progressId,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
