/*
 * Binds the m_activity_horof layout: twelve SubTitleText views and twelve CardView containers
 * under a LinearLayout root, plus a rootLayout field that refers to that same root. Both inflate
 * overloads end in bind, which checks twenty-four child ids in a fixed order. If any is absent,
 * bind throws a NullPointerException naming the first one missing; otherwise it hands all the
 * views to the private constructor. The root itself is never looked up by id: it is the view
 * passed to bind, cast once for rootView and again for rootLayout. Returned instances hold only
 * final references.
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
import com.utils.CustomText.SubTitleText;

public final class MActivityHorofBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout, so either reference reaches the root
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twelve SubTitleText fields and the twelve CardView fields each come from a lookup that
   * bind checked against null, so none of them is null on a returned instance.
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
   * Not found by id like the other fields: bind fills it by casting the root view itself, so it is
   * identical to rootView and is not a nested layout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Private; bind is its only caller and passes the same object for rootView and rootLayout.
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
    // Only assignments happen here, with no validation, because bind has already checked every
    // view.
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

  @NonNull
  public static MActivityHorofBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves placing getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActivityHorofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false, so the inflater only borrows layout params from parent.
    // Attaching is done by addView, which requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.m_activity_horof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout lacking any of the twenty-four ids throws
    // only after the root has been attached.
    return bind(root);
  }

  @NonNull
  public static MActivityHorofBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is fixed: all twelve SubTitleText ids from btnJer to btnTameji, then all twelve
    // card ids in the same sequence. If btnTameji and card_viewJer were both missing, the block
    // would be left with id set to btnTameji's, because that is the twelfth lookup and
    // card_viewJer is the thirteenth.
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

      // In the layout, the card ids use the card_view prefix, while the fields drop the
      // underscore. A search for a field name such as cardViewJer will therefore not find its id.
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

      // This cast runs only after all twenty-four children were found, so a root that is not a
      // LinearLayout shows up here as a ClassCastException, never as the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootView is cast a second time for the first argument. Both casts yield the same object,
      // which is why getRoot() and rootLayout can be used interchangeably.
      return new MActivityHorofBinding((LinearLayout) rootView, btnJer, btnJerDiff, btnJerMosk,
          btnJobor, btnJoborDiff, btnJoborMosk, btnOkkhor, btnPesh, btnPeshDiff, btnPeshMosk,
          btnSuchona, btnTameji, cardViewJer, cardViewJerDiff, cardViewJerMosk, cardViewJobor,
          cardViewJoborDiff, cardViewJoborMosk, cardViewOkkhor, cardViewPesh, cardViewPeshDiff,
          cardViewPeshMosk, cardViewSuchona, cardViewTameji, rootLayout);
    }
    // getResourceName converts the id held when the block was left into its full resource name for
    // the message; on this path, the casts and the constructor are skipped entirely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
