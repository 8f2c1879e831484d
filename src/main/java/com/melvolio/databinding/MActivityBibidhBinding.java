/*
 * Wraps the m_activity_bibidh layout in an object whose final fields hold its required views, a
 * nested app-bar binding and the root itself. The inflate overloads inflate the resource and pass
 * the root to bind. bind checks the ids in a fixed order, throws on the first missing one, and
 * otherwise builds the object through the private constructor.
 */
package com.melvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.R;
import com.utils.CustomText.TitleText;

public final class MActivityBibidhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MAppBarNewBinding appBar;

  @NonNull
  public final CardView btnForKaida;

  @NonNull
  public final CardView btnForOnushilon;

  /**
   * Refers to the same object as rootView, so getRoot() and this field return one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleText txtForKaida;

  @NonNull
  public final TitleText txtForOnushilon;

  private MActivityBibidhBinding(@NonNull LinearLayout rootView,
      @NonNull MAppBarNewBinding appBar, @NonNull CardView btnForKaida,
      @NonNull CardView btnForOnushilon, @NonNull LinearLayout rootLayout,
      @NonNull TitleText txtForKaida, @NonNull TitleText txtForOnushilon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnForKaida = btnForKaida;
    this.btnForOnushilon = btnForOnushilon;
    this.rootLayout = rootLayout;
    this.txtForKaida = txtForKaida;
    this.txtForOnushilon = txtForOnushilon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActivityBibidhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityBibidhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflated view, not the parent, reaches bind.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.m_activity_bibidh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityBibidhBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This binding uses MAppBarNewBinding and builds it from the app_bar view before the card
      // lookups run.
      MAppBarNewBinding binding_appBar = MAppBarNewBinding.bind(appBar);

      id = R.id.btnForKaida;
      CardView btnForKaida = ViewBindings.findChildViewById(rootView, id);
      if (btnForKaida == null) {
        break missingId;
      }

      id = R.id.btnForOnushilon;
      CardView btnForOnushilon = ViewBindings.findChildViewById(rootView, id);
      if (btnForOnushilon == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast and stored. id is not updated and this
      // step cannot break out of the block. A root that is not a LinearLayout throws
      // ClassCastException here, before txtForKaida is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txtForKaida;
      TitleText txtForKaida = ViewBindings.findChildViewById(rootView, id);
      if (txtForKaida == null) {
        break missingId;
      }

      id = R.id.txtForOnushilon;
      TitleText txtForOnushilon = ViewBindings.findChildViewById(rootView, id);
      if (txtForOnushilon == null) {
        break missingId;
      }

      return new MActivityBibidhBinding((LinearLayout) rootView, binding_appBar, btnForKaida,
          btnForOnushilon, rootLayout, txtForKaida, txtForOnushilon);
    }
    // Here id holds the first missing id in lookup order. For example, if only txtForOnushilon is
    // absent, the message ends with its id/txtForOnushilon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
