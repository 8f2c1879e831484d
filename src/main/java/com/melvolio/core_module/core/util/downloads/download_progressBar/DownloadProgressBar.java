/*
 * Shows a themed, non-cancelable download dialog and lets the caller drive it while a download
 * runs. A Builder collects the context and an optional close listener, and show() reads the theme
 * colors, inflates the layout, keeps the progress bar, text and layout views in fields, and
 * displays the dialog. Later calls such as updateProgress, setOutOfMbText or the visibility
 * setters write into those kept views and do nothing until show() has run. The dialog closes
 * through dismiss() or cancel(), or through the close button, which is visible only when a
 * listener was given and notifies it before dismissing.
 */
package com.melvolio.core_module.core.util.downloads.download_progressBar;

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

import com.melvolio.core_module.R;
import com.melvolio.core_module.Utils;
import com.melvolio.core_module.core.util.digits.DigitConversationJava;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

import java.util.Objects;

public class DownloadProgressBar {

    private Context context;
    /**
     * Created anew on each show() and null until then, which is why cancel() and dismiss() check
     * it.
     */
    private Dialog dialog;
    private String title = null;
    private String message = null;
    private String progress = null;

    /**
     * Set by show(); the setters below return early while these are still null.
     */
    private NumberProgressBar numberProgressBar;
    private TextView outofMB;
    private ImageView ivClose;

    private TextView outof;
    private LinearLayout layoutConnecting;
    private LinearLayout layoutDownloading;
    private DialogCloseListener closeListener;


    /*  For Theme  */

    private int toolbarTitleColor;
    /**
     * Theme colors filled by loadTheme() at the start of each show() and read while the views are
     * styled.
     */
    private int toolbarColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;
    private int colorfulTextColor;
    /**
     * Helpers created lazily by the getters below; colorModel is built once from the context and
     * then reused.
     */
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;

    /*  For Theme End */

    public DownloadProgressBar(Builder builder) {
        // Only copies the builder's values; no views exist yet, so nothing is drawn until show().
        context = builder.context;
        title = builder.title;
        message = builder.message;
        progress = builder.progress;
        closeListener = builder.closeListener;
    }

    /**
     * Each setter stores one value and returns the same builder so calls chain; build() wraps the
     * collected values without showing anything.
     */
    public static class Builder {
        private Context context;
        private String title = null;
        private String message = null;
        private String progress = null;
        private DialogCloseListener closeListener = null;

        /**
         * @param context pass your context
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param title string title text
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * @param message string message text
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * @param progress string value for progression
         */
        public Builder setProgress(String progress) {
            this.progress = progress;
            return this;
        }

        /**
         * @param closeListener called when the close button is clicked; without a closeListener the close button is hidden
         */
        public Builder setCloseListener(DialogCloseListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        /***
         *
         * if you want to close the dialog you should call dismiss();
         * @return DownloadProgressBar
         */
        public DownloadProgressBar build() {
            return new DownloadProgressBar(this);
        }

    }

