/*
 * Binds the item_question layout, a LinearLayout root with a card and question-title and status
 * text views, to typed fields. Both inflate overloads end in bind, which looks up the three
 * children by id and throws a NullPointerException naming the first one missing, so a returned
 * binding has every field set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView expGroup;

  @NonNull
  public final BanglaTextView tvQuestionTitle;

  @NonNull
  public final BanglaTextView tvStatus;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull CardView expGroup,
      @NonNull BanglaTextView tvQuestionTitle, @NonNull BanglaTextView tvStatus) {
    this.rootView = rootView;
    this.expGroup = expGroup;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the root's params suit it; addView attaches
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // expGroup and tvQuestionTitle use ids from com.melvolio.namajtime.R, while tvStatus uses
      // com.melvolio.R. Each must match the id in the inflated layout or the lookup returns null.
      id = com.melvolio.namajtime.R.id.expGroup;
      CardView expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = com.melvolio.namajtime.R.id.tvQuestionTitle;
      BanglaTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // Reached only after both earlier ids resolved; if expGroup and tvStatus were both missing,
      // only expGroup would appear in the message.
      id = R.id.tvStatus;
      BanglaTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all three children were found.
      return new ItemQuestionBinding((LinearLayout) rootView, expGroup, tvQuestionTitle, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
