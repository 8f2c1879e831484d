/*
 * Gives typed access to a dialog layout that has a button, two check boxes, two text fields, a
 * radio group with four radio buttons and three plain views. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up the thirteen children by
 * id in a fixed order and returns a binding only when every one is found. At the first missing
 * child it throws a NullPointerException naming that child's resource.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QCustomDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkFullSura1;

  @NonNull
  public final CheckBox checkRepeat1;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final EditText edittextTo;

  /**
   * The group and its four buttons are held separately. Checked-state changes made through the
   * group show up on these RadioButton fields, because they are the same view objects.
   */
  @NonNull
  public final RadioGroup suraGroupButton;

  @NonNull
  public final RadioButton suraId1;

  @NonNull
  public final RadioButton suraId2;

  @NonNull
  public final RadioButton suraId3;

  @NonNull
  public final RadioButton suraId4;

  /**
   * view1, view2 and view5 are typed only as View; bind checks that they exist, not what kind of
   * view they are.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view5;

  private QCustomDialog2Binding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkFullSura1, @NonNull CheckBox checkRepeat1,
      @NonNull EditText edittext, @NonNull EditText edittextTo,
      @NonNull RadioGroup suraGroupButton, @NonNull RadioButton suraId1,
      @NonNull RadioButton suraId2, @NonNull RadioButton suraId3, @NonNull RadioButton suraId4,
      @NonNull View view1, @NonNull View view2, @NonNull View view5) {
    this.rootView = rootView;
    this.button = button;
    this.checkFullSura1 = checkFullSura1;
    this.checkRepeat1 = checkRepeat1;
    this.edittext = edittext;
    this.edittextTo = edittextTo;
    this.suraGroupButton = suraGroupButton;
    this.suraId1 = suraId1;
    this.suraId2 = suraId2;
    this.suraId3 = suraId3;
    this.suraId4 = suraId4;
    this.view1 = view1;
    this.view2 = view2;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QCustomDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QCustomDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.q_custom_dialog_2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QCustomDialog2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss, so a layout missing several ids
    // reports only the earliest one. For example, without sura_id_2 and view_5, the message names
    // sura_id_2. The radio buttons are found by searching from the root, so they are matched by id
    // whether or not they sit inside the group.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkFullSura1;
      CheckBox checkFullSura1 = ViewBindings.findChildViewById(rootView, id);
      if (checkFullSura1 == null) {
        break missingId;
      }

      id = R.id.checkRepeat1;
      CheckBox checkRepeat1 = ViewBindings.findChildViewById(rootView, id);
      if (checkRepeat1 == null) {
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

      id = R.id.sura_group_button;
      RadioGroup suraGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (suraGroupButton == null) {
        break missingId;
      }

      id = R.id.sura_id_1;
      RadioButton suraId1 = ViewBindings.findChildViewById(rootView, id);
      if (suraId1 == null) {
        break missingId;
      }

      id = R.id.sura_id_2;
      RadioButton suraId2 = ViewBindings.findChildViewById(rootView, id);
      if (suraId2 == null) {
        break missingId;
      }

      id = R.id.sura_id_3;
      RadioButton suraId3 = ViewBindings.findChildViewById(rootView, id);
      if (suraId3 == null) {
        break missingId;
      }

      id = R.id.sura_id_4;
      RadioButton suraId4 = ViewBindings.findChildViewById(rootView, id);
      if (suraId4 == null) {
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

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed, so a root of the
      // wrong type throws ClassCastException here, not earlier.
      return new QCustomDialog2Binding((LinearLayout) rootView, button, checkFullSura1, checkRepeat1,
          edittext, edittextTo, suraGroupButton, suraId1, suraId2, suraId3, suraId4, view1, view2,
          view5);
    }
    // id is exactly the id whose lookup failed, because every break directly follows that id's
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
