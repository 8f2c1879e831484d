/*
 * Builds a themed yes/no AlertDialog from the dialog_yes_no layout, filling in the title, message
 * and two button labels, and can show a "don't show again" checkbox row. Callers set cancelable
 * and the checkbox row first, then call getDialog, which loads theme colors, inflates the view and
 * stores it in dialogView. The button and checkbox accessors read from that stored view, so they
 * work only after getDialog has run. showDialog shows a returned dialog only when it is not
 * already showing.
 */
package com.utils.downloadDialog;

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

import com.melvolio.R;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

public class DownloadingDialog {
    private final Context context;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    /**
     * Replaced on each getDialog call, so the accessors below always refer to the most recently
     * built dialog, and there is no view before the first call.
     */
    private View dialogView;
    private final String titleText;
    private final String msgText;
    private String cancelText;
    private String okText;
    /**
     * Defaults to false, so the dialog cannot be dismissed with the back key unless
     * setCancelable(true) is called before getDialog.
     */
    private boolean cancelable = false;
    private boolean willVisibleDontShow;
    private int toolbarColor, backgroundColor, textColor, textColorLight, iconColor;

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

    public Dialog getDialog() {
        // Colors must be loaded before they are applied below; the ColorModel behind them is
        // created once and reused on later calls.
        loadTheme();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.PauseDialog);
        builder.setCancelable(cancelable);
        AlertDialog alertDialog = builder.create();
        // Inflated with no parent, because the dialog's own container is attached later through
        // setView.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_yes_no, null);

        dialogView.findViewById(R.id.layoutDialogHeader).setBackgroundColor(backgroundColor);
        AppCompatTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);

        tvTitle.setText(titleText);
        tvMessage.setText(msgText);

        AppCompatTextView cancelButton = dialogView.findViewById(R.id.tvCancel);
        AppCompatTextView okButton = dialogView.findViewById(R.id.tvOk);


        cancelButton.setText(!Utils.isEmpty(cancelText) ? cancelText: Constants.localizedString.getCancel());
        // An empty or missing okText falls back to the localized download label.
        okButton.setText(!Utils.isEmpty(okText) ? okText:Constants.localizedString.getDownload());

        // An empty title removes the title view entirely with GONE, so no blank space is left
        // above the message.
        if (Utils.isEmpty(titleText)) {
            tvTitle.setVisibility(View.GONE);
        }

        if (Utils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        }


        LinearLayout layoutDontShowView = dialogView.findViewById(R.id.layoutDontShowView);
        // The flag is read only while building, so willVisibleDontShow must be called before
        // getDialog to take effect.
        if (willVisibleDontShow) {
            layoutDontShowView.setVisibility(View.VISIBLE);
            AppCompatCheckBox checkBox = dialogView.findViewById(R.id.cbChecked);
            CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(iconColor));

            // A tap anywhere on the row flips the checkbox, so the label text also works as a tap
            // target.
            layoutDontShowView.setOnClickListener(view -> {
                checkBox.setChecked(!checkBox.isChecked());
            });
            TextView tvChecked = dialogView.findViewById(R.id.tvChecked);
            tvChecked.setTextColor(textColorLight);
        }

        alertDialog.setView(dialogView);
        return alertDialog;
    }


    /**
     * A null dialog or one that is already showing is ignored; any exception from show() is
     * printed rather than thrown to the caller.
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
     * Reads the checked state from the last built view, even when the row was left hidden and the
     * box was never touched.
     */
    public boolean isDontShowVisible() {
        AppCompatCheckBox checkBox = dialogView.findViewById(R.id.cbChecked);
        return checkBox.isChecked();
    }

    public void willVisibleDontShow(boolean willVisibleDontShow) {
        this.willVisibleDontShow = willVisibleDontShow;
    }

    //Region: set theme color
    private void loadTheme(){
        toolbarColor = getColorModel().getToolbarColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorInt();
        textColorLight = getColorModel().getBackgroundTitleColorLightInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }

    private ColorModel getColorModel(){
        // The model is built from the context on first use and then cached for every later theme
        // load.
        if (colorModel==null){
            colorModel=getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private ColorUtils getColorUtils(){
        // Created lazily and kept, so one ColorUtils instance serves all color model lookups.
        colorUtils = colorUtils==null?  new ColorUtils():colorUtils;
        return colorUtils;
    }

    private DrawableUtils getDrawableUtils(){
        drawableUtils = new DrawableUtils();
        return drawableUtils;
    }
    //endregion
}
