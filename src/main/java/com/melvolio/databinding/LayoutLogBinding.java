/*
 * Binds the layout_log view tree, a RelativeLayout root holding a ScrollView and two text views,
 * to typed fields. inflate only creates the tree and hands it to bind. bind casts the root, looks
 * up the three children in order, and throws a NullPointerException naming the first missing id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

public final class LayoutLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutLog;

  @NonNull
  public final ScrollView svLog;

  @NonNull
  public final AppCompatTextView tvClearLogs;

  @NonNull
  public final AppCompatTextView tvLog;

  /**
   * layoutLog and rootView end up as one object, because bind passes the same root for both.
   */
  private LayoutLogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutLog,
      @NonNull ScrollView svLog, @NonNull AppCompatTextView tvClearLogs,
      @NonNull AppCompatTextView tvLog) {
    this.rootView = rootView;
    this.layoutLog = layoutLog;
    this.svLog = svLog;
    this.tvClearLogs = tvClearLogs;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is layoutLog itself and child lookup skips the root, so it is taken by a cast; a
      // root of another class throws ClassCastException before svLog is searched.
      RelativeLayout layoutLog = (RelativeLayout) rootView;

      id = R.id.svLog;
      ScrollView svLog = ViewBindings.findChildViewById(rootView, id);
      if (svLog == null) {
        break missingId;
      }

      id = R.id.tvClearLogs;
      AppCompatTextView tvClearLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvClearLogs == null) {
        break missingId;
      }

      id = R.id.tvLog;
      AppCompatTextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      return new LayoutLogBinding((RelativeLayout) rootView, layoutLog, svLog, tvClearLogs, tvLog);
    }
    // id names the lookup that failed; for example, it is R.id.svLog if the scroll view is
    // missing, even when both text views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
