/*
 * Gives typed access to the views of quran_layout_details, whose five text fields are
 * BanglaTextViewJustified widgets inside a LinearLayout root. The two inflate methods build the
 * tree from that layout and pass its root to bind. bind checks for each required child in a fixed
 * order and either returns a filled holder or throws, naming the first absent view.
 * layoutQuranDetails and getRoot both yield the root view.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewJustified;
import com.melvolio.quranproject.R;

public final class QuranLayoutDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutQuranDetails;

  @NonNull
  public final BanglaTextViewJustified tvBykhkha;

  @NonNull
  public final BanglaTextViewJustified tvJogoshutro;

  @NonNull
  public final BanglaTextViewJustified tvMulniti;

  @NonNull
  public final BanglaTextViewJustified tvShaneNujul;

  @NonNull
  public final BanglaTextViewJustified tvTika;

  private QuranLayoutDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuranDetails, @NonNull BanglaTextViewJustified tvBykhkha,
      @NonNull BanglaTextViewJustified tvJogoshutro, @NonNull BanglaTextViewJustified tvMulniti,
      @NonNull BanglaTextViewJustified tvShaneNujul, @NonNull BanglaTextViewJustified tvTika) {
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
  public static QuranLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout parameters; the caller must add getRoot
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below with addView rather than passed to inflate, so the returned
    // root is always the inflated layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.quran_layout_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranLayoutDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed for this field because the layout's root is the container itself; the
      // cast throws ClassCastException if bind receives a view of another type.
      LinearLayout layoutQuranDetails = (LinearLayout) rootView;

      id = R.id.tvBykhkha;
      // The assigned type must match the layout's declared widget; a view with this ID of an
      // unrelated class would fail with ClassCastException rather than the missing-view message.
      BanglaTextViewJustified tvBykhkha = ViewBindings.findChildViewById(rootView, id);
      if (tvBykhkha == null) {
        break missingId;
      }

      id = R.id.tvJogoshutro;
      BanglaTextViewJustified tvJogoshutro = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutro == null) {
        break missingId;
      }

      id = R.id.tvMulniti;
      BanglaTextViewJustified tvMulniti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulniti == null) {
        break missingId;
      }

      id = R.id.tvShaneNujul;
      BanglaTextViewJustified tvShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvShaneNujul == null) {
        break missingId;
      }

      id = R.id.tvTika;
      BanglaTextViewJustified tvTika = ViewBindings.findChildViewById(rootView, id);
      if (tvTika == null) {
        break missingId;
      }

      return new QuranLayoutDetailsBinding((LinearLayout) rootView, layoutQuranDetails, tvBykhkha,
          tvJogoshutro, tvMulniti, tvShaneNujul, tvTika);
    }
    // Reached only through a break, when id holds the last ID tried; for example, if tvShaneNujul
    // is absent, the three earlier lookups succeeded and the message names tvShaneNujul.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
