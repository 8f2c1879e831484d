/*
 * Creates a themed bottom-sheet confirmation dialog from the title, message and two button labels
 * given to the constructor. getDialog() loads colors, inflates a new BottomSheetDialog, colors and
 * fills the header, title, message and buttons, hides the title or cancel button when its text is
 * empty, and returns the sheet without showing it. No click handlers are set here;
 * getCancelButton() and getOkButton() return the button views of the most recent sheet, and
 * cancelDialog() and dismissDialog() close it.
 */
package com.utils.alertdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvolio.R;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

public class YesNoDialogVerticalBottom {

    private final Context context;
    private BottomSheetDialog bottomSheetDialog;
    private int toolbarColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private final String titleText;
    private final String msgText;
    private String cancelText;
    private String okText;

    /**
     * @param context        Context
     * @param titleText      Title of dialog
     * @param msgText        Message of dialog
     * @param cancel_Text    Cancel button text
     * @param ok_Text        Ok button text
     */
    public YesNoDialogVerticalBottom(Context context, String titleText, String msgText, String cancel_Text, String ok_Text) {
        this.context = context;
        this.titleText = titleText;
        this.msgText = msgText;
        this.cancelText = cancel_Text;
        this.okText = ok_Text;
    }

    /**
     * Builds a new sheet on every call and overwrites the stored one, so the other methods act on
     * the latest. It must be called before getCancelButton() or getOkButton(), which dereference
     * the stored sheet.
     */
    public BottomSheetDialog getDialog() {

        loadTheme();

        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.dialog_yes_no_vertical);

        View layoutDialogHeader = bottomSheetDialog.findViewById(R.id.layoutDialogHeader);
        layoutDialogHeader.setBackgroundColor(backgroundColor);

        AppCompatTextView tvTitle = bottomSheetDialog.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = bottomSheetDialog.findViewById(R.id.tvMessage);

        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);

        tvTitle.setText(titleText);
        tvMessage.setText(msgText);

        AppCompatTextView tvCancel = bottomSheetDialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvOk = bottomSheetDialog.findViewById(R.id.tvOk);

        // Empty labels fall back to localized strings: the cancel button to the cancel text and
        // the ok button to the download text.
        tvCancel.setText(Utils.isEmpty(cancelText) ? Constants.localizedString.getCancel() : cancelText);
        tvOk.setText(Utils.isEmpty(okText) ? Constants.localizedString.getDownload() : okText);

        // The message view has no such check, so it stays visible even when its text is empty.
        if (Utils.isEmpty(titleText)) {
            tvTitle.setVisibility(View.GONE);
        }

        // This checks the constructor's text, not the fallback, so an empty cancel label hides the
        // button and the sheet shows only the ok button.
        if (Utils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.GONE);
        }

        return bottomSheetDialog;
    }

    /**
     * Looks the view up on the current sheet, so a listener set on it applies only to that sheet;
     * a later getDialog() builds new views.
     */
    public TextView getCancelButton() {
        return bottomSheetDialog.findViewById(R.id.tvCancel);
    }

    public TextView getOkButton() {
        return bottomSheetDialog.findViewById(R.id.tvOk);
    }

    /**
     * Does nothing before getDialog() or while the sheet is hidden. cancel() also runs the sheet's
     * cancel handling, which dismissDialog() skips.
     */
    public void cancelDialog() {
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.cancel();
            }
        }
    }

    public void dismissDialog() {
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        }
    }

    /**
     * Each call goes through getColorModel(), which creates the model on first use and keeps it
     * for the life of this object.
     */
    private void loadTheme() {
        toolbarColor = getColorModel().getToolbarColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private DrawableUtils getDrawableUtils() {
        drawableUtils = new DrawableUtils();
        return drawableUtils;
    }
}
