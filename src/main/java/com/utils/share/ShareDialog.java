/*
 * Copies text to the clipboard as soon as sharing is requested, then shows a themed dialog. The
 * dialog's OK view closes it and sends the text through an ACTION_SEND intent. Colours come from a
 * ColorModel that is built once per instance through ColorUtils, using the stored context. The
 * context passed in must be an Activity, because it is cast to one to set the Bangla text.
 */
package com.utils.share;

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

    private int backgroundColor, toolbarColor, textColor, toolbarTextColor, iconColor;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private Context context;

    public void showShareDialog(Context context, final String shareTxt) {

        // The context is stored before loadTheme runs, because getColorModel reads this field
        // rather than its argument.
        this.context = context;
        // Copying happens first, so the text is on the clipboard even if the user never taps OK.
        copyArticle(context, shareTxt);
        Log.d("SHARE", "shareTxt: " + shareTxt);

        loadTheme(context);

        Dialog rankDialog = new Dialog(context);
        rankDialog.setContentView(R.layout.dua_dialog_others);
        rankDialog.setTitle("কপি পেস্ট অপশন");

        rankDialog.findViewById(R.id.root_layout).setBackgroundColor(backgroundColor);
        TextView txtFacebook = rankDialog.findViewById(R.id.txtFacebook);
        txtFacebook.setTextColor(textColor);

        TextView txtOK = rankDialog.findViewById(R.id.txtOK);
        txtOK.setTextColor(textColor);

        // A non-Activity context makes this cast throw a ClassCastException.
        Activity activity = (Activity) context;
        Utils.setMyBanglaText(activity, txtFacebook, txtFacebook.getText().toString());
        // This second call on txtFacebook sets its final text, the localised copy-paste message,
        // over the layout text applied just before.
        Utils.setMyBanglaText(activity, txtFacebook, Constants.localizedString.getCopyPasteMessage());

        Utils.setMyBanglaText(activity, txtOK, txtOK.getText().toString());

        // This looks up the same view as txtOK, so the click handler is attached to the OK label.
        final TextView txtOKTab = rankDialog.findViewById(R.id.txtOK);
        txtOK.setTextColor(textColor);
        txtOKTab.setOnClickListener(v -> {
            rankDialog.dismiss();
            shareText(context, shareTxt);
        });

        rankDialog.show();
    }

    public void shareText(Context context, String shareTxt) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTxt);
        // The intent has no chooser wrapper; if no app handles ACTION_SEND, Android throws
        // ActivityNotFoundException.
        context.startActivity(sendIntent);
    }

    public void copyArticle(Context context, String article) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("article",
                article);
        clipboard.setPrimaryClip(clip);
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Built on first use and then cached, so a later call with another context keeps the first
     * theme's colours.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private void loadTheme(Context context) {
        StatusNavigation statusNavigation = new StatusNavigation(context);
        // Also recolours the status and navigation bars before the dialog colours are read.
        statusNavigation.setStatusNavigationColor(null, null);

        backgroundColor = getColorModel().getBackgroundColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTextColor = getColorModel().getToolbarTitleColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();

        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
