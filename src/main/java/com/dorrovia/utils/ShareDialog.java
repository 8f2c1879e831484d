/*
 * Copies a text to the clipboard at once, then shows a themed dialog whose OK button dismisses it
 * and hands the same text to an ACTION_SEND intent. showShareDialog drives the whole flow. It
 * stores the context first, because the lazily built color model reads that field. It then copies,
 * loads the colors and fills the dialog. The color model is built once per instance and reused.
 */
package com.dorrovia.utils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.melvolio.core_module.CoreLocalizationKt;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.quranproject.R;

public class ShareDialog {
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private Context context;
    private int backgroundColor, textColor;
    public void showShareDialog(Context context, String shareTxt) {

        // Must be set before loadTheme, since getColorModel builds the model from this field, not
        // from the method parameter.
        this.context = context;
        // The copy happens before the dialog appears, so the text stays on the clipboard even if
        // the dialog is closed without pressing OK.
        copyArticle(context, shareTxt);
        Log.d("SHARE", "shareTxt: " + shareTxt);
        loadTheme(context);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.copy_share_dialog);
        dialog.setTitle(CoreLocalizationKt.getCopyPasteOption());
        dialog.findViewById(R.id.rootLayout).setBackgroundColor(backgroundColor);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(Constants.localizedString.getShare());
        tvTitle.setTextColor(textColor);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(Constants.localizedString.getCopyPasteMessage());
        tvMessage.setTextColor(textColor);
        TextView tvOK = dialog.findViewById(R.id.tvOK);
        tvOK.setText(Constants.localizedString.getOk());
        tvOK.setTextColor(textColor);
        // OK is the only path to sharing: the dialog is dismissed first, then the captured text
        // goes to shareText.
        tvOK.setOnClickListener(view -> {
            dialog.dismiss();
            shareText(context, shareTxt);
        });
        dialog.show();
    }

    /**
     * Sends the text as plain text through an ACTION_SEND intent started directly from the given
     * context.
     */
    public void shareText(Context context, String textToShare) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        context.startActivity(sendIntent);
    }
    /**
     * Replaces the current primary clip with a plain-text clip labelled "article".
     */
    public void copyArticle(Context context, String shareTxt) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("article", shareTxt);
        clipboard.setPrimaryClip(clip);
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(context);
        return colorModel;
    }

    /**
     * Besides reading colors, this recolors the status and navigation bars through
     * StatusNavigation with null arguments; text uses the bold title color.
     */
    private void loadTheme(Context context) {
        new StatusNavigation(context).setStatusNavigationColor(null, null);
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
    }

}
