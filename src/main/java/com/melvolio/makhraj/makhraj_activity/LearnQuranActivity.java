/*
 * Shows the lesson menu of the Quran-learning section and makes sure its audio and image content
 * is on the device before the menu is used. onCreate themes the screen from a lazily built
 * ColorModel, wires four visible cards to chapter screens, and calls downloadDataBase. When the
 * content is missing, downloadDataBase asks the user to confirm and then calls download. download
 * drives a ZipDataDownloader whose callbacks update a progress dialog, then close it or finish the
 * activity. loadTheme must run before the toolbar and views are coloured, because the colour
 * fields stay 0 until it fills them.
 */
package com.melvolio.makhraj.makhraj_activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lorsano.AppCompatActivityOrientation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.common.ErrorLogHandler;
import com.melvolio.core_module.KotlinApiUrlsKt;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar;
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader;
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.melvolio.makhraj.makhraj_activity.bibidhPart.OnushilonPart;
import com.melvolio.makhraj.makhraj_activity.firstPart.HorofActivity;
import com.melvolio.makhraj.makhraj_activity.secondPart.SecondChapter;
import com.melvolio.makhraj.makhraj_activity.thirdPart.ThirdChapterActivity;
import com.utils.KotlinUtils;
import com.dorrovia.utils.NetworkUtilsKotlin;
import com.utils.Utils;

import java.io.File;

public class LearnQuranActivity extends AppCompatActivityOrientation {
    private CardView layout1, layout2, layout3, layout4, layout5, layout6;
    private int backgroundColor;
    /**
     * The same request code is passed with every launch below, so the results of different chapter
     * screens cannot be told apart by this code alone.
     */
    private int INTENT_BACK_PRESSED_AD = 434;
    private Activity activity;
    private DrawableUtils drawableUtils;
    private ColorUtils colorUtils;
    private ColorModel colorModel;
    /**
     * Filled by loadTheme from the colour model; until then they are 0, which Android treats as a
     * fully transparent colour.
     */
    private int textColor, toolbarColor, toolbarTitleColor;
    /**
     * Stays null until download() builds it; the dialog's close listener checks for that before
     * cancelling.
     */
    private ZipDataDownloader downloader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before loadTheme, which passes activity to fixContentOverlappingIssue and
        // the toolbar arrow lookup.
        activity = this;
        setContentView(R.layout.m_activity_main_new);

        // This order matters: initToolbar and the setBackgroundColor and setTextColor calls below
        // read fields that loadTheme assigns.
        loadTheme();
        initToolbar();

        findViewById(R.id.root_layout).setBackgroundColor(backgroundColor);

        layout1 = findViewById(R.id.part11);
        layout2 = findViewById(R.id.part22);
        layout3 = findViewById(R.id.part33);
        layout4 = findViewById(R.id.part44);
        layout5 = findViewById(R.id.part55);
        layout6 = findViewById(R.id.part66);

        layout1.setBackgroundColor(backgroundColor);
        layout2.setBackgroundColor(backgroundColor);
        layout3.setBackgroundColor(backgroundColor);
        layout4.setBackgroundColor(backgroundColor);
        layout5.setBackgroundColor(backgroundColor);
        layout6.setBackgroundColor(backgroundColor);

        // With cards 5 and 6 gone, the YouTube and PorichitiActivity listeners attached to them
        // below cannot be reached from this screen.
        layout5.setVisibility(View.GONE);
        layout6.setVisibility(View.GONE);


        TextView firstHeading = findViewById(R.id.chapter_1_title);
        TextView secondHeading = findViewById(R.id.chapter_2_title);
        TextView thirdHeading = findViewById(R.id.chapter_3_title);
        TextView forthHeading = findViewById(R.id.chapter_4_title);
        TextView fifthHeading = findViewById(R.id.chapter_5_title);
        TextView sixthHeading = findViewById(R.id.chapter_6_title);

        firstHeading.setTextColor(textColor);
        secondHeading.setTextColor(textColor);
        thirdHeading.setTextColor(textColor);
        forthHeading.setTextColor(textColor);
        fifthHeading.setTextColor(textColor);
        sixthHeading.setTextColor(textColor);


        // Only the first three cards have description views that get themed here.
        TextView firstDes = findViewById(R.id.chapter_1_text);
        TextView secondDes = findViewById(R.id.chapter_2_text);
        TextView thirdDes = findViewById(R.id.chapter_3_text);


        firstDes.setTextColor(textColor);
        secondDes.setTextColor(textColor);
        thirdDes.setTextColor(textColor);


        // This may show a dialog or call finish(), but finish() does not return early, so the
        // listeners and banner below are still set up either way.
        downloadDataBase();

        layout1.setOnClickListener(view -> {
            // Only the first chapter gets a "chapter" extra; every launch passes "chapter_name",
            // empty except for the fourth card.
            startActivityForResult(new Intent(LearnQuranActivity.this, HorofActivity.class)
                    .putExtra("chapter", "ch_10")
                    .putExtra("chapter_name", ""), INTENT_BACK_PRESSED_AD);
        });

