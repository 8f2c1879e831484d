/*
 * Binds the m_activity_bibidh layout to typed fields: a LinearLayout root with an app bar and two
 * card buttons, each paired with a title text. inflate builds the tree and passes its root to
 * bind. bind resolves the children in order and builds the object only after the last one is
 * found; otherwise it throws, naming the first missing id.
 */
package com.melvolio.salattime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.namajtime.R;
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
   * Same view that getRoot returns: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleText txtForKaida;

  @NonNull
  public final TitleText txtForOnushilon;

  private MActivityBibidhBinding(@NonNull LinearLayout rootView, @NonNull MAppBarNewBinding appBar,
      @NonNull CardView btnForKaida, @NonNull CardView btnForOnushilon,
      @NonNull LinearLayout rootLayout, @NonNull TitleText txtForKaida,
      @NonNull TitleText txtForOnushilon) {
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
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityBibidhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvolio.salattime.R.layout.m_activity_bibidh, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActivityBibidhBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar view becomes a nested MAppBarNewBinding, which is what the appBar field holds.
      MAppBarNewBinding binding_appBar = MAppBarNewBinding.bind(appBar);

      id = com.melvolio.salattime.R.id.btnForKaida;
      CardView btnForKaida = ViewBindings.findChildViewById(rootView, id);
      if (btnForKaida == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.btnForOnushilon;
      CardView btnForOnushilon = ViewBindings.findChildViewById(rootView, id);
      if (btnForOnushilon == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is not changed here. A root that is not a LinearLayout
      // throws ClassCastException before the title lookups run.
      LinearLayout rootLayout2 = (LinearLayout) rootView;

      id = com.melvolio.salattime.R.id.txtForKaida;
      TitleText txtForKaida = ViewBindings.findChildViewById(rootView, id);
      if (txtForKaida == null) {
        break missingId;
      }

      id = com.melvolio.salattime.R.id.txtForOnushilon;
      TitleText txtForOnushilon = ViewBindings.findChildViewById(rootView, id);
      if (txtForOnushilon == null) {
        break missingId;
      }

      return new MActivityBibidhBinding((LinearLayout) rootView, binding_appBar, btnForKaida,
          btnForOnushilon, rootLayout2, txtForKaida, txtForOnushilon);
    }
    // id still holds the last id tried, for example txtForOnushilon when only that view is absent,
    // and getResourceName turns it into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
