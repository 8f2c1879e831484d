/*
 * Gives typed access to the views of a dialog layout: a button, two check boxes, two text fields,
 * a heading text view and two plain views. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up the children by id in a fixed order and
 * returns a binding only when all eight are present. At the first missing child it throws a
 * NullPointerException naming that child's resource.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QCustomDialog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkFullSura;

  @NonNull
  public final CheckBox checkRepeat;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final EditText edittextTo;

  @NonNull
  public final TextView tvSuraHeading;

  /**
   * view1 and view2 are typed only as View, so any widget-specific call on them needs a cast by
   * the caller.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private QCustomDialog1Binding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkFullSura, @NonNull CheckBox checkRepeat, @NonNull EditText edittext,
      @NonNull EditText edittextTo, @NonNull TextView tvSuraHeading, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.button = button;
    this.checkFullSura = checkFullSura;
    this.checkRepeat = checkRepeat;
    this.edittext = edittext;
    this.edittextTo = edittextTo;
    this.tvSuraHeading = tvSuraHeading;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QCustomDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QCustomDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned object as the layout's root rather
    // than the parent, which bind depends on.
    View root = inflater.inflate(R.layout.q_custom_dialog_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QCustomDialog1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the first missing view in lookup order is reported. For example, if both checkRepeat
    // and view_2 are absent, id still holds R.id.checkRepeat when the block is left, and that is
    // the name in the message. ViewBindings.findChildViewById searches the root's descendants, not
    // the root view itself.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkFullSura;
      CheckBox checkFullSura = ViewBindings.findChildViewById(rootView, id);
      if (checkFullSura == null) {
        break missingId;
      }

      id = R.id.checkRepeat;
      CheckBox checkRepeat = ViewBindings.findChildViewById(rootView, id);
      if (checkRepeat == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.edittext_to;
      EditText edittextTo = ViewBindings.findChildViewById(rootView, id);
      if (edittextTo == null) {
        break missingId;
      }

      id = R.id.tvSuraHeading;
      TextView tvSuraHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSuraHeading == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a root of another type with all
      // children present fails here with ClassCastException.
      return new QCustomDialog1Binding((LinearLayout) rootView, button, checkFullSura, checkRepeat,
          edittext, edittextTo, tvSuraHeading, view1, view2);
    }
    // id still holds the id of the failed lookup, because each break happens right after that id
    // is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
