/*
 * Gives typed access to the children of one layout whose root is a LinearLayout. inflate builds
 * the tree and hands it to bind, which finds each required child by id and either builds the
 * instance or throws an exception naming the first absent id. The root is held both as rootView
 * for getRoot and as layoutAskMasayelMenu, so those two fields are always the same view.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.melvolio.core_module.BanglaTextView;

public final class LayoutAskMasayelMenuBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as layoutAskMasayelMenu.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvVoiceCall;

  @NonNull
  public final CardView cvWrittenQuestion;

  @NonNull
  public final AppCompatImageView ivVoiceCall;

  @NonNull
  public final AppCompatImageView ivWrittenQuestion;

  @NonNull
  public final LinearLayout layoutAskMasayelMenu;

  @NonNull
  public final LinearLayout layoutVoiceCall;

  @NonNull
  public final LinearLayout layoutWrittenQuestion;

  @NonNull
  public final BanglaTextView tvVoiceCall;

  @NonNull
  public final BanglaTextView tvWrittenQuestion;

  /**
   * Private, so bind is the only caller; it copies references without checking them, because bind
   * stops before this point if any view is missing.
   */
  private LayoutAskMasayelMenuBinding(@NonNull LinearLayout rootView, @NonNull CardView cvVoiceCall,
      @NonNull CardView cvWrittenQuestion, @NonNull AppCompatImageView ivVoiceCall,
      @NonNull AppCompatImageView ivWrittenQuestion, @NonNull LinearLayout layoutAskMasayelMenu,
      @NonNull LinearLayout layoutVoiceCall, @NonNull LinearLayout layoutWrittenQuestion,
      @NonNull BanglaTextView tvVoiceCall, @NonNull BanglaTextView tvWrittenQuestion) {
    this.rootView = rootView;
    this.cvVoiceCall = cvVoiceCall;
    this.cvWrittenQuestion = cvWrittenQuestion;
    this.ivVoiceCall = ivVoiceCall;
    this.ivWrittenQuestion = ivWrittenQuestion;
    this.layoutAskMasayelMenu = layoutAskMasayelMenu;
    this.layoutVoiceCall = layoutVoiceCall;
    this.layoutWrittenQuestion = layoutWrittenQuestion;
    this.tvVoiceCall = tvVoiceCall;
    this.tvWrittenQuestion = tvWrittenQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAskMasayelMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAskMasayelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view. Passing parent only lets
    // the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.layout_ask_masayel_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because it is used here; this step
      // runs before bind, so a failed lookup throws after the root is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts below throw ClassCastException; each child is
   * searched among the root's descendants, and a view with a matching id but another class also
   * fails with ClassCastException.
   */
  @NonNull
  public static LayoutAskMasayelMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so the first missing view in this order
      // is the one reported.
      id = R.id.cvVoiceCall;
      CardView cvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (cvVoiceCall == null) {
        break missingId;
      }

      id = R.id.cvWrittenQuestion;
      CardView cvWrittenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvWrittenQuestion == null) {
        break missingId;
      }

      id = R.id.ivVoiceCall;
      AppCompatImageView ivVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCall == null) {
        break missingId;
      }

      id = R.id.ivWrittenQuestion;
      AppCompatImageView ivWrittenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivWrittenQuestion == null) {
        break missingId;
      }

      // The child search never matches the root's own id, so the root is cast and reused here and
      // passed to the constructor again as rootView.
      LinearLayout layoutAskMasayelMenu = (LinearLayout) rootView;

      id = R.id.layoutVoiceCall;
      LinearLayout layoutVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceCall == null) {
        break missingId;
      }

      id = R.id.layoutWrittenQuestion;
      LinearLayout layoutWrittenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrittenQuestion == null) {
        break missingId;
      }

      // Example: if tvVoiceCall alone is absent, every earlier lookup succeeds, the search stops
      // here with id set to this value, tvWrittenQuestion is never searched, and the message names
      // tvVoiceCall.
      id = R.id.tvVoiceCall;
      BanglaTextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      id = R.id.tvWrittenQuestion;
      BanglaTextView tvWrittenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWrittenQuestion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor
      // exactly, since several neighbouring parameters share a type.
      return new LayoutAskMasayelMenuBinding((LinearLayout) rootView, cvVoiceCall, cvWrittenQuestion,
          ivVoiceCall, ivWrittenQuestion, layoutAskMasayelMenu, layoutVoiceCall, layoutWrittenQuestion,
          tvVoiceCall, tvWrittenQuestion);
    }
    // Only reached after a break, so id holds the failing id; its resource name goes into the
    // message, and no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
