/*
 * Holds direct references to the title, subtitle, search field, list and two buttons of one dialog
 * layout, so callers don't have to look them up repeatedly. Both inflate overloads inflate the
 * layout resource and pass its root to bind. bind can also be called directly on a root inflated
 * elsewhere. It checks each required child in a fixed order and builds the instance only when all
 * are present. A missing child raises an exception naming its id, and a root that is not a
 * LinearLayout fails on the cast.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaButton;
import com.utils.BanglaEditText;
import com.utils.BanglaTextView;

public final class AskQuestionTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BanglaButton btnCancel;

  @NonNull
  public final BanglaButton btnOk;

  @NonNull
  public final BanglaEditText etSearch;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutTopicCheckDialog;

  @NonNull
  public final RecyclerView rvTopicSubItems;

  @NonNull
  public final BanglaTextView tvSubTitle;

  @NonNull
  public final BanglaTextView tvTitle;

  private AskQuestionTopicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BanglaButton btnCancel, @NonNull BanglaButton btnOk,
      @NonNull BanglaEditText etSearch, @NonNull LinearLayout layoutTopicCheckDialog,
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
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskQuestionTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the view by hand means the returned view is the layout
    // root rather than parent, while parent still supplies layout params. parent must be non-null
    // when attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.ask_question_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskQuestionTopicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      BanglaButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      BanglaButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etSearch;
      BanglaEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // No null check is needed here because this reference is the root itself, so only the cast
      // can fail.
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

      id = R.id.tvTitle;
      BanglaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AskQuestionTopicLayoutBinding((LinearLayout) rootView, btnCancel, btnOk, etSearch,
          layoutTopicCheckDialog, rvTopicSubItems, tvSubTitle, tvTitle);
    }
    // This line is reached only through a break, so id holds the first missing view. For example,
    // if btnCancel and btnOk exist but etSearch does not, the message names etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
