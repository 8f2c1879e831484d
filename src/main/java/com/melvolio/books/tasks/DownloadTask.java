/*
 * Downloads one URL to a local file on a background thread. Meanwhile a non-cancelable dialog
 * shows a connecting view first, then byte and percentage progress. The caller learns the result
 * only through the handler, as a message whose Bundle holds has_download_succeeded, plus file_name
 * on success; success also stores a flag under "is_<fileName>_file_downloaded". The close views,
 * IO failures and early cancellation dismiss the dialog, delete the partial file and post a
 * failure message. The flags in Constants carry the user's close choice from the UI thread to the
 * background error path.
 */
package com.melvolio.books.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melvolio.R;
import com.melvolio.books.utility.Constants;
import com.melvolio.books.utility.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The String params and Long result are unused: the URL comes from the constructor, progress
 * values are bytes read so far, and doInBackground returns null on every path.
 */
public class DownloadTask extends AsyncTask<String, Integer, Long> {

    Activity activity;
    String downloadUrl, filePath, dir;
    private String fileName;
    /**
     * Holds the Content-Length as a double, -1 when the server sent none; percentages divide by it
     * only when it is positive.
     */
    private double fileSize;
    /**
     * Written once after the read loop ends, then read in onPostExecute.
     */
    private boolean isDownloadSucceeded = false;

    /**
     * Receives every result message; several sends use it without a null check, so the caller must
     * pass a non-null handler.
     */
    private Handler handler;
    private Runnable runnable;
    Dialog dialog;
    LinearLayout layoutConnecting, layoutDownloading;
    ProgressBar progressBar;
    TextView outofMB, outof, ivCloseConnect, ivClose;
    boolean isFromMainActivity;

