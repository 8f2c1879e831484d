/*
 * Shows a themed, non-cancelable download dialog and lets the caller push progress and text into
 * it while a download runs. The Builder collects the context and an optional close listener, along
 * with title, message and progress strings. show() first loads theme colors from a lazily built
 * ColorModel, then inflates the layout and keeps the views it updates in fields. The update
 * methods do nothing until show() has filled those fields. The close icon appears only when a
 * listener was given, and tapping it calls the listener and then dismisses the dialog.
 */
package com.utils.download_progressBar;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.R;
import com.melvolio.core_module.core.util.downloads.download_progressBar.NumberProgressBar;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

import java.util.Objects;

public class DownloadProgressBar {

    private Context context;
    private Dialog dialog;
    private String title = null;
    private String message = null;
    private String progress = null;
    private DialogCloseListener closeListener;
    private LinearLayout layoutConnecting, layoutDownloading;
    private NumberProgressBar numberProgressBar;
    private TextView outof, outofMB;
    private ImageView ivClose;

    private ColorModel colorModel;

    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;

    /**
     * Filled by loadTheme() at the start of every show(). Until then each is 0, which is a fully
     * transparent color. textColor, iconColor and colorfulTextColor all receive the same
     * colorful-title color.
     */
    private int toolbarTitleColor, toolbarColor, backgroundColor, textColor, iconColor, colorfulTextColor;

    /**
     * Copies only the builder's values; the dialog and its views stay null until show() runs.
     */
    public DownloadProgressBar(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.progress = builder.progress;
        this.closeListener = builder.closeListener;
    }

    /**
     * Only the context is required. The other values default to null, and a null close listener
     * makes show() hide the close icon.
     */
    public static class Builder {
        private Context context;
        private String title = null;
        private String message = null;
        private String progress = null;
        private DialogCloseListener closeListener = null;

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

        public Builder setProgress(String progress) {
            this.progress = progress;
            return this;
        }

        public Builder setCloseListener(DialogCloseListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public DownloadProgressBar build() {
            return new DownloadProgressBar(this);
        }
    }

    /**
     * Builds a new Dialog on every call and replaces the field, so cancel() and dismiss() only
     * reach the most recently shown dialog.
     */
    public void show() {

        // Must come before any view is colored, or the views get the default 0 colors.
        loadTheme();

        dialog = new Dialog(context,R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.downloading);
        // Makes the window background transparent so only the layout's own backgrounds show.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches cannot close the dialog, so it closes only through the
        // close icon, cancel() or dismiss().
        dialog.setCancelable(false);

        TextView tvChangeTranslator = ((TextView) dialog.findViewById(R.id.tvChangeTranslator));
        tvChangeTranslator.setText(Constants.localizedString.getDownloading());
        tvChangeTranslator.setTextColor(textColor);
        layoutConnecting = dialog.findViewById(R.id.layoutConnecting);
        layoutDownloading = dialog.findViewById(R.id.layoutDownloading);

        dialog.findViewById(R.id.root_layout1).setBackgroundColor(backgroundColor);
        dialog.findViewById(R.id.root_layout2).setBackgroundColor(backgroundColor);
        dialog.findViewById(R.id.dividerColor).setBackgroundColor(toolbarColor);

        dialog.findViewById(R.id.connectingProgress).setBackgroundTintList(ColorStateList.valueOf(textColor));

        TextView tvConnecting= ((TextView) dialog.findViewById(R.id.tvConnecting));
        tvConnecting.setTextColor(textColor);

        numberProgressBar = dialog.findViewById(R.id.numberProgressBar);
        // The bar counts from 0 to a maximum of 100, so values passed to updateProgress are
        // percentages.
        numberProgressBar.setProgress(0);
        numberProgressBar.setMax(100);

        // Progress is driven by the download only, so touches are swallowed
        numberProgressBar.setOnTouchListener((v, event) -> true);

        numberProgressBar.setReachedBarColor(toolbarColor);
        numberProgressBar.setProgressTextColor(textColor);


        outofMB = ((TextView) dialog.findViewById(R.id.out_of_mb));
        outofMB.setText("Connecting with server…");
        outofMB.setTextColor(textColor);
        outof = ((TextView) dialog.findViewById(R.id.outof));
        // Starting counter text that matches the bar at 0, with its digits run through the
        // localization helper.
        outof.setText(Utils.getLocalizedNumber("0/100", Constants.localizedString));
        outof.setTextColor(textColor);

        ivClose = dialog.findViewById(R.id.iv_close);
        // normal, pressed and focused set the states of the circular ripple behind the close icon.
        // focused and error also feed the icon's tint selector.
        int normal = getColorModel().getBackgroundColorInt();
        int pressed = getColorModel().getBackgroundColorSelectedInt();
        int focused = getColorModel().getBackgroundColorfulTitleColorBoldInt();
        int error = getColorModel().getErrorColorInt();
        // The last argument is 1dp converted to pixels for the current screen density.
        Drawable drawable = getDrawableUtils().getAdaptiveRippleDrawableCircular(normal, pressed, focused, com.utils.Utils.dpToPx( 1));
        ivClose.setBackground(drawable);
        ColorStateList colorStateList = getDrawableUtils().getPressedColorSelector(focused, error);
        ImageViewCompat.setImageTintList(ivClose, colorStateList);

        // With no listener the icon is hidden. The click handler still checks for null, so a click
        // on a hidden icon would do nothing.
        if (closeListener == null) {
            ivClose.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, while the dialog is still showing, and only then is the
                // dialog dismissed.
                if (closeListener != null) {
                    closeListener.close();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Dialog.cancel() fires the dialog's cancel listener and then dismisses it. Both this method
     * and dismiss() do nothing before show() has been called.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * value is a percentage of the fixed maximum of 100. For example, 45 fills the bar about
     * halfway.
     */
    public void updateProgress(int value) {
        if (null != numberProgressBar) {
            numberProgressBar.setProgress(value);
        }
    }

    /**
     * Takes one of the View visibility constants, such as View.GONE, and lets the caller switch
     * between the connecting and downloading panels.
     */
    public void setLayoutConnectingVisibility(int visibility) {
        if (null != layoutConnecting) {
            layoutConnecting.setVisibility(visibility);
        }
    }

    public void setLayoutDownloadingVisibility(int visibility) {
        if (null != layoutDownloading) {
            layoutDownloading.setVisibility(visibility);
        }
    }

    /**
     * Replaces the "Connecting with server…" text that show() sets.
     */
    public void setOutOfMbText(String text) {
        if (null != outofMB) {
            outofMB.setText(text);
        }
    }

    public void setOutOfText(String text) {
        if (null != outof) {
            outof.setText(text);
        }
    }

    /**
     * Creates the helper on first use and reuses the same instance afterwards. getColorUtils works
     * the same way.
     */
    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * The model is built from the context once and then reused, so later show() calls keep the
     * colors that were read the first time.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    /**
     * Copies the theme colors into fields so that show() can apply them to the views.
     */
    private void loadTheme() {
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        toolbarColor = getColorModel().getToolbarColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundColorfulTitleColorInt();
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();
        colorfulTextColor = getColorModel().getBackgroundColorfulTitleColorInt();
    }
}
