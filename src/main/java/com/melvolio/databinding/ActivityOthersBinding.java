/*
 * Wraps an inflated activity_others view tree so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each required child
 * by id and wraps the included app bar in its own AppBarBinding. On the first id it cannot find,
 * bind throws, so a returned instance has every field set.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;

public final class ActivityOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView and getRoot; bind fills it by casting the root, not by searching its
   * children.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  private ActivityOthersBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppBarBinding appBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.melvolio.salattime.R while the ids in bind come from
    // com.melvolio.namajtime.R.
    View root = inflater.inflate(com.melvolio.salattime.R.layout.activity_others, parent, false);
    // parent is used directly here, so passing true needs a non-null parent; the inflation itself
    // always happens detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include root is wrapped in its own binding straight away, so its children are resolved
      // before recyclerView is looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new ActivityOthersBinding((LinearLayoutCompat) rootView, binding_appBar, recyclerView,
          rootLayout);
    }
    // id still holds the value set before the failed lookup; getResourceName turns it into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
