/*
 * Wraps the list-row-button layout: a CardView root, also exposed as cardDua, plus two image
 * views, a RelativeLayout, an ArabicSubTitle and a BanglaTextView. inflate loads the layout and
 * passes the root to bind. bind looks up the five children in order and throws
 * NullPointerException naming the first one missing, or builds the holder through the private
 * constructor.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;
import com.utils.CustomText.ArabicSubTitle;

public final class ListRowButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind fills both from the cast root.
   */
  @NonNull
  public final CardView cardDua;

  /**
   * Field names are camel case, but bind finds this view and textLayout and updateIcon by their
   * underscored ids, delete_icon, text_layout and update_icon. Renaming an id in the layout
   * therefore means changing the R.id reference in bind.
   */
  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final ArabicSubTitle textView1;

  @NonNull
  public final BanglaTextView textView2;

  @NonNull
  public final AppCompatImageView updateIcon;

  private ListRowButtonBinding(@NonNull CardView rootView, @NonNull CardView cardDua,
      @NonNull AppCompatImageView deleteIcon, @NonNull RelativeLayout textLayout,
      @NonNull ArabicSubTitle textView1, @NonNull BanglaTextView textView2,
      @NonNull AppCompatImageView updateIcon) {
    this.rootView = rootView;
    this.cardDua = cardDua;
    this.deleteIcon = deleteIcon;
    this.textLayout = textLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.updateIcon = updateIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the card layout params from the parent's type.
    // The card is then added by hand, so bind always sees the card itself.
    View root = inflater.inflate(R.layout.list_row_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast without a lookup, so it cannot leave the block. A root that is not a CardView throws
      // ClassCastException.
      CardView cardDua = (CardView) rootView;

      // The lookup order decides the error: with both delete_icon and update_icon absent, the
      // message names delete_icon.
      id = R.id.delete_icon;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      ArabicSubTitle textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      BanglaTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.update_icon;
      AppCompatImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      return new ListRowButtonBinding((CardView) rootView, cardDua, deleteIcon, textLayout,
          textView1, textView2, updateIcon);
    }
    // The exception text carries the full resource name, such as one ending in ":id/text_layout",
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
