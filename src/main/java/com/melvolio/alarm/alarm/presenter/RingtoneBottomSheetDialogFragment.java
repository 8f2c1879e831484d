/*
 * Shows a bottom sheet with a tab bar over a two-page pager (alarm and mosque mode), styled from a
 * lazily built color model. onCreateDialog runs first and keeps the dialog, which onViewCreated
 * then expands. onCreateView builds the tabs and pager from the shared AlarmParams and registers
 * this sheet with it. getTheme and the navigation-bar background both depend on whether the
 * background color is light. Each closing or pausing callback stops the alarm fragment's media
 * player, and onResume refreshes the mosque mode fragment.
 */
package com.melvolio.alarm.alarm.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvolio.alarm.R;
import com.melvolio.alarm.alarm.model.NamazItem;
import com.melvolio.core_module.Utils;
import com.melvolio.core_module.core.util.media.image.AssetDrawable;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.presentation.components.tab.CustomTabDesignKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;

public class RingtoneBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private final AppCompatActivity activity;
    private final AlarmParams alarmParams;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    private DrawableUtils drawableUtils;
    /**
     * Kept from onCreateDialog, which the framework runs before the view callbacks, so
     * onViewCreated can read it without a null check.
     */
    private BottomSheetDialog dialog;

    public RingtoneBottomSheetDialogFragment(final AlarmParams alarmParams) {
        this.alarmParams = alarmParams;
        this.activity = alarmParams.getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ringtone_bottom_sheet, container, false);

        view.setBackgroundColor(getColorModel().getBackgroundColorInt());

        // Hands this sheet to the shared params before the adapter below is built from them.
        alarmParams.setRingtoneBottomSheetDialogFragment(this);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);

        tabLayout.setBackgroundColor(getColorModel().getBackgroundColorInt());

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        var tintColor = getColorModel().getBackgroundColorfulTitleColorInt();

        var unSelectedColor = getColorModel().getBackgroundTitleColorLightInt();

        var tabSeparatorDrawable = getDrawableUtils().getRecyclerViewItemSeparatorVertical(
                tintColor, Utils.dpToPx(1));

        tabLayout.setSelectedTabIndicator(tabSeparatorDrawable);

        // This height is a raw pixel value, unlike the 1 dp passed to the separator above.
        tabLayout.setSelectedTabIndicatorHeight(2);

        tabLayout.setSelectedTabIndicatorColor(tintColor);

        tabLayout.setTabTextColors(unSelectedColor, tintColor);

        ViewPager2 viewPager = view.findViewById(R.id.viewPager);

        AlarmViewPagerAdapter alarmViewPagerAdapter = new AlarmViewPagerAdapter(activity, alarmParams);

        viewPager.setAdapter(alarmViewPagerAdapter);

        // A null tint keeps the icons' own asset colors instead of tinting them with the text
        // colors.
        tabLayout.setTabIconTint(null);

        String[] titles = new String[]{Constants.localizedString.getAlarm(), Constants.localizedString.getMosqueMode()};

        var assetDrawable = new AssetDrawable(activity, "salat");

        Drawable[] drawables = new Drawable[]{
                assetDrawable.drawable("ic_alarm_on"),
                assetDrawable.drawable("ic_do_not_disturb")};

        // Tab titles and icons come from the two arrays by page position, so page 0 is the alarm
        // tab and page 1 is mosque mode.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setText(titles[position]);
            tab.setIcon(drawables[position]);
        }).attach();

        NamazItem namazItem = alarmParams.getNamazItem();

        // The mosque mode tab is only offered for fard prayers when mosque mode is enabled
        if (MosjidModeHelperKt.isMosqueModeEnabled() && (namazItem != null && namazItem.isFaraj())) {
            viewPager.setUserInputEnabled(true);
        } else {
            // With the tabs hidden and swiping off, the pager stays on its first page, the alarm
            // tab. A non-fard prayer or a null prayer item lands here.
            tabLayout.setVisibility(View.GONE);
            viewPager.setUserInputEnabled(false);
        }

        CustomTabDesignKt.customizeTabDesign(tabLayout);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Opens the sheet fully instead of at its peek height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @Override
    public void onStart() {

        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            float dimAmount = 0.3f;
            // Darkens the content behind the sheet to 30 percent; the flag is needed for dimAmount
            // to take effect.
            params.dimAmount = dimAmount;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }

    }

    /**
     * Created once on first call and reused by getColorModel and getTheme.
     */
    public ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Built on first use, which can be getTheme before the view exists; the activity comes from
     * the constructor, so it is already set.
     */
    private ColorModel getColorModel() {

        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(activity);
        }

        return colorModel;
    }

    private DrawableUtils getDrawableUtils() {

        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }

        return drawableUtils;
    }

    @Override
    public void onCancel(@NonNull final DialogInterface dialog) {
        super.onCancel(dialog);

        stopMediaPlayer();
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);

        stopMediaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();

        stopMediaPlayer();
    }

    /**
     * Runs from cancel, dismiss, pause and destroy, so one close can call it several times; any
     * exception from the shared alarm fragment is printed instead of thrown.
     */
    private void stopMediaPlayer() {
        try {
            AlarmFragmentKt.alarmFragment.stopMediaPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {

            // The shared mosque mode fragment is told to resume only when mosque mode is on;
            // errors are printed and ignored.
            if (MosjidModeHelperKt.isMosqueModeEnabled()) {
                MosqueModeFragmentKt.mosqueModeFragment.onResume();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The navigation-bar background is only set from API 27 upward.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog);
        }

        return dialog;
    }

    @Override
    public int getTheme() {

        // A light background keeps the default bottom sheet theme; a dark one switches to the
        // app's own style.
        int backgroundColor = getColorModel().getBackgroundColorInt();

        boolean lightBG = getColorUtils().willBeLight(backgroundColor);

        if (lightBG) {
            return super.getTheme();
        } else {
            return R.style.Theme_NoWiredStrapInNavigationBar;
        }
    }

    private void setWhiteNavigationBar(Dialog dialog) {

        Window window = dialog.getWindow();

        if (window != null) {

            DisplayMetrics metrics = new DisplayMetrics();

            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The first layer gets no color, so only the second, colored layer draws anything.
            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();

            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);

            // Uses the same background color as the sheet content, so the area behind the
            // navigation bar matches the sheet.
            int backgroundColor = getColorModel().getBackgroundColorInt();

            navigationBarDrawable.setColor(backgroundColor);

            Drawable[] layers = {dimDrawable, navigationBarDrawable};

            LayerDrawable windowBackground = new LayerDrawable(layers);

            // Push the colored layer below the screen height so it only shows behind the navigation bar
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }
}
