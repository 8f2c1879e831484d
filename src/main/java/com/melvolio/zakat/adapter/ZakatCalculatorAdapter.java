/*
 * Shows zakat calculator entries as a numbered, striped list; each entry's amount is added to or
 * subtracted from a running balance according to its calculation type. Tapping a row opens a
 * dialog that edits that entry's amount. Saving writes the amount onto the model, stores the whole
 * list in shared preferences and refreshes every row. Each bind recomputes the net balance and the
 * zakat due over all items and hands them, localized, to the listener set through
 * setOnDataChangeListener.
 */
package com.melvolio.zakat.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.zakat.ZakatBalanceInterface;
import com.melvolio.zakat_calculator.model.ZakatCalculatorDetailModel;
import com.utils.prefs.MySharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ZakatCalculatorAdapter extends RecyclerView.Adapter<ZakatCalculatorAdapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference, not copied: saveZakat edits these models in place, so the caller's list
     * sees the new amounts too.
     */
    public List<ZakatCalculatorDetailModel> items;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;
    /**
     * Null until setOnDataChangeListener runs; binds before then skip reporting the totals.
     */
    ZakatBalanceInterface balanceInterface;

    public ZakatCalculatorAdapter(Context context, List<ZakatCalculatorDetailModel> items, ColorModel colorModel, DrawableUtils drawableUtils) {
        this.context = context;
        this.items = items;
        this.colorModel = colorModel;
        this.drawableUtils = drawableUtils;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zakat_calculator, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int color_error = colorModel.getErrorColorInt();
        int colorSelected = colorModel.getBackgroundColorSelectedInt();
        int colorTextPrimary = colorModel.getBackgroundTitleColorInt();
        int colorAccent = colorModel.getBackgroundColorfulTitleColorInt();

        ZakatCalculatorDetailModel model = items.get(position);

        String inCome = "";
        String hint = "";

        // Any language code other than bn, compared ignoring case, shows English text.
        boolean isBangla = Constants.LANGUAGE_CODE.equalsIgnoreCase("bn");

        if (isBangla) {
            inCome = model.getTitleBn();
        } else {
            inCome = model.getTitleEn();
        }
        if (isBangla) {
            hint = model.getHintBn();
        } else {
            hint = model.getHintEn();
        }

        StringBuilder stringBuilderTitle = new StringBuilder();

        if (!Utils.isEmpty(inCome))
            stringBuilderTitle.append(inCome);


        // The title starts with the sign in brackets, such as "(+) Cash". The span covers
        // characters 0 to 3, the whole bracketed sign for a one-character type, coloured with the
        // accent for "+" and with the error colour for anything else.
        SpannableStringBuilder doubleColor = new SpannableStringBuilder("(" + model.getCalculation_type() + ") ");
        doubleColor.append(stringBuilderTitle);
        doubleColor.setSpan(
                model.getCalculation_type().equalsIgnoreCase("+") ? new ForegroundColorSpan(colorAccent) : new ForegroundColorSpan(color_error)
                , 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The counter shows the model's id rather than the row position, localized into the active
        // digits and followed by a full stop.
        holder.tvCounter.setText(String.format("%s.", com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(model.getId().intValue())));
        holder.tvTitle.setText(doubleColor);
        // Even positions get the selected background and odd ones stay transparent, so row 0 is
        // shaded and the stripes alternate.
        holder.layoutMain.setBackgroundColor(position % 2 != 0 ? Color.TRANSPARENT : colorSelected);
        // Bold marks an entry still unset, meaning a null amount or the text 0.0; any other
        // amount, such as 1500, stays normal weight.
        holder.tvAmount.setTypeface(holder.tvAmount.getTypeface(),
                model.getAmount() == null || model.getAmount().equalsIgnoreCase("0.0") ? Typeface.BOLD : Typeface.NORMAL);
        // A null reference and the literal text null both display as 0.0.
        holder.tvAmount.setText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(model.getAmount() != null && !model.getAmount().equalsIgnoreCase("null") ? model.getAmount() : "0.0"));

        //update total balance
        String balanceAmount = totalAssetCalculation();
        // The zakat figure is computed from the English-digit balance string, and both values are
        // localized only when passed to the listener.
        if (balanceInterface != null)
            balanceInterface.onDataChanged(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(balanceAmount),
                    com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(totalZakatCalculation(balanceAmount)));

        holder.tvCounter.setTextColor(colorTextPrimary);
        holder.tvTitle.setTextColor(colorTextPrimary);
        holder.tvAmount.setTextColor(colorTextPrimary);

        holder.itemView.setTag(model);
        // The click captures this bind's position; after a save, notifyDataSetChanged rebinds the
        // rows, so each listener is replaced with a current position.
        holder.itemView.setOnClickListener(v -> assetInputDialog(context, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvCounter;
        AppCompatTextView tvTitle;
        AppCompatTextView tvAmount;
        RelativeLayout layoutMain;

        ViewHolder(View itemView) {
            super(itemView);
            tvCounter = itemView.findViewById(R.id.tvCounter);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            layoutMain = itemView.findViewById(R.id.layoutMain);
        }
    }

    /**
     * Builds a new dialog on every tap, with button labels and hint in Bangla or English, the
     * current amount prefilled, colours from colorModel, and Save routed to saveZakat.
     */
    private void assetInputDialog(Context context, int position) {
        ZakatCalculatorDetailModel model = items.get(position);

        String hint_amount;
        String cancel;
        String save;

        if (Constants.LANGUAGE_CODE.equalsIgnoreCase("bn")) {
            cancel = "বাতিল করুন";
            save = "সংরক্ষণ করুন";
            hint_amount = "সমপরিমাণ মূল্য লিখুন";

        } else {
            cancel = "Cancel";
            save = "Save";
            hint_amount = "Enter the equivalent value";

        }

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_zakat_calculator);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside do not close the dialog, so input is only dropped through Cancel or the
        // back button.
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout layoutZakatDialog = dialog.findViewById(R.id.layoutZakatDialog);
        AppCompatTextView tvTitle = dialog.findViewById(R.id.tvTitle);
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvSave = dialog.findViewById(R.id.tvSave);
        AppCompatEditText etInput = dialog.findViewById(R.id.etInput);

        etInput.setHint(hint_amount);
        //prefill the current value unless it is zero
        String amount = com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(model.getAmount());
        // A stored amount that parses to zero leaves the field empty so the hint shows; for
        // example, 0.00 is not prefilled while 1500 is.
        try {
            if (Double.parseDouble(amount) != 0.0)
                etInput.setText(amount);
        } catch (Exception ex) {
            if (!amount.equals("0.0") || !amount.equals("0"))
                etInput.setText(amount);
        }

        tvSave.setText(save);
        tvCancel.setText(cancel);

        //colors
        int color_primary = colorModel.getStatusBarColorInt();
        int color_primary_dark = colorModel.getToolbarTitleColorInt();
        int color_bg = colorModel.getBackgroundColorInt();
        int color_bg_selected = colorModel.getBackgroundColorSelectedInt();
        int color_text_primary = colorModel.getBackgroundTitleColorInt();
        int color_text_primary_sub = colorModel.getBackgroundTitleColorLightInt();
        // Both helpers' results are cast to GradientDrawable, so returning any other Drawable type
        // throws ClassCastException here.
        GradientDrawable outline = (GradientDrawable) drawableUtils.getRectNormalDrawable(color_bg, 15);
        GradientDrawable outline2 = (GradientDrawable) drawableUtils.getCityHeader(color_primary, 15);

        layoutZakatDialog.setBackground(outline);
        tvTitle.setBackgroundDrawable(outline2);
        tvTitle.setTextColor(color_primary_dark);
        // SRC_ATOP keeps the input background's shape and paints it in the light text colour.
        Drawable drawable = etInput.getBackground();
        drawable.setColorFilter(new PorterDuffColorFilter(color_text_primary_sub, PorterDuff.Mode.SRC_ATOP));
        etInput.setBackground(drawable);
        etInput.setTextColor(color_text_primary);
        etInput.setHintTextColor(color_text_primary_sub);
        tvCancel.setBackground(drawableUtils.getRectNormalDrawable(color_bg_selected, 20));
        tvCancel.setTextColor(color_text_primary_sub);
        tvSave.setBackground(drawableUtils.getRectNormalDrawable(color_primary, 20));
        tvSave.setTextColor(color_primary_dark);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);

        tvCancel.setOnClickListener(v -> {
            if (dialog.isShowing()) dialog.dismiss();
        });

        tvSave.setOnClickListener(v -> {
            //get amount
            String enteredAmount = etInput.getText().toString();
            // Only plain digits pass: 1500 is saved and an empty field saves 0, while 12.5, -3 or
            // 1,500 show a toast and leave the dialog open. The empty check runs first because the
            // regex itself also matches an empty string.
            if (!Utils.isEmpty(enteredAmount) && enteredAmount.matches("^[0-9]*$"))
                saveZakat(position, dialog, enteredAmount);
            else if (Utils.isEmpty(enteredAmount))
                saveZakat(position, dialog, "0");
            else
                Toast.makeText(context, "Please enter valid data", Toast.LENGTH_SHORT).show();
        });

        //language
        String inCome = "";
        String hint = "";
        String description = "";

        boolean isBangla = Constants.LANGUAGE_CODE.equalsIgnoreCase("bn");

        if (isBangla) {
            inCome = model.getTitleBn();
        } else {
            inCome = model.getTitleEn();
        }
        if (isBangla) {
            hint = model.getHintBn();
        } else {
            hint = model.getHintEn();
        }
        if (isBangla) {
            description = model.getDescriptionBn();
        } else {
            description = model.getDescriptionEn();
        }

        // Title, hint and description are joined by newlines, with empty parts skipped. A title
        // Cash, no hint and the description In hand give two lines, which the id prefix below
        // turns into "7. Cash" then "In hand" for id 7.
        StringBuilder stringBuilderTitle = new StringBuilder();

        if (!Utils.isEmpty(inCome))
            stringBuilderTitle.append(inCome);
        if (!Utils.isEmpty(hint)) {
            stringBuilderTitle.append("\n").append(hint);
        }

        if (!Utils.isEmpty(description)) {
            stringBuilderTitle.append("\n").append(description);
        }

        tvTitle.setText(String.format("%s. %s", com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(model.getId().intValue()), stringBuilderTitle));

        dialog.show();
    }

    /**
     * Digits are normalized to English before storing so the later parseDouble calls in the totals
     * can read the amount; saveData then persists and rebinds before the dialog closes.
     */
    private void saveZakat(int position, Dialog dialog, String amount) {
        String localize = com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(amount);
        items.get(position).setAmount(localize);
        saveData();
        if (dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Adds every "+" entry and subtracts all others, treating empty amounts as zero. Entries
     * +1000, +500 and -200 give 1300.00, and +100 with -250 gives -150.00, so the balance can go
     * negative.
     */
    private String totalAssetCalculation() {
        double totalSum = 0;

        for (ZakatCalculatorDetailModel item : items) {
            String amount = item.getAmount();
            if (item.getCalculation_type().equalsIgnoreCase("+")) {
                if (Utils.isEmpty(amount)) amount = "0.0";
                totalSum += Double.parseDouble(amount);
            } else {
                if (Utils.isEmpty(amount)) amount = "0.0";
                totalSum -= Double.parseDouble(amount);
            }
        }
        // %.2f follows Locale.US, so the result has English digits and a decimal point, which
        // parseDouble reads whatever the device's locale.
        return com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(
                String.format(Locale.US, "%.2f", totalSum));
    }

    /**
     * Zakat is due only when the balance reaches the threshold read under PRE_NISHAB_STORED_DATA,
     * with "0" passed as the fallback. A balance of 50000.00 against a threshold of 40000 gives
     * 1250.00. At 30000.00 the result is 0.0, which has one decimal where computed results have
     * two.
     */
    private String totalZakatCalculation(String balanceAmount) {
        double totalBalance = Double.parseDouble(com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(balanceAmount));
        String amount = com.dorrovia.tos.quran.necessary.Utils.getString(context, "PRE_NISHAB_STORED_DATA", "0");

        double totalZakat = 0;

        if (totalBalance >= Double.parseDouble(amount)) {
            // zakat is 2.5% of the balance
            totalZakat = totalBalance * 0.025;
            return com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(
                    String.format(Locale.US, "%.2f", totalZakat));
        } else return "0.0";
    }

    /**
     * A copy of the list is stored under KEY_ZAKAT_ITEMS, then notifyDataSetChanged rebinds every
     * visible row, which is what recomputes and reports the new totals.
     */
    private void saveData() {
        SharedPreferences.Editor prefsEditor = MySharedPreference.getInstance(context).edit();
        MySharedPreference.saveZakatList(prefsEditor, new ArrayList<>(items), com.utils.Constants.KEY_ZAKAT_ITEMS);
        notifyDataSetChanged();
    }

    /**
     * Set this before the list first binds, or the totals are not reported until some later
     * rebind.
     */
    public void setOnDataChangeListener(ZakatBalanceInterface balanceInterface) {
        this.balanceInterface = balanceInterface;
    }
}
