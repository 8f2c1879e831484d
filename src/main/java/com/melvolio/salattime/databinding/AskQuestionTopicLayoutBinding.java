/*
 * Binds the ask_question_topic_layout view tree, whose root is a LinearLayout, to its two buttons,
 * its search field, its RecyclerView and its two title texts. The inflate overloads build the tree
 * and pass its root to bind. bind looks up the six children in field order and stops at the first
 * null, throwing a NullPointerException that names that id. The root is exposed twice, through
 * getRoot and through layoutTopicCheckDialog.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;
import com.utils.CustomFontBanglaEditText;
import com.utils.CustomFontButton;

public final class AskQuestionTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnCancel;

  @NonNull
  public final CustomFontButton btnOk;

  @NonNull
  public final CustomFontBanglaEditText etSearch;

  @NonNull
  public final LinearLayout layoutTopicCheckDialog;

  @NonNull
  public final RecyclerView rvTopicSubItems;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  private AskQuestionTopicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton btnCancel, @NonNull CustomFontButton btnOk,
      @NonNull CustomFontBanglaEditText etSearch, @NonNull LinearLayout layoutTopicCheckDialog,
      @NonNull RecyclerView rvTopicSubItems, @NonNull BanglaTextView tvSubTitle,
      @NonNull BanglaTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etSearch = etSearch;
    this.layoutTopicCheckDialog = layoutTopicCheckDialog;
    this.rvTopicSubItems = rvTopicSubItems;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQuestionTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQuestionTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ask_question_topic_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQuestionTopicLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception reports the
      // first of them, for example btnCancel rather than btnOk.
      id = R.id.btnCancel;
      CustomFontButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      CustomFontButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomFontBanglaEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because ViewBindings.findChildViewById looks
      // only through the root's children and never returns the root itself. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout layoutTopicCheckDialog = (LinearLayout) rootView;

      id = R.id.rvTopicSubItems;
      RecyclerView rvTopicSubItems = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicSubItems == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      BanglaTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Only this id is taken from com.melvolio.namajtime.R; the others come from com.melvolio.salattime.R,
      // so the two must agree on tvTitle.
      id = com.melvolio.namajtime.R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AskQuestionTopicLayoutBinding((LinearLayout) rootView, btnCancel, btnOk, etSearch,
          layoutTopicCheckDialog, rvTopicSubItems, tvSubTitle, tvTitle);
    }
    // This is reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
