/*
 * Downloads one file over HTTP into filePath while a dialog that cannot be dismissed shows
 * progress. It then reports the result to the caller's Handler as a Message whose Bundle carries
 * HAS_DOWNLOAD_SUCCEEDED and, on success, FILE_NAME. onPreExecute builds the dialog,
 * doInBackground streams the body in 1 KB chunks and publishes the running byte total,
 * onProgressUpdate turns that total into text and a percentage, and onPostExecute decides success
 * and stores a per-file preference. The static flags Constants.CANCEL_DOWNLOAD and
 * Constants.CLOSE_DOWNLOAD are shared by the close buttons, the timeout runnable and the error
 * path to decide whether a toast appears.
 */
package com.melvolio.book_module.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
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

import com.melvolio.book_module.R;
import com.melvolio.book_module.utility.Constants;
import com.melvolio.book_module.utility.Keys;
import com.melvolio.book_module.utility.Utils;
import com.melvolio.core_module.PrefUtilsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, Long> {

    String filePath;
    Activity activity;
    Dialog dialog;
    boolean isFromMainActivity;
    String dir;
    private String fileName;
    private Handler handler;
    private Runnable runnable;
    LinearLayout layoutConnecting, layoutDownloading;
    ProgressBar progressBar;
    TextView ivClose, ivCloseConnect;
    TextView outofMB, outof;
    /**
     * Content length as reported by the server, or -1 when unknown, in which case onProgressUpdate
     * shows only the downloaded amount and hides the percentage.
     */
    private double fileSize;

    /**
     * Set only after the read loop finishes; onPostExecute needs both this and an existing file at
     * filePath to report success.
     */
    private boolean isDownloadSucceeded = false;
    String downloadUrl;

    /**
     * handler receives every result and dismissal message; fileName also forms the preference key
     * and is sent back under Keys.FILE_NAME on success.
     */
    public DownloadTask(Activity activity, String downloadUrl, String filePath, String dir, String fileName, Handler handler) {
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
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close the dialog, so the two close icons are the
        // only way to stop it from the UI.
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
        // Connecting-stage close: CANCEL_DOWNLOAD skips the timeout toast and CLOSE_DOWNLOAD
        // silences the error toast for a resulting IOException; it then drops the timeout,
        // dismisses (which also sends a failure message), cancels with interruption and deletes
        // the partial file.
        ivCloseConnect.setOnClickListener(view1 -> {
            Constants.CANCEL_DOWNLOAD = true;
            Constants.CLOSE_DOWNLOAD = true;
            if(handler!=null && runnable!=null) handler.removeCallbacks(runnable);
            dismissDialog(activity,dialog);
            cancel(true);
            File file = new File(filePath);
            if(file.exists())
                file.delete();
        });

        ivClose.setOnClickListener(view1 -> {
            Constants.CANCEL_DOWNLOAD = true;
            Constants.CLOSE_DOWNLOAD = true;
            if(handler!=null && runnable!=null) handler.removeCallbacks(runnable);
            dismissDialog(activity,dialog);
            cancel(true);
            File file = new File(filePath);
            if(file.exists())
                file.delete();
            // Unlike the connecting-stage close, this one also sends an empty message with what 1
            // and no bundle, after the failure message from dismissDialog.
            handler.sendEmptyMessage(1);
        });
        dialog.show();
    }

    /**
     * Replaces handler with a main-looper Handler and schedules a 30-second timeout; any progress
     * update removes it, so it fires only if no bytes arrive in time, toasting unless a close
     * button already set CANCEL_DOWNLOAD.
     */
    private void myHandler(){
        handler = new Handler(Looper.getMainLooper());
        runnable = () -> {
            if (!Constants.CANCEL_DOWNLOAD) {
                Toast.makeText(activity, "Server not responding…", Toast.LENGTH_LONG).show();
            }
            Constants.CANCEL_DOWNLOAD = false;
            dismissDialog(activity, dialog);
            cancel(true);
            File file = new File(filePath);
            if (file.exists())
                file.delete();
        };

        handler.postDelayed(runnable, 30 * 1000);
    }

    /**
     * The varargs are not read: the address comes from downloadUrl mapped through BackendHost.url,
     * and both returns give null, so the outcome reaches callers only through handler messages.
     */
    @Override
    protected Long doInBackground(String... sUrl) {

        try {
            URL url = new URL(com.melvolio.core_module.network.BackendHost.url(downloadUrl));
            Log.v("DREG", downloadUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.connect();
            int fileLength = urlConnection.getContentLength();
            // getContentLength returns -1 when no length is sent; the identity Accept-Encoding
            // keeps the body uncompressed so the byte count can match it.
            fileSize = urlConnection.getContentLength();
            Log.v("DREG", "Length: " + fileLength + " File Size: " + fileSize);

            // A cancel during connect skips the body; teardown through myHandlerCancelDownload
            // runs only when a file already exists at filePath.
            if (isCancelled()) {
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                    myHandlerCancelDownload();
                }
                publishProgress(100);
                return null;
            }

            // The body is read through url.openStream(), a second request; urlConnection above
            // only supplies the length.
            InputStream is = new BufferedInputStream(url.openStream());
            OutputStream os = new FileOutputStream(filePath);

            byte[] data = new byte[1024];
            int count;
            long total = 0, progress = 0;

            while ((count = is.read(data)) != -1) {
                total += count;
                // Progress carries the cumulative byte count, not a percentage; the percentage is
                // derived on the main thread.
                publishProgress((int) total);
                os.write(data, 0, count);
                // log roughly once per megabyte downloaded
                if (total - progress > 1000 * 1000) {
                    Log.i("DREG", "Downloaded: " + total);
                    progress = total;
                }
            }

            os.flush();
            Log.i("DREG", String.format("doInBackground: length: %d" +" completed: %d", total, fileLength ));
            // For example, with a length of 2,048,000 a stream ending at 1,500,000 bytes leaves
            // this false, and onPostExecute then deletes the file.
            isDownloadSucceeded = fileLength == -1 || fileLength == total;

            os.close();
            is.close();

        } catch (IOException e) {
            // CLOSE_DOWNLOAD set by a close button marks the failure as user-initiated, so no
            // toast appears and the flag is reset for the next download.
            activity.runOnUiThread(() -> {
                if (!Constants.CLOSE_DOWNLOAD) {
                    Toast.makeText(activity, "An unexpected error occured while downloading…\nPlease reconnect your internet connection…", Toast.LENGTH_LONG).show();
                } else {
                    Constants.CLOSE_DOWNLOAD = false;
                }
            });
            e.printStackTrace();
            myHandlerCancelDownload();
        }
        return null;
    }

    /**
     * Shared teardown for the error and early-cancel paths; it resets CANCEL_DOWNLOAD so a later
     * timeout would toast again.
     */
    private void myHandlerCancelDownload() {
        Constants.CANCEL_DOWNLOAD = false;
        if(handler!=null && runnable!=null) handler.removeCallbacks(runnable);
        dismissDialog(activity, dialog);
        cancel(true);
        File file = new File(filePath);
        if (file.exists())
            file.delete();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // The first update proves data is flowing, so the timeout is dropped and the connecting
        // layout gives way to the downloading one.
        if(handler!=null && runnable!=null) handler.removeCallbacks(runnable);
        layoutConnecting.setVisibility(View.GONE);
        layoutDownloading.setVisibility(View.VISIBLE);
        int downloaded = progress[0];
        if (fileSize > 0) {
            outof.setVisibility(View.VISIBLE);
            // For example, 512,000 of 2,048,000 bytes gives 25 for both bar and label, since the
            // cast truncates.
            progressBar.setProgress((int) (downloaded * 100.0 / fileSize));
            outofMB.setText(String.format("%.02f/%.02fMB", Utils.convertSize(downloaded), Utils.convertSize(fileSize)));
            outof.setText(String.format("%d%%", (int) (downloaded * 100.0 / fileSize)));
        } else {
            outof.setVisibility(View.GONE);
            outofMB.setText(String.format("%.02fMB", Utils.convertSize(downloaded)));
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        // AsyncTask runs onPostExecute only for tasks that were not cancelled, so cancelled
        // downloads report only through dismissDialog.
        if (!activity.isDestroyed() && dialog != null && dialog.isShowing()) dialog.dismiss();
        Message message = new Message();
        Bundle bundle = new Bundle();
        File f = new File(filePath);
        Log.i("DREG", "onPostExecute: " + f.getAbsolutePath());
        if (f.exists() && isDownloadSucceeded) {
            Log.e("jdoe Key",Keys.IS_FILE_DOWNLOADED);
            // The template is filled with the file name, so a fileName of abc stores true under
            // is_abc_file_downloaded.
            PrefUtilsKt.setPrefValue(activity, String.format(Keys.IS_FILE_DOWNLOADED, fileName), true);
            bundle.putBoolean(Keys.HAS_DOWNLOAD_SUCCEEDED, true);
            bundle.putString(Keys.FILE_NAME, fileName);
        } else {
            // Removes what a short or failed read left behind, so no partial file stays at
            // filePath.
            if (f.exists()) f.delete();
            bundle.putBoolean(Keys.HAS_DOWNLOAD_SUCCEEDED, false);
        }
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Skips everything once the activity is destroyed; otherwise every dismissal also sends the
     * caller a failure message.
     */
    private void dismissDialog(Activity activity, Dialog dialog) {
        if(activity.isDestroyed()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Keys.HAS_DOWNLOAD_SUCCEEDED, false);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