        layout2.setOnClickListener(view -> {
            startActivityForResult(new Intent(LearnQuranActivity.this, SecondChapter.class)
                    .putExtra("chapter_name", ""), INTENT_BACK_PRESSED_AD);
        });
        layout3.setOnClickListener(view -> {
            startActivityForResult(new Intent(LearnQuranActivity.this, ThirdChapterActivity.class)
                    .putExtra("chapter_name", ""), INTENT_BACK_PRESSED_AD);
        });

        layout4.setOnClickListener(view -> {
            startActivityForResult(new Intent(LearnQuranActivity.this, OnushilonPart.class)
                    .putExtra("chapter_name", "BIBIDH"), INTENT_BACK_PRESSED_AD);
        });

        layout5.setOnClickListener(view -> {
            startYoutubeClassActivity();
        });
        layout6.setOnClickListener(view -> {

            startActivityForResult(new Intent(LearnQuranActivity.this, PorichitiActivity.class), INTENT_BACK_PRESSED_AD);

        });

        Utils.showBannerAd(this);

    }

    private void startYoutubeClassActivity() {
        // Opens the playlist in the app's web view only when a network is available; otherwise it
        // shows the localized check-internet toast and stays on this screen.
        if (NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            String url = "https://www.youtube.com/watch?v=RdLZ1vuMsX0&list=PL5aJ5qebhJmZXVcWd4koiH5FXIrEdnHC8";
            KotlinUtils.Companion.goToWebView(activity, "", url, false, true,
                    false, false);
        } else {
            Utils.showToast(activity, Constants.localizedString.getCheckInternet(), Toast.LENGTH_LONG);
        }

    }

    /**
     * Checks for the content again, because the user may reach this only after the confirm dialog.
     * If the device is offline, it shows a toast and closes the activity. The progress dialog is
     * built here but only shown once the downloader reports startDownload.
     */
    private void download() {
        if (!isMakhrajExists()) {
            if (NetworkUtilsKotlin.isNetworkAvailable(LearnQuranActivity.this)) {

                DownloadProgressBar builder = new DownloadProgressBar.Builder(this)
                        .setCloseListener(() -> {
                            if (downloader != null) {
                                downloader.cancelDownload();
                            }
                            Utils.showToast(LearnQuranActivity.this, "Download Canceled", Toast.LENGTH_SHORT);
                            finish();
                        })
                        .build();

                 // Unpacks into the Makhraj root directory under the name "audio-image", fetched
                 // from the base URL that the core module provides.
                 downloader = new ZipDataDownloader(com.melvolio.makhraj.utils.Constants.ROOT_DIRECTORY_MAKHRAJ, "audio-image",
                        KotlinApiUrlsKt.getMakhrajFileBaseUrl(), new CoreOnProgressListenerFile() {
                    @Override
                    public void startDownload() {
                        builder.show();
                        builder.setLayoutConnectingVisibility(View.GONE);
                        builder.setLayoutDownloadingVisibility(View.VISIBLE);
                    }

                    @Override
                    public void downloadProgress(int progress, double size) {
                        builder.updateProgress(progress);
                        // The size arrives in bytes and is converted by size(). For example, size
                        // 5,242,880 and progress 40 give prog "2.00" and max "5.00", so the text
                        // reads "( 2.00 / 5.00 ) MB". String.format uses the default locale, so
                        // the decimal separator can differ before the digits are localized.
                        String prog = String.format("%.02f", size(size) * progress / 100);
                        String max = String.format("%.02f", size(size));

                        String mbText = "( " + prog + " / " + max + " ) MB";
                        mbText = com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(mbText, Constants.localizedString);

                        builder.setOutOfMbText(mbText);
                        builder.setOutOfText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(progress + "/100", Constants.localizedString));
                    }

                    @Override
                    public void downloadSuccess() {
                    }

                    @Override
                    public void downloadError(String message) {
                        Utils.showToast(activity, "Download Error", Toast.LENGTH_SHORT);
                        // A user cancel still shows the toast and finishes, but it skips the error
                        // log; every other message is reported through ErrorLogHandler.
                        if(!message.equals("User Cancel Download"))
                            new ErrorLogHandler(LearnQuranActivity.this, "Dua",
                                    "error when downloading dua ", message);
                        builder.cancel();
                        finish();
                    }

                    @Override
                    public void unZipStart() {
                    }

                    @Override
                    public void unZipError(String message) {
                        builder.cancel();
                        Utils.showToast(activity, "UnZip Error: " + message, Toast.LENGTH_SHORT);
                        finish();
                    }

                    @Override
                    public void unZipSuccess() {
                        Utils.showToast(activity, "Downloaded", Toast.LENGTH_SHORT);
                        builder.dismiss();
                    }
                });

                downloader.startDownload();
            } else {
                Utils.showToast(this, Constants.localizedString.getCheckInternet(), Toast.LENGTH_LONG);
                finish();
            }
        }
    }

    /**
     * Does nothing when the content exists. When the device is offline, it shows a toast and
     * finishes. Otherwise it shows a confirm dialog whose Cancel closes the activity and whose
     * Download starts download().
     */
    private void downloadDataBase() {
        if (!isMakhrajExists()) {
            if (NetworkUtilsKotlin.isNetworkAvailable(LearnQuranActivity.this)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                // Set on the builder before create(), so back presses and outside taps cannot
                // dismiss the dialog; the user must pick one of the two buttons.
                alertDialogBuilder.setCancelable(false);
                AlertDialog alertDialog = alertDialogBuilder.create();

                LayoutInflater inflater = LayoutInflater.from(this);
                // Inflated with a null parent because the AlertDialog supplies its own container
                // when setView is called.
                View dialogView = inflater.inflate(R.layout.dialog_yes_no, null);
                // The header uses the background colour, while the title and message use
                // textColor, the bold background-title colour from loadTheme.
                dialogView.findViewById(R.id.layoutDialogHeader).setBackgroundColor(getColorModel().getBackgroundColorInt());
                AppCompatTextView title = dialogView.findViewById(R.id.tvTitle);
                AppCompatTextView details = dialogView.findViewById(R.id.tvMessage);
                title.setTextColor(textColor);
                details.setTextColor(textColor);

                title.setText(Constants.localizedString.getMLearnQuran());
                details.setText(Constants.localizedString.getDownload_message());
                AppCompatTextView cancel = dialogView.findViewById(R.id.tvCancel);
                AppCompatTextView ok = dialogView.findViewById(R.id.tvOk);

                cancel.setText(Constants.localizedString.getCancel());
                ok.setText(Constants.localizedString.getDownload());

                alertDialog.setView(dialogView);
                alertDialog.show();

                cancel.setOnClickListener(v -> {
                    alertDialog.dismiss();
                    finish();
                });

                ok.setOnClickListener(v -> {
                    // The dialog is dismissed before the download begins, so only the progress
                    // dialog is on screen.
                    alertDialog.dismiss();
                    download();
                });

            } else {
                Toast.makeText(this, Constants.localizedString.getCheckInternet(), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name on every resume, including returns from the chapter screens.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.setCurrentScreen(activity, "Makhraj", null);

    }


    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setBackgroundColor(toolbarColor);
        // Must come before getSupportActionBar(), which returns the action bar this toolbar now
        // backs.
        setSupportActionBar(toolbar);


        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            // The back arrow is tinted through the colour model; if no drawable comes back, the
            // default up indicator stays.
            Drawable drawable = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel());
            if (drawable != null) {
                actionBar.setHomeAsUpIndicator(drawable);
            }
        }

        // This tvTitle is looked up in the activity layout, unlike the dialog's tvTitle, which is
        // found inside dialogView.
        TextView title = findViewById(R.id.tvTitle);
        title.setTextColor(toolbarTitleColor);
        title.setText(R.string.quran_shikkha);

        // The toolbar's up arrow goes through onBackPressed, so it behaves exactly like the system
        // back button.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private DrawableUtils getDrawableUtils() {
        // Created on first use and reused afterwards; getColorUtils below follows the same
        // pattern.
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }

    // The downloaded audio and image sets are considered present when their last files exist
    public static boolean isMakhrajExists() {
        // Static, so it needs no instance. It only checks these two files: if either one is
        // missing, the content counts as absent and both downloadDataBase and download act again.
        File directoryAudio = new File(com.melvolio.makhraj.utils.Constants.DIRECTORY_MAKHRAJ_AUDIO, "zaay.mp3");
        File directoryImage = new File(com.melvolio.makhraj.utils.Constants.DIRECTORY_MAKHRAJ_IMAGE, "zaay.png");

        return directoryAudio.exists() && directoryImage.exists();

    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    private ColorModel getColorModel() {

        // Built once from ColorUtils on first call; loadTheme, initToolbar and the dialog header
        // all share this one instance.
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }

    private void loadTheme() {

        StatusNavigation statusNavigation = new StatusNavigation(this);
        // Passing null for both arguments leaves the choice of status and navigation bar colours
        // to StatusNavigation.
        statusNavigation.setStatusNavigationColor(null, null);
        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(), getColorUtils());

        // These four colours are copied into fields so that onCreate and the dialog can use them
        // without going back to the model.
        toolbarColor = getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();
        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor = getColorModel().getBackgroundTitleColorBoldInt();
    }

    // Bytes to megabytes
    public double size(double size) {
        // Divides by 1,048,576, so 1,572,864 bytes gives 1.5 and 5,242,880 bytes gives 5.0.
        return size / (1024.0 * 1024.0);
    }

}
