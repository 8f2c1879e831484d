/*
 * Shows a themed bottom-sheet confirmation in the horizontal-button layout, with a title, a
 * message and cancel and ok labels given at construction. getDialog() loads the theme colors,
 * inflates a fresh sheet, fills and tints its views, and keeps that sheet in a field. The button
 * getters, cancelDialog, dismissDialog and isShowingDialog all work on that stored sheet, so the
 * getters need getDialog() to have run first or they throw a NullPointerException. The caller
 * attaches the click listeners through those getters.
 */
package com.melvolio.core_module;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.R;

public class YesNoDialogHorizontalBottom
{
    public final Context context;
    private BottomSheetDialog bottomSheetDialog;
    private final String titleText;
    private final String msgText;
    private String cancelText;
    private String okText;

    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private int backgroundColor ;
    private int textColor;

    public YesNoDialogHorizontalBottom(Context context, String titleText, String msgText,String cancelText, String okText)
    {
        this.context = context;
        this.titleText = titleText;
        this.msgText = msgText;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    public BottomSheetDialog getDialog()
    {
        // The background and text colors have to be set before the header and text views are
        // tinted.
        loadTheme();

        // Every call builds a new sheet and overwrites the field, so only the latest sheet is
        // tracked.
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.dialog_yes_no);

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
        // Labels that Utils.isEmpty reports as empty fall back to the localized cancel and
        // download strings.
        tvCancel.setText(Utils.isEmpty(cancelText)?Constants.localizedString.getCancel():cancelText);
        tvOk.setText(Utils.isEmpty(okText)?Constants.localizedString.getDownload():okText);

        // Without a title the title view is removed from layout (GONE), not just made invisible.
        if(Utils.isEmpty(titleText))
            tvTitle.setVisibility(View.GONE);

        // The cancel button is hidden when cancelText is empty, even though its label got a
        // fallback above; the ok button stays visible.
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
     * Both close methods do nothing when no sheet has been built or it is not showing. cancel()
     * also fires the dialog's cancel listener; dismiss() does not.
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
     * Returns false both before getDialog() and after the sheet closes.
     */
    public boolean isShowingDialog()
    {
        return bottomSheetDialog != null && bottomSheetDialog.isShowing();
    }

    private void loadTheme()
    {
        this.backgroundColor = getColorModel().getBackgroundColorInt();
        this.textColor = getColorModel().getBackgroundTitleColorInt();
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
     * Allocates a new DrawableUtils on every call, not lazily once.
     */
    private DrawableUtils getDrawableUtils()
    {
        drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

}
