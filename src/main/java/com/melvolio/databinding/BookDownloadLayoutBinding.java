/*
 * Binds the views of the book_download_layout resource to typed, final fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds each required child by ID in a fixed order and stops at the first
 * one that is absent; if none is absent it builds the holder. The root must be a RelativeLayout:
 * getRoot returns it, and downloadLayout exposes it too. Instances come only from bind, because
 * the constructor is private.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class BookDownloadLayoutBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It stays private and is reached through getRoot, which
   * returns it typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView cardViewDownload;

  /**
   * This is the same object as rootView: bind obtains it by casting the root, not by searching for
   * it.
   */
  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View leftView;

  @NonNull
  public final ProgressBar pbTask;

  @NonNull
  public final View rightView;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvOutOfSize;

  @NonNull
  public final AppCompatTextView tvTaskStatus;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewLeft;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * instance is null.
   */
  private BookDownloadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull CardView cardViewDownload, @NonNull RelativeLayout downloadLayout,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivClose,
      @NonNull View leftView, @NonNull ProgressBar pbTask, @NonNull View rightView,
      @NonNull View topView, @NonNull AppCompatTextView tvOutOfSize,
      @NonNull AppCompatTextView tvTaskStatus, @NonNull View viewCenter, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardViewDownload = cardViewDownload;
    this.downloadLayout = downloadLayout;
    this.ivAction = ivAction;
    this.ivClose = ivClose;
    this.leftView = leftView;
    this.pbTask = pbTask;
    this.rightView = rightView;
    this.topView = topView;
    this.tvOutOfSize = tvOutOfSize;
    this.tvTaskStatus = tvTaskStatus;
    this.viewCenter = viewCenter;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutParams are built for that container, but attach is false.
    // That way inflate returns the layout root rather than the parent, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.book_download_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDownloadLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A null result breaks out with id still
    // holding that view's ID, so the error below names the first absent view in this order.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cardViewDownload;
      CardView cardViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDownload == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root's own role is
      // filled by a cast. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout downloadLayout = (RelativeLayout) rootView;

      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.pbTask;
      ProgressBar pbTask = ViewBindings.findChildViewById(rootView, id);
      if (pbTask == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvOutOfSize;
      AppCompatTextView tvOutOfSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfSize == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      AppCompatTextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeeded.
      return new BookDownloadLayoutBinding((RelativeLayout) rootView, bottomView, cardViewDownload,
          downloadLayout, ivAction, ivClose, leftView, pbTask, rightView, topView, tvOutOfSize,
          tvTaskStatus, viewCenter, viewLeft);
    }
    // This reports the missing view by its resource name, for example "com.melvolio:id/pbTask", instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout missing any required view fails when bind runs, not later at a
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
