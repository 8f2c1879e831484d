/*
 * Gives typed access to the views of the widget settings screen: a LinearLayout root holding an
 * included app bar and two CardView rows, each with a SwitchCompat and a BanglaTextView. Both
 * inflate methods end in bind, and bind can also be called on a root inflated elsewhere. bind
 * finds every view before the constructor runs, so every public field is set once and is non-null.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.BanglaTextView;

public final class ActivityWidgetSettingsBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included app bar. AppBarBinding.bind has already checked that view's own children.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final CardView layoutEnableWidget;

  @NonNull
  public final CardView layoutTransparentWidget;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchCompat switchEnableWidget;

  @NonNull
  public final SwitchCompat switchTransparentWidget;

  @NonNull
  public final BanglaTextView tvEnableWidget;

  @NonNull
  public final BanglaTextView tvTransparentWidget;

  private ActivityWidgetSettingsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull CardView layoutEnableWidget, @NonNull CardView layoutTransparentWidget,
      @NonNull LinearLayout rootLayout, @NonNull SwitchCompat switchEnableWidget,
      @NonNull SwitchCompat switchTransparentWidget, @NonNull BanglaTextView tvEnableWidget,
      @NonNull BanglaTextView tvTransparentWidget) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutEnableWidget = layoutEnableWidget;
    this.layoutTransparentWidget = layoutTransparentWidget;
    this.rootLayout = rootLayout;
    this.switchEnableWidget = switchEnableWidget;
    this.switchTransparentWidget = switchTransparentWidget;
    this.tvEnableWidget = tvEnableWidget;
    this.tvTransparentWidget = tvTransparentWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params to the root without the inflater attaching
    // it, so the returned View is the layout root that bind expects and not the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_widget_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the ID being sought, so the code after
    // the block names the first missing view in lookup order.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layoutEnableWidget;
      CardView layoutEnableWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableWidget == null) {
        break missingId;
      }

      id = R.id.layoutTransparentWidget;
      CardView layoutTransparentWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransparentWidget == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.switchEnableWidget;
      SwitchCompat switchEnableWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableWidget == null) {
        break missingId;
      }

      id = R.id.switchTransparentWidget;
      SwitchCompat switchTransparentWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchTransparentWidget == null) {
        break missingId;
      }

      id = R.id.tvEnableWidget;
      BanglaTextView tvEnableWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableWidget == null) {
        break missingId;
      }

      id = R.id.tvTransparentWidget;
      BanglaTextView tvTransparentWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTransparentWidget == null) {
        break missingId;
      }

      return new ActivityWidgetSettingsBinding((LinearLayout) rootView, binding_appBar,
          layoutEnableWidget, layoutTransparentWidget, rootLayout, switchEnableWidget,
          switchTransparentWidget, tvEnableWidget, tvTransparentWidget);
    }
    // For example, if only tvTransparentWidget is absent, every earlier lookup succeeds, id ends
    // as R.id.tvTransparentWidget and the message ends with its package:id/tvTransparentWidget
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
