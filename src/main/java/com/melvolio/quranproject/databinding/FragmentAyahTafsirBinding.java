/*
 * Holds typed references to the views of the fragment_ayah_tafsir layout, so callers can use them
 * without doing their own lookups. Both inflate methods end in bind, and callers holding an
 * already inflated root can call bind directly. bind resolves each required child by ID and only
 * then calls the private constructor, so every public field is non-null once an instance exists.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.melvolio.quranproject.R;

public final class FragmentAyahTafsirBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTafsir;

  @NonNull
  public final FastScrollScrollView scrollView;

  @NonNull
  public final BanglaTextViewQuran tvAyatName;

  @NonNull
  public final BanglaTextViewQuran tvBykhkha;

  @NonNull
  public final BanglaTextViewQuran tvExpandCollapseDetails;

  @NonNull
  public final BanglaTextViewQuran tvExpandCollapseVerse;

  @NonNull
  public final BanglaTextViewQuran tvJogoshutro;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final BanglaTextViewQuran tvMulniti;

  @NonNull
  public final BanglaTextViewQuran tvShaneNujul;

  @NonNull
  public final TextView tvSura;

  @NonNull
  public final BanglaTextViewQuran tvTika;

  @NonNull
  public final LinearLayout verseDetailsLayout;

  @NonNull
  public final LinearLayout verseMeaningLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private FragmentAyahTafsirBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTafsir,
      @NonNull FastScrollScrollView scrollView, @NonNull BanglaTextViewQuran tvAyatName,
      @NonNull BanglaTextViewQuran tvBykhkha, @NonNull BanglaTextViewQuran tvExpandCollapseDetails,
      @NonNull BanglaTextViewQuran tvExpandCollapseVerse, @NonNull BanglaTextViewQuran tvJogoshutro,
      @NonNull TextView tvMeaning, @NonNull BanglaTextViewQuran tvMulniti,
      @NonNull BanglaTextViewQuran tvShaneNujul, @NonNull TextView tvSura,
      @NonNull BanglaTextViewQuran tvTika, @NonNull LinearLayout verseDetailsLayout,
      @NonNull LinearLayout verseMeaningLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvTafsir = rvTafsir;
    this.scrollView = scrollView;
    this.tvAyatName = tvAyatName;
    this.tvBykhkha = tvBykhkha;
    this.tvExpandCollapseDetails = tvExpandCollapseDetails;
    this.tvExpandCollapseVerse = tvExpandCollapseVerse;
    this.tvJogoshutro = tvJogoshutro;
    this.tvMeaning = tvMeaning;
    this.tvMulniti = tvMulniti;
    this.tvShaneNujul = tvShaneNujul;
    this.tvSura = tvSura;
    this.tvTika = tvTika;
    this.verseDetailsLayout = verseDetailsLayout;
    this.verseMeaningLayout = verseMeaningLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAyahTafsirBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout params and stays detached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAyahTafsirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the addView
    // below does the attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ayah_tafsir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a RelativeLayout inflated from fragment_ayah_tafsir; a root of
   * another type fails the cast when the binding is built.
   */
  @NonNull
  public static FragmentAyahTafsirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out on the first null leaves id naming that view,
    // and the views after it are not checked; findChildViewById searches below the root, not the
    // root itself.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTafsir;
      RecyclerView rvTafsir = ViewBindings.findChildViewById(rootView, id);
      if (rvTafsir == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAyatName;
      BanglaTextViewQuran tvAyatName = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatName == null) {
        break missingId;
      }

      id = R.id.tvBykhkha;
      BanglaTextViewQuran tvBykhkha = ViewBindings.findChildViewById(rootView, id);
      if (tvBykhkha == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapseDetails;
      BanglaTextViewQuran tvExpandCollapseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapseDetails == null) {
        break missingId;
      }

      id = R.id.tvExpandCollapseVerse;
      BanglaTextViewQuran tvExpandCollapseVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapseVerse == null) {
        break missingId;
      }

      id = R.id.tvJogoshutro;
      BanglaTextViewQuran tvJogoshutro = ViewBindings.findChildViewById(rootView, id);
      if (tvJogoshutro == null) {
        break missingId;
      }

      // tvMeaning and tvSura are looked up as plain TextView, unlike the BanglaTextViewQuran
      // fields around them, and the type here has to match the class used in the layout.
      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvMulniti;
      BanglaTextViewQuran tvMulniti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulniti == null) {
        break missingId;
      }

      id = R.id.tvShaneNujul;
      BanglaTextViewQuran tvShaneNujul = ViewBindings.findChildViewById(rootView, id);
      if (tvShaneNujul == null) {
        break missingId;
      }

      id = R.id.tvSura;
      TextView tvSura = ViewBindings.findChildViewById(rootView, id);
      if (tvSura == null) {
        break missingId;
      }

      id = R.id.tvTika;
      BanglaTextViewQuran tvTika = ViewBindings.findChildViewById(rootView, id);
      if (tvTika == null) {
        break missingId;
      }

      id = R.id.verseDetailsLayout;
      LinearLayout verseDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (verseDetailsLayout == null) {
        break missingId;
      }

      id = R.id.verseMeaningLayout;
      LinearLayout verseMeaningLayout = ViewBindings.findChildViewById(rootView, id);
      if (verseMeaningLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed.
      return new FragmentAyahTafsirBinding((RelativeLayout) rootView, progressBar, rvTafsir,
          scrollView, tvAyatName, tvBykhkha, tvExpandCollapseDetails, tvExpandCollapseVerse,
          tvJogoshutro, tvMeaning, tvMulniti, tvShaneNujul, tvSura, tvTika, verseDetailsLayout,
          verseMeaningLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // id/tvTika when tvTika is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time as a NullPointerException, rather than leaving a null
    // field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
