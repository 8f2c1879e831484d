/*
 * Binds the book_download_layout tree to one object of typed fields. The tree is a RelativeLayout
 * root containing a download card, action and close icons, a progress bar, two status text views
 * and several plain View children. inflate builds the views and passes the root to bind, which
 * checks twelve child ids one after another. The first id not found ends the checks and is
 * reported in a NullPointerException. The constructor is private and called only from bind, so
 * every field of an instance is set.
 */
package com.melvolio.book_module.databinding;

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

import com.melvolio.book_module.R;

/**
 * Each view is found once in bind and kept in a final field, so later reads cost no tree search.
 */
public final class BookDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView cardViewDownload;

  /**
   * This is not found by id lookup. bind fills it with the root itself, so it is the same object
   * getRoot() returns.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but never attaches the view. When attachToParent
    // is true, the branch below adds the root, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.book_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDownloadLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup and still holds the failing one after a break. For example, if
    // bottomView through ivAction are found but ivClose is not, the message names ivClose and the
    // remaining seven ids are never checked.
    int id;
    missingId: {
      id = R.id.bottomView;
      // findChildViewById returns whatever type the variable asks for. The cast happens at each
      // assignment, so a widget of the wrong type fails with ClassCastException rather than the
      // missing-view message.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cardViewDownload;
      CardView cardViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDownload == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after bottomView and cardViewDownload were found; if either is
      // missing, the missing-view error comes first.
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

      // Reached only when all twelve lookups returned non-null. The root is passed twice, once as
      // rootView and once as downloadLayout.
      return new BookDownloadLayoutBinding((RelativeLayout) rootView, bottomView, cardViewDownload,
          downloadLayout, ivAction, ivClose, leftView, pbTask, rightView, topView, tvOutOfSize,
          tvTaskStatus, viewCenter, viewLeft);
    }
    // Reached only through a break. Turns the numeric id into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
