/*
 * Shows a bottom sheet for choosing the app theme. It colours its views from a lazily built
 * ColorModel, fills the RecyclerView with a ThemeAdapter over the list from ColorUtils, and binds
 * an auto-theme switch that stores the setting through ThemeKt. When the sheet opens, a background
 * thread records the current theme name. On cancel, cancelDialog reads the theme name again and
 * passes it to the StringPassListener when it differs, or an empty string otherwise. getTheme and
 * onCreateDialog choose the dialog style and window background from whether the background colour
 * counts as light.
 */
package com.melvolio.settings_screen;

import static com.melvolio.book_module.utility.Constants.FONT_LOCALIZED;
import static com.melvolio.core_module.Utils.showToast;
import static com.melvolio.core_module.localization.Constants.localizedString;
import static com.melvolio.core_module.theme.ThemeKt.isAutoTheme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.melvolio.R;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.ThemeKt;
import com.melvolio.core_module.theme.ThemeModel;
import com.utils.Utils;
import com.utils.listeners.StringPassListener;

import java.util.ArrayList;

public class ThemeBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;
    private final StringPassListener stringPassingListener;
    /**
     * Theme name captured by the background thread in onCreateView; cancelDialog compares the
     * theme in effect on cancel against it.
     */
    private String whichTheme;
    /**
     * Constructor context, used in place of getContext() for preferences, assets and the toast;
     * setAutoThemeNightMessage casts it to Activity, so that path needs an Activity here.
     */
    private final Context context;

    public ThemeBottomSheetDialogFragment(Context context, StringPassListener listener) {
        this.stringPassingListener = listener;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theme_bottom_sheet, container, false);
        // The first getColorModel call builds the model from context, and every later call in this
        // method reuses it.
        view.setBackgroundColor(getColorModel().getBackgroundColorInt());
        LinearLayout layoutIconMode = view.findViewById(R.id.layoutIconMode);
        TextView tvIconMode = view.findViewById(R.id.tvIconMode);
        PowerSpinnerView spIconMode = view.findViewById(R.id.spIconMode);
        LinearLayout layoutAutoTheme = view.findViewById(R.id.layoutAutoTheme);
        TextView tvAutoTheme = view.findViewById(R.id.tvAutoTheme);
        TextView tvAutoThemeSub = view.findViewById(R.id.tvAutoThemeSub);
        LabeledSwitch labeledSwitch = view.findViewById(R.id.labeledSwitch);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        tvIconMode.setTextColor(getColorModel().getBackgroundTitleColorInt());
        tvIconMode.setText(KotlinHelperKt.isBanglaLanguage() ? "স্ক্রিন মোড" : "Screen Mode");
        // The spinner, its colours and the surrounding layout are all handed to IconModeSettingsKt
        // to configure.
        IconModeSettingsKt.setScreenModeSpinner(spIconMode, context, getColorModel(), getDrawableUtils(), layoutIconMode);

        tvAutoTheme.setText(localizedString.getAuto_theme());
        tvAutoThemeSub.setText(localizedString.getAuto_theme_message());
        tvAutoTheme.setTextColor(getColorModel().getBackgroundTitleColorInt());
        tvAutoThemeSub.setTextColor(getColorModel().getBackgroundTitleColorLightInt());

        // The theme list is built against getContext(), while the adapter also gets the listener
        // and the live dialog.
        ArrayList<ThemeModel> list = getColorUtils().initThemeList(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new ThemeAdapter(getContext(), getColorModel(), stringPassingListener, list, getDialog()));

        // Initial switch and list state come from the stored auto-theme flag, so reopening the
        // sheet reflects the last choice.
        boolean autoTheme = isAutoTheme(context);
        setRVEnable(recyclerView, autoTheme);
        labeledSwitch.setOn(autoTheme);
        // Tapping anywhere on the row flips the switch by hand and runs the same handler as
        // toggling the switch itself.
        layoutAutoTheme.setOnClickListener(v -> {
            boolean isOn = !labeledSwitch.isOn();
            labeledSwitch.setOn(isOn);
            afterAutoThemeClick(recyclerView, isOn);
        });

        labeledSwitch.setOnToggledListener((toggleableView, isOn) -> afterAutoThemeClick(recyclerView, isOn));

        // The switch uses toolbar colours: the on state takes the toolbar colour, while the off
        // state and border take the toolbar title colour.
        int primaryColor = getColorModel().getToolbarColorInt();
        int btnTextColor = getColorModel().getToolbarTitleColorInt();
        labeledSwitch.setColorOff(btnTextColor);
        labeledSwitch.setColorOn(primaryColor);
        labeledSwitch.setColorBorder(btnTextColor);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), FONT_LOCALIZED);
        labeledSwitch.setLabelOff(localizedString.getOff());
        labeledSwitch.setLabelOn(localizedString.getOn());
        labeledSwitch.setTypeface(typeface);
        labeledSwitch.setTextSize(15);

        // Remember the theme in effect when the sheet opened, to detect a change on cancel
        new Thread(() -> {
            ThemeKt.setNight(Utils.isNight(context));
            whichTheme = ThemeKt.getThemeName(context);
        }).start();

        // Cancelling through this listener or through the onCancel override both lead to
        // cancelDialog.
        getDialog().setOnCancelListener(dialogInterface -> cancelDialog());
        return view;
    }

    private void setRVEnable(@NonNull RecyclerView recyclerView, boolean isAutoTheme) {
    }

    /**
     * Stores the new auto-theme flag, then updates the list for it.
     */
    private void afterAutoThemeClick(RecyclerView recyclerView, boolean isOn) {
        Log.d("THEME", "isAutoTheme: " + isOn);
        ThemeKt.setAutoTheme(context, isOn);
        setRVEnable(recyclerView, isOn);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog or window there is nothing to dim, so the method returns early.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Dims the content behind the sheet to 30 percent.
        windowParams.dimAmount = 0.3f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    /**
     * Lazy getter: the instance is created on first use and reused afterwards.
     */
    public ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(context);
        return colorModel;
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null)
            drawableUtils = new DrawableUtils();
        return drawableUtils;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The navigation bar background is only painted from API 27 (O_MR1) up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog);
        }
        return dialog;
    }

    @Override
    public int getTheme() {
        // A light background keeps the default bottom sheet theme. Any other background switches
        // to the style that changes the navigation bar.
        int backgroundColor = getColorModel().getBackgroundColorInt();
        boolean isBackgroundLight = getColorUtils().willBeLight(backgroundColor);
        return isBackgroundLight ? super.getTheme() : R.style.Theme_NoWiredStrapInNavigationBar;
    }

    // Paints the navigation bar area with the background colour by layering a drawable below the screen height
    private void setWhiteNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            GradientDrawable dimDrawable = new GradientDrawable();
            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(getColorModel().getBackgroundColorInt());
            Drawable[] layers = {dimDrawable, navigationBarDrawable};
            LayerDrawable windowBackground = new LayerDrawable(layers);
            // Layer 1 is pushed down by the full screen height, so its colour starts only where
            // the screen ends. For example, with heightPixels 2000 the coloured layer begins at y
            // 2000, and the uncoloured dimDrawable covers the area above.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);
            window.setBackgroundDrawable(windowBackground);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        cancelDialog();
    }

    /**
     * Refreshes the night flag before reading the theme name, so the name matches the current time
     * of day. For example, opened on "A" and now "B": the listener gets "B". If the name is
     * unchanged or either name is empty, it gets "".
     */
    private void cancelDialog() {
        ThemeKt.setNight(Utils.isNight(context));
        String presentTheme = ThemeKt.getThemeName(context);

        if (!com.melvolio.book_module.utility.Utils.isEmpty(whichTheme)
                && !com.melvolio.book_module.utility.Utils.isEmpty(presentTheme) && !whichTheme.equals(presentTheme))
            stringPassingListener.getString(presentTheme);
        else stringPassingListener.getString("");

        Log.d("THEME", "cancelDialog");
        Log.d("THEME", "whichTheme: " + whichTheme);
        Log.d("THEME", "presentTheme: " + presentTheme);

        // After 4000 ms on the main looper, a new thread checks the auto-night condition; the
        // toast itself is posted back to the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            new Thread(this::setAutoThemeNightMessage).start();
        }, 4000);
    }

    /**
     * The toast appears only when auto theme is on and it is night.
     */
    public void setAutoThemeNightMessage() {
        if (isAutoTheme(context) && Utils.isNight(context)) {
            ((Activity) context).runOnUiThread(() -> {
                showToast(context, localizedString.getAutoNightThemeMessage(), Toast.LENGTH_LONG);
            });
        }
    }
}
