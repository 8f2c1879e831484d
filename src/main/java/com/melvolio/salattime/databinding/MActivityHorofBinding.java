/*
 * Binds the m_activity_horof layout to twelve SubTitleText views, twelve CardView views and the
 * root LinearLayout. inflate creates the tree and delegates to bind. bind looks up each child by
 * ID in a fixed order and either builds the instance from all of them or throws an exception
 * naming the first missing ID. The root is stored twice, as the private rootView returned by
 * getRoot and as the public rootLayout field, and both refer to the same object.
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

import com.melvolio.salattime.R;
import com.utils.CustomText.SubTitleText;

public final class MActivityHorofBinding implements ViewBinding {
  /**
   * Returned by getRoot; all twenty-four child lookups search beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and holds the view found at bind time. In this layout, fields named
   * btn... are typed SubTitleText, unlike the CustomFontButton fields in the other bindings.
   */
  @NonNull
  public final SubTitleText btnJer;

  @NonNull
  public final SubTitleText btnJerDiff;

  @NonNull
  public final SubTitleText btnJerMosk;

  @NonNull
  public final SubTitleText btnJobor;

  @NonNull
  public final SubTitleText btnJoborDiff;

  @NonNull
  public final SubTitleText btnJoborMosk;

  @NonNull
  public final SubTitleText btnOkkhor;

  @NonNull
  public final SubTitleText btnPesh;

  @NonNull
  public final SubTitleText btnPeshDiff;

  @NonNull
  public final SubTitleText btnPeshMosk;

  @NonNull
  public final SubTitleText btnSuchona;

  @NonNull
  public final SubTitleText btnTameji;

  /**
   * Found through card_view... IDs. Each card field shares its suffix with one SubTitleText field
   * above, and the cards are looked up only after all twelve of those succeed.
   */
  @NonNull
  public final CardView cardViewJer;

  @NonNull
  public final CardView cardViewJerDiff;

  @NonNull
  public final CardView cardViewJerMosk;

  @NonNull
  public final CardView cardViewJobor;

  @NonNull
  public final CardView cardViewJoborDiff;

  @NonNull
  public final CardView cardViewJoborMosk;

  @NonNull
  public final CardView cardViewOkkhor;

  @NonNull
  public final CardView cardViewPesh;

  @NonNull
  public final CardView cardViewPeshDiff;

  @NonNull
  public final CardView cardViewPeshMosk;

  @NonNull
  public final CardView cardViewSuchona;

  @NonNull
  public final CardView cardViewTameji;

  /**
   * Not a separate child: bind fills it with the root view itself, so rootLayout and getRoot()
   * return the same object for every instance.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private, so only bind creates instances. It takes the root first, then the twenty-four
   * children in lookup order, then the root again as rootLayout.
   */
  private MActivityHorofBinding(@NonNull LinearLayout rootView, @NonNull SubTitleText btnJer,
      @NonNull SubTitleText btnJerDiff, @NonNull SubTitleText btnJerMosk,
      @NonNull SubTitleText btnJobor, @NonNull SubTitleText btnJoborDiff,
      @NonNull SubTitleText btnJoborMosk, @NonNull SubTitleText btnOkkhor,
      @NonNull SubTitleText btnPesh, @NonNull SubTitleText btnPeshDiff,
      @NonNull SubTitleText btnPeshMosk, @NonNull SubTitleText btnSuchona,
      @NonNull SubTitleText btnTameji, @NonNull CardView cardViewJer,
      @NonNull CardView cardViewJerDiff, @NonNull CardView cardViewJerMosk,
      @NonNull CardView cardViewJobor, @NonNull CardView cardViewJoborDiff,
      @NonNull CardView cardViewJoborMosk, @NonNull CardView cardViewOkkhor,
      @NonNull CardView cardViewPesh, @NonNull CardView cardViewPeshDiff,
      @NonNull CardView cardViewPeshMosk, @NonNull CardView cardViewSuchona,
      @NonNull CardView cardViewTameji, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.btnJer = btnJer;
    this.btnJerDiff = btnJerDiff;
    this.btnJerMosk = btnJerMosk;
    this.btnJobor = btnJobor;
    this.btnJoborDiff = btnJoborDiff;
    this.btnJoborMosk = btnJoborMosk;
    this.btnOkkhor = btnOkkhor;
    this.btnPesh = btnPesh;
    this.btnPeshDiff = btnPeshDiff;
    this.btnPeshMosk = btnPeshMosk;
    this.btnSuchona = btnSuchona;
    this.btnTameji = btnTameji;
    this.cardViewJer = cardViewJer;
    this.cardViewJerDiff = cardViewJerDiff;
    this.cardViewJerMosk = cardViewJerMosk;
    this.cardViewJobor = cardViewJobor;
    this.cardViewJoborDiff = cardViewJoborDiff;
    this.cardViewJoborMosk = cardViewJoborMosk;
    this.cardViewOkkhor = cardViewOkkhor;
    this.cardViewPesh = cardViewPesh;
    this.cardViewPeshDiff = cardViewPeshDiff;
    this.cardViewPeshMosk = cardViewPeshMosk;
    this.cardViewSuchona = cardViewSuchona;
    this.cardViewTameji = cardViewTameji;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes are not turned into layout params, so the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static MActivityHorofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityHorofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of the caller's choice, so parent only supplies layout params.
    // addView does any attaching, which makes a non-null parent a requirement when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.m_activity_horof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root, not parent, keeps every lookup inside this layout's own
    // tree.
    return bind(root);
  }

  @NonNull
  public static MActivityHorofBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so it still names the failed view when control
    // breaks out of the block.
    int id;
    // A failed lookup breaks past the return to the exception below. For example, if btnJer
    // through btnTameji are all found but card_viewJer is missing, id equals R.id.card_viewJer
    // when the break fires, the other eleven cards are never searched, and the exception names
    // card_viewJer.
    missingId: {
      id = R.id.btnJer;
      SubTitleText btnJer = ViewBindings.findChildViewById(rootView, id);
      if (btnJer == null) {
        break missingId;
      }

      id = R.id.btnJerDiff;
      SubTitleText btnJerDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnJerDiff == null) {
        break missingId;
      }

      id = R.id.btnJerMosk;
      SubTitleText btnJerMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnJerMosk == null) {
        break missingId;
      }

      id = R.id.btnJobor;
      SubTitleText btnJobor = ViewBindings.findChildViewById(rootView, id);
      if (btnJobor == null) {
        break missingId;
      }

      id = R.id.btnJoborDiff;
      SubTitleText btnJoborDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborDiff == null) {
        break missingId;
      }

      id = R.id.btnJoborMosk;
      SubTitleText btnJoborMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnJoborMosk == null) {
        break missingId;
      }

      id = R.id.btnOkkhor;
      SubTitleText btnOkkhor = ViewBindings.findChildViewById(rootView, id);
      if (btnOkkhor == null) {
        break missingId;
      }

      id = R.id.btnPesh;
      SubTitleText btnPesh = ViewBindings.findChildViewById(rootView, id);
      if (btnPesh == null) {
        break missingId;
      }

      id = R.id.btnPeshDiff;
      SubTitleText btnPeshDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnPeshDiff == null) {
        break missingId;
      }

      id = R.id.btnPeshMosk;
      SubTitleText btnPeshMosk = ViewBindings.findChildViewById(rootView, id);
      if (btnPeshMosk == null) {
        break missingId;
      }

      id = R.id.btnSuchona;
      SubTitleText btnSuchona = ViewBindings.findChildViewById(rootView, id);
      if (btnSuchona == null) {
        break missingId;
      }

      id = R.id.btnTameji;
      SubTitleText btnTameji = ViewBindings.findChildViewById(rootView, id);
      if (btnTameji == null) {
        break missingId;
      }

      // From here the IDs switch to the card_view prefix, while the fields keep camelCase names.
      id = R.id.card_viewJer;
      CardView cardViewJer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJer == null) {
        break missingId;
      }

      id = R.id.card_viewJerDiff;
      CardView cardViewJerDiff = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJerDiff == null) {
        break missingId;
      }

      id = R.id.card_viewJerMosk;
      CardView cardViewJerMosk = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJerMosk == null) {
        break missingId;
      }

      id = R.id.card_viewJobor;
      CardView cardViewJobor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJobor == null) {
        break missingId;
      }

      id = R.id.card_viewJoborDiff;
      CardView cardViewJoborDiff = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJoborDiff == null) {
        break missingId;
      }

      id = R.id.card_viewJoborMosk;
      CardView cardViewJoborMosk = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJoborMosk == null) {
        break missingId;
      }

      id = R.id.card_viewOkkhor;
      CardView cardViewOkkhor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOkkhor == null) {
        break missingId;
      }

      id = R.id.card_viewPesh;
      CardView cardViewPesh = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPesh == null) {
        break missingId;
      }

      id = R.id.card_viewPeshDiff;
      CardView cardViewPeshDiff = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPeshDiff == null) {
        break missingId;
      }

      id = R.id.card_viewPeshMosk;
      CardView cardViewPeshMosk = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPeshMosk == null) {
        break missingId;
      }

      id = R.id.card_viewSuchona;
      CardView cardViewSuchona = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSuchona == null) {
        break missingId;
      }

      id = R.id.card_viewTameji;
      CardView cardViewTameji = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTameji == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. The cast throws
      // ClassCastException if the layout root is not a LinearLayout, which can happen only after
      // all twenty-four child lookups succeed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootView is cast again for the first argument, giving the same object stored as
      // rootLayout.
      return new MActivityHorofBinding((LinearLayout) rootView, btnJer, btnJerDiff, btnJerMosk,
          btnJobor, btnJoborDiff, btnJoborMosk, btnOkkhor, btnPesh, btnPeshDiff, btnPeshMosk,
          btnSuchona, btnTameji, cardViewJer, cardViewJerDiff, cardViewJerMosk, cardViewJobor,
          cardViewJoborDiff, cardViewJoborMosk, cardViewOkkhor, cardViewPesh, cardViewPeshDiff,
          cardViewPeshMosk, cardViewSuchona, cardViewTameji, rootLayout);
    }
    // Reached only through a break. getResourceName expands the failed ID to its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