    public void show() {
        // Must run before the views are styled, because every color used below is read from the
        // fields it fills.
        loadTheme();

        // A fresh Dialog is made per call, replacing the reference used by cancel() and dismiss().
        dialog = new Dialog(context, R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Content must be set before any findViewById lookup below, or those lookups return null.
        dialog.setContentView(R.layout.core_downloading);
        // The transparent window background leaves only the layout's own background visible;
        // requireNonNull throws at once if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside touches cannot close it; only the close button, dismiss() or
        // cancel() do.
        dialog.setCancelable(false);

        TextView tvQuestion = dialog.findViewById(R.id.tvChangeTranslator);
        tvQuestion.setText(Constants.localizedString.getDownloading());
        tvQuestion.setTextColor(textColor);
        layoutConnecting = dialog.findViewById(R.id.layoutConnecting);

        layoutDownloading = dialog.findViewById(R.id.layoutDownloading);



        dialog.findViewById(R.id.root_layout1).setBackgroundColor(backgroundColor);
        dialog.findViewById(R.id.root_layout2).setBackgroundColor(backgroundColor);
        dialog.findViewById(R.id.dividerColor).setBackgroundColor(toolbarColor);
        dialog.findViewById(R.id.connectingProgress).setBackgroundTintList(ColorStateList.valueOf(textColor));

        TextView tvConnecting = dialog.findViewById(R.id.tvConnecting);
        tvConnecting.setTextColor(textColor);

        numberProgressBar = dialog.findViewById(R.id.numberProgressBar);
        numberProgressBar.setProgress(0);
        // With the maximum fixed at 100, values passed to updateProgress are read as percentages.
        numberProgressBar.setMax(100);
        // Returning true consumes every touch, so the user cannot move the bar; only
        // updateProgress changes it.
        numberProgressBar.setOnTouchListener((v, event) -> true);
        numberProgressBar.setReachedBarColor(toolbarColor);
        numberProgressBar.setProgressTextColor(textColor);
        outofMB = dialog.findViewById(R.id.out_of_mb);
        outofMB.setText("Connecting with server…");
        outofMB.setTextColor(textColor);
        outof = dialog.findViewById(R.id.outof);
        // The starting count text is passed through DigitConversationJava.getLocalizedNumber with
        // the current localized strings before display.
        outof.setText(DigitConversationJava.getLocalizedNumber("0/100", Constants.localizedString));
        outof.setTextColor(textColor);
        ivClose = dialog.findViewById(R.id.iv_close);

        int androidBackgroundColor = getColorModel().getBackgroundColorInt();
        int androidBackgroundSelectColor = getColorModel().getBackgroundColorSelectedInt();
        int androidRippleColor = getColorModel().getBackgroundColorfulTitleColorBoldInt();
        int errorColor = getColorModel().getErrorColorInt();
        // Circular ripple background built from the background, selected-background and bold title
        // colors, with a 1 dp value converted to pixels.
        Drawable backgroundDraw = getDrawableUtils().getAdaptiveRippleDrawableCircular(androidBackgroundColor, androidBackgroundSelectColor, androidRippleColor, Utils.dpToPx(1));
        ivClose.setBackground(backgroundDraw);
        // The tint list switches the icon between the bold title color and the error color
        // depending on pressed state.
        ColorStateList csl = getDrawableUtils().getPressedColorSelector(androidRippleColor, errorColor);
        ImageViewCompat.setImageTintList(ivClose, csl);
        // Without a listener the button is removed from layout, and since the dialog is not
        // cancelable the user then has no way to close it.
        if (closeListener == null)
            ivClose.setVisibility(View.GONE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, then the dialog is dismissed; with no listener a click
                // does nothing.
                if (closeListener != null) {
                    closeListener.close();
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

    /**
     * Dialog.cancel also fires any registered cancel listener before dismissing; the null check
     * makes this a no-op before show().
     */
    public void cancel() {
        if (dialog != null)
            dialog.cancel();
    }

    /**
     * Dismisses without a cancel notification, and does nothing if show() was never called.
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Sets the bar to a percentage, since show() fixes the maximum at 100; ignored before show().
     */
    public void updateProgress(int progress) {
        if (numberProgressBar == null) return;
        numberProgressBar.setProgress(progress);
    }


    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE; this and the next setter
     * let callers swap the connecting and downloading sections, and both ignore calls before
     * show().
     */
    public void setLayoutConnectingVisibility(int visibility) {
        if (layoutConnecting == null) return;
        layoutConnecting.setVisibility(visibility);
    }

    public void setLayoutDownloadingVisibility(int visibility) {
        if (layoutDownloading == null) return;
        layoutDownloading.setVisibility(visibility);
    }

    /**
     * Replaces the status line that show() starts with a connecting message; ignored before
     * show().
     */
    public void setOutOfMbText(String msg) {
        if (outofMB == null) return;
        outofMB.setText(msg);
    }

    /**
     * Replaces the count text that show() starts as a localized 0/100; the text given here is
     * shown as is, with no conversion.
     */
    public void setOutOfText(String msg) {
        if (outof == null) return;
        outof.setText(msg);
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) colorUtils = new ColorUtils();
        return colorUtils;
    }

    /**
     * Built from the context on first use and cached, so every later show() on this instance
     * reuses the same colors.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    /**
     * textColor, iconColor and colorfulTextColor all come from the same colorful title color.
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
