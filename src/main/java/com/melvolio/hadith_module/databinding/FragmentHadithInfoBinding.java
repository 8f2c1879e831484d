/*
 * Binds the fragment_hadith_info layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id, wraps the included
 * app bar in a HadithAppBarBinding, and stores everything in an immutable instance. The
 * LinearLayout root is exposed both through getRoot() and as rootLayout. A missing child stops
 * binding with a NullPointerException that names the missing id.
 */
package com.melvolio.hadith_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewNormalItalic;
import com.melvolio.core_module.fastscroll.FastScrollScrollView;
import com.melvolio.hadith_module.R;

public final class FragmentHadithInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HadithAppBarBinding appBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FastScrollScrollView scrollView;

  @NonNull
  public final BanglaTextViewNormalItalic tvInfo;

  @NonNull
  public final BanglaTextViewNormalItalic tvMore;

  private FragmentHadithInfoBinding(@NonNull LinearLayout rootView, @NonNull HadithAppBarBinding appBar,
      @NonNull LinearLayout rootLayout, @NonNull FastScrollScrollView scrollView,
      @NonNull BanglaTextViewNormalItalic tvInfo, @NonNull BanglaTextViewNormalItalic tvMore) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tvInfo = tvInfo;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHadithInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHadithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false. Attaching is left to the explicit addView below, so bind always receives
    // the layout's own root. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_hadith_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHadithInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every missing view a single exit. Each failed lookup leaves its id
    // in id and breaks out, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      HadithAppBarBinding binding_appBar = HadithAppBarBinding.bind(appBar);

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the root. As a result, rootLayout and rootView are the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollView;
      FastScrollScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      BanglaTextViewNormalItalic tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMore;
      BanglaTextViewNormalItalic tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new FragmentHadithInfoBinding((LinearLayout) rootView, binding_appBar, rootLayout,
          scrollView, tvInfo, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvMore is absent, id still holds R.id.tvMore here and the message ends with
    // a name of the form package:id/tvMore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
