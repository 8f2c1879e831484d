/*
 * Builds a themed yes/no AlertDialog from the dialog_yes_no layout, with a title, a message,
 * cancel and ok labels, and an optional "don't show" checkbox row. Callers set setCancelable and
 * willVisibleDontShow before calling getDialog. After that they use cancelButton/okButton to
 * attach handlers and isDontShowVisible to read the checkbox. These accessors read dialogView, so
 * they throw NullPointerException if getDialog has never run. Each getDialog call inflates a new
 * view and replaces dialogView, so the accessors always refer to the latest dialog. getDialog does
 * not show anything; showDialog does.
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

public class DownloadingDialog {

    private final Context context;
    private View dialogView;
    private final String titleText;
    private final String msgText;
    private String cancelText;
    private String okText;
    private boolean cancelable = false;
    private boolean willVisibleDontShow;
    private int toolbarColor, backgroundColor, textColor, textColorLight, iconColor;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;

    public DownloadingDialog(Context context, String titleText, String msgText, String cancelText, String okText) {
        this.context        = context;
        this.titleText      = titleText;
        this.msgText        = msgText;
        this.cancelText     = cancelText;
        this.okText         = okText;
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
        // Inflated with no parent and attached later by setView, once every view has been
        // configured.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_yes_no, null);
        View v = dialogView.findViewById(R.id.layoutDialogHeader);
        v.setBackgroundColor(backgroundColor);

        AppCompatTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = dialogView.findViewById(R.id.tvMessage);

        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);

        tvTitle.setText(titleText);
        tvMessage.setText(msgText);

        AppCompatTextView tvCancel  = dialogView.findViewById(R.id.tvCancel);
        AppCompatTextView tvOk      = dialogView.findViewById(R.id.tvOk);

        // A null or empty cancelText gets the localized cancel label here, but that button is
        // hidden just below, so the fallback never shows. An empty okText gets the localized
        // download label and stays visible.
        tvCancel.setText(Utils.isEmpty(cancelText) ? Constants.localizedString.getCancel() : cancelText);
        tvOk.setText(Utils.isEmpty(okText) ? Constants.localizedString.getDownload() : okText);

        // A null or empty title hides the title view instead of leaving a blank line.
        if (Utils.isEmpty(titleText)) tvTitle.setVisibility(View.GONE);

        if (Utils.isEmpty(cancelText)) tvCancel.setVisibility(View.GONE);

        LinearLayout layoutDontShowView = dialogView.findViewById(R.id.layoutDontShowView);

        // Only when this flag was set before getDialog is the row made visible and wired up.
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
     * The night-mode styled dialog.
     */
    public Dialog getDialog() {
        return getDialog(true);
    }

    /**
     * Skips a null dialog or one that is already showing. Any exception from show() is printed and
     * swallowed, so the caller gets no sign that it failed.
     */
    public void showDialog(Dialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AppCompatTextView cancelButton() {
        return dialogView.findViewById(R.id.tvCancel);
    }

    public AppCompatTextView okButton() {
        return dialogView.findViewById(R.id.tvOk);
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
