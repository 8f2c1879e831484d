// Stand-in for com.yarolegovich:lovely-dialog's LovelyInfoDialog (the library is not served by the registry):
// an information dialog with a coloured top bar, an icon, a title, a message, one confirm button and an optional
// "don't show again" box, built on AlertDialog. Only the members that the app calls.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Chained setters only store values, and show builds the whole view each time it is called: an
 * icon band in topColor, then the title, the message, an optional checkbox and a confirm button
 * inside a plain AlertDialog. Title and message resources are read when their setters run. With a
 * not-show-again id, show returns null and shows nothing once that id's saved flag is true. Only
 * pressing confirm saves the checkbox state; closing the dialog any other way saves nothing.
 */
public class LovelyInfoDialog {
    private static final String PREFS = "lovely_dialog_prefs";
    private static final String KEY_DONT_SHOW = "dont_show_again_";

    private final Context context;
    private int topColor;
    private Drawable icon;
    private CharSequence title;
    private CharSequence message;
    private CharSequence confirmText = "OK";
    private Integer confirmColor;
    private int notShowAgainId = -1;
    private boolean notShowAgainChecked;
    private ViewConfigurator<TextView> titleConfigurator;
    private ViewConfigurator<TextView> messageConfigurator;

    public LovelyInfoDialog(Context context) {
        this.context = context;
    }

    public LovelyInfoDialog setTopColor(int color) { this.topColor = color; return this; }

    public LovelyInfoDialog setIcon(Drawable icon) { this.icon = icon; return this; }

    public LovelyInfoDialog setTitle(int titleRes) { this.title = context.getString(titleRes); return this; }

    public LovelyInfoDialog setMessage(int messageRes) { this.message = context.getString(messageRes); return this; }

    public LovelyInfoDialog setNotShowAgainOptionEnabled(int id) { this.notShowAgainId = id; return this; }

    public LovelyInfoDialog setNotShowAgainOptionChecked(boolean checked) { this.notShowAgainChecked = checked; return this; }

    public LovelyInfoDialog configureTitleView(ViewConfigurator<TextView> configurator) { this.titleConfigurator = configurator; return this; }

    public LovelyInfoDialog configureMessageView(ViewConfigurator<TextView> configurator) { this.messageConfigurator = configurator; return this; }

    public LovelyInfoDialog setConfirmButtonColor(int color) { this.confirmColor = color; return this; }

    public LovelyInfoDialog setConfirmButtonText(CharSequence text) { if (text != null) this.confirmText = text; return this; }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the dialog unless the user ticked "don't show again" for this id before. */
    public AlertDialog show() {
        if (notShowAgainId != -1 && prefs().getBoolean(KEY_DONT_SHOW + notShowAgainId, false)) {
            return null;
        }
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER);
        top.setBackgroundColor(topColor);
        top.setPadding(pad, pad, pad, pad);
        ImageView iconView = new ImageView(context);
        if (icon != null) iconView.setImageDrawable(icon);
        top.addView(iconView);
        root.addView(top);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        if (titleConfigurator != null) titleConfigurator.configureView(titleView);
        body.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        if (messageConfigurator != null) messageConfigurator.configureView(messageView);
        body.addView(messageView);
        final CheckBox dontShow = new CheckBox(context);
        if (notShowAgainId != -1) {
            dontShow.setText("Don't show again");
            dontShow.setChecked(notShowAgainChecked);
            body.addView(dontShow);
        }
        Button confirm = new Button(context);
        confirm.setText(confirmText);
        if (confirmColor != null) confirm.setTextColor(confirmColor);
        body.addView(confirm);
        root.addView(body);

        final AlertDialog dialog = new AlertDialog.Builder(context).setView(root).create();
        confirm.setOnClickListener(v -> {
            if (notShowAgainId != -1) {
                prefs().edit().putBoolean(KEY_DONT_SHOW + notShowAgainId, dontShow.isChecked()).apply();
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }
}
