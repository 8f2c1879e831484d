/*
 * Gives typed access to the views of the q_para_page_layout layout. inflate builds the view tree
 * and passes it to bind. bind looks up each required child by id in a fixed order and returns an
 * object whose public final fields hold those views. If any lookup fails, bind stops at that id
 * and throws a NullPointerException naming it, so a returned binding has every field set. Callers
 * read the fields and place getRoot() in the UI.
 */
package com.melvolio.quranproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrovia.utils.BanglaTextView;
import com.melvolio.quranproject.R;

public final class QParaPageLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the same object as paraView, because
   * bind fills both from the same cast of the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout layoutParaPage;

  @NonNull
  public final LinearLayout layoutParaPageTitle;

  @NonNull
  public final RecyclerView pagesRecyclerView;

  @NonNull
  public final RecyclerView paraRecyclerView;

  @NonNull
  public final LinearLayout paraView;

  @NonNull
  public final BanglaTextView tvPage;

  @NonNull
  public final BanglaTextView tvPara;

  @NonNull
  public final BanglaTextView tvParaNameAr;

  @NonNull
  public final BanglaTextView tvParaNameEng;

  @NonNull
  public final View viewPPParaNameBorder1;

  @NonNull
  public final View viewPPParaNameBorder2;

  @NonNull
  public final View viewParaPageSeparator;

  @NonNull
  public final View viewParaPageTitleBorder;

  @NonNull
  public final View viewParaPageTitleSeparator;

  /**
   * The class's only caller, bind, passes each view only after its lookup returned non-null.
   */
  private QParaPageLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout layoutParaPage, @NonNull LinearLayout layoutParaPageTitle,
      @NonNull RecyclerView pagesRecyclerView, @NonNull RecyclerView paraRecyclerView,
      @NonNull LinearLayout paraView, @NonNull BanglaTextView tvPage, @NonNull BanglaTextView tvPara,
      @NonNull BanglaTextView tvParaNameAr, @NonNull BanglaTextView tvParaNameEng,
      @NonNull View viewPPParaNameBorder1, @NonNull View viewPPParaNameBorder2,
      @NonNull View viewParaPageSeparator, @NonNull View viewParaPageTitleBorder,
      @NonNull View viewParaPageTitleSeparator) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutParaPage = layoutParaPage;
    this.layoutParaPageTitle = layoutParaPageTitle;
    this.pagesRecyclerView = pagesRecyclerView;
    this.paraRecyclerView = paraRecyclerView;
    this.paraView = paraView;
    this.tvPage = tvPage;
    this.tvPara = tvPara;
    this.tvParaNameAr = tvParaNameAr;
    this.tvParaNameEng = tvParaNameEng;
    this.viewPPParaNameBorder1 = viewPPParaNameBorder1;
    this.viewPPParaNameBorder2 = viewPPParaNameBorder2;
    this.viewParaPageSeparator = viewParaPageSeparator;
    this.viewParaPageTitleBorder = viewParaPageTitleBorder;
    this.viewParaPageTitleSeparator = viewParaPageTitleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QParaPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no parent-derived layout params for the root.
    // The returned root is detached, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QParaPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to create layout params
    // for the root. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.q_para_page_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QParaPageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first. When a check breaks out of the labeled block, this
    // variable still holds the id of the view that was not found.
    int id;
    // The labeled block acts as an early exit: any null lookup jumps past the return to the throw
    // at the end, and the ids after it are never checked. For example, if btnOk and layoutParaPage
    // are found but layoutParaPageTitle is not, id equals R.id.layoutParaPageTitle when the break
    // runs. The exception message then names that id.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutParaPage;
      LinearLayout layoutParaPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutParaPage == null) {
        break missingId;
      }

      id = R.id.layoutParaPageTitle;
      LinearLayout layoutParaPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutParaPageTitle == null) {
        break missingId;
      }

      id = R.id.pagesRecyclerView;
      RecyclerView pagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.paraRecyclerView;
      RecyclerView paraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paraRecyclerView == null) {
        break missingId;
      }

      // paraView is the root itself, taken by cast with no id lookup or null check. If the root is
      // not a LinearLayout, this throws ClassCastException instead of the missing-view error, and
      // the remaining lookups do not run.
      LinearLayout paraView = (LinearLayout) rootView;

      id = R.id.tvPage;
      BanglaTextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvPara;
      BanglaTextView tvPara = ViewBindings.findChildViewById(rootView, id);
      if (tvPara == null) {
        break missingId;
      }

      id = R.id.tvParaNameAr;
      BanglaTextView tvParaNameAr = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNameAr == null) {
        break missingId;
      }

      id = R.id.tvParaNameEng;
      BanglaTextView tvParaNameEng = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNameEng == null) {
        break missingId;
      }

      id = R.id.viewPPParaNameBorder1;
      View viewPPParaNameBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPPParaNameBorder1 == null) {
        break missingId;
      }

      id = R.id.viewPPParaNameBorder2;
      View viewPPParaNameBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPPParaNameBorder2 == null) {
        break missingId;
      }

      id = R.id.viewParaPageSeparator;
      View viewParaPageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewParaPageSeparator == null) {
        break missingId;
      }

      id = R.id.viewParaPageTitleBorder;
      View viewParaPageTitleBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewParaPageTitleBorder == null) {
        break missingId;
      }

      id = R.id.viewParaPageTitleSeparator;
      View viewParaPageTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewParaPageTitleSeparator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast again for the
      // private rootView field, so rootView and paraView refer to the same object.
      return new QParaPageLayoutBinding((LinearLayout) rootView, btnOk, layoutParaPage,
          layoutParaPageTitle, pagesRecyclerView, paraRecyclerView, paraView, tvPage, tvPara,
          tvParaNameAr, tvParaNameEng, viewPPParaNameBorder1, viewPPParaNameBorder2,
          viewParaPageSeparator, viewParaPageTitleBorder, viewParaPageTitleSeparator);
    }
    // Only reached after a break. The numeric id left from the failed step is converted to its
    // resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never gets a partial binding: either every field is set, or this exception
    // propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
