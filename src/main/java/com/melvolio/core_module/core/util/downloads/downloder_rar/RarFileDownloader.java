/*
 * Background task that streams one archive from a URL into a local file while reporting percentage
 * progress, then hands the archive to UnRar for extraction. onPreExecute tells the listener a
 * download started, doInBackground copies the bytes and publishes progress, and onPostExecute
 * reports either success, then starts UnRar on the thread pool, or an error message. Failures and
 * cancellation are recorded in isDownloadSuccess and errMessage, which the background thread
 * writes and onPostExecute reads on the main thread.
 */
package com.melvolio.core_module.core.util.downloads.downloder_rar;

import android.os.AsyncTask;

import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerRar;
import com.melvolio.core_module.core.util.unZipRar.UnRar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class RarFileDownloader extends AsyncTask<String, Integer, String> {

    /**
     * Starts true and is cleared by any cancellation check or caught exception; onPostExecute
     * branches on it.
     */
    private boolean isDownloadSuccess = true;
    private String errMessage = "";
    /**
     * fileName holds the full local archive path, unRarFolder the extraction folder and
     * databaseName the name passed to UnRar.
     */
    private String downloadUrl, fileName, unRarFolder, databaseName;
    /**
     * Content length in bytes as reported by the server, forwarded with each progress update.
     */
    private double fileSize;

    private CoreOnProgressListenerRar onProgressListenerRar;

    public RarFileDownloader(String downloadUrl, String fileName, String unRarFolder, String databaseName, CoreOnProgressListenerRar onProgressListenerRar) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.unRarFolder = unRarFolder;
        this.databaseName = databaseName;
        this.onProgressListenerRar = onProgressListenerRar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground, so the listener hears startDownload
        // before any progress.
        onProgressListenerRar.startDownload();
    }

    @Override
    protected String doInBackground(String... f_url) {
        int count;
        try {
            // The execute arguments are not read; the address comes from the constructor and is
            // passed through BackendHost.url.
            URL url = new URL(com.melvolio.core_module.network.BackendHost.url(downloadUrl));
            URLConnection connection = url.openConnection();
            connection.connect();
            // used to show a 0-100% progress
            int lenghtOfFile = connection.getContentLength();
            // getContentLength returns -1 when the server reports no length.
            fileSize = connection.getContentLength();

            // Checked before streaming starts and again on each pass of the copy loop.
            if (isCancelled()) {
                // Cancelled before any bytes are read, so the task marks failure, publishes 100
                // and returns without creating the output file.
                isDownloadSuccess = false;
                errMessage = "User Cancel Download";
                publishProgress(100);
                return null;
            }
            // download the file

            InputStream input = new BufferedInputStream(url.openStream());
            // Opens and truncates the local archive at the full path held in fileName.
            OutputStream output = new FileOutputStream(fileName);

            // Copies in 1 KB chunks.
            byte[] data = new byte[1024];

            long total = 0;

            while ((count = input.read(data)) != -1) {
                // Cancellation stops the copy mid-stream; the streams are still flushed and closed
                // below and the partial file is deleted.
                if (isCancelled()) {
                    isDownloadSuccess = false;
                    errMessage = "User Cancel Download";
                    break;
                }
                total += count;
                // total * 100 is computed as a long before dividing; for example 3,072 of 10,240
                // bytes gives 30.
                int progress_int = (int) (total * 100 / lenghtOfFile);

                // publish only on even percentages
                if (progress_int % 2 == 0) {
                    // Odd percentages are skipped, and an even one can be published more than once
                    // because several 1 KB chunks may land on the same value.
                    publishProgress(progress_int);
                }
                // writing data to file
                output.write(data, 0, count);
            }
            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();
            if (isCancelled()) {
                // The partial archive left by a cancelled copy is removed.
                new File(fileName).delete();
            }
        } catch (FileNotFoundException e) {
            // Every failure path goes through serverNotResponding, which deletes the partial file
            // and records the message.
            serverNotResponding(e);
        } catch (MalformedURLException e) {
            serverNotResponding(e);
        } catch (IOException e) {
            serverNotResponding(e);
        } catch (Exception e) {
            serverNotResponding(e);
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... f_url) {
        // Runs on the main thread and forwards the published percentage together with the total
        // size in bytes.
        onProgressListenerRar.downloadProgress(f_url[0], fileSize);
    }

    @Override
    protected void onPostExecute(String file_url) {
        // AsyncTask calls onCancelled instead of this method once the task is cancelled, so this
        // runs only for tasks that were not cancelled.
        super.onPostExecute(file_url);
        if (isDownloadSuccess) {

            onProgressListenerRar.downloadSuccess();
            // Extraction starts only after the success callback, on the thread pool, using the
            // same archive path and target folder.
            new UnRar(fileName, databaseName, unRarFolder, onProgressListenerRar).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {

            // errMessage holds either the cancellation text or the failing exception's message.
            onProgressListenerRar.downloadError(errMessage);
        }

    }

    private void serverNotResponding(Exception e) {
        // Removes any partial archive so a failed download leaves no file behind.
        File file_name = new File(fileName);
        if (file_name.exists()) {
            file_name.delete();
        }
        isDownloadSuccess = false;
        // Appending an empty string turns a null exception message into the text "null" rather
        // than a null reference.
        errMessage = e.getMessage() + "";
        e.printStackTrace();
    }

}
