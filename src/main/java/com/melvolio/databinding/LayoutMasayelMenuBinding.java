/*
 * Binds the layout_masayel_menu tree, a LinearLayout root holding a second LinearLayout, a
 * RecyclerView and two text views, to typed fields. inflate creates the tree and passes its root
 * to bind. bind finds the children in a fixed order and takes the root itself as
 * layoutMasayelMenu. It then either returns a complete binding or throws a NullPointerException
 * naming the first missing id.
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
import com.melvolio.core_module.BanglaTextView;

/**
 * The text views here are com.melvolio.core_module.BanglaTextView, a different class from the
 * com.utils.BanglaTextView used by the other bindings. The layout must declare this class, or the
 * assignments in bind throw ClassCastException.
 */
public final class LayoutMasayelMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAskQuestion;

  @NonNull
  public final LinearLayout layoutMasayelMenu;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final BanglaTextView tvAskQuestionWritten;

  @NonNull
  public final BanglaTextView tvVoiceCall;

  /**
   * bind passes the same LinearLayout as rootView and layoutMasayelMenu, so the two fields always
   * point at one view.
   */
  private LayoutMasayelMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAskQuestion, @NonNull LinearLayout layoutMasayelMenu,
      @NonNull RecyclerView recyclerViewMenu, @NonNull BanglaTextView tvAskQuestionWritten,
      @NonNull BanglaTextView tvVoiceCall) {
    this.rootView = rootView;
    this.layoutAskQuestion = layoutAskQuestion;
    this.layoutMasayelMenu = layoutMasayelMenu;
    this.recyclerViewMenu = recyclerViewMenu;
    this.tvAskQuestionWritten = tvAskQuestionWritten;
    this.tvVoiceCall = tvVoiceCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMasayelMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMasayelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_masayel_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMasayelMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutAskQuestion is searched first, so its id is the one named when it and any later
      // children are missing.
      id = R.id.layoutAskQuestion;
      LinearLayout layoutAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskQuestion == null) {
        break missingId;
      }

      // The cast runs after the first lookup, so a root that is a ViewGroup of another class and
      // contains layoutAskQuestion fails here with ClassCastException.
      LinearLayout layoutMasayelMenu = (LinearLayout) rootView;

      id = R.id.recyclerViewMenu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.tvAskQuestionWritten;
      BanglaTextView tvAskQuestionWritten = ViewBindings.findChildViewById(rootView, id);
      if (tvAskQuestionWritten == null) {
        break missingId;
      }

      id = R.id.tvVoiceCall;
      BanglaTextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      return new LayoutMasayelMenuBinding((LinearLayout) rootView, layoutAskQuestion,
          layoutMasayelMenu, recyclerViewMenu, tvAskQuestionWritten, tvVoiceCall);
    }
    // getResourceName gives the full package:type/entry form of id, so the message carries the
    // resource name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
