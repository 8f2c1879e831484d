/*
 * Shows a bottom sheet of actions for one verse row and hands each choice back to the hosting
 * VersesListActivity. The actions are play or pause, copy, share as text, share as image, report,
 * bookmark and tafsir details. initSettingsDialog builds a SettingsDialogFragment from the row's
 * holder, position, colour helpers and media controller, then shows it through the activity's
 * support fragment manager. The fragment picks its theme and window background from the colour
 * model, fills and colours its rows in onCreateView, dims the screen and expands itself in
 * onStart, and drops its view reference when cancelled or dismissed. Each action listener
 * dismisses the sheet before calling the activity.
 */
package com.dorrovia.tos.quran;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorrovia.tos.common.recitation.RecitationManager;
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog;
import com.dorrovia.tos.quran.model.QuranDetails;
import com.dorrovia.tos.quran.necessary.Utils;
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.sign_in_helper.SignInHelperKt;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.quranproject.R;
import com.melvolio.quranproject.databinding.QuranLayoutAyatMoreBinding;

import java.util.Objects;

class VersesDialogMore {

    /**
     * Entry point for one verse row. position must index the activity's verse list, because
     * onCreateView reads getVersesItems().get(position) with it.
     */
    void initSettingsDialog(AppCompatActivity activity,
                            RecyclerVerseListAdapter.ViewHolder holder,
                            ColorUtils colorUtils,
                            ColorModel colorModel,
                            DrawableUtils drawableUtils,
                            int position, View itemView, MyMediaController myMediaController) {

        final SettingsDialogFragment bottomSheetDialogFragment = new SettingsDialogFragment(activity,
                holder,
                colorUtils,
                colorModel,
                drawableUtils,
                position,
                itemView,
                myMediaController);

        // Being cancelable lets a tap outside the sheet or the back key close it, which runs
        // onCancel and then onDismiss.
        bottomSheetDialogFragment.setCancelable(true);
        bottomSheetDialogFragment.show(activity.getSupportFragmentManager(),
                bottomSheetDialogFragment.getTag());
    }


    /**
     * Keeps its inputs in fields set by the constructor rather than in fragment arguments, so
     * everything the sheet shows comes from the objects passed to initSettingsDialog.
     */
    public static class SettingsDialogFragment extends BottomSheetDialogFragment {

        /**
         * Only a VersesListActivity gets a populated sheet. Any other activity leaves the inflated
         * layout without text, colours or listeners.
         */
        Activity activity;
        private ColorUtils colorUtils;
        private ColorModel colorModel;
        private DrawableUtils drawableUtils;
        /**
         * Root of the inflated layout. onStart reaches the bottom sheet behaviour through its
         * parent, and it is set to null on cancel and on dismiss.
         */
        View bottomSheetView;
        RecyclerVerseListAdapter.ViewHolder holder;
        private int position;
        private View itemView;
        /**
         * May be null. When it or its player is missing, the play row shows the play label and
         * icon.
         */
        private MyMediaController myMediaController;
        QuranLayoutAyatMoreBinding binding;
        /**
         * Created anew in each onCreateView and used only when no reciter has been chosen yet.
         */
        private ReciterSelectionDialog reciterSelectionDialog;


        SettingsDialogFragment(Activity activity,
                               RecyclerVerseListAdapter.ViewHolder holder,
                               ColorUtils colorUtils,
                               ColorModel colorModel,
                               DrawableUtils drawableUtils,
                               int position, View itemView, MyMediaController myMediaController) {
            this.activity = activity;
            this.holder = holder;
            this.colorUtils = colorUtils;
            this.colorModel = colorModel;
            this.drawableUtils = drawableUtils;
            this.position = position;
            this.itemView = itemView;
            this.myMediaController = myMediaController;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // The navigation bar painting is applied only on API 27 (O_MR1) and above; older
            // versions keep the default dialog window background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog);
            }
            return dialog;
        }

        /**
         * When colorUtils judges the background colour light, the fragment keeps its default
         * bottom sheet theme; otherwise it switches to Theme_NoWiredStrapInNavigationBar.
         */
        @Override
        public int getTheme() {

            int backgroundColorInt = colorModel.getBackgroundColorInt();

            if (colorUtils.willBeLight(backgroundColorInt)) {
                return super.getTheme();
            } else {
                return R.style.Theme_NoWiredStrapInNavigationBar;
            }
        }

