/*
 * Builds a themed bottom-sheet confirmation from a title, message and two button texts given to
 * the constructor. getDialog() loads colors, creates a new BottomSheetDialog, fills and colors its
 * views, and returns it without showing it. Callers then attach click handlers through
 * getCancelButton() and getOkButton(), which look up views in the most recently created sheet. The
 * cancel and dismiss helpers act only while that sheet is showing.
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

public class YesNoDialogHorizontalBottom {

    //constants
    protected final Context context;
    private BottomSheetDialog bottomSheetDialog;
    private final String titleText;
    private final String msgText;
    private String cancelText;
    private String okText;

    //theme
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private int iconColor;
    private int toolbarColor;
    private int backgroundColor;
    private int textColor;

    public YesNoDialogHorizontalBottom(Context context, String title, String msg, String cancelText, String okText) {
        this.context = context;
        this.titleText = title;
        this.msgText = msg;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    /**
     * Each call makes a fresh sheet and replaces the stored one, so the button getters and close
     * helpers then refer only to the newest sheet.
     */
    public BottomSheetDialog getDialog(){
        loadTheme();
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.dialog_yes_no);
        bottomSheetDialog.findViewById(R.id.layoutDialogHeader).setBackgroundColor(backgroundColor);

        AppCompatTextView tvTitle = bottomSheetDialog.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = bottomSheetDialog.findViewById(R.id.tvMessage);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);

        tvTitle.setText(titleText);
        tvMessage.setText(msgText);

        AppCompatTextView tvCancel = bottomSheetDialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvOk = bottomSheetDialog.findViewById(R.id.tvOk);
        // Null or empty texts are checked with Utils.isEmpty, and an empty OK text falls back to
        // the localized download label.
        tvCancel.setText(Utils.isEmpty(cancelText) ? Constants.localizedString.getCancel() : cancelText);
        tvOk.setText(Utils.isEmpty(okText) ? Constants.localizedString.getDownload() : okText);

        // The title and cancel button are hidden when their texts are empty, which leaves a single
        // OK action, for example a message with only a download button.
        if(Utils.isEmpty(titleText)) tvTitle.setVisibility(View.GONE);
        if(Utils.isEmpty(cancelText)) tvCancel.setVisibility(View.GONE);

        return bottomSheetDialog;
    }

    /**
     * Calling this before getDialog() throws NullPointerException, because no sheet exists yet.
     */
    public TextView getCancelButton(){
        return bottomSheetDialog.findViewById(R.id.tvCancel);
    }

    public TextView getOkButton(){
        return bottomSheetDialog.findViewById(R.id.tvOk);
    }

    /**
     * cancel() also fires the sheet's cancel listener, while dismissDialog below closes the sheet
     * without it.
     */
    public void cancelDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.cancel();
        }
    }

    public void dismissDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    protected boolean isShowingDialog() {
        return bottomSheetDialog != null && bottomSheetDialog.isShowing();
    }

    //------ theme --------

    private void loadTheme(){
        toolbarColor = getColorModel().getToolbarColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }

    /**
     * The color model is created on first use and cached for later getDialog() calls.
     */
    private ColorModel getColorModel(){
        if(colorModel ==null){
            colorModel = getColorUtils().initColorModel(context);
        }

        return colorModel;
    }

    private ColorUtils getColorUtils(){
        if(colorUtils==null){
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    private DrawableUtils getDrawableUtils(){
        drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

}
