/*
 * Maps the dialog layout R.layout.my_dialog_layout, whose root is a CardView, to typed references
 * for eight child views. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find; otherwise it
 * feeds the root and children to the private constructor. Instances hold only these final view
 * references.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class MyDialogLayoutBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to CardView. getRoot returns this same view on every call.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox doNotShowBtn;

  @NonNull
  public final TextView doNotShowTxt;

  @NonNull
  public final LinearLayout donNotShowLayout;

  @NonNull
  public final TextView okButton;

  /**
   * A ConstraintLayout child found by id under the CardView, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BanglaTextView textId;

  @NonNull
  public final BanglaTextView titleId;

  /**
   * The parameter order must match the call in bind. cancelButton, doNotShowTxt and okButton are
   * all TextView, so swapping any of them would still compile.
   */
  private MyDialogLayoutBinding(@NonNull CardView rootView, @NonNull TextView cancelButton,
      @NonNull CheckBox doNotShowBtn, @NonNull TextView doNotShowTxt,
      @NonNull LinearLayout donNotShowLayout, @NonNull TextView okButton,
      @NonNull ConstraintLayout rootLayout, @NonNull BanglaTextView textId,
      @NonNull BanglaTextView titleId) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doNotShowBtn = doNotShowBtn;
    this.doNotShowTxt = doNotShowTxt;
    this.donNotShowLayout = donNotShowLayout;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.textId = textId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used to add the view.
   */
  @NonNull
  public static MyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the CardView itself, which bind casts. parent
    // is passed only so that matching LayoutParams are created.
    View root = inflater.inflate(R.layout.my_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and the first null breaks out with id naming that view; the checks
    // after it are skipped.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.do_not_show_btn;
      CheckBox doNotShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowBtn == null) {
        break missingId;
      }

      id = R.id.do_not_show_txt;
      TextView doNotShowTxt = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowTxt == null) {
        break missingId;
      }

      id = R.id.donNotShowLayout;
      LinearLayout donNotShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (donNotShowLayout == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.text_id;
      BanglaTextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.title_id;
      BanglaTextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a CardView fails the
      // cast with ClassCastException.
      return new MyDialogLayoutBinding((CardView) rootView, cancelButton, doNotShowBtn,
          doNotShowTxt, donNotShowLayout, okButton, rootLayout, textId, titleId);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
