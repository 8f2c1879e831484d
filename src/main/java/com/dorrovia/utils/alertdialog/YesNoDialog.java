/*
 * Builds a themed, title-less two-button confirmation dialog from options gathered by its Builder:
 * message, button texts, listeners and cancelability. The constructor only copies those values and
 * creates the Dialog. Content view, theme colors, texts and click handlers are all bound in
 * show(), so a getDialog() call before show() returns a dialog with no content. Each button runs
 * its optional listener first and then closes the dialog: the cancel button through
 * Dialog.cancel(), the ok button through dismiss().
 */
package com.dorrovia.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.quranproject.R;

public class YesNoDialog {
    private Context context;
    private Dialog dialog;
    private TextView message;
    private TextView cancel_button;
    private TextView ok_button;
    private String msgText;
    private String cancel_Text;
    private String ok_Text;
    private View divider1, divider2;
    private ColorUtils colorUtils;

    private ColorModel colorModel;
    private int backgroundColor ;
    private int textColor;
    private boolean cancelable;
    private View.OnClickListener onCancelClickListener;
    private View.OnClickListener onOkClickListener;

    public YesNoDialog(Builder builder) {
        this.context = builder.context;
        cancel_Text = builder.cancelText;
        ok_Text = builder.okText;
        msgText = builder.message;
        cancelable = builder.cancelable;
        onCancelClickListener = builder.onCancelClickListener;
        onOkClickListener = builder.onOkClickListener;
        // The no-title feature has to be requested before show() calls setContentView, so it is
        // set here in the constructor.
        dialog = new Dialog(builder.context, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void show() {
        // Must run before the lines below, which read colorModel and the two color fields;
        // colorModel stays null until loadTheme fills it.
        loadTheme(context);
        dialog.setContentView(R.layout.yes_no_dialog);
        // The Builder defaults to false, so back press and outside taps don't close the dialog
        // unless setCancelable(true) was called.
        dialog.setCancelable(cancelable);
        message = dialog.findViewById(R.id.text_id);
        cancel_button = dialog.findViewById(R.id.cancel_button);
        ok_button = dialog.findViewById(R.id.ok_button);
        divider1 = dialog.findViewById(R.id.divider1);
        divider2 = dialog.findViewById(R.id.divider2);
        divider1.setBackgroundColor(colorModel.getMenuSeparatorColorInt());
        divider2.setBackgroundColor(colorModel.getMenuSeparatorColorInt());

        RelativeLayout rootLayout=dialog.findViewById(R.id.root_layout);
        rootLayout.setBackgroundColor(backgroundColor);
        message.setTextColor(textColor);
        cancel_button.setTextColor(textColor);
        ok_button.setTextColor(textColor);

        // A null message or button text leaves whatever text the layout already defines.
        if (msgText != null) {
            message.setText(msgText);
        }
        // The window is stretched to full width with a transparent background, so the root
        // layout's themed color is the visible surface.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setAttributes(getLayoutParams(dialog));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (cancel_Text != null) {
            cancel_button.setText(cancel_Text);
        }
        if (ok_Text != null) {
            ok_button.setText(ok_Text);
        }
        // The caller's listener runs while the dialog is still open. Dialog.cancel() then also
        // fires any cancel listener registered on the Dialog itself.
        cancel_button.setOnClickListener(view -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(view);
            }
            dialog.cancel();

        });
        ok_button.setOnClickListener(view -> {
            if (onOkClickListener != null) {
                onOkClickListener.onClick(view);
            }
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Starts from a copy of the window's current attributes so the style's settings carry over,
     * then overrides only width (match parent) and height (wrap content).
     */
    private WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            windowLayoutParams.copyFrom(dialog.getWindow().getAttributes());
        }
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return windowLayoutParams;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Closes with dismiss(), not Dialog.cancel(), so a cancel listener set on the Dialog is not
     * fired here, unlike with the cancel button.
     */
    public void cancel() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Defaults: null texts and message, which keep the layout's own text; cancelable false; no
     * listeners. The one-argument listener setters leave any text set earlier unchanged.
     */
    public static class Builder {
        private Context context;
        private String cancelText = null;
        private String okText = null;
        private String message = null;
        private boolean cancelable = false;

        private View.OnClickListener onCancelClickListener;
        private View.OnClickListener onOkClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The boxed Boolean is unboxed on assignment, so passing null throws a
         * NullPointerException.
         */
        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener onClickListener) {
            this.onCancelClickListener = onClickListener;
            return this;
        }

        public Builder setCancelListener(String cancelText, View.OnClickListener onClickListener) {
            this.onCancelClickListener = onClickListener;
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOkListener(View.OnClickListener onClickListener) {
            this.onOkClickListener = onClickListener;
            return this;
        }

        public Builder setOkListener(String okText, View.OnClickListener onClickListener) {
            this.onOkClickListener = onClickListener;
            this.okText = okText;
            return this;
        }

        public YesNoDialog build() {
            return new YesNoDialog(this);
        }
    }
    /**
     * Creates the ColorUtils once per dialog and reuses it after that.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }
    /**
     * The color model is built on the first show() and cached. Background and text colors are then
     * read again from it on every call.
     */
    private void loadTheme(Context context) {
        if (null==colorModel) {
            colorModel = getColorUtils().initColorModel(context);
        }
        this.backgroundColor = colorModel.getBackgroundColorInt();
        this.textColor = colorModel.getBackgroundTitleColorInt();
    }
}
