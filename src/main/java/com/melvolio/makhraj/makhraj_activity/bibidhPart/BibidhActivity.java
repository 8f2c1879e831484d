/*
 * Shows two themed cards that lead either straight to OnushilonPart or, after a storage permission
 * check, to the KaidaActivity page reader. For the reader it first checks whether the page images
 * are already on disk, judged by the size of the Kaida folder. If they are not, it downloads and
 * unzips a "kaidah-new" archive with ZipDataDownloader while a DownloadProgressBar dialog shows
 * progress. Only a successful unzip opens the reader. The permission answer comes back through
 * either onRequestPermissionsResult or onActivityResult, and both routes end in
 * setPermissionsRequest.
 */
package com.melvolio.makhraj.makhraj_activity.bibidhPart;

import static com.melvolio.core_module.localization.Constants.localizedString;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvolio.R;
import com.melvolio.common.ErrorLogHandler;
import com.melvolio.core_module.KotlinApiUrlsKt;
import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.core_module.activity_lib.AppCompatActivityLib;
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar;
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader;
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.StatusNavigation;
import com.utils.Constants;
import com.dorrovia.utils.NetworkUtilsKotlin;
import com.utils.Permissions;
import com.utils.Utils;

import java.io.File;

public class BibidhActivity extends AppCompatActivityLib implements View.OnClickListener {
    private CardView btnForOnushilon;
    private CardView btnForKaida;
    private Activity activity;
    /**
     * Kept as a field so the dialog's close listener can cancel the running download; it stays
     * null until the first download starts, hence the null check there.
     */
    private ZipDataDownloader downloader;
    /**
     * Request code for both launched activities; setPermissionsRequest ignores it because it
     * differs from KAIDA_REQUEST_CODE (210).
     */
    private int INTENT_BACK_PRESSED_AD = 434;
    private int KAIDA_REQUEST_CODE = 210;
    private Toolbar tootbar ;
    private TextView title ;
    private TextView onuTxt ;
    private TextView kaidaTxt ;

