/*
 * Builds a themed bottom sheet with a title, a message, and cancel and OK text buttons, using
 * strings given to the constructor. getDialog must be called before getCancelButton or
 * getOkButton, because those look up views on the dialog it creates. cancelDialog and
 * dismissDialog do nothing when no dialog exists or it is not showing. Colors come from a
 * ColorModel that is built on first use and then cached.
 */
package com.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvolio.R;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

public class BottomSheetYesNo {

    private final Context context;
    private DrawableUtils drawableUtils;
    private BottomSheetDialog bottomSheetDialog;
    private final String msgText;
    private final String titleText;
    private String cancelText;
    private String okText;
    private ColorUtils colorUtils;
    private int toolbarColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;
    /**
     * Built on the first getColorModel() call and reused by every later getDialog call on this
     * instance.
     */
    private ColorModel colorModel;

    /**
     * cancelText and okText may be empty: getDialog then shows localized default labels, or hides
     * the cancel button.
     */
    public BottomSheetYesNo(Context context, String titleText, String msgText, String cancelText
            , String okText) {
        this.context = context;
        this.titleText = titleText;
        this.msgText = msgText;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    /**
     * Each call loads the theme and creates a new dialog, replacing the one held before, so the
     * button getters and close methods then act on the newest dialog.
     */
    public BottomSheetDialog getDialog() {
        loadTheme();
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_yes_no);

        View rootLayout = bottomSheetDialog.findViewById(R.id.root_layout);
        // The layout must contain these ids; a missing view returns null and the calls on it
        // throw.
        rootLayout.setBackgroundColor(backgroundColor);

        AppCompatTextView tvTitle = bottomSheetDialog.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = bottomSheetDialog.findViewById(R.id.tvMessage);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);
        tvTitle.setText(titleText);
        tvMessage.setText(msgText);


        AppCompatTextView tvButtonCancel = bottomSheetDialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvButtonOk = bottomSheetDialog.findViewById(R.id.tvOk);

        // Empty text, as judged by the book module's isEmpty, falls back to the localized Cancel
        // and Download strings.
        tvButtonCancel.setText((com.melvolio.book_module.utility.Utils.isEmpty(cancelText)) ? Constants.localizedString.getCancel() :
                cancelText);
        tvButtonOk.setText((com.melvolio.book_module.utility.Utils.isEmpty(okText)) ? Constants.localizedString.getDownload() :
                okText);

        // An empty title hides the title view. An empty cancel text hides the cancel button, so
        // its fallback label is set but not shown.
        if (com.melvolio.book_module.utility.Utils.isEmpty(titleText)) {
            tvTitle.setVisibility(View.GONE);
        }
        if (com.melvolio.book_module.utility.Utils.isEmpty(cancelText)) {
            tvButtonCancel.setVisibility(View.GONE);
        }

        return bottomSheetDialog;
    }

    /**
     * Reads from the current dialog. Before getDialog, bottomSheetDialog is null and this throws a
     * NullPointerException.
     */
    public TextView getCancelButton() {
        return bottomSheetDialog.findViewById(R.id.tvCancel);
    }

    public TextView getOkButton() {
        return bottomSheetDialog.findViewById(R.id.tvOk);
    }

    /**
     * cancel() also notifies the dialog's cancel listener before dismissing, unlike dismissDialog
     * below.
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
     * Reads four colors from the cached model; getDialog applies backgroundColor to the root
     * layout and textColor to the title and message.
     */
    private void loadTheme() {
        toolbarColor = getColorModel().getToolbarColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }

    /**
     * Builds the model from the context on the first call, then returns the same instance.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Creates a new DrawableUtils on every call and overwrites the field with it.
     */
    private DrawableUtils getDrawableUtils() {
        drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

}
