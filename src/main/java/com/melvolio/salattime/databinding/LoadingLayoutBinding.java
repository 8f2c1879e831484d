/*
 * Wraps the loading_layout view tree. inflate builds the tree from the layout resource and hands
 * its root to bind. bind looks up three required children by id and returns an object holding them
 * as fields. A caller may also skip inflate and call bind on a view it already has. Any missing
 * child makes bind throw instead of returning a partly filled object.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final ProgressBar progressId;

  /**
   * A CardView found below the root, distinct from the LinearLayoutCompat that getRoot returns.
   */
  @NonNull
  public final CardView rootLayout;

  private LoadingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView loadingMessage, @NonNull ProgressBar progressId,
      @NonNull CardView rootLayout) {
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
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, and attaching is done by hand below, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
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

      // This id comes from the com.melvolio.namajtime R class while the layout comes from
      // com.melvolio.salattime, so both must define root_layout.
      id = com.melvolio.namajtime.R.id.root_layout;
      CardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((LinearLayoutCompat) rootView, loadingMessage, progressId,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