    private int toolbarColor;
    private int toolbarTitleColor;
    private int backgroundColor;
    private int textColor;
    private int iconColor;
    private ColorUtils colorUtils;
    private ColorModel colorModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_bibidh);

        activity = this;

        // Must run before the views are colored below, since it fills the color fields they read.
        loadTheme();

        btnForOnushilon = findViewById(R.id.btnForOnushilon);
        btnForKaida = findViewById(R.id.btnForKaida);

        tootbar = findViewById(R.id.app_bar);
        title = findViewById(R.id.tvTitle);
        onuTxt = findViewById(R.id.txtForOnushilon);
        kaidaTxt = findViewById(R.id.txtForKaida);

        title.setText("কুরআন শিক্ষা");

        btnForOnushilon.setCardBackgroundColor(backgroundColor);
        btnForKaida.setCardBackgroundColor(backgroundColor);
        tootbar.setBackgroundColor(toolbarColor);
        title.setTextColor(toolbarTitleColor);



        onuTxt.setTextColor(textColor);
        kaidaTxt.setTextColor(textColor);

        findViewById(R.id.root_layout).setBackgroundColor(backgroundColor);



        btnForOnushilon.setOnClickListener(this);
        btnForKaida.setOnClickListener(this);
        Utils.showBannerAd(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnForOnushilon:
                startActivityForResult(new Intent(this, OnushilonPart.class), INTENT_BACK_PRESSED_AD);
                break;
            case R.id.btnForKaida:
                // When storage is already granted the reader opens at once; otherwise the answer
                // arrives later under KAIDA_REQUEST_CODE and is handled by setPermissionsRequest.
                if (com.utils.Permissions.checkPermissions(activity, null, com.utils.Constants.STORAGE_PERMISSIONS, KAIDA_REQUEST_CODE)) {
                    openKaidaActivity();
                }
                break;
        }


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        setPermissionsRequest(requestCode);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        setPermissionsRequest(requestCode);
    }
    /**
     * Opens the reader when all storage permissions are now granted, and otherwise shows a long
     * snackbar anchored to the Kaida card that explains why storage is needed.
     */
    private void setPermissionsRequest(int requestCode) {
        if (requestCode == KAIDA_REQUEST_CODE) {
            if (com.utils.Permissions.isAllPermissionsGranted(activity, com.utils.Constants.STORAGE_PERMISSIONS)) {
                openKaidaActivity();
            } else {
                Permissions.setSnackbarPermission(activity, null, findViewById(R.id.btnForKaida),
                        Snackbar.LENGTH_LONG, getResources().getString(R.string.storage_permission_kaida), requestCode);
            }
        }
    }
    private void openKaidaActivity() {
        // Removes any leftover archive file in the Kaida folder before that folder's size is
        // measured.
        File zipFile = new File(com.melvolio.makhraj.utils.Constants.DIRECTORY_MAKHRAJ_KAIDA + "kaidah-new" + ".zip");
        if (zipFile.exists()) {
            zipFile.delete();
        }

        // Kaida pages are considered already present once the folder exceeds 10 MB
        File file = new File(com.melvolio.makhraj.utils.Constants.DIRECTORY_MAKHRAJ_KAIDA);
        // The threshold is 1024 × 1024 × 10 = 10,485,760 bytes. A folder holding 12 MB of pages
        // skips the download, while a missing folder or one holding 4 MB triggers it.
        if (file.isDirectory() && com.melvolio.makhraj.utils.Utils.getFolderSize(file) > 1024 * 1024 * 10) {
            startKaidaActivity();
        } else {
            if (NetworkUtilsKotlin.isNetworkAvailable(this)) {
                // The dialog is built here but only shown once the downloader reports that the
                // download has started.
                DownloadProgressBar builder = new DownloadProgressBar.Builder(this)
                        .setCloseListener(() -> {
                            if (downloader != null)
                                downloader.cancelDownload();
                            // This toast appears even when no download was created yet, because
                            // the cancel call is guarded only by the null check.
                            Utils.showToast(BibidhActivity.this, "Download Canceled", Toast.LENGTH_SHORT);

                        })
                        .build();

                // Downloads the "kaidah-new" archive from the Makhraj base URL into the Makhraj
                // root directory; the callbacks below drive the dialog and decide when the reader
                // opens.
                downloader = new ZipDataDownloader(com.melvolio.makhraj.utils.Constants.ROOT_DIRECTORY_MAKHRAJ, "kaidah-new",
                        KotlinApiUrlsKt.getMakhrajFileBaseUrl(),
                        new CoreOnProgressListenerFile() {
                            @Override
                            public void startDownload() {
                                builder.show();
                                builder.setLayoutConnectingVisibility(View.GONE);
                                builder.setLayoutDownloadingVisibility(View.VISIBLE);
                            }

                            @Override
                            public void downloadProgress(int progress, double fileSize) {
                                builder.updateProgress(progress);
                                // Converts the total to MB and scales it by the percentage. For
                                // 5,242,880 bytes at progress 40, size() gives 5.0, so the text
                                // reads "( 2.00 / 5.00 ) MB", and getLocalizedNumber then renders
                                // the digits for the current locale.
                                String size = String.format("%.02f", (size(fileSize) * progress / 100));
                                String fullSize = String.format("%.02f", size(fileSize));
                                builder.setOutOfMbText(
                                        com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber("( " + size + " / " +
                                                        fullSize + " ) MB",
                                                localizedString));
                                builder.setOutOfText(
                                        com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(progress + "/100",
                                                localizedString));
                            }

                            @Override
                            public void downloadError(String error) {
                                Utils.showToast(BibidhActivity.this, "Download Error", Toast.LENGTH_SHORT);
                                // Clears the partial archive from the root download folder so a
                                // later attempt starts fresh.
                                File zipFile = new File(com.melvolio.makhraj.utils.Constants.ROOT_DIRECTORY_MAKHRAJ + "kaidah-new" + ".zip");
                                if (zipFile.exists()) {
                                    zipFile.delete();
                                }
                                // A cancel reported with this exact message is not logged as an
                                // error, while any other message is sent to ErrorLogHandler.
                                if (!error.equals("User Cancel Download")) {
                                    new ErrorLogHandler(BibidhActivity.this, "Dua", "error when downloading dua ", error);
                                }
                                builder.cancel();
                            }

                            @Override
                            public void downloadSuccess() {

                            }

                            @Override
                            public void unZipStart() {

                            }

                            @Override
                            public void unZipError(String error) {
                                Utils.showToast(activity, "UnZip Error: " + error, Toast.LENGTH_SHORT);
                                builder.cancel();
                            }

                            @Override
                            public void unZipSuccess() {
                                // Closes the dialog before launching the reader, so the reader
                                // opens only after extraction has succeeded.
                                builder.cancel();
                                startKaidaActivity();
                            }
                        });

                downloader.startDownload();
            } else {
                Utils.showToast(BibidhActivity.this, localizedString.getCheckInternet(), Toast.LENGTH_LONG);
            }
        }
    }

    void startKaidaActivity() {
        // Opens the reader under the 434 request code, which setPermissionsRequest ignores.
        startActivityForResult(new Intent(this, KaidaActivity.class), INTENT_BACK_PRESSED_AD);
    }

    protected void onResume() {
        super.onResume();
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity,"Makhraj",null);
    }
    /**
     * Lazily creates one ColorUtils and reuses it for this activity.
     */
    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }
    /**
     * Builds the color model once from the current theme; loadTheme reads all its colors from this
     * single instance.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(this);
        }
        return colorModel;
    }
    /**
     * Applies the status and navigation bar colors and the overlap fix, then caches the theme
     * colors used in onCreate.
     */
    private void loadTheme(){
        new StatusNavigation(this).setStatusNavigationColor(null, null);
        KotlinHelperKt.fixContentOverlappingIssue(activity, getColorModel(),getColorUtils());

        toolbarColor =  getColorModel().getToolbarColorInt();
        toolbarTitleColor = getColorModel().getToolbarTitleColorInt();

        backgroundColor = getColorModel().getBackgroundColorInt();
        textColor =  getColorModel().getBackgroundTitleColorBoldInt();;
        iconColor = getColorModel().getBackgroundColorfulTitleColorInt();;
    }
    /**
     * Converts bytes to mebibytes; for example, 1,048,576 gives 1.0.
     */
    public double size(double bytes) {
        return bytes / (1024.0 * 1024.0);
    }



}
