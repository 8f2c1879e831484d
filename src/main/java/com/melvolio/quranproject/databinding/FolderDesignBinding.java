/*
 * Binds the folder_design layout, whose root is a ConstraintLayout, to six typed children: two
 * images, two nested ConstraintLayout views, a divider and a text view. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child by id in order and
 * constructs the binding only when all six are found. Otherwise it throws a NullPointerException
 * that names the first id it could not find.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class FolderDesignBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows its type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and non-null, because construction follows a successful lookup of
   * every view.
   */
  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ConstraintLayout deleteLayout;

  /**
   * Typed as plain View, so any kind of view with this id is accepted.
   */
  @NonNull
  public final View dividerId;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Private, so bind's checks always run before an instance exists.
   */
  private FolderDesignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteImg,
      @NonNull ConstraintLayout deleteLayout, @NonNull View dividerId,
      @NonNull TextView folderName, @NonNull ImageView image,
      @NonNull ConstraintLayout imageLayout) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.deleteLayout = deleteLayout;
    this.dividerId = dividerId;
    this.folderName = folderName;
    this.image = image;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that addView decides attachment; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.folder_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderDesignBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      // deleteLayout and imageLayout must be ConstraintLayout views, or the typed assignment
      // throws ClassCastException.
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.divider_id;
      View dividerId = ViewBindings.findChildViewById(rootView, id);
      if (dividerId == null) {
        break missingId;
      }

      id = R.id.folderName;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new FolderDesignBinding((ConstraintLayout) rootView, deleteImg, deleteLayout,
          dividerId, folderName, image, imageLayout);
    }
    // For example, if deleteImg, deleteLayout and divider_id resolve but folderName does not, the
    // message names folderName and image and imageLayout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
