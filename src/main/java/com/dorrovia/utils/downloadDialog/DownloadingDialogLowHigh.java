/*
 * Builds a themed alert dialog with a cancel button, two download choices and an optional
 * don't-show-again checkbox row; the download buttons show the localized download word followed by
 * HIGH or LOW. Unlike DownloadingDialog, its three button labels are fixed rather than passed in,
 * and the cancel button is never hidden. getDialog must run first, because it stores the inflated
 * view that the three button accessors and the checkbox query look up views in. Click handling and
 * dismissal are left to the caller.
 */
package com.dorrovia.utils.downloadDialog;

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

import com.dorrovia.utils.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.quranproject.R;

public class DownloadingDialogLowHigh {
    private final Context context;
    private final String titleText;
    private final String msgText;
    private boolean cancelable = false;
    /**
     * Consulted only while getDialog builds the view, so set it before that call.
     */
    private boolean willVisibleDontShow;

    /**
     * Replaced on each getDialog call, so accessors return views from the latest build; before the
     * first call they fail with a NullPointerException.
     */
    private View dialogView;

    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;

    private int toolbarColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;
    private int textColorLight;
    private ColorModel colorModel;

    public DownloadingDialogLowHigh(Context context, String titleText, String msgText) {
        this.context = context;
        this.titleText = titleText;
        this.msgText = msgText;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public Dialog getDialog(boolean isGradience) {
        loadTheme();
        AlertDialog.Builder builder;
        if (isGradience) {
            // The PauseDialog style applies only when isGradience is true.
            builder = new AlertDialog.Builder(context, R.style.PauseDialog);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        // The default of false keeps the back key and outside taps from closing the dialog.
        builder.setCancelable(cancelable);
        AlertDialog alert = builder.create();

        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_download_low_high, null);
        dialogView.findViewById(R.id.layoutDialogHeader).setBackgroundColor(backgroundColor);
        AppCompatTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);
        tvTitle.setText(titleText);
        tvMessage.setText(msgText);
        AppCompatTextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        AppCompatTextView tvHigh = dialogView.findViewById(R.id.tvHigh);
        AppCompatTextView tvLow = dialogView.findViewById(R.id.tvLow);
        tvCancel.setText(Constants.localizedString.getCancel());
        // If getDownload returns Download, the buttons read Download HIGH and Download LOW; the
        // space comes from the appended literal.
        tvHigh.setText(Constants.localizedString.getDownload() + " HIGH");
        tvLow.setText(Constants.localizedString.getDownload() + " LOW");

        // Only the title is hidden when empty; nothing here hides the message or the buttons.
        if (Utils.isEmpty(titleText)) tvTitle.setVisibility(View.GONE);



        //-------------showing checker-----------
        LinearLayout layoutDontShowView = dialogView.findViewById(R.id.layoutDontShowView);
        // Skipped unless willVisibleDontShow was set; when it was, the row is shown, the box is
        // tinted with the icon colour and tapping the row toggles the box.
        if (willVisibleDontShow) {
            layoutDontShowView.setVisibility(View.VISIBLE);
            AppCompatCheckBox cbChecked = dialogView.findViewById(R.id.cbChecked);
            CompoundButtonCompat.setButtonTintList(cbChecked, ColorStateList.valueOf(iconColor));
            layoutDontShowView.setOnClickListener((view -> cbChecked.setChecked(!cbChecked.isChecked())));
            TextView tvChecked = dialogView.findViewById(R.id.tvChecked);
            tvChecked.setTextColor(textColorLight);
        }

        alert.setView(dialogView);
        return alert;
    }

    public AppCompatTextView cancelButton() {
        return dialogView.findViewById(R.id.tvCancel);
    }

    /**
     * Callers attach their own listeners to these views, since getDialog sets none.
     */
    public AppCompatTextView highDownloadButton() {
        return dialogView.findViewById(R.id.tvHigh);
    }

    public AppCompatTextView lowDownloadButton() {
        return dialogView.findViewById(R.id.tvLow);
    }

    /**
     * Reports whether the checkbox is ticked; the row's visibility is not consulted.
     */
    public boolean isDontShowVisible() {
        AppCompatCheckBox cbChecked = dialogView.findViewById(R.id.cbChecked);
        return cbChecked.isChecked();
    }

    public void willVisibleDontShow(boolean willVisibleDontShow) {
        this.willVisibleDontShow = willVisibleDontShow;
    }


    // getting theme data from theme model---------------------------------------------------------
    private void loadTheme() {
        // Called at the start of each getDialog, and every call reads from the same cached model
        // instance.
        toolbarColor = getColorModel().getToolbarColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorInt();
        textColorLight = getColorModel().getBackgroundTitleColorLightInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }

    private ColorModel getColorModel() {
        // Created on first use from the dialog's context.
        if (colorModel == null) colorModel = getColorUtils().initColorModel(context);
        return colorModel;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    private DrawableUtils getDrawableUtils() {
        return drawableUtils = new DrawableUtils();
    }
}
