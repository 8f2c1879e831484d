/*
 * Shows a bottom-sheet menu for the sura reading screen, coloured from a supplied ColorModel.
 * initSettingsDialog builds the fragment with the activity and colour helpers and shows it. The
 * fragment picks its theme and a navigation-bar-tinted window background from the background
 * colour, and fills its rows only when SuraDetailsActivity hosts it. On start it dims the screen
 * and opens fully, and each row dismisses the sheet before handing control back to the activity.
 */
package com.dorrovia.tos.quran;

import android.app.Activity;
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
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorrovia.utils.KotlinHelperKt;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.quranproject.R;
import com.melvolio.quranproject.databinding.QuranLayoutSuraReadingMoreBinding;

import java.util.Objects;

class FullSuraReadingDialogMore {

    void initSettingsDialog(AppCompatActivity activity, ColorUtils colorUtils,ColorModel colorModel) {
        SettingsDialogFragment settingsDialogFragment = new SettingsDialogFragment(activity,colorUtils,colorModel);
        // Cancelable lets a back press or an outside tap close the sheet, which goes through
        // onCancel and onDismiss.
        settingsDialogFragment.setCancelable(true);
        settingsDialogFragment.show(activity.getSupportFragmentManager(), settingsDialogFragment.getTag());
    }

    /**
     * Colours and the host activity arrive only through the constructor, so getTheme and the view
     * code rely on these fields being set before the fragment is shown.
     */
    public static class SettingsDialogFragment extends BottomSheetDialogFragment {
        View bottomSheetView;
        Activity activity;
        QuranLayoutSuraReadingMoreBinding binding;
        private ColorUtils colorUtils;
        private ColorModel colorModel;



        SettingsDialogFragment(Activity activity, ColorUtils colorUtils, ColorModel colorModel) {
            this.activity = activity;
            this.colorUtils = colorUtils;
            this.colorModel = colorModel;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);

            // Older devices skip the tinted window background and keep the dialog's default one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog);
            }

            return dialog;
        }

        @Override
        public int getTheme() {

            // DialogFragment asks for the theme while it builds the dialog, so colorModel must
            // already be set. When ColorUtils judges the background light, the inherited theme is
            // kept; otherwise a project style is used.
            int backgroundColor = colorModel.getBackgroundColorInt();

            if(colorUtils.willBeLight(backgroundColor)){
                return super.getTheme();
            }else {
                return R.style.Theme_NoWiredStrapInNavigationBar;
            }
        }


        @RequiresApi(api = Build.VERSION_CODES.O_MR1)
        private void setWhiteNavigationBar(@NonNull Dialog dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                // The full display height sets where the navigation bar layer begins in the inset
                // below.
                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // It has no colour set, so the layer covering the screen draws nothing.
                GradientDrawable dimDrawable = new GradientDrawable();

                GradientDrawable navigationBarDrawable = new GradientDrawable();
                navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);

                int backgroundColor = colorModel.getBackgroundColorInt();

                navigationBarDrawable.setColor(backgroundColor);

                Drawable[] layers = {dimDrawable, navigationBarDrawable};

                // Push the navigation bar layer below the screen height so only it tints the nav bar area
                LayerDrawable windowBackground = new LayerDrawable(layers);
                windowBackground.setLayerInsetTop(1, metrics.heightPixels);

                window.setBackgroundDrawable(windowBackground);
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = QuranLayoutSuraReadingMoreBinding.inflate(inflater,container,false);
            bottomSheetView = binding.getRoot();

            // Rows are filled, wired and coloured only under SuraDetailsActivity; any other host
            // gets the inflated layout with its default content.
            if(activity instanceof SuraDetailsActivity){
                SuraDetailsActivity suraDetailsActivity = (SuraDetailsActivity)activity;
                binding.tvSura.setText(suraDetailsActivity.getSurahName());

                String translationMode = Constants.localizedString.getTranslationMode();
                String fontSize = Constants.localizedString.getIncreaseDecreaseFont();

                binding.tvTranslationMode.setText(translationMode);
                // Dismissing first closes the sheet before readingMode runs on the screen beneath
                // it.
                binding.layoutTranslationMode.setOnClickListener(view -> {
                    this.dismiss();
                    suraDetailsActivity.readingMode();
                });

                binding.tvFontSize.setText(fontSize);
                binding.layoutFontSize.setOnClickListener(view -> {
                    this.dismiss();
                    suraDetailsActivity.setFontSize();
                });

                // Text colours come from the same ColorModel as the sheet background, so the sheet
                // follows the reading theme; both option labels share the bold title colour.
                int backgroundColorInt = colorModel.getBackgroundColorInt();
                int backgroundTitleColorInt = colorModel.getBackgroundTitleColorInt();
                int backgroundTitleColorBoldInt = colorModel.getBackgroundTitleColorBoldInt();
                int backgroundTitleColorLightInt = colorModel.getBackgroundTitleColorLightInt();

                binding.parentLayout.setBackgroundColor(backgroundColorInt);
                binding.tvSura.setTextColor(backgroundTitleColorInt);
                binding.tvTranslationMode.setTextColor(backgroundTitleColorBoldInt);
                binding.tvFontSize.setTextColor(backgroundTitleColorBoldInt);

                KotlinHelperKt.removeImageTintColor(binding.ivTranslationMode);
                KotlinHelperKt.removeImageTintColor(binding.ivFontSize);
            }

            return bottomSheetView;
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = Objects.requireNonNull(getDialog()).getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Sets a 0.3 dim behind the sheet and the flag that makes the window manager apply
                // it.
                lp.dimAmount = 0.3f;
                lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(lp);
            }
            if (bottomSheetView != null) {
                // The behaviour sits on the container the dialog wraps the content view in, hence
                // getParent. Expanding opens the sheet at full height rather than at its peek
                // height.
                BottomSheetBehavior<View> mBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }


        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            // Drops the reference to the closed sheet's layout, and onStart's null check then
            // skips the behaviour lookup.
            bottomSheetView = null;
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // The same clearing as onCancel, because a dismissal made in code does not pass
            // through onCancel.
            bottomSheetView = null;
        }
    }
}
