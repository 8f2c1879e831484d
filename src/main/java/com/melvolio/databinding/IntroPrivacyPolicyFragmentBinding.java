/*
 * Binds the intro_privacy_policy_fragment layout, whose root is a LinearLayout, to typed fields.
 * The inflate overloads inflate it unattached, attach it by hand when asked and pass it to bind.
 * bind looks up five child ids in order and throws a NullPointerException naming the first one
 * absent. parentLayout is the root itself rather than a looked-up child, so it equals getRoot().
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;

/**
 * Created only by bind; all fields are final references into one tree.
 */
public final class IntroPrivacyPolicyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  private IntroPrivacyPolicyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull LinearLayout layoutNext,
      @NonNull LinearLayout parentLayout, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.layoutNext = layoutNext;
    this.parentLayout = parentLayout;
    this.tvHeader = tvHeader;
    this.tvNext = tvNext;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPrivacyPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching happens below only if asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.intro_privacy_policy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPrivacyPolicyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup jumps past the return to the error path, with id set to that lookup's id.
    missingId: {
      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.layoutNext;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      // Cast, not looked up, so this step cannot break out; a root of another class throws
      // ClassCastException here, before tvHeader is even tried.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // All five lookups succeeded, so every argument is non-null.
      return new IntroPrivacyPolicyFragmentBinding((LinearLayout) rootView, ivAppIcon, layoutNext,
          parentLayout, tvHeader, tvNext, tvPrivacyPolicy);
    }
    // A layout without tvNext, for example, reaches this point with id equal to R.id.tvNext and
    // reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
