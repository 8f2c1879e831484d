/*
 * Wraps the quran_left_drawer layout: inflate builds its view tree, bind finds twelve child views
 * by ID and keeps them in public final fields, and getRoot returns the NestedScrollView at the
 * top. Five of the views are AppCompatTextView and seven are BanglaTextViewQuran. Both inflate
 * overloads end in bind, so every instance passes through the same lookup. bind either returns a
 * binding with every field set or throws, so a caller never gets a binding with a null field.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranLeftDrawerBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView tvAyatShaneNujul;

  @NonNull
  public final BanglaTextViewQuran tvAyatShaneNujulName;

  @NonNull
  public final AppCompatTextView tvBaykkha;

  @NonNull
  public final BanglaTextViewQuran tvBaykkhaName;

  @NonNull
  public final AppCompatTextView tvJogoshutro;

  @NonNull
  public final BanglaTextViewQuran tvJogoshutroName;

  @NonNull
  public final AppCompatTextView tvMulniti;

  @NonNull
  public final BanglaTextViewQuran tvMulnitiName;

  @NonNull
  public final BanglaTextViewQuran tvNamkoron;

  @NonNull
  public final BanglaTextViewQuran tvSuraShaneNujul;

  @NonNull
  public final AppCompatTextView tvTika;

  @NonNull
  public final BanglaTextViewQuran tvTikaName;

  /**
   * Private, so instances come only from bind. It stores views that bind has already found and
   * does not check them again.
   */
  private QuranLeftDrawerBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView tvAyatShaneNujul,
      @NonNull BanglaTextViewQuran tvAyatShaneNujulName, @NonNull AppCompatTextView tvBaykkha,
      @NonNull BanglaTextViewQuran tvBaykkhaName, @NonNull AppCompatTextView tvJogoshutro,
      @NonNull BanglaTextViewQuran tvJogoshutroName, @NonNull AppCompatTextView tvMulniti,
      @NonNull BanglaTextViewQuran tvMulnitiName, @NonNull BanglaTextViewQuran tvNamkoron,
      @NonNull BanglaTextViewQuran tvSuraShaneNujul, @NonNull AppCompatTextView tvTika,
      @NonNull BanglaTextViewQuran tvTikaName) {
    this.rootView = rootView;
    this.tvAyatShaneNujul = tvAyatShaneNujul;
    this.tvAyatShaneNujulName = tvAyatShaneNujulName;
    this.tvBaykkha = tvBaykkha;
    this.tvBaykkhaName = tvBaykkhaName;
    this.tvJogoshutro = tvJogoshutro;
    this.tvJogoshutroName = tvJogoshutroName;
    this.tvMulniti = tvMulniti;
    this.tvMulnitiName = tvMulnitiName;
    this.tvNamkoron = tvNamkoron;
    this.tvSuraShaneNujul = tvSuraShaneNujul;
    this.tvTika = tvTika;
    this.tvTikaName = tvTikaName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have nothing to resolve against and give no
   * layout params.
   */
  @NonNull
  public static QuranLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. The parent is
    // passed only so the root's layout params are built for it, and the view is added below once
    // inflation is done. Asking to attach with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.quran_left_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws for a missing ID, the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static QuranLeftDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching. A null result breaks out of this labeled
    // block, and the code after the block reports whatever ID was last written, which is the one
    // that failed. For example, if tvBaykkha is found but tvBaykkhaName is not, id holds
    // R.id.tvBaykkhaName and the message names that view.
    missingId: {
      id = R.id.tvAyatShaneNujul;
      // findChildViewById is generic, so the result is cast to the declared type. A view of
      // another class carrying this ID throws ClassCastException here, not the missing-view error.
      AppCompatTextView tvAyatShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatShaneNujul == null) {
        break missingId;
      }

      id = R.id.tvAyatShaneNujulName;
      BanglaTextViewQuran tvAyatShaneNujulName = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatShaneNujulName == null) {
        break missingId;
      }

      id = R.id.tvBaykkha;
      AppCompatTextView tvBaykkha = ViewBindings.findChildViewById(rootView, id);
      if (tvBaykkha == null) {
        break missingId;
      }

      id = R.id.tvBaykkhaName;
      BanglaTextViewQuran tvBaykkhaName = ViewBindings.findChildViewById(rootView, id);
      if (tvBaykkhaName == null) {
        break missingId;
      }

      id = R.id.tvJogoshutro;
      AppCompatTextView tvJogoshutro = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutro == null) {
        break missingId;
      }

      id = R.id.tvJogoshutroName;
      BanglaTextViewQuran tvJogoshutroName = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutroName == null) {
        break missingId;
      }

      id = R.id.tvMulniti;
      AppCompatTextView tvMulniti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulniti == null) {
        break missingId;
      }

      id = R.id.tvMulnitiName;
      BanglaTextViewQuran tvMulnitiName = ViewBindings.findChildViewById(rootView, id);
      if (tvMulnitiName == null) {
        break missingId;
      }

      id = R.id.tvNamkoron;
      BanglaTextViewQuran tvNamkoron = ViewBindings.findChildViewById(rootView, id);
      if (tvNamkoron == null) {
        break missingId;
      }

      id = R.id.tvSuraShaneNujul;
      BanglaTextViewQuran tvSuraShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvSuraShaneNujul == null) {
        break missingId;
      }

      id = R.id.tvTika;
      AppCompatTextView tvTika = ViewBindings.findChildViewById(rootView, id);
      if (tvTika == null) {
        break missingId;
      }

      id = R.id.tvTikaName;
      BanglaTextViewQuran tvTikaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTikaName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast only at this point, so a
      // root that is not a NestedScrollView throws ClassCastException after every child has been
      // found.
      return new QuranLeftDrawerBinding((NestedScrollView) rootView, tvAyatShaneNujul,
          tvAyatShaneNujulName, tvBaykkha, tvBaykkhaName, tvJogoshutro, tvJogoshutroName, tvMulniti,
          tvMulnitiName, tvNamkoron, tvSuraShaneNujul, tvTika, tvTikaName);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
