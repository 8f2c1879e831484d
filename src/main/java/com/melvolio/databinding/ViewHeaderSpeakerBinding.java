/*
 * Binds the view_header_speaker layout, whose root is a CardView, to typed references for its card
 * and three children. inflate builds the tree and passes the root to bind. bind then finds the two
 * images and the title by id, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ViewHeaderSpeakerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardBg;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final AppCompatImageView ivSpeaker;

  @NonNull
  public final BanglaTextView tvSpeakerTitle;

  private ViewHeaderSpeakerBinding(@NonNull CardView rootView, @NonNull CardView cardBg,
      @NonNull AppCompatImageView ivNew, @NonNull AppCompatImageView ivSpeaker,
      @NonNull BanglaTextView tvSpeakerTitle) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.ivNew = ivNew;
    this.ivSpeaker = ivSpeaker;
    this.tvSpeakerTitle = tvSpeakerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView root itself is returned; it is added to parent
    // afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_header_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root doubles as cardBg, so only three children are searched. Both the private root field
   * and cardBg point to the same CardView, and a root of any other type fails the cast.
   */
  @NonNull
  public static ViewHeaderSpeakerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    CardView cardBg = (CardView) rootView;

    int id;
    // A break leaves id set to the first missing view's id, which is then reported below.
    missingId: {
      id = R.id.ivNew;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      AppCompatImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tvSpeakerTitle;
      BanglaTextView tvSpeakerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerTitle == null) {
        break missingId;
      }

      return new ViewHeaderSpeakerBinding((CardView) rootView, cardBg, ivNew, ivSpeaker,
          tvSpeakerTitle);
    }
    // Resolves the id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
