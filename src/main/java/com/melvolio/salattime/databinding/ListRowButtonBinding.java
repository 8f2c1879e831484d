/*
 * Binds the list row layout whose root is a CardView holding two icons, a RelativeLayout text
 * group and two text views, one an ArabicSubTitle and one a BanglaTextView. The inflate methods
 * create the tree and pass it to bind, which takes the root as cardDua and then looks up the five
 * children by id in declaration order. A missing child aborts the binding with a
 * NullPointerException that names its id.
 */
package com.melvolio.salattime.databinding;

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

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.CustomText.ArabicSubTitle;

public final class ListRowButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardDua;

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
    View root = inflater.inflate(R.layout.list_row_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cardDua and rootView are the same CardView. It is cast directly because findChildViewById
      // looks only below the root.
      CardView cardDua = (CardView) rootView;

      // The ids delete_icon, text_layout and update_icon use underscores while their fields are
      // camel case. Renaming an id in the layout means changing the R.id reference here too.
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

      // findChildViewById returns the view typed to the variable, so a view with this id but of
      // another class fails here with ClassCastException, not with the missing-id exception.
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
    // If several children are missing, the message names the first in the order deleteIcon,
    // textLayout, textView1, textView2, updateIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
