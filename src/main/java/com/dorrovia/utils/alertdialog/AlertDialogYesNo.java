/*
 * A two-button confirm dialog configured through Builder, whose build() copies texts, listeners
 * and the cancelable flag into final fields. The Dialog object is created in the constructor, but
 * layout, colors and click handlers are attached only in show(), so getDialog returns an empty
 * dialog until then. Each button runs its optional listener first and then closes the dialog:
 * cancel uses cancel() and OK uses dismiss(). Any text left null keeps the layout's default text.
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

public class AlertDialogYesNo {

    private final Context context;
    private final String titleText;
    private final String ok_Text;
    private final String cancel_Text;
    private final String msgText;
    private final boolean cancelable;
    private TextView title, message, ok_button, cancel_button;
    private final View.OnClickListener onOkClickListener;
    private final View.OnClickListener onCancelClickListener;
    private final Dialog dialog;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private int backgroundColor, textColor;

    /**
     * FEATURE_NO_TITLE is requested here because it has to precede setContentView, which show()
     * calls later; the dialog uses the PauseDialog style.
     */
    public AlertDialogYesNo(Builder builder) {
        this.context = builder.context;
        this.titleText = builder.title;
        this.cancel_Text = builder.cancelText;
        this.ok_Text = builder.okText;
        this.msgText = builder.message;
        this.cancelable = builder.cancelable;
        this.onCancelClickListener = builder.onCancelClickListener;
        this.onOkClickListener = builder.onOkClickListener;
        dialog = new Dialog(builder.context, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Every call re-sets the content view and rebinds views and listeners; the color model is
     * built on the first call and reused after.
     */
    public void show() {
        loadTheme(context);
        dialog.setContentView(R.layout.dialog_yes_no_layout);
        title = dialog.findViewById(R.id.title_id);
        dialog.setCancelable(cancelable);
        message = dialog.findViewById(R.id.text_id);
        cancel_button = dialog.findViewById(R.id.cancel_button);
        ok_button = dialog.findViewById(R.id.ok_button);
        RelativeLayout rootLayout = dialog.findViewById(R.id.root_layout);
        rootLayout.setBackgroundColor(backgroundColor);
        title.setTextColor(textColor);
        message.setTextColor(textColor);
        cancel_button.setTextColor(textColor);
        ok_button.setTextColor(textColor);
        if (titleText != null)
            title.setText(titleText);
        if (msgText != null)
            message.setText(msgText);

        // The window is made full width with wrapped height, and its background is made
        // transparent so the themed root layout supplies the visible background.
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

        // dialog.cancel() also fires any OnCancelListener set on the Dialog, while the OK path's
        // dismiss() does not.
        cancel_button.setOnClickListener(view -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(view);
            }
            dialog.cancel();
        });

        ok_button.setOnClickListener(view -> {
            if(onOkClickListener != null) {
                onOkClickListener.onClick(view);
            }
            dialog.dismiss();
        });

        dialog.show();
    }


    /**
     * Copies the window's current attributes so other settings survive, then overrides only width
     * and height; with no window, defaults are used.
     */
    private WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        return layoutParams;
    }

    public Dialog getDialog() {
        return dialog;
    }


    /**
     * Uses dismiss(), so an OnCancelListener on the Dialog is not triggered by this call.
     */
    public void cancel() {
        if (dialog != null)
            dialog.dismiss();
    }


    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Text uses the plain title color, not the bold variant that ShareDialog uses.
     */
    private void loadTheme(Context context) {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(context);
        backgroundColor = colorModel.getBackgroundColorInt();
        textColor = colorModel.getBackgroundTitleColorInt();
    }


    /**
     * Defaults: no title, message or button texts, no listeners, and not cancelable, so back and
     * outside touches do not close the dialog unless enabled.
     */
    public static class Builder {
        private final Context context;
        private String title = null;
        private String cancelText = null;
        private String okText = null;
        private String message = null;
        private boolean cancelable = false;
        private View.OnClickListener onOkClickListener;
        private View.OnClickListener onCancelClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The boxed Boolean is unboxed into a primitive field, so passing null throws a
         * NullPointerException.
         */
        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Sets only the listener; the button keeps the layout's own text.
         */
        public Builder setCancelListener(View.OnClickListener onClickListener) {

            this.onCancelClickListener = onClickListener;
            return this;
        }

        public Builder setCancelListener(String text, View.OnClickListener onClickListener) {

            this.onCancelClickListener = onClickListener;
            this.cancelText = text;
            return this;
        }

        public Builder setOkListener(View.OnClickListener onClickListener) {
            this.onOkClickListener = onClickListener;
            return this;
        }

        /**
         * Text and listener are stored together; a null text again leaves the layout's default.
         */
        public Builder setOkListener(String text, View.OnClickListener onClickListener) {
            this.onOkClickListener = onClickListener;
            this.okText = text;
            return this;
        }


        public AlertDialogYesNo build() {
            return new AlertDialogYesNo(this);
        }
    }
}
