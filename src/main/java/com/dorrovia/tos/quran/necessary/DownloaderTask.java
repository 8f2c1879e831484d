/*
 * Downloads one file in the background while a horizontal progress dialog shows the percentage.
 * onPreExecute shows the dialog, and doInBackground fetches the file named by the static
 * Constants.fileName and fileUrl through downloadFile, which publishes each percentage as a string
 * for onProgressUpdate. When the run completes, onPostExecute dismisses the dialog and either
 * sends an empty message 0 to the handler on success or shows an error toast. If the task is
 * cancelled, onCancelled runs instead and deletes the file. Success passes from the worker thread
 * to onPostExecute through the isDownloadSucceeded field, and the static Constants fields must be
 * set before execute.
 */
package com.dorrovia.tos.quran.necessary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.dorrovia.utils.counter.CounterAction;
import com.melvolio.core_module.localization.Constants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderTask extends AsyncTask<String, String, String> {
    /**
     * Content-Length from the server in bytes; -1 when the server does not send one.
     */
    private long lengthOfFile;
    private long completed;
    private ProgressDialog mProDialog;
    private String message;
    private Handler handler;
    private String suraName;
    private String reciterFolder;
    private final String TAG = "LogoQuiz";
    /**
     * Set only on a complete download; read by downloadFile's cleanup and by onPostExecute.
     */
    private boolean isDownloadSucceeded = false;
    private boolean isCanceled = false;
    private Context mContext;

    /**
     * The handler must be non-null, as a successful run sends it message 0.
     */
    public DownloaderTask(Context context, String foldername, String message, String suraName, Handler handler) {
        mContext = context;
        this.handler = handler;
        this.message = message;
        this.reciterFolder = foldername;
        this.suraName = suraName;

        Log.v("today7", "SURA NAME: " + suraName);
    }

    private String zipFileName;

    @Override protected void onPreExecute() {
        mProDialog = Utils.getProgressDialogBar(mContext);
        if (suraName != null) {
            mProDialog.setTitle(suraName + " " + Constants.localizedString.getDownloading());
        } else {
            mProDialog.setTitle(Constants.localizedString.getDownloading());
        }
        mProDialog.setMessage(message);
        mProDialog.setIndeterminate(false);
        mProDialog.setCanceledOnTouchOutside(false);
        // Touches outside cannot dismiss the dialog, but the back key can. That cancels the task
        // with interruption, which ends the read loop through isCancelled.
        mProDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            /**
             * This method will be invoked when the dialog is canceled.
             *
             * @param dialog The dialog that was canceled will be passed into the
             * method.
             */
            @Override public void onCancel(DialogInterface dialog) {
                cancel(true);
            }
        });
        // The bar runs from 0 to 100, matching the percentages published by downloadFile.
        mProDialog.setMax(100);
        mProDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProDialog.show();
    }

    @Override protected String doInBackground(String... params) {

        if (!isCanceled) {
            System.out.println("json file calling");
            try {
                // execute needs at least two strings. With fewer, this line throws, the catch
                // swallows it and no download runs, so onPostExecute shows the error toast.
                Log.i("TEST", "URL: " +params[1]+params[0]);
                zipFileName = params[0];
                // The file name and URL come from static Constants fields, not from params.
                downloadFile(com.dorrovia.tos.common.Constants.fileName,
                        com.dorrovia.tos.common.Constants.fileUrl, mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("json file cancelled");
        }

        // The result is always null; the outcome travels through isDownloadSucceeded instead.
        return null;
    }

    @Override protected void onProgressUpdate(String... progress) {
        Log.i("DREG", "Percentage: " + progress[0]);
        mProDialog.setProgress(Integer.parseInt(progress[0]));
    }

    /**
     * AsyncTask calls this only when the task was not cancelled.
     */
    @Override protected void onPostExecute(String unused) {
        System.out.println("json onpost execute");
        mProDialog.dismiss();
        if (isDownloadSucceeded) {
            handler.sendEmptyMessage(0);
        } else {
            Toast.makeText(mContext, "Error in downloading", Toast.LENGTH_SHORT).show();
        }
    }

    @Override protected void onCancelled(String unused) {
        System.out.println("json cancel called ");
        isCanceled = true;
        System.out.println("json cancel on oncancel execute ");
        // The path is resolved through Downloader.getFile with the flag true, and only a regular
        // file is deleted.
        File getFileName = Downloader.getFile(com.dorrovia.tos.common.Constants.folderName,
                com.dorrovia.tos.common.Constants.fileName, true);
        if (getFileName.exists() && getFileName.isFile()) {
            System.out.println("json file exists and is file  ");
            boolean delete = getFileName.delete();
            System.out.println("json file delete value " + delete);
        }
        super.onCancelled(unused);
    }


    /**
     * Skips the request when the file already exists, so an incomplete file must be deleted for a
     * later retry to work.
     */
    public void downloadFile(String fileName, String url, Context context) throws Exception {

        File getFileName = getFile(fileName, context);

        if (!getFileName.exists()) {

            CounterAction counterAction = new CounterAction(context);
            counterAction.reciter(true);


            try {

                URL zipUrl = new URL(com.melvolio.core_module.network.BackendHost.url(url));
                HttpURLConnection urlConnection = (HttpURLConnection) zipUrl.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                // When no length is sent this is -1, so the equality check below never holds and
                // the download counts as failed.
                lengthOfFile = urlConnection.getContentLength();
                Log.i("DREG", "File length: " + lengthOfFile);

                if (urlConnection.getResponseCode() == 200) {
                    InputStream input = new BufferedInputStream(zipUrl.openStream(), 1024 * 10);
                    OutputStream output = new FileOutputStream(getFileName);

                    byte data[] = new byte[1024];

                    long downloaded = 0;
                    int count;
                    while (!isCancelled() && (count = input.read(data)) != -1) {
                        downloaded += count;
                        // Multiplying before dividing keeps integer precision: with lengthOfFile
                        // 2048, reading 1024 bytes gives 1024 * 100 / 2048 = 50, published as
                        // "50".
                        publishProgress("" + (int) ((downloaded * 100) / lengthOfFile));
                        output.write(data, 0, count);
                    }
                    Log.i("TEST", "Length Of File: " + lengthOfFile + "\nTotal Downloaded: " + downloaded);
                    // A short read (or a cancel, which ends the loop) fails the download, and its
                    // partial file is deleted below, as the exists check above would skip it.
                    if (lengthOfFile == downloaded) {
                        isDownloadSucceeded = true;
                        Log.i("TEST", "Download Succeeded.");
                    }
                    output.flush();
                    output.close();
                    input.close();
                    urlConnection.disconnect();
                } else {
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Also covers non-200 responses and exceptions, where the flag stays false.
            if (!isDownloadSucceeded) {
                getFileName.delete();
            }

        }
    }


    /**
     * Puts the file in a folder named by the static Constants.folderName under
     * SURA_WITH_TRANSLATION_DIR, creating that folder if absent; returns null if anything throws.
     */
    public final File getFile(String fileName, Context context) {

        try {
            File createFolder = new File(com.dorrovia.tos.common.Constants.SURA_WITH_TRANSLATION_DIR,
                    com.dorrovia.tos.common.Constants.folderName + "/");
            if (!createFolder.exists()) {
                createFolder.mkdirs();
            }
            return new File(createFolder, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Integer division into kilobytes: 5000 bytes gives 4.
     */
    public long getTotalLength() {
        return lengthOfFile / 1024;
    }

    public long getCompletedLength() {
        return completed / 1024;
    }

    public long getCompletedPercentage() {
        // The check avoids dividing by zero and also covers the -1 unknown length.
        if (lengthOfFile > 0) {
            return (completed * 100) / lengthOfFile;
        } else {
            Log.i("DREG", "Total is Zero");
            return 0;
        }
    }


}
