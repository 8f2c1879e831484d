/*
 * Holds typed references to the drive backup screen's views, inflated from one layout and bound by
 * ID. The inflate methods create the view tree and hand it to bind, which looks up each required
 * child in a fixed order, wraps the included app bar in its own binding, and builds the object
 * only when every view exists. A missing view stops the lookup at once and raises a
 * NullPointerException naming that ID, so callers get either a fully populated binding or none.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.BanglaTextView;
import com.melvolio.core_module.R;

/**
 * Instances come only from bind, so every public field is non-null once constructed.
 */
public final class ActivityDriveBackupBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding for the included app bar rather than the raw view, so its own children are
   * reachable through it.
   */
  @NonNull
  public final CoreAppBarBinding appBar;

  @NonNull
  public final LinearLayout currentUserLayout;

  @NonNull
  public final AppCompatImageView ivBackupRestore;

  @NonNull
  public final LinearLayout layoutBackup;

  @NonNull
  public final LinearLayout layoutRestore;

  @NonNull
  public final LinearLayout layoutSignOut;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BanglaTextView tvBackup;

  @NonNull
  public final BanglaTextView tvBackupMsg;

  @NonNull
  public final BanglaTextView tvEmail;

  @NonNull
  public final BanglaTextView tvRestore;

  @NonNull
  public final BanglaTextView tvRestoreMsg;

  @NonNull
  public final BanglaTextView tvUseAnotherAccount;

  @NonNull
  public final BanglaTextView tvUserName;

  /**
   * Called only from bind after all lookups succeed; it stores the references without checking
   * them again.
   */
  private ActivityDriveBackupBinding(@NonNull LinearLayout rootView, @NonNull CoreAppBarBinding appBar,
      @NonNull LinearLayout currentUserLayout, @NonNull AppCompatImageView ivBackupRestore,
      @NonNull LinearLayout layoutBackup, @NonNull LinearLayout layoutRestore,
      @NonNull LinearLayout layoutSignOut, @NonNull LinearLayout mainContainer,
      @NonNull ProgressBar progressBar, @NonNull BanglaTextView tvBackup,
      @NonNull BanglaTextView tvBackupMsg, @NonNull BanglaTextView tvEmail,
      @NonNull BanglaTextView tvRestore, @NonNull BanglaTextView tvRestoreMsg,
      @NonNull BanglaTextView tvUseAnotherAccount, @NonNull BanglaTextView tvUserName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.currentUserLayout = currentUserLayout;
    this.ivBackupRestore = ivBackupRestore;
    this.layoutBackup = layoutBackup;
    this.layoutRestore = layoutRestore;
    this.layoutSignOut = layoutSignOut;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.tvBackup = tvBackup;
    this.tvBackupMsg = tvBackupMsg;
    this.tvEmail = tvEmail;
    this.tvRestore = tvRestore;
    this.tvRestoreMsg = tvRestoreMsg;
    this.tvUseAnotherAccount = tvUseAnotherAccount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root, the view to hand to setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityDriveBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the
    // returned view as the layout root rather than the parent; attaching is done below.
    View root = inflater.inflate(R.layout.activity_drive_backup, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriveBackupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's ID,
    // which the code after the block reports.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the found app bar view in its own binding type before the remaining lookups.
      CoreAppBarBinding binding_appBar = CoreAppBarBinding.bind(appBar);

      id = R.id.currentUserLayout;
      LinearLayout currentUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentUserLayout == null) {
        break missingId;
      }

      id = R.id.ivBackupRestore;
      AppCompatImageView ivBackupRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivBackupRestore == null) {
        break missingId;
      }

      id = R.id.layoutBackup;
      LinearLayout layoutBackup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackup == null) {
        break missingId;
      }

      id = R.id.layoutRestore;
      LinearLayout layoutRestore = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestore == null) {
        break missingId;
      }

      id = R.id.layoutSignOut;
      LinearLayout layoutSignOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignOut == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBackup;
      BanglaTextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tvBackupMsg;
      BanglaTextView tvBackupMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupMsg == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      BanglaTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      BanglaTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvRestoreMsg;
      BanglaTextView tvRestoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreMsg == null) {
        break missingId;
      }

      id = R.id.tvUseAnotherAccount;
      BanglaTextView tvUseAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseAnotherAccount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      BanglaTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; none of the lookups
      // above check the root's type.
      return new ActivityDriveBackupBinding((LinearLayout) rootView, binding_appBar,
          currentUserLayout, ivBackupRestore, layoutBackup, layoutRestore, layoutSignOut,
          mainContainer, progressBar, tvBackup, tvBackupMsg, tvEmail, tvRestore, tvRestoreMsg,
          tvUseAnotherAccount, tvUserName);
    }
    // Reached only via break; e.g. if tvEmail is absent, id still equals R.id.tvEmail and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
