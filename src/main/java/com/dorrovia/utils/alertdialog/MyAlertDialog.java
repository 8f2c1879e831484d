/*
 * A themed message dialog configured through Builder, with an OK button, a cancel button and an
 * optional "do not show" check box row. The cancel button is made visible only when cancel text is
 * given. build() copies the builder's settings into the instance, and show() sets the layout,
 * applies colors, text sizes and listeners, then displays it. Each click on the check box reports
 * its new state through CheckBoxListener immediately. Both buttons run their optional listener and
 * then call cancel() on the dialog.
 */
package com.dorrovia.utils.alertdialog;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.quranproject.R;

public class MyAlertDialog {

    private final Context context;
    private final boolean cancelable;
    private final String titleText;
    private final String ok_Text;
    private final String cancel_Text;
    private final String msgText;
    private final Dialog dialog;
    private TextView title, message, ok_button, cancel_button;
    private CheckBox btnDoNotShow;
    private final View.OnClickListener onClickListener;
    private final View.OnClickListener onCancelClickListener;
    private final CheckBoxListener chekcBoxListener;
    private boolean willShowDoNotShowButton;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private int backgroundColor, textColor, iconColor;
    private boolean enableMultiLineTitle;
    private int titleTxtSize, bodyTxtSize;

    /**
     * FEATURE_NO_TITLE is requested before show() calls setContentView; unlike AlertDialogYesNo,
     * the dialog uses the default theme.
     */
    public MyAlertDialog(Builder builder) {
        context = builder.context;
        willShowDoNotShowButton = builder.willShowDoNotShowButton;
        titleText = builder.title;
        ok_Text = builder.okText;
        cancel_Text = builder.cancelText;
        msgText = builder.message;
        cancelable = builder.cancelable;
        chekcBoxListener = builder.chekcBoxListener;
        onClickListener = builder.onClickListener;
        onCancelClickListener = builder.onCancelClickListener;
        enableMultiLineTitle = builder.enableMultipleTitle;
        titleTxtSize = builder.titleTxtSize;
        bodyTxtSize = builder.bodyTxtSize;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Each call re-sets the content view and rebinds every view and listener; colors come from a
     * model built once and cached.
     */
    public void show() {
        loadTheme(context);
        dialog.setContentView(R.layout.my_dialog_layout);
        title = dialog.findViewById(R.id.title_id);
        dialog.setCancelable(cancelable);
        message = dialog.findViewById(R.id.text_id);
        ok_button = dialog.findViewById(R.id.ok_button);
        cancel_button = dialog.findViewById(R.id.cancel_button);
        btnDoNotShow = dialog.findViewById(R.id.do_not_show_btn);
        ConstraintLayout constraintLayout = dialog.findViewById(R.id.root_layout);
        constraintLayout.setBackgroundColor(backgroundColor);
        TextView doNotShowTxt = dialog.findViewById(R.id.do_not_show_txt);
        doNotShowTxt.setTextColor(textColor);
        title.setTextColor(textColor);
        message.setTextColor(textColor);
        ok_button.setTextColor(textColor);
        // The check box tint uses the colorful title color rather than the text color.
        btnDoNotShow.setButtonTintList(ColorStateList.valueOf(iconColor));
        LinearLayout donNotShowLayout = dialog.findViewById(R.id.donNotShowLayout);
        // The row is visible unless the builder turned it off, since willShowDoNotShowButton
        // starts true.
        donNotShowLayout.setVisibility(willShowDoNotShowButton ? View.VISIBLE : View.GONE);
        if (titleText != null) {
            title.setText(titleText);
        }
        if (msgText != null) {
            message.setText(msgText);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setAttributes(getLayoutParams(dialog));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        if (ok_Text != null) {
            ok_button.setText(ok_Text);
        }

        // Both buttons call cancel(), so any OnCancelListener on the Dialog also runs after OK.
        ok_button.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            dialog.cancel();
        });

        // Without cancel text the button's visibility is left as the layout defines it, but its
        // click handler is still attached below.
        if (cancel_Text != null) {
            cancel_button.setVisibility(View.VISIBLE);
            cancel_button.setText(cancel_Text);
        }
        cancel_button.setOnClickListener(view -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(view);
            }
            dialog.cancel();
        });

        // A size of 16 keeps the layout's own size and any other value is applied in sp. With the
        // builder defaults, the title keeps the layout size and the message is set to 15 sp.
        if(titleTxtSize != 16) {
            title.setTextSize(COMPLEX_UNIT_SP, titleTxtSize);
        }

        if(bodyTxtSize != 16) {
            message.setTextSize(COMPLEX_UNIT_SP, bodyTxtSize);
        }

        // A multi-line title may wrap to 3 lines; otherwise it is held to 1.
        if(enableMultiLineTitle) {
            title.setMaxLines(3);
        } else {
            title.setMaxLines(1);
        }

        // A click listener rather than a checked-change listener, so only user taps reach the
        // callback, not setChecked calls.
        btnDoNotShow.setOnClickListener(view -> dndBtnChecked());
        dialog.show();
    }

    /**
     * The check box has already toggled when the click arrives, so its current state is the new
     * one.
     */
    private void dndBtnChecked() {
        if (chekcBoxListener != null) {
            chekcBoxListener.isChecked(btnDoNotShow.isChecked());
        }
    }

    /**
     * Keeps the window's other attributes and forces full width with wrapped height; with no
     * window, defaults are used.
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
     * Uses dismiss(), so unlike the buttons it does not trigger an OnCancelListener.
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
     * Builds the color model only on the first call, then reads background, text and icon colors
     * from it each time.
     */
    private void loadTheme(Context context) {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(context);
        backgroundColor = colorModel.getBackgroundColorInt();
        textColor = colorModel.getBackgroundTitleColorInt();
        iconColor = colorModel.getBackgroundColorfulTitleColorInt();
    }
    /**
     * Defaults: not cancelable, check box row shown, single-line title, title size 16 and body
     * size 15, no listeners.
     */
    public static class Builder {
        private final Context context;
        private String title = null;
        private String okText = null;
        private String cancelText = null;
        private String message = null;
        private boolean cancelable = false;
        private boolean willShowDoNotShowButton = true;
        private CheckBoxListener chekcBoxListener = null;
        private View.OnClickListener onClickListener;
        private boolean enableMultipleTitle = false;
        private int titleTxtSize = 16;
        private int bodyTxtSize = 15;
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
         * Unboxes the Boolean into a primitive field, so null throws a NullPointerException.
         */
        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder willShowDoNotShowButton(boolean value) {
            this.willShowDoNotShowButton= value;
            return this;
        }
        /**
         * Stores the callback that dndBtnChecked invokes on each check box click; null means
         * clicks are ignored.
         */
        public Builder setCheckBoxListenerr(CheckBoxListener chekcBoxListener) {
            this.chekcBoxListener = chekcBoxListener;
            return this;
        }
        public Builder setOkListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        /**
         * Stores the OK text together with its listener; a null text keeps the layout's label.
         */
        public Builder setOkListener(String text, View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            this.okText = text;
            return this;
        }

        /**
         * Text and listener are stored together; a null text leaves the button's visibility
         * unchanged while the listener still applies.
         */
        public Builder setCancelListener(String text, View.OnClickListener onCancelClickListener) {
            this.onCancelClickListener = onCancelClickListener;
            this.cancelText = text;
            return this;
        }

        /**
         * Value in sp; 16 is treated as "keep the layout size" by show().
         */
        public Builder setTitleTxtSize(int sizeSp) {
            this.titleTxtSize = sizeSp;
            return this;
        }

        /**
         * Value in sp; only 16 keeps the layout size, so the default 15 is always applied.
         */
        public Builder setBodyTxtSize(int sizeSp) {
            this.bodyTxtSize = sizeSp;
            return this;
        }

        public Builder enableMultilineTitle(boolean value) {
            this.enableMultipleTitle = value;
            return this;
        }

        public MyAlertDialog build() {
            return new MyAlertDialog(this);
        }
    }
}
