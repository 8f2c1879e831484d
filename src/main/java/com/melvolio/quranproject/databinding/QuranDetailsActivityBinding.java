/*
 * Holds references to the views of the quran_details_activity layout. These are a LinearLayout
 * root, an AppBarLayout, a FastScrollScrollView, a RecyclerView, a floating action menu with two
 * buttons, two plain background views and many text views. The toolbar found under app_bar is not
 * exposed as a raw view but as a nested QuranAppBarOtherBinding, built by passing that child to
 * the other class's bind. bind checks the required ids in a fixed order and throws a
 * NullPointerException naming the first one missing; the nested bind can also throw with its own
 * missing id.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrovia.utils.BanglaTextViewQuran;
import com.dorrovia.utils.fab.FloatingActionButton;
import com.dorrovia.utils.fab.FloatingActionMenu;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.melvolio.quranproject.R;

public final class QuranDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id appBar. A different id, app_bar, names the toolbar view that is bound into
   * appBar1.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A binding rather than a view. Its getRoot gives the Toolbar found under app_bar, and its title
   * is reached as appBar1.toolbarTitle.
   */
  @NonNull
  public final QuranAppBarOtherBinding appBar1;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final FloatingActionButton fabTafsirs;

  @NonNull
  public final View navBarBackground;

  /**
   * Not looked up: bind sets it to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView rvTafsir;

  @NonNull
  public final FastScrollScrollView scrollView;

  @NonNull
  public final View statusBarBackground;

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

  /**
   * Private; bind is the only caller, and it has already confirmed every argument is non-null.
   */
  private QuranDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull QuranAppBarOtherBinding appBar1,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton fabShare,
      @NonNull FloatingActionButton fabTafsirs, @NonNull View navBarBackground,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView rvTafsir,
      @NonNull FastScrollScrollView scrollView, @NonNull View statusBarBackground,
      @NonNull BanglaTextViewQuran tvAyatName, @NonNull BanglaTextViewQuran tvBykhkha,
      @NonNull BanglaTextViewQuran tvExpandCollapseDetails,
      @NonNull BanglaTextViewQuran tvExpandCollapseVerse,
      @NonNull BanglaTextViewQuran tvJogoshutro, @NonNull TextView tvMeaning,
      @NonNull BanglaTextViewQuran tvMulniti, @NonNull BanglaTextViewQuran tvShaneNujul,
      @NonNull TextView tvSura, @NonNull BanglaTextViewQuran tvTika) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBar1 = appBar1;
    this.fabMenu = fabMenu;
    this.fabShare = fabShare;
    this.fabTafsirs = fabTafsirs;
    this.navBarBackground = navBarBackground;
    this.parentLayout = parentLayout;
    this.rvTafsir = rvTafsir;
    this.scrollView = scrollView;
    this.statusBarBackground = statusBarBackground;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false. addView attaches the view afterwards, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.quran_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id naming the view that
    // could not be found. The 19 lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // Looked up as a plain View, because the nested bind below casts it and checks its contents.
      View appBar1 = ViewBindings.findChildViewById(rootView, id);
      if (appBar1 == null) {
        break missingId;
      }
      // Hands the view to QuranAppBarOtherBinding.bind. That method throws its own
      // NullPointerException if toolbar_title is missing, and casts the view to Toolbar when it
      // builds. Failures there leave this method directly rather than through the missingId block.
      QuranAppBarOtherBinding binding_appBar1 = QuranAppBarOtherBinding.bind(appBar1);

      id = R.id.fabMenu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fabShare;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.fabTafsirs;
      FloatingActionButton fabTafsirs = ViewBindings.findChildViewById(rootView, id);
      if (fabTafsirs == null) {
        break missingId;
      }

      id = R.id.navBarBackground;
      View navBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBarBackground == null) {
        break missingId;
      }

      // Casts the root at this point in field order. A root that is not a LinearLayout throws
      // ClassCastException here, after the lookups above have already passed.
      LinearLayout parentLayout = (LinearLayout) rootView;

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

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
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

      // Reached only when every lookup and the nested bind succeeded. The root is cast again for
      // the rootView argument, which is the same object as parentLayout.
      return new QuranDetailsActivityBinding((LinearLayout) rootView, appBar, binding_appBar1,
          fabMenu, fabShare, fabTafsirs, navBarBackground, parentLayout, rvTafsir, scrollView,
          statusBarBackground, tvAyatName, tvBykhkha, tvExpandCollapseDetails, tvExpandCollapseVerse,
          tvJogoshutro, tvMeaning, tvMulniti, tvShaneNujul, tvSura, tvTika);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