    public DownloadTask(final Activity activity, String downloadUrl, String filePath, String dir, String fileName, Handler handler) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
        this.dir = dir;
        this.fileName = fileName;
        this.handler = handler;
        Log.i("DREG", "DownloadTask: " + fileName);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.downloading_books);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Back presses and outside taps cannot dismiss it, so the two close views and the task
        // itself are the only ways to close it.
        dialog.setCancelable(false);

        layoutConnecting = dialog.findViewById(R.id.layoutConnecting);
        layoutDownloading = dialog.findViewById(R.id.layoutDownloading);

        progressBar = dialog.findViewById(R.id.progressbar);
        outofMB = dialog.findViewById(R.id.downloadedTextView);
        outofMB.setText("Connecting with server…");
        outof = dialog.findViewById(R.id.precentageTextView);
        outof.setText("0%");

        ivCloseConnect = dialog.findViewById(R.id.iv_close_connect);
        ivClose = dialog.findViewById(R.id.iv_close);

        // Closing while connecting sets both flags, removes any pending runnable and cancels with
        // interrupt. If the interrupted read then fails with an IOException, CLOSE_DOWNLOAD
        // suppresses the error toast there and is reset.
        ivCloseConnect.setOnClickListener(view -> {
            Constants.CANCEL_DOWNLOAD = true;
            Constants.CLOSE_DOWNLOAD = true;
            if (handler != null && runnable != null)
                handler.removeCallbacks(runnable);
            dismissDialog(activity, dialog);
            cancel(true);
            File file = new File(filePath);
            if (file.exists())
                file.delete();
        });
        ivClose.setOnClickListener(view -> {
            Constants.CANCEL_DOWNLOAD = true;
            Constants.CLOSE_DOWNLOAD = true;
            if (handler != null && runnable != null)
                handler.removeCallbacks(runnable);
            dismissDialog(activity, dialog);
            cancel(true);
            File file = new File(filePath);
            if (file.exists())
                file.delete();
            // Unlike the connecting close view, this one also sends empty message 1, after the
            // failure Bundle message that dismissDialog already sent, so the handler receives
            // both.
            handler.sendEmptyMessage(1);
        });

        dialog.show();
    }

    private void myHandler() {
        handler = new Handler(Looper.getMainLooper());
        runnable = () -> {
            if (!Constants.CANCEL_DOWNLOAD)
                Toast.makeText(activity, "Server not responding…", Toast.LENGTH_LONG).show();
            Constants.CANCEL_DOWNLOAD = false;
            dismissDialog(activity, dialog);
            cancel(true);
            File file = new File(filePath);
            if (file.exists())
                file.delete();
        };
        handler.postDelayed(runnable, 30000);
    }

    @Override
    protected Long doInBackground(String... aurl) {
        try {
            URL url = new URL(downloadUrl);
            Log.v("DREG", downloadUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Requests an uncompressed body so that Content-Length counts the same bytes the loop
            // reads, which the success check compares at the end.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.connect();
            int lenghtOfFile = connection.getContentLength();
            fileSize = lenghtOfFile;
            Log.v("DREG", "Length: " + lenghtOfFile + " File Size: " + fileSize);

            // Handles a cancel that landed before reading started: any existing file is removed
            // and the method returns without writing.
            if (isCancelled()) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                    myHandlerCancelDownload();
                }
                publishProgress(100);
                return null;
            }

            // The bytes come from url.openStream(), a separate request from the connection above,
            // which supplies only the length.
            InputStream input = new BufferedInputStream(url.openStream());
            OutputStream output = new FileOutputStream(filePath);

            byte data[] = new byte[1024];
            long total = 0, prev = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // Reports the running byte total after every chunk; onProgressUpdate turns it into
                // the percentage.
                publishProgress((int) total);
                output.write(data, 0, count);

                // Logs about once per megabyte: with full 1024-byte reads, the first log comes
                // after 977 chunks, at a total of 1,000,448 bytes.
                if ((total - prev) > 1000000) {
                    prev = total;
                    Log.i("DREG", "Downloaded: " + total);
                }
            }

            output.flush();
            Log.i("DREG", String.format("doInBackground: length: %d completed: %d", total, lenghtOfFile));
            // Success means the length was unknown (-1) or every announced byte arrived. For
            // example, 5,000,000 announced but 4,999,000 read gives false, and onPostExecute then
            // deletes the file.
            isDownloadSucceeded = lenghtOfFile == -1 || lenghtOfFile == total;
            output.close();
            input.close();
        } catch (IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!Constants.CLOSE_DOWNLOAD)
                        Toast.makeText(activity, "An unexpected error occured while downloading…\nPlease reconnect your internet connection…", Toast.LENGTH_LONG).show();
                    else
                        Constants.CLOSE_DOWNLOAD = false;
                }
            });
            e.printStackTrace();
            myHandlerCancelDownload();
        }
        return null;
    }

    /**
     * Shared cleanup: clears CANCEL_DOWNLOAD, removes the pending runnable, dismisses the dialog
     * (which posts the failure message), cancels the task and deletes the partial file. After
     * cancel, AsyncTask skips onPostExecute, so that failure message is the only result sent from
     * here.
     */
    private void myHandlerCancelDownload() {
        Constants.CANCEL_DOWNLOAD = false;
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
        dismissDialog(activity, dialog);
        cancel(true);
        File file = new File(filePath);
        if (file.exists())
            file.delete();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // The first progress update removes any pending runnable and swaps the connecting layout
        // for the downloading one.
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);

        layoutConnecting.setVisibility(View.GONE);
        layoutDownloading.setVisibility(View.VISIBLE);

        int downloadedTillNow = progress[0];
        // With a known size, the bar and label show the integer percentage, e.g. 2,500,000 of
        // 10,000,000 bytes gives 25 and "25%". With the size unknown, only the downloaded amount
        // is shown and the percentage is hidden.
        if (fileSize > 0) {
            outof.setVisibility(View.VISIBLE);
            progressBar.setProgress((int) (downloadedTillNow * 100.0 / fileSize));
            outofMB.setText(String.format("%.02f/%.02fMB", Utils.convertSize(downloadedTillNow), Utils.convertSize(fileSize)));
            outof.setText(String.format("%d%%", (int) (downloadedTillNow * 100.0 / fileSize)));
        } else {
            outof.setVisibility(View.GONE);
            outofMB.setText(String.format("%.02fMB", Utils.convertSize(downloadedTillNow)));
        }
    }

    @Override
    protected void onPostExecute(Long size) {
        super.onPostExecute(size);
        // Dismisses directly rather than through dismissDialog, so no extra failure message goes
        // out before the real result.
        if (!activity.isFinishing() && dialog != null && dialog.isShowing())
            dialog.dismiss();

        Message message = new Message();
        Bundle bundle = new Bundle();
        File file = new File(filePath);
        Log.i("DREG", "onPostExecute: " + file.getAbsolutePath());
        // Success requires both isDownloadSucceeded and an existing file.
        if (isDownloadSucceeded && file.exists()) {

            Log.e("debug Key", "is_%s_file_downloaded");
            // Records the completed download under a per-file key, e.g. fileName "abc" gives
            // "is_abc_file_downloaded".
            com.utils.Utils.putBoolean(activity, String.format("is_%s_file_downloaded", fileName), true);
            bundle.putBoolean("has_download_succeeded", true);
            bundle.putString("file_name", fileName);
        } else {
            // A short or failed download leaves no file behind.
            if (file.exists())
                file.delete();
            bundle.putBoolean("has_download_succeeded", false);
        }
        message.setData(bundle);
        // Sent with the default what of 0, the same as dismissDialog's failure message, so
        // receivers must check the Bundle rather than what.
        handler.sendMessage(message);
    }

    /**
     * Returns without dismissing or messaging when the activity is destroyed (API 17 and up, where
     * isDestroyed exists) or finishing (older versions). Otherwise it always posts
     * has_download_succeeded false, so every call to it reports failure.
     */
    private void dismissDialog(Activity activity, Dialog dialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed())
                return;
        } else if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_download_succeeded", false);
        message.setData(bundle);
        handler.sendMessage(message);
    }

}
