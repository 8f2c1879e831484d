/*
 * Wraps the m_list_item_player layout, a LinearLayout root holding two custom text views, in typed
 * fields. inflate builds the tree and calls bind. bind takes the root itself as linearSelect and
 * looks up txt_meaning and txt_word as children, throwing with the resource name of the first
 * missing id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.CustomText.ArabircTitle;
import com.utils.CustomText.SubTitleText;

public final class MListItemPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout linearSelect;

  @NonNull
  public final SubTitleText txtMeaning;

  @NonNull
  public final ArabircTitle txtWord;

  private MListItemPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSelect, @NonNull SubTitleText txtMeaning,
      @NonNull ArabircTitle txtWord) {
    this.rootView = rootView;
    this.linearSelect = linearSelect;
    this.txtMeaning = txtMeaning;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MListItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MListItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.m_list_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MListItemPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // linearSelect is the root itself, so it comes from a cast rather than a child lookup and
      // cannot be missing; a root that is not a LinearLayout throws ClassCastException before any
      // lookup runs.
      LinearLayout linearSelect = (LinearLayout) rootView;

      id = R.id.txt_meaning;
      SubTitleText txtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txt_word;
      ArabircTitle txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linearSelect.
      return new MListItemPlayerBinding((LinearLayout) rootView, linearSelect, txtMeaning, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
