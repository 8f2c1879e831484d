/*
 * Builds a themed alert dialog with a title, a message, two text buttons and an optional
 * don't-show-again checkbox row. Callers construct it with texts, set cancelable and
 * willVisibleDontShow, then call getDialog, which loads theme colours, inflates the layout and
 * keeps the view in dialogView. The button and checkbox accessors read from that stored view, so
 * they work only after getDialog and always refer to the most recent dialog built. No click
 * listeners are attached to the buttons here; the caller wires them and dismisses the dialog.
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

public class DownloadingDialog {
    private final Context context;
    private final String titleText;
    private final String msgText;
    private boolean cancelable = false;
    /**
     * Read only inside getDialog, so changing it afterwards has no effect on a dialog already
     * built.
     */
    private boolean willVisibleDontShow;

    /**
     * Null until getDialog runs; the accessors below throw a NullPointerException if called before
     * that.
     */
    private View dialogView;

    private String cancelText;
    private String okText;

    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;

    private int toolbarColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;
    private int textColorLight;
    private ColorModel colorModel;

    public DownloadingDialog(Context context, String titleText, String msgText, String cancelText, String okText) {
        this.context = context;
        this.titleText = titleText;
        this.msgText = msgText;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * When isGradience is true the dialog uses the PauseDialog style; otherwise it uses the
     * context's default alert theme.
     */
    public Dialog getDialog(boolean isGradience) {
        loadTheme();
        AlertDialog.Builder builder;
        if (isGradience) {
            builder = new AlertDialog.Builder(context, R.style.PauseDialog);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        // With the default false, neither the back key nor a tap outside dismisses the dialog.
        builder.setCancelable(cancelable);
        AlertDialog alert = builder.create();

        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_yes_no, null);
        dialogView.findViewById(R.id.layoutDialogHeader).setBackgroundColor(backgroundColor);
        AppCompatTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);
        tvTitle.setText(titleText);
        tvMessage.setText(msgText);
        AppCompatTextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        AppCompatTextView tvOk = dialogView.findViewById(R.id.tvOk);
        tvCancel.setText(Utils.isEmpty(cancelText) ? Constants.localizedString.getCancel() : cancelText);
        // When Utils.isEmpty reports okText empty, the localized download label is used instead.
        tvOk.setText(Utils.isEmpty(okText) ? Constants.localizedString.getDownload() : okText);

        if (Utils.isEmpty(titleText)) tvTitle.setVisibility(View.GONE);
        // An empty cancelText hides the cancel button, leaving only the OK button.
        if (Utils.isEmpty(cancelText)) tvCancel.setVisibility(View.GONE);


        //-------------showing checker-----------
        LinearLayout layoutDontShowView = dialogView.findViewById(R.id.layoutDontShowView);
        // The row is made visible, tinted and clickable only when willVisibleDontShow was set
        // before this call.
        if (willVisibleDontShow) {
            layoutDontShowView.setVisibility(View.VISIBLE);
            AppCompatCheckBox cbChecked = dialogView.findViewById(R.id.cbChecked);
            CompoundButtonCompat.setButtonTintList(cbChecked, ColorStateList.valueOf(iconColor));
            // Tapping anywhere in the row toggles the checkbox, not only the box itself.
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

    public AppCompatTextView okButton() {
        return dialogView.findViewById(R.id.tvOk);
    }

    /**
     * Returns whether the checkbox is ticked, not whether its row is visible.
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
        // Runs on every getDialog, but getColorModel caches the model, so the colours are those
        // read on the first call.
        toolbarColor = getColorModel().getToolbarColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorInt();
        textColorLight = getColorModel().getBackgroundTitleColorLightInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }

    private ColorModel getColorModel() {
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
