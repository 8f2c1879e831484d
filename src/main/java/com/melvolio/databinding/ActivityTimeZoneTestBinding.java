/*
 * Gives typed access to the four children of the activity_time_zone_test layout: a button, two
 * editable fields and a result text view. inflate builds the tree and passes its root to bind.
 * bind looks up btnOk, tvLat, tvLng and tvResult in that order. It returns an instance only if all
 * four exist, and otherwise throws NullPointerException naming the first one that is missing.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class ActivityTimeZoneTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatEditText tvLat;

  @NonNull
  public final AppCompatEditText tvLng;

  @NonNull
  public final AppCompatTextView tvResult;

  private ActivityTimeZoneTestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatEditText tvLat,
      @NonNull AppCompatEditText tvLng, @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeZoneTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the tree comes back detached and its root's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeZoneTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.activity_time_zone_test, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeZoneTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labelled block before the return; id then still holds the
    // id of the missing view.
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvLat;
      // The result is cast to AppCompatEditText on assignment, so a view of another class under
      // tvLat throws ClassCastException instead of reaching the null check.
      AppCompatEditText tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tvLng;
      AppCompatEditText tvLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityTimeZoneTestBinding((LinearLayout) rootView, btnOk, tvLat, tvLng,
          tvResult);
    }
    // If tvLat and tvLng are both absent, the break at tvLat leaves id at R.id.tvLat, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
