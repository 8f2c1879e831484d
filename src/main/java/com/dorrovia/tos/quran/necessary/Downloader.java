/*
 * Downloads one file over HTTP into app storage, skipping the request when the target already
 * exists, and holds the whole body in memory before writing it in one call. getFile picks and
 * prepares the target folder: the per-language translation folder when the flag is true, otherwise
 * the reciter folder, adding a .nomedia marker in either case. On any failure, downloadFile logs
 * the error and posts a toast plus callbacks to the listeners set through the two setters, so
 * those setters must be called before downloadFile for the callbacks to fire. It also reads and
 * clears static flags in the common Constants class.
 */
package com.dorrovia.tos.quran.necessary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dorrovia.tos.common.Constants;
import com.dorrovia.tos.common.ErrorLogHandler;
import com.dorrovia.tos.quran.PlayIconChangeInterface;
import com.dorrovia.tos.quran.PlayViewInterface;
import com.dorrovia.utils.counter.CounterAction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    private static final String TAG = "Downloader";

    /**
     * Runs the request on the calling thread. Network and write errors are handled inside. Only
     * errors before the try reach the caller, such as a NullPointerException when getFile returns
     * null for a null name or a failed folder set-up.
     */
    public void downloadFile(String folderName, String fileName, String fileUrl, Context context, boolean isReciterNeedToDownload) throws Exception {

        File getFileName = getFile(folderName, fileName, isReciterNeedToDownload);
        Log.e(TAG, "Downloader: downloadFile");
        // An existing file is never downloaded again, so a failed write removes its partial file.
        if (!getFileName.exists()) {

            CounterAction counterAction = new CounterAction(context);
            // Called before the request, so it runs even when the download then fails.
            counterAction.reciter(false);

            try {
                URL url = new URL(com.melvolio.core_module.network.BackendHost.url(fileUrl));
                Log.e(TAG, "downloadFile: url" + url);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Only connecting is bounded, to 5 seconds; reads use the connection's default
                // timeout.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();

                // Any other status, redirects included, just disconnects: no file is written and
                // the user sees no message.
                if (urlConnection.getResponseCode() == 200) {
                    InputStream in = urlConnection.getInputStream();
                    ByteArrayOutputStream bo = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = in.read(buffer)) != -1) {
                        if (len > 0) {
                            bo.write(buffer, 0, len);
                        }
                    }

                    byte[] response = bo.toByteArray();
                    bo.close();

                    if (response != null) {
                        try {
                            // An empty body writes nothing, so no file exists and the next call
                            // downloads again.
                            if (response.length > 0) {
                                FileOutputStream fos = new FileOutputStream(getFileName);
                                fos.write(response);
                                fos.close();
                            }
                        } catch (Exception e) {
                            // A write failure removes the partial file and is passed to the outer
                            // handler, which shows the user message.
                            e.printStackTrace();
                            getFileName.delete();
                            throw e;
                        }
                    }
                    in.close();
                    urlConnection.disconnect();
                } else {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                new ErrorLogHandler(context, "Quran(q.necessary)", "downloadFile", e.getMessage());
                Log.e(TAG, "downloadFile: " + e.getMessage());
                ((Activity) context).runOnUiThread(() -> {
                    // The flag is reset before the refresh, so each setting of the flag yields one
                    // verses-list refresh.
                    if (com.dorrovia.tos.common.Constants.FROM_VERSES_LIST_ACTIVITY_2) {
                        com.dorrovia.tos.common.Constants.FROM_VERSES_LIST_ACTIVITY_2 = false;
                        try {
                            if (playViewInterface != null) {
                                playViewInterface.onDataSetChanged();
                            }
                        } catch (Exception ex) {
                            //ignore
                        }
                    }
                    Toast.makeText(context, "Server Not Responding.\nTry Later", Toast.LENGTH_LONG).show();
                    if (playIconChangeInterface != null) {
                        String localizedString;
                        try {
                            // If the localized lookup throws, the play icon listener still gets a
                            // label: the fixed built-in string below.
                            localizedString = com.melvolio.core_module.localization.Constants.localizedString.getPlayVerseByVerse();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            localizedString = "\u09a7\u09be\u09b0\u09be\u09ac\u09be\u09b9\u09bf\u0995\u09ad\u09be\u09ac\u09c7 \u0986\u09df\u09be\u09a4 \u09aa\u09cd\u09b2\u09c7 \u0995\u09b0\u09c1\u09a8";
                        }
                        playIconChangeInterface.onDataSetChanged(localizedString);
                    }
                });

            }

            // Reached after both success and failure, but only when the file did not already
            // exist; it just clears the flag.
            if (com.dorrovia.tos.common.Constants.IS_AYAT_API_WILL_BE_CALL) {
                Log.e(TAG, "downloadFile: Ayat Api Calling");
                com.dorrovia.tos.common.Constants.IS_AYAT_API_WILL_BE_CALL = false;
            }
        }
    }

    /**
     * Optional listeners; a null field means the failure path skips that callback.
     */
    private PlayIconChangeInterface playIconChangeInterface;
    private PlayViewInterface playViewInterface;

    public void setPlayIconChangeInterface(PlayIconChangeInterface playIconChangeInterface) {
        this.playIconChangeInterface = playIconChangeInterface;
    }

    public void setPlayViewInterface(PlayViewInterface playViewInterface) {
        this.playViewInterface = playViewInterface;
    }

    /**
     * Static, so DownloaderTask also uses it to find the file it deletes on cancel. With the flag
     * true, the file lies in SURA_WITH_TRANSLATION_DIR plus the language code and keeps its plain
     * name. With the flag false, the file lies in RECITER_FOLDER under folder and fileName joined
     * with no separator, so folder "x" and name "y.mp3" give "xy.mp3".
     */
    public static final File getFile(String folder, String fileName, boolean isReciterNeedToDownload) {
        try {
            File createFolder = null;
            if (isReciterNeedToDownload) {
                createFolder = new File(Constants.SURA_WITH_TRANSLATION_DIR
                        + com.melvolio.core_module.localization.Constants.LANGUAGE_CODE + "/");
                Log.v("today6", "file create hoy 1");
            } else {
                createFolder = new File(com.dorrovia.tos.common.Constants.RECITER_FOLDER);

            }
            if (!createFolder.exists()) {
                createFolder.mkdirs();
            } else {
                Log.v("today", "file to exist e kore na");
            }
            // An empty .nomedia file tells Android's media scanner to skip the folder; it is
            // created once and then kept.
            File file = new File(createFolder.getAbsolutePath() + "/.nomedia");


            if (!file.exists()) {
                File file2 = new File(file.getParent());
                file2.mkdirs();
                Log.v("today", "nomedia create hoise");
                file.createNewFile();
            }

            // A null name still creates the folder and marker but yields null.
            if (fileName != null) {
                if (isReciterNeedToDownload) {
                    return new File(createFolder, fileName);
                } else {
                    return new File(createFolder, folder + fileName);
                }


            } else {
                return null;
            }
        } catch (Exception e) {
            Log.v("today", "" + e.getMessage());
            e.printStackTrace();
            return null;
        }


    }
}
