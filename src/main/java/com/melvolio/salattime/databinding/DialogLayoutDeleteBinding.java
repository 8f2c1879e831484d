/*
 * Holds direct references to the views of the dialog_layout_delete layout, so callers can reach
 * the two buttons, the two edit fields, the title image and text, and the three inner
 * LinearLayouts without searching the tree themselves. Either inflate overload creates the view
 * tree and passes it to bind. bind looks up nine IDs in a fixed order and builds an instance only
 * when all of them are present. bind can also be called on a view that has already been inflated.
 * Every field is final and is set once in the private constructor, so an instance always reflects
 * the tree it was bound to.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontArabicEdittext;
import com.utils.CustomFontBanglaEditText;

public final class DialogLayoutDeleteBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind sets it by casting the view it is given, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaTextView btnCancel;

  @NonNull
  public final BanglaTextView btnPositive;

  @NonNull
  public final CustomFontArabicEdittext etDua;

  @NonNull
  public final CustomFontBanglaEditText etMeaning;

  @NonNull
  public final AppCompatImageView ivTitleImage;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final BanglaTextView tvTitle;

  /**
   * Private, so instances only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogLayoutDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaTextView btnCancel, @NonNull BanglaTextView btnPositive,
      @NonNull CustomFontArabicEdittext etDua, @NonNull CustomFontBanglaEditText etMeaning,
      @NonNull AppCompatImageView ivTitleImage, @NonNull LinearLayout layoutBody,
      @NonNull LinearLayout layoutFooter, @NonNull LinearLayout layoutHeader,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.etDua = etDua;
    this.etMeaning = etMeaning;
    this.ivTitleImage = ivTitleImage;
    this.layoutBody = layoutBody;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent leaves the root detached, and the inflater creates no parent
   * layout params for it.
   */
  @NonNull
  public static DialogLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; the addView below does the attaching, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogLayoutDeleteBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, and the error message reports it.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. The first missing ID in this order, from btnCancel through tvTitle, is
    // the one reported.
    missingId: {
      id = R.id.btnCancel;
      BanglaTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      BanglaTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etDua;
      CustomFontArabicEdittext etDua = ViewBindings.findChildViewById(rootView, id);
      if (etDua == null) {
        break missingId;
      }

      id = R.id.etMeaning;
      CustomFontBanglaEditText etMeaning = ViewBindings.findChildViewById(rootView, id);
      if (etMeaning == null) {
        break missingId;
      }

      id = R.id.ivTitleImage;
      AppCompatImageView ivTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImage == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // tvTitle is looked up through the com.melvolio.namajtime R class, not com.melvolio.salattime like the
      // others; both must resolve to the ID used in the layout.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new DialogLayoutDeleteBinding((LinearLayout) rootView, btnCancel, btnPositive, etDua,
          etMeaning, ivTitleImage, layoutBody, layoutFooter, layoutHeader, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view by name rather than by a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
