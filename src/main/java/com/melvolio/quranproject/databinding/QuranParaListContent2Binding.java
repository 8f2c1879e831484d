/*
 * Wraps the quran_para_list_content2 layout: inflate builds it, bind finds one TextView and two
 * BanglaTextViewQuran children by ID, and getRoot returns the RelativeLayout at the top. Both
 * inflate overloads end in bind, which either fills every field or throws naming the missing view.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextViewQuran;
import com.melvolio.quranproject.R;

public final class QuranParaListContent2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameViewAr;

  @NonNull
  public final BanglaTextViewQuran nameViewEng;

  @NonNull
  public final BanglaTextViewQuran range;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already checked.
   */
  private QuranParaListContent2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameViewAr, @NonNull BanglaTextViewQuran nameViewEng,
      @NonNull BanglaTextViewQuran range) {
    this.rootView = rootView;
    this.nameViewAr = nameViewAr;
    this.nameViewEng = nameViewEng;
    this.range = range;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranParaListContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranParaListContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand afterwards, so the parent only shapes the
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.quran_para_list_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranParaListContent2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order, and each one records its ID first. If nameViewAr and
    // nameViewEng are found but range is not, the break leaves R.id.range in id, and the message
    // names range.
    missingId: {
      id = R.id.nameViewAr;
      TextView nameViewAr = ViewBindings.findChildViewById(rootView, id);
      if (nameViewAr == null) {
        break missingId;
      }

      id = R.id.nameViewEng;
      BanglaTextViewQuran nameViewEng = ViewBindings.findChildViewById(rootView, id);
      if (nameViewEng == null) {
        break missingId;
      }

      id = R.id.range;
      BanglaTextViewQuran range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException, not the missing-view error.
      return new QuranParaListContent2Binding((RelativeLayout) rootView, nameViewAr, nameViewEng,
          range);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
