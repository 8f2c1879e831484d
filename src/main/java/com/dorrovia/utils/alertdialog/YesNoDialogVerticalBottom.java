/*
 * Builds a bottom sheet with a title, a message and two buttons from the vertical layout, tinted
 * with the app theme colors. Each getDialog() call inflates a new sheet and stores it in the field
 * that the button getters and the cancel and dismiss methods use. Those methods therefore depend
 * on getDialog() having run: before then, the getters throw a NullPointerException, while
 * cancelDialog and dismissDialog do nothing. Click handling is left to the caller, who attaches
 * listeners to the returned button views.
 */
package com.dorrovia.utils.alertdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrovia.utils.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.quranproject.R;

public class YesNoDialogVerticalBottom
{
    private final Context context;
    private BottomSheetDialog bottomSheetDialog;
    private final String titleText;
    private final String msgText;
    private String cancelText;
    private String okText;

    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private int toolbarColor;
    private int backgroundColor ;
    private int textColor;
    private int iconColor;

    public YesNoDialogVerticalBottom(Context context, String titleText, String msgText,String cancelText, String okText)
    {
        this.context = context;
        this.titleText = titleText;
        this.msgText = msgText;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    public BottomSheetDialog getDialog()
    {
        // Colors are loaded before the views below are tinted with them.
        loadTheme();

        // A new sheet on every call replaces the stored one. After that, an earlier returned sheet
        // can no longer be reached through cancelDialog or dismissDialog.
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.dialog_yes_no_vertical);

        bottomSheetDialog.findViewById(R.id.layoutDialogHeader).setBackgroundColor(backgroundColor);
        AppCompatTextView tvTitle = bottomSheetDialog.findViewById(R.id.tvTitle);
        AppCompatTextView tvMessage = bottomSheetDialog.findViewById(R.id.tvMessage);
        tvTitle.setTextColor(textColor);
        tvMessage.setTextColor(textColor);

        tvTitle.setText(titleText);
        tvMessage.setText(msgText);

        /*bottomButton*/
        AppCompatTextView tvCancel = bottomSheetDialog.findViewById(R.id.tvCancel);
        AppCompatTextView tvOk = bottomSheetDialog.findViewById(R.id.tvOk);
        // When Utils.isEmpty reports a label empty, the localized cancel and download strings are
        // used in its place.
        tvCancel.setText(Utils.isEmpty(cancelText)?Constants.localizedString.getCancel():cancelText);
        tvOk.setText(Utils.isEmpty(okText)?Constants.localizedString.getDownload():okText);

        if(Utils.isEmpty(titleText))
            tvTitle.setVisibility(View.GONE);

        // An empty cancelText hides the cancel button, leaving a single ok button. The ok button
        // is shown in every case.
        if(Utils.isEmpty(cancelText))
            tvCancel.setVisibility(View.GONE);

        return bottomSheetDialog;
    }

    public TextView getCancelButton()
    {
        return bottomSheetDialog.findViewById(R.id.tvCancel);
    }

    public TextView getOkButton()
    {
        return bottomSheetDialog.findViewById(R.id.tvOk);
    }

    /**
     * Does nothing unless the sheet exists and is showing. cancel() goes through the dialog's
     * cancel path, while dismissDialog only dismisses.
     */
    public void cancelDialog()
    {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
        {
            bottomSheetDialog.cancel();
        }
    }

    public void dismissDialog()
    {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
        {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Only the first getColorModel() call builds the model; the other three reuse the cached one.
     */
    private void loadTheme()
    {
        this.toolbarColor = getColorModel().getToolbarColorInt();
        this.backgroundColor = getColorModel().getBackgroundColorInt();
        this.textColor = getColorModel().getBackgroundTitleColorInt();
        this.iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }

    private ColorUtils getColorUtils()
    {
        if (null == colorUtils)
            colorUtils = new ColorUtils();

        return colorUtils;
    }

    private ColorModel getColorModel()
    {
        if (null == colorModel)
            colorModel = getColorUtils().initColorModel(context);

        return colorModel;
    }

    /**
     * Unlike the other getters, this one creates a new DrawableUtils on every call.
     */
    private DrawableUtils getDrawableUtils()
    {
        drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

}
