/*
 * Wraps one inflated layout_monthly_prayer_time_item layout in typed references to its card, its
 * title and time text views, its two date views and twelve plain views, so callers can fill a row
 * without repeated lookups. Both inflate overloads inflate the layout resource and then hand the
 * root to bind. bind either finds every required child under a LinearLayout root or throws.
 * Because the constructor is private and every field is final, any binding that exists holds
 * non-null references, as the @NonNull marks promise. Callers add the root from getRoot to a
 * parent themselves unless they ask inflate to attach it.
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
import com.utils.BanglaTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The root type is
 * narrowed to LinearLayout, and the cast in bind enforces it.
 */
public final class LayoutMonthlyPrayerTimeItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is exposed only through getRoot. When inflate is asked to
   * attach, this is the same view it added to the parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first child bind looks up, so a layout missing it is reported before any text
   * view, whatever else is also absent.
   */
  @NonNull
  public final CardView cardPrayer;

  /**
   * From here on the text views are typed as BanglaTextView. bind assigns each lookup result to
   * that type without an explicit cast, so a view with one of these ids but of another class
   * throws ClassCastException at that assignment.
   */
  @NonNull
  public final BanglaTextView tvArBnDate;

  @NonNull
  public final BanglaTextView tvAsrHanafiTime;

  @NonNull
  public final BanglaTextView tvAsrHanafiTitle;

  @NonNull
  public final BanglaTextView tvAsrShafiiTime;

  @NonNull
  public final BanglaTextView tvAsrShafiiTitle;

  @NonNull
  public final BanglaTextView tvChastTime;

  @NonNull
  public final BanglaTextView tvChastTitle;

  @NonNull
  public final BanglaTextView tvDupurTime;

  @NonNull
  public final BanglaTextView tvDupurTitle;

  @NonNull
  public final BanglaTextView tvEnglishDate;

  /**
   * Most entries come as a Title and Time pair under the same stem. Both members of a pair are
   * required, and bind reports whichever it reaches first in its order.
   */
  @NonNull
  public final BanglaTextView tvFajarTime;

  @NonNull
  public final BanglaTextView tvFajarTitle;

  @NonNull
  public final BanglaTextView tvIshaTime;

  @NonNull
  public final BanglaTextView tvIshaTitle;

  @NonNull
  public final BanglaTextView tvIshraqTime;

  @NonNull
  public final BanglaTextView tvIshraqTitle;

  @NonNull
  public final BanglaTextView tvJuhrTime;

  @NonNull
  public final BanglaTextView tvJuhrTitle;

  @NonNull
  public final BanglaTextView tvMagribTime;

  @NonNull
  public final BanglaTextView tvMagribTitle;

  /**
   * This view has no Time or Title partner, unlike the pairs around it, but bind still requires
   * it.
   */
  @NonNull
  public final BanglaTextView tvNamajerNishiddhoSomoy;

  @NonNull
  public final BanglaTextView tvNofolNamaj;

  @NonNull
  public final BanglaTextView tvSunriseTime;

  @NonNull
  public final BanglaTextView tvSunriseTitle;

  @NonNull
  public final BanglaTextView tvSunsetTime;

  @NonNull
  public final BanglaTextView tvSunsetTitle;

  @NonNull
  public final BanglaTextView tvTahajjudTime;

  @NonNull
  public final BanglaTextView tvTahajjudTitle;

  /**
   * The twelve plain View fields are held without a narrower type, so a view of any View subclass
   * with these ids satisfies bind. They are declared and looked up in text order, so view10 to
   * view12 sit between view1 and view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * The constructor is private so only bind creates instances, after it has checked that every
   * argument is non-null. Parameter order must match the call at the end of bind: many parameters
   * share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private LayoutMonthlyPrayerTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPrayer, @NonNull BanglaTextView tvArBnDate,
      @NonNull BanglaTextView tvAsrHanafiTime, @NonNull BanglaTextView tvAsrHanafiTitle,
      @NonNull BanglaTextView tvAsrShafiiTime, @NonNull BanglaTextView tvAsrShafiiTitle,
      @NonNull BanglaTextView tvChastTime, @NonNull BanglaTextView tvChastTitle,
      @NonNull BanglaTextView tvDupurTime, @NonNull BanglaTextView tvDupurTitle,
      @NonNull BanglaTextView tvEnglishDate, @NonNull BanglaTextView tvFajarTime,
      @NonNull BanglaTextView tvFajarTitle, @NonNull BanglaTextView tvIshaTime,
      @NonNull BanglaTextView tvIshaTitle, @NonNull BanglaTextView tvIshraqTime,
      @NonNull BanglaTextView tvIshraqTitle, @NonNull BanglaTextView tvJuhrTime,
      @NonNull BanglaTextView tvJuhrTitle, @NonNull BanglaTextView tvMagribTime,
      @NonNull BanglaTextView tvMagribTitle, @NonNull BanglaTextView tvNamajerNishiddhoSomoy,
      @NonNull BanglaTextView tvNofolNamaj, @NonNull BanglaTextView tvSunriseTime,
      @NonNull BanglaTextView tvSunriseTitle, @NonNull BanglaTextView tvSunsetTime,
      @NonNull BanglaTextView tvSunsetTitle, @NonNull BanglaTextView tvTahajjudTime,
      @NonNull BanglaTextView tvTahajjudTitle, @NonNull View view1, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View view8, @NonNull View view9) {
    // The constructor only stores references and touches no view state, so building a binding has
    // no visible effect on the layout.
    this.rootView = rootView;
    this.cardPrayer = cardPrayer;
    this.tvArBnDate = tvArBnDate;
    this.tvAsrHanafiTime = tvAsrHanafiTime;
    this.tvAsrHanafiTitle = tvAsrHanafiTitle;
    this.tvAsrShafiiTime = tvAsrShafiiTime;
    this.tvAsrShafiiTitle = tvAsrShafiiTitle;
    this.tvChastTime = tvChastTime;
    this.tvChastTitle = tvChastTitle;
    this.tvDupurTime = tvDupurTime;
    this.tvDupurTitle = tvDupurTitle;
    this.tvEnglishDate = tvEnglishDate;
    this.tvFajarTime = tvFajarTime;
    this.tvFajarTitle = tvFajarTitle;
    this.tvIshaTime = tvIshaTime;
    this.tvIshaTitle = tvIshaTitle;
    this.tvIshraqTime = tvIshraqTime;
    this.tvIshraqTitle = tvIshraqTitle;
    this.tvJuhrTime = tvJuhrTime;
    this.tvJuhrTitle = tvJuhrTitle;
    this.tvMagribTime = tvMagribTime;
    this.tvMagribTitle = tvMagribTitle;
    this.tvNamajerNishiddhoSomoy = tvNamajerNishiddhoSomoy;
    this.tvNofolNamaj = tvNofolNamaj;
    this.tvSunriseTime = tvSunriseTime;
    this.tvSunriseTitle = tvSunriseTitle;
    this.tvSunsetTime = tvSunsetTime;
    this.tvSunsetTitle = tvSunsetTitle;
    this.tvTahajjudTime = tvTahajjudTime;
    this.tvTahajjudTitle = tvTahajjudTitle;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and its own layout_ attributes get no
   * parent-made LayoutParams. Callers that need those params should use the three-argument form.
   */
  @NonNull
  public static LayoutMonthlyPrayerTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only so it can make LayoutParams, with attachToRoot false. Called
   * that way, inflate returns the new root rather than parent, which is what bind needs. This path
   * needs a non-null parent when attachToParent is true, because parent.addView is then called
   * directly.
   */
  @NonNull
  public static LayoutMonthlyPrayerTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_monthly_prayer_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and builds the binding only when all are
   * found; the first missing child ends the search and becomes the error. Example: if tvArBnDate
   * is absent, the lookup of cardPrayer succeeds, id is left as R.id.tvArBnDate, and control jumps
   * past the return. The message then names tvArBnDate even if later views are also absent.
   */
  @NonNull
  public static LayoutMonthlyPrayerTimeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps to the code after this labeled block and skips the return. At that point id
    // still holds the last id tried, which is the missing one.
    missingId: {
      id = R.id.cardPrayer;
      CardView cardPrayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPrayer == null) {
        break missingId;
      }

      id = R.id.tvArBnDate;
      BanglaTextView tvArBnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArBnDate == null) {
        break missingId;
      }

      id = R.id.tvAsrHanafiTime;
      BanglaTextView tvAsrHanafiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrHanafiTime == null) {
        break missingId;
      }

      id = R.id.tvAsrHanafiTitle;
      BanglaTextView tvAsrHanafiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrHanafiTitle == null) {
        break missingId;
      }

      id = R.id.tvAsrShafiiTime;
      BanglaTextView tvAsrShafiiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrShafiiTime == null) {
        break missingId;
      }

      id = R.id.tvAsrShafiiTitle;
      BanglaTextView tvAsrShafiiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrShafiiTitle == null) {
        break missingId;
      }

      id = R.id.tvChastTime;
      BanglaTextView tvChastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChastTime == null) {
        break missingId;
      }

      id = R.id.tvChastTitle;
      BanglaTextView tvChastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChastTitle == null) {
        break missingId;
      }

      id = R.id.tvDupurTime;
      BanglaTextView tvDupurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDupurTime == null) {
        break missingId;
      }

      id = R.id.tvDupurTitle;
      BanglaTextView tvDupurTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDupurTitle == null) {
        break missingId;
      }

      id = R.id.tvEnglishDate;
      BanglaTextView tvEnglishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishDate == null) {
        break missingId;
      }

      id = R.id.tvFajarTime;
      BanglaTextView tvFajarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFajarTime == null) {
        break missingId;
      }

      id = R.id.tvFajarTitle;
      BanglaTextView tvFajarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFajarTitle == null) {
        break missingId;
      }

      id = R.id.tvIshaTime;
      BanglaTextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaTime == null) {
        break missingId;
      }

      id = R.id.tvIshaTitle;
      BanglaTextView tvIshaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaTitle == null) {
        break missingId;
      }

      id = R.id.tvIshraqTime;
      BanglaTextView tvIshraqTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshraqTime == null) {
        break missingId;
      }

      id = R.id.tvIshraqTitle;
      BanglaTextView tvIshraqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIshraqTitle == null) {
        break missingId;
      }

      id = R.id.tvJuhrTime;
      BanglaTextView tvJuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJuhrTime == null) {
        break missingId;
      }

      id = R.id.tvJuhrTitle;
      BanglaTextView tvJuhrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJuhrTitle == null) {
        break missingId;
      }

      id = R.id.tvMagribTime;
      BanglaTextView tvMagribTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMagribTime == null) {
        break missingId;
      }

      id = R.id.tvMagribTitle;
      BanglaTextView tvMagribTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMagribTitle == null) {
        break missingId;
      }

      id = R.id.tvNamajerNishiddhoSomoy;
      BanglaTextView tvNamajerNishiddhoSomoy = ViewBindings.findChildViewById(rootView, id);
      if (tvNamajerNishiddhoSomoy == null) {
        break missingId;
      }

      id = R.id.tvNofolNamaj;
      BanglaTextView tvNofolNamaj = ViewBindings.findChildViewById(rootView, id);
      if (tvNofolNamaj == null) {
        break missingId;
      }

      id = R.id.tvSunriseTime;
      BanglaTextView tvSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      id = R.id.tvSunriseTitle;
      BanglaTextView tvSunriseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTitle == null) {
        break missingId;
      }

      id = R.id.tvSunsetTime;
      BanglaTextView tvSunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunsetTime == null) {
        break missingId;
      }

      id = R.id.tvSunsetTitle;
      BanglaTextView tvSunsetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSunsetTitle == null) {
        break missingId;
      }

      id = R.id.tvTahajjudTime;
      BanglaTextView tvTahajjudTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTahajjudTime == null) {
        break missingId;
      }

      id = R.id.tvTahajjudTitle;
      BanglaTextView tvTahajjudTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTahajjudTitle == null) {
        break missingId;
      }

      // The text order decides which missing view is reported. For example, with both view2 and
      // view10 absent, view10 is tried first and is the one named.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all child lookups have succeeded.
      return new LayoutMonthlyPrayerTimeItemBinding((LinearLayout) rootView, cardPrayer, tvArBnDate,
          tvAsrHanafiTime, tvAsrHanafiTitle, tvAsrShafiiTime, tvAsrShafiiTitle, tvChastTime,
          tvChastTitle, tvDupurTime, tvDupurTitle, tvEnglishDate, tvFajarTime, tvFajarTitle,
          tvIshaTime, tvIshaTitle, tvIshraqTime, tvIshraqTitle, tvJuhrTime, tvJuhrTitle,
          tvMagribTime, tvMagribTitle, tvNamajerNishiddhoSomoy, tvNofolNamaj, tvSunriseTime,
          tvSunriseTitle, tvSunsetTime, tvSunsetTitle, tvTahajjudTime, tvTahajjudTitle, view1,
          view10, view11, view12, view2, view3, view4, view5, view6, view7, view8, view9);
    }
    // The local String missingId does not clash with the block label, because Java keeps labels
    // and variables in separate namespaces. getResourceName turns the int id into a name of the
    // form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
