/*
 * Downloads one file on a background thread while a horizontal progress dialog shows the percent
 * done. When it finishes, it sends message 0 to the given Handler on success or shows a toast on
 * failure. The path and URL come from the shared Constants.fileName and Constants.fileUrl, which
 * must be set before execute. Cancelling the dialog cancels the task, and onCancelled then deletes
 * the file at Constants.fileName. AsyncTask runs onPreExecute, doInBackground and then
 * onPostExecute or onCancelled, in that order.
 */
package com.dorrovia.tos.hafizi_quran.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Progress values are whole percentages carried as text, and the result passed on is always null.
 */
public class DownloaderTask extends AsyncTask<String, String, String> {

    private Context mContext;
    private ProgressDialog mProDialog;
    private Handler handler;
    private String zipFileName;
    /**
     * Stays false unless downloadFile reads a complete body. An already existing target is skipped
     * without setting it, so that case also ends in the error toast.
     */
    private boolean isDownloadSucceeded = false;
    /**
     * Set in onCancelled, which AsyncTask calls on the main thread after doInBackground has
     * returned.
     */
    private boolean isCanceled = false;
    public final File ROOT = Environment.getExternalStorageDirectory();
    /**
     * lengthOfFile holds the server's Content-Length, or -1 when none is sent.
     */
    private long completed, lengthOfFile;
    private String message;
    private final String TAG = "LogoQuiz";
    private String reciterFolder;
    private String suraName;

    /**
     * Only stores the arguments; the dialog is built later in onPreExecute on the main thread.
     */
    public DownloaderTask(Context context, String reciterFolder, String message, String suraName, Handler handler) {
        mContext = context;
        this.handler = handler;
        this.message = message;
        this.reciterFolder = reciterFolder;
        this.suraName = suraName;
        Log.v("today7","SURA NAME: "+suraName);
    }

    @Override
    protected void onPreExecute() {
        // Built here because onPreExecute runs on the main thread before the background work
        // starts. The title puts the sura name before the localized download word when a name is
        // given.
        mProDialog = Utils.getProgressDialogBar(mContext);
        if (suraName != null) {
            mProDialog.setTitle(suraName + " " + com.melvolio.core_module.localization.Constants.localizedString.getDownload());
        } else {
            mProDialog.setTitle(com.melvolio.core_module.localization.Constants.localizedString.getDownload());
        }

        mProDialog.setMessage(this.message);
        mProDialog.setIndeterminate(false);
        mProDialog.setCanceledOnTouchOutside(false);
        // A back-button cancel calls cancel(true), which sends the finish to onCancelled instead
        // of onPostExecute. Touches outside the dialog do not cancel it.
        mProDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                cancel(true);
            }
        });
        // downloadFile publishes percentages, so the bar maximum is 100.
        mProDialog.setMax(100);
        mProDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProDialog.show();

    }

    @Override
    protected String doInBackground(String... params) {
        if (!isCanceled) {
            System.out.println("json file calling");
            try {
                // params[0] is only stored; the download itself uses Constants.fileName, a full
                // writable path, and Constants.fileUrl.
                zipFileName = params[0];
                Log.e("TEST", "File :" + Constants.fileName + "   URL : " + Constants.fileUrl);
                downloadFile(Constants.fileName, Constants.fileUrl, mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            System.out.println("json file cancelled");
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        Log.i("DREG", "Percentage: " + progress[0]);
        // progress[0] is integer text such as "37"; parseInt throws on anything else.
        mProDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(String result) {
        mProDialog.dismiss();

        if (isDownloadSucceeded) {
            handler.sendEmptyMessage(0);
        } else {
            Utils.showToast("Error in downloading", mContext);
        }

    }

    @Override
    protected void onCancelled(String s) {
        System.out.println("json cancel called ");

        // Removes whatever was written so far, so a half-downloaded file is not later taken as
        // complete by the existence check in downloadFile.
        isCanceled = true;
        System.out.println("json cancel on oncancel execute ");
        try {
            // Uses the same full path that downloadFile writes to, both to check existence and
            // to delete.
            File file = new File(Constants.fileName);
            if (file.exists() && file.isFile()) {
                System.out.println("json file exists and is file  ");
                boolean isdelete = file.delete();
                System.out.println("json file delete value " + isdelete);
            }
        } catch (Exception e) {

        }


        super.onCancelled(s);
    }

    /**
     * fileName is used as a path exactly as given. An existing file is left alone and not
     * downloaded again.
     */
    public void downloadFile
            (String fileName, String fileURL, Context c) throws Exception {

        File file = new File(fileName);
        if (!file.exists()) {
            try {
                URL url = new URL(com.melvolio.core_module.network.BackendHost.url(fileURL));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();


                // Returns -1 when the server sends no Content-Length; progress and the size check
                // below are then skipped.
                lengthOfFile = urlConnection.getContentLength();
                Log.i("DREG", "File length: " + lengthOfFile);

                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // The body is read through url.openStream(), which opens a second request to
                    // the same URL; lengthOfFile comes from the first response.
                    InputStream inputStream = new BufferedInputStream(url.openStream(), 10240);
                    OutputStream output = new FileOutputStream(file);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;

                    // Each chunk is added to total before it is written. With lengthOfFile 2000
                    // and total 1024 after the first read, the progress is 1024*100/2000 = 51. The
                    // product is computed as a long, so large files do not overflow an int.
                    while ((count = inputStream.read(data)) != -1) {
                        total += count;
                        if (lengthOfFile > 0)
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        output.write(data, 0, count);
                    }

                    Log.i("TEST", "Length Of File: " + lengthOfFile + "\nTotal Downloaded: " + total);
                    // Success when the byte count matches the reported length, or none was sent.
                    if (lengthOfFile == total || lengthOfFile < 0) {
                        isDownloadSucceeded = true;
                        Log.i("TEST", "Download Succeeded.");
                    }

                    output.flush();
                    // A short body sets no flag but still closes the streams, and the partial file
                    // stays on disk.
                    output.close();
                    inputStream.close();

                }

                urlConnection.disconnect();

            } catch (Exception e) {
                // Any exception removes the partial file, so a retry downloads again.
                e.printStackTrace();
                isDownloadSucceeded = false;
                file.delete();
            }
        }

    }

    /**
     * Integer division gives KiB: 2047 bytes gives 1.
     */
    public long getCompletedLength() {
        return completed / 1024;
    }

    /**
     * With no Content-Length, -1 / 1024 gives 0.
     */
    public long getTotalLength() {
        return lengthOfFile / 1024;
    }

    /**
     * Returns 0 when the length is 0 or -1, which avoids dividing by zero.
     */
    public long getCompletedPercentage() {
        if (lengthOfFile > 0)
            return (completed * 100) / lengthOfFile;
        else
            Log.i("DREG", "Total is Zero");
        return 0;
    }


    /**
     * Builds Hafizi_Quran/TRANSLATION/<Constants.folderName>/fileName under ROOT. It creates the
     * folder but no .nomedia marker, and it ignores the context.
     */
    public final File getFile(String fileName, Context c) {

        File file = null;

        try {
            File mDir = new File(ROOT, "Hafizi_Quran/TRANSLATION/" + Constants.folderName + "/");
            if (!mDir.exists()) {
                mDir.mkdirs();
            }

            file = new File(mDir, fileName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
