/*
 * Lists zakat line items, each holding an amount that adds to or subtracts from the total
 * according to its calculation type, and lets the user edit an amount in a themed dialog. Saving
 * writes the value in English digits into the item, stores a copy of the whole list in shared
 * preferences and calls notifyDataSetChanged. The rebinding then recomputes the net total and the
 * 2.5% zakat and passes both to the listener set through setOnDataChangeListener. Titles, hints
 * and dialog texts switch between Bengali and English based on Constants.LANGUAGE_CODE.
 */
package com.melvolio.zakat_calculator.adapter;

import android.app.Dialog;
import android.content.Context;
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvolio.R;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.zakat_calculator.ZakatBalanceInterface;
import com.melvolio.zakat_calculator.model.ZakatCalculatorDetailModel;
import com.utils.prefs.MySharedPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ZakatCalculatorAdapter extends RecyclerView.Adapter<ZakatCalculatorAdapter.ViewHolder> {

    public Context context;
    /**
     * The list object the caller passed in; saveZakat edits its items in place, and saveData
     * persists it as a whole.
     */
    public List<ZakatCalculatorDetailModel> items;
    /**
     * Optional; when it is null the totals are still computed on each bind but are not reported.
     */
    ZakatBalanceInterface balanceInterface;
    private DrawableUtils drawableUtils;
    private ColorModel colorModel;

    public ZakatCalculatorAdapter(Context context, List<ZakatCalculatorDetailModel> items,
                                  ColorModel colorModel, DrawableUtils drawableUtils) {
        this.context = context;
        this.items = items;
        this.colorModel = colorModel;
        this.drawableUtils = drawableUtils;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zakat_calculator, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // expense colors the "(-)" prefix and income colors the "(+)" prefix; the other two colors
        // are for the row background and the text.
        int expense = colorModel.getErrorColorInt();
        int backgroundSelectedInt = colorModel.getBackgroundColorSelectedInt();
        int backgroundTitleColorInt = colorModel.getBackgroundTitleColorInt();
        int income = colorModel.getBackgroundColorfulTitleColorInt();


        ZakatCalculatorDetailModel mItem = items.get(position);

        String title = "";
        String hint = "";
        // Any language code other than "bn" (compared ignoring case) falls back to the English
        // fields.
        boolean bn = Constants.LANGUAGE_CODE.equalsIgnoreCase("bn");

        if (bn) title = mItem.getTitleBn();
        else title = mItem.getTitleEn();
        if (bn) hint = mItem.getHintBn();
        else hint = mItem.getHintEn();

        StringBuilder titleBuilder = new StringBuilder();
        if (!Utils.isEmpty(title)) {
            titleBuilder.append(title);
        }
        // The title becomes "(" + type + ") " + title, for example "(+) Cash"; the span below
        // covers indices 0 to 3, which is exactly "(+)" when the type is one character long.
        SpannableStringBuilder finalTitleBuilder = new SpannableStringBuilder("(" + mItem.getCalculation_type() + ") ");
        finalTitleBuilder.append(titleBuilder);
        // color the "(+)" / "(-)" prefix
        if (mItem.getCalculation_type().equalsIgnoreCase("+")) {
            finalTitleBuilder.setSpan(new ForegroundColorSpan(income), 0,
                    3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            // Any calculation type other than "+" gets the expense color.
            finalTitleBuilder.setSpan(new ForegroundColorSpan(expense), 0,
                    3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // Shows the item's id, not its list position, as the row number, followed by a dot.
        holder.tvCounter.setText(String.format("%s.",
                com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(mItem.getId().intValue())));
        holder.tvTitle.setText(finalTitleBuilder);

        int itemBackgroundColor = 0;
        // Even positions take the selected background, while odd ones get 0, a fully transparent
        // color, which gives alternating stripes.
        if (position % 2 == 0) itemBackgroundColor = backgroundSelectedInt;
        holder.layoutMain.setBackgroundColor(itemBackgroundColor);

        holder.tvAmount.setTypeface(holder.tvAmount.getTypeface(),
                mItem.getAmount() == null || mItem.getAmount().equalsIgnoreCase("0.0") ? Typeface.BOLD : Typeface.NORMAL);
        // A null amount or the text "null" is shown as 0.0.
        holder.tvAmount.setText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(mItem.getAmount() == null || mItem.getAmount().equalsIgnoreCase("null") ?
                "0.0" : mItem.getAmount()));


        // Totals are recomputed over the whole list on every bind, so each row that binds makes
        // the same listener call; after saveData triggers a rebind, the listener receives the new
        // values.
        String totalAsset = totalAssetCalculation();
        if (balanceInterface != null)
            balanceInterface.onDataChanged(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(totalAsset),
                    com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(totalZakatCalculation(totalAsset)));

        holder.tvCounter.setTextColor(backgroundTitleColorInt);
        holder.tvTitle.setTextColor(backgroundTitleColorInt);
        holder.tvAmount.setTextColor(backgroundTitleColorInt);

        holder.itemView.setTag(mItem);
        // The click opens the edit dialog for the position captured at bind time.
        holder.itemView.setOnClickListener(v -> assetInputDialog(context, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds and shows the edit dialog for one item, which touching outside does not close. It is
     * prefilled with the item's current amount, themed from colorModel, and titled with the item's
     * id, title, hint and description.
     */
    private void assetInputDialog(Context mContext, int position) {
        ZakatCalculatorDetailModel mItem = items.get(position);

        String cancel = "";
        String save = "";
        String hint = "";
        boolean bn = Constants.LANGUAGE_CODE.equalsIgnoreCase("bn");
        if (bn) {
            cancel = "বাতিল করুন";
            save = "সংরক্ষণ করুন";
            hint = "সমপরিমাণ মূল্য লিখুন";
        } else {
            cancel = "Cancel";
            save = "Save";
            hint = "Enter the equivalent value";
        }


        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_zakat_calculator);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout layoutZakatDialog = dialog.findViewById(R.id.layoutZakatDialog);
        AppCompatTextView tvTitle = dialog.findViewById(R.id.tvTitle);
        AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvSave = dialog.findViewById(R.id.tvSave);
        final AppCompatEditText etInput = dialog.findViewById(R.id.etInput);

        etInput.setHint(hint);

        // The stored amount is converted to English digits before parsing; only a nonzero value
        // prefills the field, so an amount of 0 leaves the field empty with just the hint showing.
        String getExistingData = com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(mItem.getAmount());
        try {
            if (Double.parseDouble(getExistingData) != 0) {
                etInput.setText(getExistingData);
            }
        } catch (Exception e) {
            if (!getExistingData.equals("0.0") || !getExistingData.equals("0")){
                etInput.setText(getExistingData);
            }
        }


        tvCancel.setText(cancel);
        tvSave.setText(save);

        int status = colorModel.getStatusBarColorInt();
        int toolbarText = colorModel.getToolbarTitleColorInt();
        int background = colorModel.getBackgroundColorInt();
        int backgroundSelected = colorModel.getBackgroundColorSelectedInt();
        int backgroundTitle = colorModel.getBackgroundTitleColorInt();
        int backgroundTitleLight = colorModel.getBackgroundTitleColorLightInt();

        // The dialog body gets a shape in the normal background color and the title gets a header
        // shape in the status color, both built with the value 15.
        GradientDrawable rectNormalDrawable = (GradientDrawable) drawableUtils.getRectNormalDrawable(background, 15);
        GradientDrawable cityHeader = (GradientDrawable) drawableUtils.getCityHeader(status, 15);

        layoutZakatDialog.setBackground(rectNormalDrawable);
        tvTitle.setBackgroundDrawable(cityHeader);
        tvTitle.setTextColor(toolbarText);


        // Tints the edit field's existing background with the light title color using SRC_ATOP,
        // which keeps the background's shape but replaces its color.
        Drawable backColor = etInput.getBackground();
        backColor.setColorFilter(new PorterDuffColorFilter(backgroundTitleLight,
                PorterDuff.Mode.SRC_ATOP));
        etInput.setBackground(backColor);
        etInput.setTextColor(backgroundTitle);
        etInput.setHintTextColor(backgroundTitleLight);

        tvCancel.setBackground(drawableUtils.getRectNormalDrawable(backgroundSelected, 20));
        tvCancel.setTextColor(backgroundTitleLight);

        tvSave.setBackground(drawableUtils.getRectNormalDrawable(status, 20));
        tvSave.setTextColor(toolbarText);

        // Window attributes are changed after setContentView so the dialog fills the window width,
        // sizes its height to content, and sits centered.
        WindowManager.LayoutParams layout = dialog.getWindow().getAttributes();
        layout.width = WindowManager.LayoutParams.MATCH_PARENT;
        layout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layout);
        dialog.getWindow().setGravity(Gravity.CENTER);

        tvCancel.setOnClickListener(view -> {
            if (dialog.isShowing())
                dialog.dismiss();
        });
        // Only plain digits are accepted: "250" is saved, an empty field saves "0", and anything
        // else, such as "12.5" or "-3", shows a toast and leaves the dialog open.
        tvSave.setOnClickListener(view -> {
            String value = etInput.getText().toString();

            if (!Utils.isEmpty(value) && value.matches("^[0-9]*$")) {
                saveZakat(position, dialog, value);
            } else if (Utils.isEmpty(value)) {
                saveZakat(position, dialog, "0");
            } else {
                Toast.makeText(mContext, "Please enter valid data", Toast.LENGTH_SHORT).show();
            }
        });
        String title = "";
        String titleHint = "";
        String description = "";
        // Reads the language again; unlike the row title, this title also appends the hint and the
        // description, each on its own line, skipping any empty part.
        bn = Constants.LANGUAGE_CODE.equalsIgnoreCase("bn");

        if (bn) title = mItem.getTitleBn();
        else title = mItem.getTitleEn();
        if (bn) titleHint = mItem.getHintBn();
        else titleHint = mItem.getHintEn();
        if (bn) description = mItem.getDescriptionBn();
        else description = mItem.getDescriptionEn();

        StringBuilder titleBuilder = new StringBuilder();
        if (!Utils.isEmpty(title)) {
            titleBuilder.append(title);
        }
        if (!Utils.isEmpty(titleHint)) {
            titleBuilder.append("\n").append(titleHint);
        }
        if (!Utils.isEmpty(description)) {
            titleBuilder.append("\n").append(description);
        }

        // For id 3 this gives "3. Title\nHint\nDescription", with the id passed through
        // getLocalizedNumber.
        tvTitle.setText(String.format("%s. %s",
                com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(mItem.getId().intValue()), titleBuilder));

        dialog.show();
    }

    /**
     * Writes the value in English digits into the item at that position, persists the list and
     * refreshes the rows, then closes the dialog if it is still showing.
     */
    private void saveZakat(int position, Dialog dialog, String value) {
        String englishValue = com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(value);

        items.get(position).setAmount(englishValue);
        saveData();
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Adds the amounts of "+" items and subtracts all others, counting an empty amount as 0.0; for
     * example, +1000 and -300 give "700.00", formatted with two decimals.
     */
    private String totalAssetCalculation() {
        double total = 0;

        for (ZakatCalculatorDetailModel mDetail : items) {
            String val = mDetail.getAmount();
            if (mDetail.getCalculation_type().equalsIgnoreCase("+")) {
                if (Utils.isEmpty(val)) val = "0.0";
                total = total + Double.parseDouble(val);
            } else {
                if (Utils.isEmpty(val)) val = "0.0";
                total = total - Double.parseDouble(val);
            }
        }
        // The %.2f format uses Locale.US, so the result has Western digits and a decimal point,
        // which parseDouble reads whatever the device's locale.
        return com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(
                String.format(Locale.US, "%.2f", total));
    }

    /**
     * Parses the balance back from English digits and compares it with the stored nisab, which is
     * read as text and defaults to "0", so when nothing is stored any non-negative balance
     * qualifies. For example, 700.00 against a nisab of 500 gives "17.50", while against a nisab
     * of 800 the result stays "0.0".
     */
    private String totalZakatCalculation(String totalBalance) {
        String zakatVal = "0.0";
        double doubleAmount=Double.parseDouble(com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(totalBalance));
        // zakat is due (2.5%) only when the balance reaches the stored nisab
        if (doubleAmount >= Double.parseDouble(com.dorrovia.tos.quran.necessary.Utils.getString(context, "PRE_NISHAB_STORED_DATA", "0"))) {
            double zakatCalculation = doubleAmount * 0.025;
            zakatVal = com.dorrovia.tos.quran.necessary.Utils.getEnglishNumber(
                    String.format(Locale.US, "%.2f", zakatCalculation));
        }
        return zakatVal;
    }

    /**
     * Saves a fresh ArrayList copy of the items under KEY_ZAKAT_ITEMS, then rebinds every row,
     * which in turn recomputes the totals and calls the listener.
     */
    private void saveData() {
        MySharedPreference.saveZakatList(MySharedPreference.getInstance(context).edit(), new ArrayList<>(items),
                com.utils.Constants.KEY_ZAKAT_ITEMS);
        notifyDataSetChanged();
    }


    /**
     * Setting the listener before rows are bound lets it receive totals from the first bind; each
     * later bind reports again.
     */
    public void setOnDataChangeListener(ZakatBalanceInterface balanceInterface) {
        this.balanceInterface = balanceInterface;
    }

    /**
     * Caches the counter, title and amount views, along with the row layout whose background
     * alternates.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvCounter, tvTitle, tvAmount;
        RelativeLayout layoutMain;

        ViewHolder(View itemView) {
            super(itemView);
            tvCounter = itemView.findViewById(R.id.tvCounter);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            layoutMain = itemView.findViewById(R.id.layoutMain);
        }
    }
}
