/*
 * Holds typed references to the views of the core_downloading layout so callers can reach them
 * without repeated id lookups. The inflate overloads build that layout's view tree and hand its
 * root to bind. bind looks up fifteen child views by id in a fixed order, and either builds the
 * holder or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, so a holder always reflects the views found at bind time.
 */
package com.melvolio.core_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvolio.core_module.R;
import com.melvolio.core_module.core.util.downloads.download_progressBar.NumberProgressBar;

/**
 * Implements ViewBinding so that getRoot exposes the top-level RelativeLayout; the public fields
 * are child views, and bind has checked each of them for null.
 */
public final class CoreDownloadingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the given view to RelativeLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar connectingProgress;

  @NonNull
  public final View dividerColor;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layoutConnecting;

  @NonNull
  public final LinearLayout layoutDownloading;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Uses the module's NumberProgressBar class; if the view at this id is of another type, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final TextView outOfMb;

  @NonNull
  public final TextView outof;

  @NonNull
  public final CardView rootLayout1;

  @NonNull
  public final CardView rootLayout2;

  @NonNull
  public final AppCompatTextView tvChangeTranslator;

  @NonNull
  public final AppCompatTextView tvConnecting;

  /**
   * Typed as LinearLayout; bind assigns the view found at R.id.tvReadMe to this type.
   */
  @NonNull
  public final LinearLayout tvReadMe;

  /**
   * Private, so instances come only from bind, which passes each argument only after a non-null
   * lookup; the constructor itself does no checking.
   */
  private CoreDownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar connectingProgress, @NonNull View dividerColor,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout layoutConnecting, @NonNull LinearLayout layoutDownloading,
      @NonNull LinearLayout linearLayout, @NonNull NumberProgressBar numberProgressBar,
      @NonNull TextView outOfMb, @NonNull TextView outof, @NonNull CardView rootLayout1,
      @NonNull CardView rootLayout2, @NonNull AppCompatTextView tvChangeTranslator,
      @NonNull AppCompatTextView tvConnecting, @NonNull LinearLayout tvReadMe) {
    this.rootView = rootView;
    this.connectingProgress = connectingProgress;
    this.dividerColor = dividerColor;
    this.img = img;
    this.ivClose = ivClose;
    this.layoutConnecting = layoutConnecting;
    this.layoutDownloading = layoutDownloading;
    this.linearLayout = linearLayout;
    this.numberProgressBar = numberProgressBar;
    this.outOfMb = outOfMb;
    this.outof = outof;
    this.rootLayout1 = rootLayout1;
    this.rootLayout2 = rootLayout2;
    this.tvChangeTranslator = tvChangeTranslator;
    this.tvConnecting = tvConnecting;
    this.tvReadMe = tvReadMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is attached nowhere, and the layout_ attributes of its XML root
   * are not resolved against any container.
   */
  @NonNull
  public static CoreDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static CoreDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build the root's
    // layout params from that parent. Attaching by hand means bind receives the layout root rather
    // than the parent, which inflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.core_downloading, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as that view is the root of this layout.
   */
  @NonNull
  public static CoreDownloadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so after any break it names the first missing view;
    // the labelled block lets every failed lookup jump to the single throw below.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if img is absent,
      // connectingProgress and dividerColor are found, the break happens with id = R.id.img, and
      // the later views are never searched.
      id = R.id.connectingProgress;
      // ViewBindings.findChildViewById searches the views inside rootView, so an id carried only
      // by rootView itself does not match.
      ProgressBar connectingProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectingProgress == null) {
        break missingId;
      }

      id = R.id.dividerColor;
      View dividerColor = ViewBindings.findChildViewById(rootView, id);
      if (dividerColor == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutConnecting;
      LinearLayout layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) {
        break missingId;
      }

      id = R.id.layoutDownloading;
      LinearLayout layoutDownloading = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloading == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.numberProgressBar;
      NumberProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.out_of_mb;
      TextView outOfMb = ViewBindings.findChildViewById(rootView, id);
      if (outOfMb == null) {
        break missingId;
      }

      id = R.id.outof;
      TextView outof = ViewBindings.findChildViewById(rootView, id);
      if (outof == null) {
        break missingId;
      }

      id = R.id.root_layout1;
      CardView rootLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout1 == null) {
        break missingId;
      }

      id = R.id.root_layout2;
      CardView rootLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout2 == null) {
        break missingId;
      }

      id = R.id.tvChangeTranslator;
      AppCompatTextView tvChangeTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTranslator == null) {
        break missingId;
      }

      id = R.id.tvConnecting;
      AppCompatTextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tvReadMe;
      LinearLayout tvReadMe = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMe == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every field of the new holder is
      // non-null.
      return new CoreDownloadingBinding((RelativeLayout) rootView, connectingProgress, dividerColor,
          img, ivClose, layoutConnecting, layoutDownloading, linearLayout, numberProgressBar,
          outOfMb, outof, rootLayout1, rootLayout2, tvChangeTranslator, tvConnecting, tvReadMe);
    }
    // getResourceName turns the numeric id into package:id/entry form, so the message reads, for
    // example, "Missing required view with ID: <package>:id/img".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a fully bound holder or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
