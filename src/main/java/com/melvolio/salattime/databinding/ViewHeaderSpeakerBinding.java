package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.salattime.R;
import com.utils.BanglaTextView;

/**
 * ViewBinding for {@link CardView} layout resource: {@code view_header_speaker}.
 *
 * <p>This class was automatically generated based on values in the layout file. Avoid handwriting
 * this class, as it is auto-generated and may be overwritten.
 *
 * @noinspection all
 */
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
    // Inflated detached and attached afterwards, so the root is added to parent once and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_speaker, parent, false);
    // A null parent together with attachToParent set to true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderSpeakerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ID is recorded before each search so that the exception after the block names the view
    // that failed.
    missingId: {
      // The root itself serves as cardBg, so no lookup is done for it and it can never be reported
      // missing; a root that is not a CardView fails this cast with ClassCastException.
      CardView cardBg = (CardView) rootView;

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

      // cardBg and the root are the same object, so changes made through either field affect one
      // view.
      return new ViewHeaderSpeakerBinding((CardView) rootView, cardBg, ivNew, ivSpeaker,
          tvSpeakerTitle);
    }
    // Only reachable by breaking out of the block above, with id still holding the unresolved ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
