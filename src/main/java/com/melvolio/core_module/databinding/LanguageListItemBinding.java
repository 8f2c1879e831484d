/*
 * Wraps the language_list_item layout, whose root is a RelativeLayout. It exposes seven
 * descendants as typed fields: a CardView, a flag AssetImageView, a selection icon, a
 * LinearLayout, an inner RelativeLayout and two AppCompatTextViews. inflate builds the view and
 * calls bind. bind requires all seven descendants and fails on the first one missing. The private
 * constructor is reached only from bind, so every public field is non-null once a binding exists.
 * getRoot returns the outer RelativeLayout, which is a different object from the parentLayout
 * field.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.AssetImageView;
import com.melvolio.core_module.R;

public final class LanguageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AssetImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final LinearLayout languageLayout;

  /**
   * parentLayout is found by id under the root, so it is a descendant and not the root returned by
   * getRoot, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LanguageListItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull AssetImageView ivFlag, @NonNull AppCompatImageView ivSelected,
      @NonNull LinearLayout languageLayout, @NonNull RelativeLayout parentLayout,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivFlag = ivFlag;
    this.ivSelected = ivSelected;
    this.languageLayout = languageLayout;
    this.parentLayout = parentLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, which is valid because the attach branch is
    // skipped and no layout params are inherited.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to the inflater is always false. When attachToParent is true, the view is
    // added by addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.language_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in the order cardView, ivFlag, ivSelected, languageLayout,
    // parentLayout, tvSubTitle, tvTitle, and each null breaks out immediately. For example, if
    // ivSelected and tvTitle were both absent, only ivSelected would be reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      AssetImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. A view of any other type fails
      // with ClassCastException even when every id was found.
      return new LanguageListItemBinding((RelativeLayout) rootView, cardView, ivFlag, ivSelected,
          languageLayout, parentLayout, tvSubTitle, tvTitle);
    }
    // Control reaches here only through a break, so id is always the id of the view that was not
    // found. The message ends with its resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
