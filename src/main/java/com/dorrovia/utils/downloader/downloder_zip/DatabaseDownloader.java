/*
 * Downloads a zip from a backend URL to a local path on a background thread, then hands it to
 * UnZipper. onPreExecute tells the listener the download has started. doInBackground streams the
 * bytes and publishes percentages, and onProgressUpdate passes them on with the total size.
 * onPostExecute then either reports success and starts unzipping, or reports the error.
 * isDownloadSuccess, errMessage and fileSize are written in the background and read in the
 * main-thread callbacks.
 */
package com.dorrovia.utils.downloader.downloder_zip;

import android.os.AsyncTask;

import com.dorrovia.utils.completeListener.OnProgressListenerFile;
import com.melvolio.core_module.core.util.unZipRar.UnZipper;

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

public class DatabaseDownloader extends AsyncTask<String, Integer, String> {

    private OnProgressListenerFile onProgressListenerFile;
    private String downloadUrl, unzipFolder, fileName, databaseName;
    private double fileSize;
    /**
     * Starts as true and is cleared on cancellation or on any failure, so a run with no errors
     * counts as a success.
     */
    private boolean isDownloadSuccess = true;
    private String errMessage = "";


    public DatabaseDownloader(String downloadUrl, String fileName, String unzipFolder, String databaseName,
                              OnProgressListenerFile onProgressListenerFile) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.unzipFolder = unzipFolder;
        this.databaseName = databaseName;
        this.onProgressListenerFile = onProgressListenerFile;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onProgressListenerFile.startDownload();
    }


    @Override
    protected String doInBackground(String... strings) {
        try {
            // The remote address comes from BackendHost.url applied to downloadUrl.
            URL url = new URL(com.melvolio.core_module.network.BackendHost.url(downloadUrl));
            URLConnection connection = url.openConnection();
            connection.connect();
            int fileLength = connection.getContentLength();
            // Holds the content length as reported, which is -1 when the server sends none. It is
            // passed to the listener with each progress update.
            fileSize = connection.getContentLength();
            // Cancellation is checked once, after connecting and before any bytes are read.
            if (isCancelled()) {
                isDownloadSuccess = false;
                errMessage = "User Cancel Download";
                publishProgress(100);
                return null;
            }

            //connect to url and get data
            InputStream input = new BufferedInputStream(url.openStream());
            // fileName is the full local path of the zip. The same string is later given to
            // UnZipper.
            OutputStream output = new FileOutputStream(fileName);

            byte data[] = new byte[1024];

            long downloadedData = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                downloadedData += count;
                // For example, with fileLength 2048, the first 1024-byte read gives (1024 * 100) /
                // 2048 = 50.
                int progress = (int) ((downloadedData * 100) / fileLength);
                // Only even percentages are published, so 49 is skipped and 50 is sent. A value
                // can repeat across reads.
                if (progress % 2 == 0) {
                    publishProgress(progress);
                }
                output.write(data, 0, count);
            }
            output.flush();

            output.close();
            input.close();

        } catch (FileNotFoundException e) {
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

    //update downloader progress
    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the main thread with the latest published percentage.
        onProgressListenerFile.downloadProgress(values[0], fileSize);
    }

    //on downloader finished, unZip file and check result
    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Unzipping starts only after success has been reported, and it runs on the thread pool
        // executor.
        if (isDownloadSuccess) {
            onProgressListenerFile.downloadSuccess();

            //unzip database file
            new UnZipper(fileName, databaseName, unzipFolder, onProgressListenerFile)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {

            onProgressListenerFile.downloadError(errMessage);
        }
    }

    /**
     * Deletes the partial zip so no broken file is left behind, then marks the run as failed.
     */
    private void serverNotResponding(Exception e) {
        File file = new File(fileName);
        if (file.exists())
            file.delete();
        isDownloadSuccess = false;
        // Concatenation turns a null message into the text "null" rather than a null string.
        errMessage = "" + e.getMessage();
        e.printStackTrace();
    }
}