        // Paints the navigation bar area below the sheet with the theme background colour
        private void setWhiteNavigationBar(Dialog dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                // The display height in pixels read here becomes the top inset of the coloured
                // layer.
                window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // Left without a colour so the top layer stays transparent and the dim behind the
                // dialog still shows through.
                GradientDrawable dimDrawable = new GradientDrawable();

                GradientDrawable navigationBarDrawable = new GradientDrawable();
                navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
                navigationBarDrawable.setColor(colorModel.getBackgroundColorInt());

                Drawable[] layers = {dimDrawable, navigationBarDrawable};

                LayerDrawable windowBackground = new LayerDrawable(layers);
                // Pushes the coloured layer down by the full display height, so it covers only
                // window area past that height. With heightPixels 2000 and a window 2130 pixels
                // tall, only the bottom 130 pixels get the background colour.
                windowBackground.setLayerInsetTop(1, metrics.heightPixels);

                window.setBackgroundDrawable(windowBackground);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = QuranLayoutAyatMoreBinding.inflate(inflater, container, false);
            bottomSheetView = binding.getRoot();

            // All binding below depends on this cast; with any other host the sheet stays as the
            // raw layout.
            if (activity instanceof VersesListActivity) {
                VersesListActivity versesListActivity = (VersesListActivity) activity;
                // List.get throws IndexOutOfBoundsException when position falls outside the verse
                // list.
                QuranDetails quranDetails = versesListActivity.getVersesItems().get(position);

                String suraId = quranDetails.getSura_id();
                String verseId = quranDetails.getVerse_id();
                reciterSelectionDialog = new ReciterSelectionDialog(activity);

                // The header joins the surah name, the localized verse word and the verse number.
                // For example, surah name Yasin, verse word Verse and number 5 give "Yasin, Verse
                // 5".
                binding.tvVerse.setText(String.format("%s, %s %s", versesListActivity.getSurahName(), Constants.localizedString.getVerse(), versesListActivity.getAyatNo(position)));
                binding.layoutPlay.setOnClickListener(v -> {
                    // Each listener dismisses first, so the sheet is closed before the activity
                    // starts playback, copying, sharing or navigation.
                    dismiss();
                    // With no reciter stored, the chooser opens and playback starts only after the
                    // chooser reports a change through the listener; otherwise the verse plays at
                    // once.
                    if (RecitationManager.reciterName.isEmpty()) {
                        reciterSelectionDialog.checkBoxListDialog();
                        reciterSelectionDialog.setOnDataChangedListener(() ->
                                versesListActivity.playVerse(holder, position));
                    } else {
                        versesListActivity.playVerse(holder, position);
                    }
                });
                binding.layoutCopy.setOnClickListener(v -> {
                    dismiss();
                    versesListActivity.copyVerse(position);
                });
                binding.layoutShare.setOnClickListener(v -> {
                    dismiss();
                    versesListActivity.shareVerse(position);
                });
                binding.layoutSharePhoto.setOnClickListener(v -> {
                    dismiss();
                    versesListActivity.shareVersePhoto(itemView);
                });
                // The report row is shown only to signed-in users. Its listener is still attached,
                // but a GONE row cannot be tapped.
                binding.layoutReport.setVisibility(SignInHelperKt.isLoggedInUser(activity) ? View.VISIBLE : View.GONE);
                binding.layoutReport.setOnClickListener(v -> {
                    dismiss();
                    versesListActivity.report(position);
                });
                // The activity picks the bookmark icon for this position before theming, and the
                // tint set below then applies to that icon.
                versesListActivity.setBookmarkImage(binding.ivBookmark, position);
                binding.layoutBookmark.setOnClickListener(v -> {
                    dismiss();
                    versesListActivity.bookmark(colorModel, drawableUtils, holder, position);
                });
                // The activity decides whether the tafsir row is visible for this position.
                versesListActivity.setDetailsVisibility(binding.layoutDetails, position, true);
                binding.layoutDetails.setOnClickListener(v -> {
                    dismiss();
                    versesListActivity.ayahDetails(position, "SCROLL_TO_TOP");
                });

                binding.tvCopy.setText(Constants.localizedString.getCopy());
                binding.tvShare.setText(Constants.localizedString.getTextShare());
                binding.tvSharePhoto.setText(Constants.localizedString.getImageShare());
                binding.tvReport.setText(Constants.localizedString.getReport());
                // The play label mirrors the current player state. It reads Pause while audio is
                // playing, and Play otherwise, including when there is no controller or player.
                if (myMediaController != null && myMediaController.mediaPlayer != null &&
                        myMediaController.mediaPlayer.isPlaying()) {
                    binding.tvPlay.setText(Constants.localizedString.getPause());
                } else {
                    binding.tvPlay.setText(Constants.localizedString.getPlayAudio());
                }
                binding.tvBookmark.setText(Constants.localizedString.getBookmark());
                binding.tvDetails.setText(Constants.localizedString.getTafsir());

                //set theme
                int backgroundColorInt = colorModel.getBackgroundColorInt();
                int backgroundTitleColorInt = colorModel.getBackgroundTitleColorInt();
                int backgroundTitleColorBoldInt = colorModel.getBackgroundTitleColorBoldInt();
                int backgroundTitleColorLightInt = colorModel.getBackgroundTitleColorLightInt();

                binding.parentLayout.setBackgroundColor(backgroundColorInt);
                binding.tvVerse.setTextColor(backgroundTitleColorInt);
                binding.tvCopy.setTextColor(backgroundTitleColorBoldInt);
                binding.tvShare.setTextColor(backgroundTitleColorBoldInt);
                binding.tvSharePhoto.setTextColor(backgroundTitleColorBoldInt);
                binding.tvReport.setTextColor(backgroundTitleColorBoldInt);
                binding.tvPlay.setTextColor(backgroundTitleColorBoldInt);
                binding.tvBookmark.setTextColor(backgroundTitleColorBoldInt);
                binding.tvDetails.setTextColor(backgroundTitleColorBoldInt);

                ImageViewCompat.setImageTintList(binding.ivCopy, ColorStateList.valueOf(backgroundTitleColorLightInt));
                ImageViewCompat.setImageTintList(binding.ivShare, ColorStateList.valueOf(backgroundTitleColorLightInt));
                ImageViewCompat.setImageTintList(binding.ivSharePhoto, ColorStateList.valueOf(backgroundTitleColorLightInt));
                ImageViewCompat.setImageTintList(binding.ivReport, ColorStateList.valueOf(backgroundTitleColorLightInt));
                ImageViewCompat.setImageTintList(binding.ivPlay, ColorStateList.valueOf(backgroundTitleColorLightInt));
                ImageViewCompat.setImageTintList(binding.ivBookmark, ColorStateList.valueOf(backgroundTitleColorLightInt));
                ImageViewCompat.setImageTintList(binding.ivDetails, ColorStateList.valueOf(backgroundTitleColorLightInt));

                // The icon uses the same playing test as the label, so both show pause or both
                // show play.
                if (myMediaController != null && myMediaController.mediaPlayer != null && myMediaController.mediaPlayer.isPlaying()) {
                    binding.ivPlay.setImageBitmap(Utils.getBitmapFromResource(activity, R.drawable.quran_pause));
                } else {
                    binding.ivPlay.setImageBitmap(Utils.getBitmapFromResource(activity, R.drawable.quran_play));
                }
            }

            return bottomSheetView;
        }

        @Override
        public void onStart() {
            super.onStart();
            // requireNonNull throws if the fragment has no dialog at this point.
            Window window = Objects.requireNonNull(getDialog()).getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // dimAmount runs from 0 (no dim) to 1 (fully dark), so 0.3 gives a light dim.
                // FLAG_DIM_BEHIND must be set for the dim to apply.
                windowParams.dimAmount = 0.3f;
                windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(windowParams);
            }
            // The inflated root's parent is the sheet container driven by BottomSheetBehavior, and
            // STATE_EXPANDED opens the sheet to full height instead of its peek height. The check
            // skips this step once cancel or dismiss has cleared the reference.
            if (bottomSheetView != null) {
                BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
                int state = BottomSheetBehavior.STATE_EXPANDED;
                behavior.setState(state);
            }
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            // Clearing the reference here and again in onDismiss keeps onStart from touching a
            // view that is gone.
            bottomSheetView = null;
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            bottomSheetView = null;
        }
    }
}
