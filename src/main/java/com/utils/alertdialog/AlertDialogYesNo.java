/*
 * Builds and shows a themed two-button confirmation dialog. A nested Builder collects the title,
 * message, button labels, listeners and cancelable flag, and build() hands them to the
 * constructor, which copies them and creates the Dialog without a title bar. show() then loads the
 * theme colors, inflates the layout, colors and fills the views, stretches the window to full
 * width, wires both buttons and displays the dialog. Each button runs its optional listener first
 * and then closes the dialog.
 */
package com.utils.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;

public class AlertDialogYesNo {

    private Context context;
    private ColorUtils colorUtils;
    private Dialog dialog;
    private TextView title;
    private TextView message;
    private TextView cancel_button;
    private TextView ok_button;

    /**
     * A null label or text leaves the layout's own text in place, because show() calls setText
     * only for non-null values.
     */
    private String titleText;
    private String msgText;
    private String cancel_Text;
    private String ok_Text;
    private boolean cancelable;
    private View.OnClickListener onCancelClickListener;
    private View.OnClickListener onOkClickListener;
    /**
     * Loaded on the first show() and reused by later calls, so both color fields below always come
     * from that first load.
     */
    private ColorModel colorModel;
    private int backgroundColor;
    private int textColor;

    /**
     * The window feature must be requested here, before show() sets the content view, because
     * Android rejects feature requests once content has been set.
     */
    public AlertDialogYesNo(Builder builder) {
        context = builder.context;
        titleText = builder.title;
        cancel_Text = builder.cancelText;
        ok_Text = builder.okText;
        msgText = builder.message;
        cancelable = builder.cancelable;
        onCancelClickListener = builder.onCancelClickListener;
        onOkClickListener = builder.onOkClickListener;

        dialog = new Dialog(builder.context, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private Context context;
        /**
         * All texts default to null, so the layout's own text is kept, and the dialog defaults to
         * not cancelable by the back key.
         */
        private String title = null;
        private String cancelText = null;
        private String okText = null;
        private String message = null;
        private boolean cancelable = false;
        private View.OnClickListener onCancelClickListener;
        private View.OnClickListener onOkClickListener;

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
         * The argument is unboxed into the primitive field, so passing null throws
         * NullPointerException.
         */
        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Replaces only the listener and keeps any label set earlier through the two-argument
         * overload; setOkListener behaves the same way.
         */
        public Builder setCancelListener(View.OnClickListener onCancelClickListerner) {
            this.onCancelClickListener = onCancelClickListerner;
            return this;
        }

        public Builder setCancelListener(String text, View.OnClickListener onCancelClickListerner) {
            this.onCancelClickListener = onCancelClickListerner;
            this.cancelText = text;
            return this;
        }

        public Builder setOkListener(View.OnClickListener onOkClickListerner) {
            this.onOkClickListener = onOkClickListerner;
            return this;
        }

        public Builder setOkListener(String text, View.OnClickListener onOkClickListerner) {
            this.onOkClickListener = onOkClickListerner;
            this.okText = text;
            return this;
        }

        public AlertDialogYesNo build() {
            return new AlertDialogYesNo(this);
        }
    }


    /**
     * Each call re-inflates the layout and finds the views again, so colors, labels and listeners
     * go onto fresh views every time. loadTheme must run first because the color fields are read
     * below.
     */
    public void show() {
        loadTheme(context);
        dialog.setContentView(R.layout.dialog_yes_no_layout);
        title = dialog.findViewById(R.id.title_id);
        dialog.setCancelable(cancelable);
        message = dialog.findViewById(R.id.text_id);
        cancel_button = dialog.findViewById(R.id.cancel_button);
        ok_button = dialog.findViewById(R.id.ok_button);
        RelativeLayout background = dialog.findViewById(R.id.root_layout);
        background.setBackgroundColor(backgroundColor);
        title.setTextColor(textColor);
        message.setTextColor(textColor);
        cancel_button.setTextColor(textColor);
        ok_button.setTextColor(textColor);
        if (titleText != null) {
            title.setText(titleText);
        }
        if (msgText != null) {
            message.setText(msgText);
        }
        // getLayoutParams supplies full width and wrapped height. The transparent window
        // background leaves only the root layout's color visible.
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
        // The caller's listener runs before the dialog closes, so it still sees the dialog
        // showing. cancel() rather than dismiss() is used here so the Dialog's cancel handling
        // runs as well.
        cancel_button.setOnClickListener(v -> {
            if (onCancelClickListener != null)
                onCancelClickListener.onClick(v);
            dialog.cancel();
        });
        ok_button.setOnClickListener(v -> {
            if (onOkClickListener != null)
                onOkClickListener.onClick(v);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Starts from a copy of the window's current attributes so its other settings survive, then
     * overrides only width and height.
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
     * Closes with dismiss(), so unlike the cancel button this does not trigger the Dialog's cancel
     * handling.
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
     * The title, message and both buttons all use the theme's background-title color as their text
     * color.
     */
    private void loadTheme(Context context) {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(context);
        backgroundColor = colorModel.getBackgroundColorInt();
        textColor = colorModel.getBackgroundTitleColorInt();
    }
}
