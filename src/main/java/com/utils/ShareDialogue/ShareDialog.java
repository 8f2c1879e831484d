/*
 * Copies a given text to the clipboard and then shows a themed dialog whose OK button dismisses it
 * and opens a share intent with the same text. The context is stored first because getColorModel
 * reads the field, then loadTheme copies colours from a lazily built ColorModel into fields that
 * style the dialog. The colour model is cached per instance, so later calls on the same object
 * reuse the colours built for the first context.
 */
package com.utils.ShareDialogue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.utils.Utils;

public class ShareDialog {
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private int backgroundColor;
    private int toolbarColor;
    private int toolbarTextColor;
    private int textColor;
    private int iconColor;
    private Context context;

    public void showShareDialog(Context context, String shareTxt) {

        // Must be set before loadTheme, since getColorModel builds the model from this field
        // rather than a parameter.
        this.context = context;
        // The copy happens as soon as the dialog is requested, whether or not OK is tapped.
        copyArticle(context, shareTxt);

        Log.d("DREG_SHARE", "shareTxt: " + shareTxt);

        loadTheme(context);

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dua_dialog_others);
        dialog.setTitle("কপি পেস্ট অপশন");
        dialog.findViewById(com.melvolio.namajtime.R.id.root_layout).setBackgroundColor(backgroundColor);
        TextView txtFacebook = dialog.findViewById(R.id.txtFacebook);
        txtFacebook.setTextColor(textColor);
        TextView txtCancel = dialog.findViewById(R.id.txtOK);
        txtCancel.setTextColor(textColor);

        // Casts the context to Activity, so callers must pass an Activity.
        Utils.setMyBanglaText((Activity) context, txtFacebook, txtFacebook.getText().toString());
        // Replaces the text set by the previous call with the localized copy-paste message.
        Utils.setMyBanglaText((Activity) context, txtFacebook, Constants.localizedString.getCopyPasteMessage());
        Utils.setMyBanglaText((Activity) context, txtCancel, txtCancel.getText().toString());
        // Both txtCancel and txtOK look up R.id.txtOK, so they refer to the same view.
        TextView txtOK = dialog.findViewById(R.id.txtOK);
        txtOK.setTextColor(textColor);
        txtOK.setOnClickListener(v -> {
            // The dialog is dismissed before the share activity is started.
            dialog.dismiss();
            shareText(context, shareTxt);

        });
        dialog.show();
    }

    public void shareText(Context context, String shareTxt) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTxt);
        // The intent is started directly, not wrapped in a chooser.
        context.startActivity(sendIntent);
    }

    public void copyArticle(Context context, String article) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("article", article);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Created on first use and kept for the life of this object.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null) {
            // Built once from the stored context; later contexts passed to showShareDialog do not
            // rebuild it.
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private void loadTheme(Context context) {
        StatusNavigation color = new StatusNavigation(context);
        color.setStatusNavigationColor(null, null);

        // Each colour is read from the same cached model, so all five come from one theme.
        backgroundColor = getColorModel().getBackgroundColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTextColor = getColorModel().getToolbarTitleColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
