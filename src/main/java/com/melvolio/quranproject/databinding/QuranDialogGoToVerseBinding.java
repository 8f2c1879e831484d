/*
 * Inflates one dialog layout and holds four of its descendant views in final, non-null fields, so
 * callers need no findViewById calls or casts. Either inflate overload ends in bind. bind looks up
 * each view by resource id in a fixed order, and calls the private constructor only once every
 * lookup has succeeded. A layout missing any of the ids therefore fails inside bind rather than
 * producing a half-filled object. getRoot returns the outer LinearLayout for use as the dialog's
 * content.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaEditText;
import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class QuranDialogGoToVerseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogGoToVerse;

  @NonNull
  public final BanglaEditText etGoToAyat;

  @NonNull
  public final RecyclerView rvVerse;

  @NonNull
  public final BanglaTextView tvGoToAyat;

  private QuranDialogGoToVerseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogGoToVerse, @NonNull BanglaEditText etGoToAyat,
      @NonNull RecyclerView rvVerse, @NonNull BanglaTextView tvGoToAyat) {
    this.rootView = rootView;
    this.dialogGoToVerse = dialogGoToVerse;
    this.etGoToAyat = etGoToAyat;
    this.rvVerse = rvVerse;
    this.tvGoToAyat = tvGoToAyat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuranDialogGoToVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranDialogGoToVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, not the
    // parent, which bind then casts to LinearLayout. The parent still supplies layout params, and
    // attaching is done by hand just below. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.quran_dialog_go_to_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranDialogGoToVerseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.dialogGoToVerse;
      LinearLayout dialogGoToVerse = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoToVerse == null) {
        break missingId;
      }

      id = R.id.etGoToAyat;
      BanglaEditText etGoToAyat = ViewBindings.findChildViewById(rootView, id);
      if (etGoToAyat == null) {
        break missingId;
      }

      id = R.id.rvVerse;
      RecyclerView rvVerse = ViewBindings.findChildViewById(rootView, id);
      if (rvVerse == null) {
        break missingId;
      }

      id = R.id.tvGoToAyat;
      BanglaTextView tvGoToAyat = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToAyat == null) {
        break missingId;
      }

      return new QuranDialogGoToVerseBinding((LinearLayout) rootView, dialogGoToVerse, etGoToAyat,
          rvVerse, tvGoToAyat);
    }
    // Reached only by a break out of the block. It turns the numeric id into its resource name, in
    // package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
