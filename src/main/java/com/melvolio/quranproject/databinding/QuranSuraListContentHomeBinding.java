/*
 * Binds the twelve required child views of the quran_sura_list_content_home layout, whose root is
 * a LinearLayout. Both inflate overloads produce the view tree and delegate to bind. bind looks up
 * each child by ID in a fixed order and passes them all to the private constructor. Unlike the
 * plain list binding, mainContainer here is a looked-up child rather than the root, and
 * viewSuraNameAra is an AssetImageView rather than a text view. Any missing child ends binding
 * with a NullPointerException that names its resource ID.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.core_module.AssetImageView;
import com.melvolio.quranproject.R;

public final class QuranSuraListContentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final LinearLayout layoutQuickLinks;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final AppCompatImageView makkaMadinaIcon;

  @NonNull
  public final RecyclerView rvQuickLinks;

  @NonNull
  public final CardView suraCardView;

  @NonNull
  public final BanglaTextView tvQuickLinks;

  @NonNull
  public final BanglaTextViewQuran viewMeaning;

  @NonNull
  public final BanglaTextViewQuran viewSuraIndex;

  /**
   * The name matches the field in the list binding, but the type here is AssetImageView, so code
   * that sets text on that field does not carry over to this binding.
   */
  @NonNull
  public final AssetImageView viewSuraNameAra;

  @NonNull
  public final BanglaTextViewQuran viewSuraNameBng;

  /**
   * Reached only from bind after all twelve lookups succeed, so every public field is non-null.
   */
  private QuranSuraListContentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View horizontalDivider,
      @NonNull LinearLayout layoutQuickLinks, @NonNull RelativeLayout mainContainer,
      @NonNull AppCompatImageView makkaMadinaIcon, @NonNull RecyclerView rvQuickLinks,
      @NonNull CardView suraCardView, @NonNull BanglaTextView tvQuickLinks,
      @NonNull BanglaTextViewQuran viewMeaning, @NonNull BanglaTextViewQuran viewSuraIndex,
      @NonNull AssetImageView viewSuraNameAra, @NonNull BanglaTextViewQuran viewSuraNameBng) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.horizontalDivider = horizontalDivider;
    this.layoutQuickLinks = layoutQuickLinks;
    this.mainContainer = mainContainer;
    this.makkaMadinaIcon = makkaMadinaIcon;
    this.rvQuickLinks = rvQuickLinks;
    this.suraCardView = suraCardView;
    this.tvQuickLinks = tvQuickLinks;
    this.viewMeaning = viewMeaning;
    this.viewSuraIndex = viewSuraIndex;
    this.viewSuraNameAra = viewSuraNameAra;
    this.viewSuraNameBng = viewSuraNameBng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranSuraListContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranSuraListContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added afterwards, so bind receives the
    // layout root and not the parent. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.quran_sura_list_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranSuraListContentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The lookups run in declaration order, and the first failure ends the block. Later IDs are
      // never tried, so only one missing view is reported even when several are absent.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.layoutQuickLinks;
      LinearLayout layoutQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickLinks == null) {
        break missingId;
      }

      // Found by ID as a child, so mainContainer is a separate view from the LinearLayout root.
      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.makkaMadinaIcon;
      AppCompatImageView makkaMadinaIcon = ViewBindings.findChildViewById(rootView, id);
      if (makkaMadinaIcon == null) {
        break missingId;
      }

      id = R.id.rvQuickLinks;
      RecyclerView rvQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickLinks == null) {
        break missingId;
      }

      id = R.id.suraCardView;
      CardView suraCardView = ViewBindings.findChildViewById(rootView, id);
      if (suraCardView == null) {
        break missingId;
      }

      id = R.id.tvQuickLinks;
      BanglaTextView tvQuickLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLinks == null) {
        break missingId;
      }

      id = R.id.view_meaning;
      BanglaTextViewQuran viewMeaning = ViewBindings.findChildViewById(rootView, id);
      if (viewMeaning == null) {
        break missingId;
      }

      id = R.id.view_sura_index;
      BanglaTextViewQuran viewSuraIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraIndex == null) {
        break missingId;
      }

      id = R.id.view_sura_name_ara;
      AssetImageView viewSuraNameAra = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameAra == null) {
        break missingId;
      }

      id = R.id.view_sura_name_bng;
      BanglaTextViewQuran viewSuraNameBng = ViewBindings.findChildViewById(rootView, id);
      if (viewSuraNameBng == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A root of another type
      // fails here with ClassCastException, not with the missing-view report.
      return new QuranSuraListContentHomeBinding((LinearLayout) rootView, constraintLayout,
          horizontalDivider, layoutQuickLinks, mainContainer, makkaMadinaIcon, rvQuickLinks,
          suraCardView, tvQuickLinks, viewMeaning, viewSuraIndex, viewSuraNameAra,
          viewSuraNameBng);
    }
    // id holds the ID whose lookup returned null. For example, if rvQuickLinks is absent while the
    // six earlier views exist, the message ends with package:id/rvQuickLinks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
