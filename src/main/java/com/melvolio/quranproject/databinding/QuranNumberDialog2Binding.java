/*
 * Wraps the quran_number_dialog_2 layout: inflate builds it, bind finds its child views by ID and
 * stores them, and getRoot returns the RelativeLayout at the top. The field rl is not a child view
 * but the root itself, so rl and getRoot return the same object. bind returns a binding with every
 * field set, or throws naming the first view in its order that it could not find.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QuranNumberDialog2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBismillah;

  @NonNull
  public final CheckBox checkRepeat;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final EditText edittextTo;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so instances come only from bind. It takes the views that bind has already found and
   * does not check them again.
   */
  private QuranNumberDialog2Binding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkBismillah, @NonNull CheckBox checkRepeat, @NonNull EditText edittext,
      @NonNull EditText edittextTo, @NonNull LinearLayout fromLayout, @NonNull RelativeLayout rl,
      @NonNull TextView tv, @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.button = button;
    this.checkBismillah = checkBismillah;
    this.checkRepeat = checkRepeat;
    this.edittext = edittext;
    this.edittextTo = edittextTo;
    this.fromLayout = fromLayout;
    this.rl = rl;
    this.tv = tv;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranNumberDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranNumberDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand afterwards. The parent is used only to build
    // the root's layout params, and a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.quran_number_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranNumberDialog2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is written into id before each lookup, so when a lookup returns null, the break
    // leaves the ID of that failed lookup for the code after the block. For example, if button and
    // check_bismillah are found but check_repeat is not, the message names check_repeat, and the
    // later views are never searched.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.check_bismillah;
      CheckBox checkBismillah = ViewBindings.findChildViewById(rootView, id);
      if (checkBismillah == null) {
        break missingId;
      }

      id = R.id.check_repeat;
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

      id = R.id.from_layout;
      LinearLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      // rl comes from casting the root, not from a lookup, so it writes no ID and cannot trigger
      // the missing-view error. A root of another type throws ClassCastException here, before tv,
      // tv_from and tv_to are searched.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // rl and the first argument are the same view, so the root appears in the binding twice.
      return new QuranNumberDialog2Binding((RelativeLayout) rootView, button, checkBismillah,
          checkRepeat, edittext, edittextTo, fromLayout, rl, tv, tvFrom, tvTo);
    }
    // Runs only after a break, when id holds the ID whose lookup failed, and turns it into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
