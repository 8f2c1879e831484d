/*
 * Binds the activity_clear_data layout, whose LinearLayout root holds a nested app bar binding and
 * four entries. Each entry is a CardView with an AppCompatImageView and a BanglaTextView. The
 * inflate overloads produce the view tree and call bind. bind resolves every child by ID, with the
 * app bar first, then all four images, then all four cards, then all four texts. It throws at the
 * first one missing, so a returned instance has every field set. rootLayout is the root itself.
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
import com.utils.BanglaTextView;

public final class ActivityClearDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * The iv*, layout* and tv* fields form four parallel sets, one per entry, sharing the suffixes
   * IslamicName, OfflineHadith, Quiz and Sunnah. Adding an entry means adding all three fields,
   * their lookups in bind and the matching constructor arguments.
   */
  @NonNull
  public final AppCompatImageView ivIslamicName;

  @NonNull
  public final AppCompatImageView ivOfflineHadith;

  @NonNull
  public final AppCompatImageView ivQuiz;

  @NonNull
  public final AppCompatImageView ivSunnah;

  @NonNull
  public final CardView layoutIslamicName;

  @NonNull
  public final CardView layoutOfflineHadith;

  @NonNull
  public final CardView layoutQuiz;

  @NonNull
  public final CardView layoutSunnah;

  /**
   * Same object as rootView, because bind assigns both from the cast root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final BanglaTextView tvIslamicName;

  @NonNull
  public final BanglaTextView tvOfflineHadith;

  @NonNull
  public final BanglaTextView tvQuiz;

  @NonNull
  public final BanglaTextView tvSunnah;

  /**
   * Several parameters share a type: four image views, four cards and four text views. Arguments
   * swapped within one type still compile, so the order at the return in bind must match this list
   * exactly.
   */
  private ActivityClearDataBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull AppCompatImageView ivIslamicName, @NonNull AppCompatImageView ivOfflineHadith,
      @NonNull AppCompatImageView ivQuiz, @NonNull AppCompatImageView ivSunnah,
      @NonNull CardView layoutIslamicName, @NonNull CardView layoutOfflineHadith,
      @NonNull CardView layoutQuiz, @NonNull CardView layoutSunnah,
      @NonNull LinearLayout rootLayout, @NonNull BanglaTextView tvIslamicName,
      @NonNull BanglaTextView tvOfflineHadith, @NonNull BanglaTextView tvQuiz,
      @NonNull BanglaTextView tvSunnah) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivIslamicName = ivIslamicName;
    this.ivOfflineHadith = ivOfflineHadith;
    this.ivQuiz = ivQuiz;
    this.ivSunnah = ivSunnah;
    this.layoutIslamicName = layoutIslamicName;
    this.layoutOfflineHadith = layoutOfflineHadith;
    this.layoutQuiz = layoutQuiz;
    this.layoutSunnah = layoutSunnah;
    this.rootLayout = rootLayout;
    this.tvIslamicName = tvIslamicName;
    this.tvOfflineHadith = tvOfflineHadith;
    this.tvQuiz = tvQuiz;
    this.tvSunnah = tvSunnah;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind expects.
    // Attaching is done afterwards, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_clear_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearDataBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup. On a break, id names the first view that was
    // missing, and only that one is reported even if others are also absent.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar view is wrapped in its own nested binding, which is stored instead of the raw
      // view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // Lookups are grouped by kind rather than by entry. A layout that lacks a whole entry
      // therefore reports that entry's image view first.
      id = R.id.ivIslamicName;
      AppCompatImageView ivIslamicName = ViewBindings.findChildViewById(rootView, id);
      if (ivIslamicName == null) {
        break missingId;
      }

      id = R.id.ivOfflineHadith;
      AppCompatImageView ivOfflineHadith = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineHadith == null) {
        break missingId;
      }

      id = R.id.ivQuiz;
      AppCompatImageView ivQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ivQuiz == null) {
        break missingId;
      }

      id = R.id.ivSunnah;
      AppCompatImageView ivSunnah = ViewBindings.findChildViewById(rootView, id);
      if (ivSunnah == null) {
        break missingId;
      }

      id = R.id.layoutIslamicName;
      CardView layoutIslamicName = ViewBindings.findChildViewById(rootView, id);
      if (layoutIslamicName == null) {
        break missingId;
      }

      id = R.id.layoutOfflineHadith;
      CardView layoutOfflineHadith = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineHadith == null) {
        break missingId;
      }

      id = R.id.layoutQuiz;
      CardView layoutQuiz = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuiz == null) {
        break missingId;
      }

      id = R.id.layoutSunnah;
      CardView layoutSunnah = ViewBindings.findChildViewById(rootView, id);
      if (layoutSunnah == null) {
        break missingId;
      }

      // The root is taken by cast, with no lookup and no id change. A root of another type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvIslamicName;
      BanglaTextView tvIslamicName = ViewBindings.findChildViewById(rootView, id);
      if (tvIslamicName == null) {
        break missingId;
      }

      id = R.id.tvOfflineHadith;
      BanglaTextView tvOfflineHadith = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineHadith == null) {
        break missingId;
      }

      id = R.id.tvQuiz;
      BanglaTextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      id = R.id.tvSunnah;
      BanglaTextView tvSunnah = ViewBindings.findChildViewById(rootView, id);
      if (tvSunnah == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is cast again for the
      // rootView field.
      return new ActivityClearDataBinding((LinearLayout) rootView, binding_appBar, ivIslamicName,
          ivOfflineHadith, ivQuiz, ivSunnah, layoutIslamicName, layoutOfflineHadith, layoutQuiz,
          layoutSunnah, rootLayout, tvIslamicName, tvOfflineHadith, tvQuiz, tvSunnah);
    }
    // Reached only through a break, and turns the recorded ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
