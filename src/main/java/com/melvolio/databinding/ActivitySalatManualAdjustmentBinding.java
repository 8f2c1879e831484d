/*
 * Gives typed access to the views of the activity_salat_manual_adjustment layout, whose root is a
 * LinearLayoutCompat. inflate creates the layout and calls bind. bind finds each required child by
 * id in a fixed order and wraps the two included layouts, app_bar and sahriAdjustment, in their
 * own bindings. It builds the instance only when all are present; a missing id ends bind with a
 * NullPointerException naming that id.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivitySalatManualAdjustmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Despite the cv prefix this is a check box, as its lookup type in bind shows. The CardView is
   * layoutManualAdjustmentSettings.
   */
  @NonNull
  public final AppCompatCheckBox cvManualAdjustmentSettings;

  @NonNull
  public final CardView layoutManualAdjustmentSettings;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * An included item layout, held as its binding so its child views are reached through this
   * field.
   */
  @NonNull
  public final SalatManualAdjustmentItemBinding sahriAdjustment;

  @NonNull
  public final BanglaTextView tvManualAdjustmentSettings;

  @NonNull
  public final View viewProtector;

  private ActivitySalatManualAdjustmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarBinding appBar, @NonNull AppCompatCheckBox cvManualAdjustmentSettings,
      @NonNull CardView layoutManualAdjustmentSettings, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat rootLayout, @NonNull SalatManualAdjustmentItemBinding sahriAdjustment,
      @NonNull BanglaTextView tvManualAdjustmentSettings, @NonNull View viewProtector) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvManualAdjustmentSettings = cvManualAdjustmentSettings;
    this.layoutManualAdjustmentSettings = layoutManualAdjustmentSettings;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.sahriAdjustment = sahriAdjustment;
    this.tvManualAdjustmentSettings = tvManualAdjustmentSettings;
    this.viewProtector = viewProtector;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalatManualAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalatManualAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens through addView, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_salat_manual_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalatManualAdjustmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves this block for the throw below. The first of the seven lookups that fails
    // is the one reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.cvManualAdjustmentSettings;
      AppCompatCheckBox cvManualAdjustmentSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvManualAdjustmentSettings == null) {
        break missingId;
      }

      id = R.id.layoutManualAdjustmentSettings;
      CardView layoutManualAdjustmentSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualAdjustmentSettings == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootLayout and getRoot() return the same
      // object. A root that is not a LinearLayoutCompat throws a ClassCastException here.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.sahriAdjustment;
      View sahriAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (sahriAdjustment == null) {
        break missingId;
      }
      SalatManualAdjustmentItemBinding binding_sahriAdjustment = SalatManualAdjustmentItemBinding.bind(sahriAdjustment);

      id = R.id.tvManualAdjustmentSettings;
      BanglaTextView tvManualAdjustmentSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvManualAdjustmentSettings == null) {
        break missingId;
      }

      id = R.id.viewProtector;
      View viewProtector = ViewBindings.findChildViewById(rootView, id);
      if (viewProtector == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. Argument order must match the constructor's
      // parameters.
      return new ActivitySalatManualAdjustmentBinding((LinearLayoutCompat) rootView, binding_appBar,
          cvManualAdjustmentSettings, layoutManualAdjustmentSettings, recyclerView, rootLayout,
          binding_sahriAdjustment, tvManualAdjustmentSettings, viewProtector);
    }
    // id holds the value set before the lookup that returned null, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
