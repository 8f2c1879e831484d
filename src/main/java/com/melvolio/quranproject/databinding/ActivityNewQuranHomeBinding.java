/*
 * Binds the home screen layout to typed fields: an included app bar, a notice container, four tab
 * labels inside a tab strip, and a ViewPager2. inflate turns the layout into views and passes the
 * root to bind. bind looks up each required child by id in a fixed order, wraps the app bar in its
 * own binding, and throws a NullPointerException naming the first id it cannot find. Instances
 * hold only the references passed to the private constructor.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class ActivityNewQuranHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewQuranAppbarBinding newQuranAppbar;

  @NonNull
  public final FrameLayout noticeViewContainer;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final BanglaTextViewQuran tab1;

  @NonNull
  public final BanglaTextViewQuran tab2;

  @NonNull
  public final BanglaTextViewQuran tab3;

  @NonNull
  public final BanglaTextViewQuran tab4;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewQuranHomeBinding(@NonNull LinearLayout rootView,
      @NonNull NewQuranAppbarBinding newQuranAppbar, @NonNull FrameLayout noticeViewContainer,
      @NonNull LinearLayout parentLayout, @NonNull BanglaTextViewQuran tab1,
      @NonNull BanglaTextViewQuran tab2, @NonNull BanglaTextViewQuran tab3,
      @NonNull BanglaTextViewQuran tab4, @NonNull LinearLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.newQuranAppbar = newQuranAppbar;
    this.noticeViewContainer = noticeViewContainer;
    this.parentLayout = parentLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewQuranHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewQuranHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; adding happens below only when attachToParent
    // is true, and then parent must not be null or addView throws. With a non-null parent, the
    // root still receives that parent's layout parameters.
    View root = inflater.inflate(R.layout.activity_new_quran_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewQuranHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out and report its resource name.
    int id;
    missingId: {
      id = R.id.new_quran_appbar;
      View newQuranAppbar = ViewBindings.findChildViewById(rootView, id);
      if (newQuranAppbar == null) {
        break missingId;
      }
      NewQuranAppbarBinding binding_newQuranAppbar = NewQuranAppbarBinding.bind(newQuranAppbar);

      id = R.id.noticeViewContainer;
      FrameLayout noticeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeViewContainer == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's children, so the root is cast directly
      // instead. If the layout's root were not a LinearLayout, this cast would throw
      // ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // tab_1 to tab_4 are checked one after another, so a missing earlier tab stops the lookup
      // before later tabs are tried.
      id = R.id.tab_1;
      BanglaTextViewQuran tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      BanglaTextViewQuran tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      BanglaTextViewQuran tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      BanglaTextViewQuran tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityNewQuranHomeBinding((LinearLayout) rootView, binding_newQuranAppbar,
          noticeViewContainer, parentLayout, tab1, tab2, tab3, tab4, tabLayout, viewPager);
    }
    // Example: if tab_3 is absent, id still holds R.id.tab_3 when the block is left, so the
    // message ends in package:id/tab_3. Views after it, such as tab_4 and the pager, are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
