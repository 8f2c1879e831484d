/*
 * Binds the hadith fragment layout. inflate builds the view from R.layout.fragment_hadith, and
 * bind resolves each required child, returning an instance whose fields point into that tree. Five
 * children are included sub-layouts: bind wraps each one in its own binding by calling that
 * class's bind on the found view, and those nested calls run inside the same lookup sequence. The
 * root is stored twice, as the private rootView and as the public rootLayout.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.melvolio.core_module.BanglaTextView;
import com.melvolio.hadith_module.R;

public final class FragmentHadithBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View. The included view itself is reached through
   * appBar.getRoot().
   */
  @NonNull
  public final AppBarHadithBinding appBar;

  @NonNull
  public final LayoutHadithAudioPlayerBinding hadithAudioPlayer;

  @NonNull
  public final RelativeLayout hadithLayout;

  @NonNull
  public final LayoutHadithMenuBinding hadithMenuLayout;

  @NonNull
  public final LayoutHadithSearchBinding includeHadithSearch;

  @NonNull
  public final FrameLayout noticeViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHeader;

  /**
   * The same object as rootView. bind casts it rather than looking it up, so getRoot() and
   * rootLayout always return one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LayoutHadithKitabSpinnerBinding spnHadithKitab;

  @NonNull
  public final BanglaTextView tvNotFound;

  @NonNull
  public final BanglaTextView tvSearchInWeb;

  /**
   * Private and reachable only from bind. As in the other binding, the parameter order must match
   * the call in bind, because several parameters share types.
   */
  private FragmentHadithBinding(@NonNull LinearLayout rootView, @NonNull AppBarHadithBinding appBar,
      @NonNull LayoutHadithAudioPlayerBinding hadithAudioPlayer,
      @NonNull RelativeLayout hadithLayout, @NonNull LayoutHadithMenuBinding hadithMenuLayout,
      @NonNull LayoutHadithSearchBinding includeHadithSearch,
      @NonNull FrameLayout noticeViewContainer, @NonNull ProgressBar progressBar,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull RecyclerView recyclerViewHeader,
      @NonNull LinearLayout rootLayout, @NonNull LayoutHadithKitabSpinnerBinding spnHadithKitab,
      @NonNull BanglaTextView tvNotFound, @NonNull BanglaTextView tvSearchInWeb) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.hadithAudioPlayer = hadithAudioPlayer;
    this.hadithLayout = hadithLayout;
    this.hadithMenuLayout = hadithMenuLayout;
    this.includeHadithSearch = includeHadithSearch;
    this.noticeViewContainer = noticeViewContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewHeader = recyclerViewHeader;
    this.rootLayout = rootLayout;
    this.spnHadithKitab = spnHadithKitab;
    this.tvNotFound = tvNotFound;
    this.tvSearchInWeb = tvSearchInWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true. Inflating with false and adding the
   * view afterwards keeps root as the layout's own top view, which bind casts to LinearLayout.
   */
  @NonNull
  public static FragmentHadithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hadith, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHadithBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Any failed lookup breaks to the throw below with id still holding the ID just searched for.
    // Only a complete pass returns.
    missingId: {
      id = R.id.app_bar;
      // Looked up as a plain View, because the included layout's own contents are resolved by the
      // nested binding on the next line.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is bound right after its lookup, so any exception thrown by
      // AppBarHadithBinding.bind propagates from here before hadithAudioPlayer or any later ID is
      // checked.
      AppBarHadithBinding binding_appBar = AppBarHadithBinding.bind(appBar);

      id = R.id.hadithAudioPlayer;
      View hadithAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (hadithAudioPlayer == null) {
        break missingId;
      }
      LayoutHadithAudioPlayerBinding binding_hadithAudioPlayer = LayoutHadithAudioPlayerBinding.bind(hadithAudioPlayer);

      id = R.id.hadithLayout;
      RelativeLayout hadithLayout = ViewBindings.findChildViewById(rootView, id);
      if (hadithLayout == null) {
        break missingId;
      }

      id = R.id.hadithMenuLayout;
      View hadithMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (hadithMenuLayout == null) {
        break missingId;
      }
      LayoutHadithMenuBinding binding_hadithMenuLayout = LayoutHadithMenuBinding.bind(hadithMenuLayout);

      id = R.id.includeHadithSearch;
      View includeHadithSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeHadithSearch == null) {
        break missingId;
      }
      LayoutHadithSearchBinding binding_includeHadithSearch = LayoutHadithSearchBinding.bind(includeHadithSearch);

      id = R.id.noticeViewContainer;
      FrameLayout noticeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeViewContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeader;
      RecyclerView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      // There is no lookup for the root; it is cast from rootView. A root that is not a
      // LinearLayout therefore throws ClassCastException here, before spnHadithKitab, tvNotFound
      // and tvSearchInWeb are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.spnHadithKitab;
      View spnHadithKitab = ViewBindings.findChildViewById(rootView, id);
      if (spnHadithKitab == null) {
        break missingId;
      }
      LayoutHadithKitabSpinnerBinding binding_spnHadithKitab = LayoutHadithKitabSpinnerBinding.bind(spnHadithKitab);

      id = R.id.tvNotFound;
      BanglaTextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvSearchInWeb;
      BanglaTextView tvSearchInWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchInWeb == null) {
        break missingId;
      }

      // Reached only if all twelve lookups and all five nested binds succeed. The cast here cannot
      // fail, because the same cast already passed when rootLayout was assigned.
      return new FragmentHadithBinding((LinearLayout) rootView, binding_appBar,
          binding_hadithAudioPlayer, hadithLayout, binding_hadithMenuLayout,
          binding_includeHadithSearch, noticeViewContainer, progressBar, recyclerView,
          recyclerViewHeader, rootLayout, binding_spnHadithKitab, tvNotFound, tvSearchInWeb);
    }
    // id holds the last ID assigned before the break. For example, if progressBar is absent, the
    // message names progressBar even when tvNotFound is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
