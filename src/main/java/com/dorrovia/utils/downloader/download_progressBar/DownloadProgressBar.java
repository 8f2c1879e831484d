/*
 * Builds and shows a themed, non-cancelable progress dialog with a 0–100 number bar, two text
 * lines, and separate "connecting" and "downloading" layouts that the caller switches between. The
 * Builder collects the context, optional strings and an optional close listener. show() must run
 * first: it creates the Dialog and binds the view fields, and until then the update and visibility
 * setters quietly do nothing. Colors come from a ColorModel that is built once from the context
 * and reused. When no listener is set the close icon is hidden; otherwise a tap calls the listener
 * and then dismisses the dialog.
 */
package com.dorrovia.utils.downloader.download_progressBar;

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
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.localization.model.LocalizedString;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.quranproject.R;

import java.util.Objects;

public class DownloadProgressBar {
    private Dialog dialog;
    private Context context = null;
    private String title = null;
    private String message = null;
    private String progress = null;
    private LocalizedString localizedString;
    private LinearLayout layoutConnecting,layoutDownloading;
    private TextView outofMB;
    private NumberProgressBar numberProgressBar;
    private DialogCloseListener closeListener;
    private ImageView ivClose;
    /**
     * Filled by loadTheme() at the start of show(), before any view is colored.
     */
    private int toolbarTitleColor, toolbarColor, backgroundColor, textColor, iconColor, colorfulTextColor;
    private ColorModel colorModel;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private TextView outof;

    /**
     * Keeps the Constants.localizedString object that exists at construction time, so a later
     * reassignment of that global does not reach this instance.
     */
    public DownloadProgressBar(Builder builder) {
        context         = builder.context;
        title           = builder.title;
        message         = builder.message;
        progress        = builder.progress;
        localizedString = Constants.localizedString;
        closeListener   = builder.closeListener;
    }

    /**
     * Each call creates a new Dialog and rebinds every view field to it.
     */
    public void show() {
        // Must run first so that the color fields are set before the views below read them.
        loadTheme();
        dialog = new Dialog(context, R.style.PauseDialog);
        // Android requires window features to be requested before setContentView adds content, so
        // this order is fixed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lib_downloading);
        // A transparent window means only the layout's own backgrounds are drawn; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key cannot close the dialog, so it closes only through dismiss(), cancel() or
        // the close icon.
        dialog.setCancelable(false);

        TextView changeTranslator = dialog.findViewById(R.id.tvChangeTranslator);
        changeTranslator.setText(localizedString.getDownloading());
        changeTranslator.setTextColor(textColor);

        layoutConnecting = dialog.findViewById(R.id.layoutConnecting);
        layoutDownloading = dialog.findViewById(R.id.layoutDownloading);

        dialog.findViewById(R.id.root_layout1).setBackgroundColor(backgroundColor);
        dialog.findViewById(R.id.root_layout2).setBackgroundColor(backgroundColor);

        dialog.findViewById(R.id.dividerColor).setBackgroundColor(toolbarColor);
        dialog.findViewById(R.id.connectingProgress).setBackgroundTintList(ColorStateList.valueOf(textColor));
        TextView connecting = dialog.findViewById(R.id.tvConnecting);
        connecting.setTextColor(textColor);

        numberProgressBar = dialog.findViewById(R.id.numberProgressBar);

        // The bar runs from 0 to 100, so updateProgress expects a percentage: for example, passing
        // 37 fills 37 of 100.
        numberProgressBar.setProgress(0);
        numberProgressBar.setMax(100);
        // Returning true consumes every touch, so the user can never move the bar.
        numberProgressBar.setOnTouchListener((view, motionEvent) -> true);
        numberProgressBar.setReachedBarColor(toolbarColor);
        numberProgressBar.setProgressTextColor(textColor);

        outofMB = dialog.findViewById(R.id.out_of_mb);
        // Placeholder text that stays until setOutOfMbText replaces it.
        outofMB.setText("Connecting with server…");
        outofMB.setTextColor(textColor);

        outof = dialog.findViewById(R.id.outof);
        // The starting counter goes through getLocalizedNumber, but setOutOfText later shows the
        // caller's text exactly as given.
        outof.setText(Utils.getLocalizedNumber("0/100", localizedString));
        outof.setTextColor(textColor);

        ivClose = dialog.findViewById(R.id.iv_close);

        // These locals hide the fields of the same name, so iconColor here is the bold colorful
        // title color and not the field set by loadTheme().
        int backgroundColor  = getColorModel().getBackgroundColorInt();
        int backgroundColorSelectedInt = getColorModel().getBackgroundColorSelectedInt();
        int iconColor        = getColorModel().getBackgroundColorfulTitleColorBoldInt();
        int colorfulRedColor = getColorModel().getErrorColorInt();

        // A circular ripple built from the normal, selected and icon colors, with a 1 dp value
        // converted to pixels.
        Drawable bg = getDrawableUtils().getAdaptiveRippleDrawableCircular(
                backgroundColor, backgroundColorSelectedInt, iconColor,
                com.dorrovia.utils.Utils.dpToPx(1)
        );
        ivClose.setBackground(bg);

        // The icon tint switches by press state between iconColor and the error color.
        ColorStateList colors = getDrawableUtils().getPressedColorSelector(iconColor, colorfulRedColor);
        ImageViewCompat.setImageTintList(ivClose, colors);

        // With no listener there is no close control, so only code can end the dialog.
        if (closeListener == null) ivClose.setVisibility(View.GONE);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs while the dialog is still showing and dismissal happens after
                // it returns; without a listener a tap does nothing.
                if (closeListener != null) {
                    closeListener.close();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }

    /**
     * Both cancel() and dismiss() are safe to call before show(), because they skip a null dialog.
     */
    public void cancel() {
        if (dialog != null) dialog.cancel();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Does nothing before show(); the value is on the 0–100 scale set in show().
     */
    public void updateProgress(int progress) {
        if (numberProgressBar != null) numberProgressBar.setProgress(progress);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE); does nothing before show().
     */
    public void setLayoutConnectingVisibility(int visibility) {
        if (layoutConnecting!=null){layoutConnecting.setVisibility(visibility);}
    }

    public void setLayoutDownloadingVisibility(int visibility) {
        if (layoutDownloading!=null){layoutDownloading.setVisibility(visibility);}
    }

    public void setOutOfMbText(String text) {
        if (outofMB!=null) outofMB.setText(text);
    }

    public void setOutOfText(String text) {
        if (outof!=null)outof.setText(text);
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
     * Created once per instance from the context, so theme changes made later are not picked up by
     * this instance.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(context);
        return colorModel;
    }

    /**
     * textColor, iconColor and colorfulTextColor all read the same colorful title color.
     */
    private void loadTheme() {
        toolbarTitleColor   = getColorModel().getToolbarTitleColorInt();
        toolbarColor        = getColorModel().getToolbarColorInt();
        backgroundColor     = getColorModel().getBackgroundColorInt();
        textColor           = getColorModel().getBackgroundColorfulTitleColorInt();
        iconColor           = getColorModel().getBackgroundColorfulTitleColorInt();
        colorfulTextColor   = getColorModel().getBackgroundColorfulTitleColorInt();
    }

    /**
     * Only the context is required; every other value defaults to null, and each build() returns a
     * new instance built from the current values.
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

}
