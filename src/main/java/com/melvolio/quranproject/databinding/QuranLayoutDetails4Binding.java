/*
 * Binds the views of the quran_layout_details4 layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind looks up each required child by ID and builds the holder only when every one is
 * present. The root view itself doubles as layoutQuranDetails, and five AppCompatTextView children
 * fill the remaining fields.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.quranproject.R;

public final class QuranLayoutDetails4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQuranDetails;

  @NonNull
  public final AppCompatTextView tvBykhkha;

  @NonNull
  public final AppCompatTextView tvJogoshutro;

  @NonNull
  public final AppCompatTextView tvMulniti;

  @NonNull
  public final AppCompatTextView tvShaneNujul;

  @NonNull
  public final AppCompatTextView tvTika;

  /**
   * Private, so instances come only from bind, which has already found every argument; rootView
   * and layoutQuranDetails receive the same object.
   */
  private QuranLayoutDetails4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuranDetails, @NonNull AppCompatTextView tvBykhkha,
      @NonNull AppCompatTextView tvJogoshutro, @NonNull AppCompatTextView tvMulniti,
      @NonNull AppCompatTextView tvShaneNujul, @NonNull AppCompatTextView tvTika) {
    this.rootView = rootView;
    this.layoutQuranDetails = layoutQuranDetails;
    this.tvBykhkha = tvBykhkha;
    this.tvJogoshutro = tvJogoshutro;
    this.tvMulniti = tvMulniti;
    this.tvShaneNujul = tvShaneNujul;
    this.tvTika = tvTika;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranLayoutDetails4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates the tree without parent layout parameters and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutDetails4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added by hand below only when
    // asked; passing the parent still lets the root take layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.quran_layout_details4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranLayoutDetails4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view, which the code after the block turns into a readable resource name.
    missingId: {
      // The root is cast rather than looked up; a root that is not a LinearLayout fails here with
      // ClassCastException before any child is checked.
      LinearLayout layoutQuranDetails = (LinearLayout) rootView;

      id = R.id.tvBykhkha;
      // findChildViewById searches the root's descendants; a null result means the layout lacks
      // this view.
      AppCompatTextView tvBykhkha = ViewBindings.findChildViewById(rootView, id);
      if (tvBykhkha == null) {
        break missingId;
      }

      id = R.id.tvJogoshutro;
      AppCompatTextView tvJogoshutro = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutro == null) {
        break missingId;
      }

      id = R.id.tvMulniti;
      AppCompatTextView tvMulniti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulniti == null) {
        break missingId;
      }

      id = R.id.tvShaneNujul;
      AppCompatTextView tvShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvShaneNujul == null) {
        break missingId;
      }

      id = R.id.tvTika;
      AppCompatTextView tvTika = ViewBindings.findChildViewById(rootView, id);
      if (tvTika == null) {
        break missingId;
      }

      return new QuranLayoutDetails4Binding((LinearLayout) rootView, layoutQuranDetails, tvBykhkha,
          tvJogoshutro, tvMulniti, tvShaneNujul, tvTika);
    }
    // Example: if tvBykhkha and tvJogoshutro exist but tvMulniti does not, the block breaks at the
    // third check and the message names tvMulniti's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
