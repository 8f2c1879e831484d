/*
 * Builds a themed AlertDialog from the dialog_download_low_high layout, with a title, a message,
 * three fixed buttons (cancel, download high, download low) and an optional "don't show" checkbox
 * row. Callers set setCancelable and willVisibleDontShow before calling getDialog. The returned
 * Dialog is not shown, so the caller must show it. The button accessors and isDontShowVisible read
 * dialogView, which only getDialog assigns, so calling them first throws NullPointerException.
 * Each getDialog call inflates a new view and replaces dialogView.
 */
package com.melvolio.core_module.core.util.downloads.downloadDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.CompoundButtonCompat;

import com.melvolio.core_module.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.R;

public class DownloadingDialogLowHigh {

    private final Context context;
    private View dialogView;
    private final String titleText;
    private final String msgText;
    private boolean cancelable = false;
    private boolean willVisibleDontShow;
    private int toolbarColor, backgroundColor, textColor, textColorLight, iconColor;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;

    public DownloadingDialogLowHigh(Context context, String titleText, String msgText) {
        this.context        = context;
        this.titleText      = titleText;
        this.msgText        = msgText;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Night mode applies the PauseDialog style; otherwise the context's default dialog theme is
     * used.
     */
    public Dialog getDialog(boolean isNightMode) {

        loadTheme();

        AlertDialog.Builder dialog;
        if (isNightMode) {
            dialog = new AlertDialog.Builder(context, R.style.PauseDialog);

        } else {
            dialog = new AlertDialog.Builder(context);
        }
        // Controls whether the back key and outside touches can close the dialog; the default is
        // false.
        dialog.setCancelable(cancelable);

        AlertDialog alertDialog = dialog.create();
        // Inflated with no parent and attached by setView only after every view is configured.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_download_low_high, null);
        View v = dialogView.findViewById(R.id.layoutDialogHeader);
        v.setBackgroundColor(backgroundColor);

        AppCompatTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = dialogView.findViewById(R.id.tvMessage);

        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);

        tvTitle.setText(titleText);
        tvMessage.setText(msgText);

        AppCompatTextView tvCancel  = dialogView.findViewById(R.id.tvCancel);
        AppCompatTextView tvHigh      = dialogView.findViewById(R.id.tvHigh);
        AppCompatTextView tvLow      = dialogView.findViewById(R.id.tvLow);

        // All three labels are fixed and cannot be passed in. High and low append an English
        // suffix to the localized download label, so a label X becomes "X HIGH" and "X LOW".
        // Unlike the yes/no dialog, cancel is never hidden.
        tvCancel.setText(Constants.localizedString.getCancel());
        tvHigh.setText(Constants.localizedString.getDownload()+" HIGH");
        tvLow.setText(Constants.localizedString.getDownload()+" LOW");

        // A null or empty title hides the title view.
        if (Utils.isEmpty(titleText)) tvTitle.setVisibility(View.GONE);

        LinearLayout layoutDontShowView = dialogView.findViewById(R.id.layoutDontShowView);

        // Only when this flag was set before getDialog is the row made visible, tinted and wired
        // up.
        if (willVisibleDontShow) {
            layoutDontShowView.setVisibility(View.VISIBLE);

            AppCompatCheckBox checkBox = dialogView.findViewById(R.id.cbChecked);
            CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(iconColor));

            // Tapping anywhere on the row toggles the box, so the label works as part of the touch
            // target.
            layoutDontShowView.setOnClickListener(rootParam -> {
                checkBox.setChecked(!checkBox.isChecked());
            });

            TextView tvChecked = dialogView.findViewById(R.id.tvChecked);
            tvChecked.setTextColor(textColorLight);

        }

        alertDialog.setView(dialogView);

        return alertDialog;

    }


    /**
     * The three accessors return the views of the most recent getDialog call, so click handlers
     * must be attached after it.
     */
    public AppCompatTextView cancelButton() {
        return dialogView.findViewById(R.id.tvCancel);
    }

    public AppCompatTextView highDownloadButton() {
        return dialogView.findViewById(R.id.tvHigh);
    }

    public AppCompatTextView lowDownloadButton() {
        return dialogView.findViewById(R.id.tvLow);
    }

    /**
     * Returns the checkbox's checked state, not the row's visibility.
     */
    public boolean isDontShowVisible(){
        AppCompatCheckBox checkBox = dialogView.findViewById(R.id.cbChecked);
        return checkBox.isChecked();
    }

    public void willVisibleDontShow(boolean willVisibleDontShow) {
        this.willVisibleDontShow = willVisibleDontShow;
    }

    /**
     * The title and message use textColor, the checkbox label uses textColorLight, and the
     * checkbox tint uses iconColor.
     */
    private void loadTheme() {
        toolbarColor        = getColorModel().getToolbarColorInt();
        backgroundColor     = getColorModel().getBackgroundColorInt();
        textColor           = getColorModel().getBackgroundTitleColorInt();
        textColorLight      = getColorModel().getBackgroundTitleColorLightInt();
        iconColor           = getColorModel().getBackgroundColorfulTitleColorInt();
    }

    /**
     * Built once from the context and reused by later getDialog calls on this instance.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(context);
        return colorModel;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Unlike the other getters, this creates a new DrawableUtils on every call and stores it in
     * the field.
     */
    private DrawableUtils getDrawableUtils() {
        return drawableUtils = new DrawableUtils();
    }

}
