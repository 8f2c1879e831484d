/*
 * AsyncTask that streams a URL into a local .rar file and, on success, starts UnRar to extract the
 * database from it. onPreExecute notifies the listener, and doInBackground copies the data in 1 KB
 * chunks while publishing even percentages. onProgressUpdate forwards each percentage together
 * with the total size. Any failure deletes the partial file and records a message, and
 * onPostExecute then reports either success, followed by extraction, or the error.
 * isDownloadSuccess starts as true and is cleared only on cancellation or failure.
 */
package com.utils.downloder_rar;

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
     * Content length taken from the response header, in bytes. URLConnection reports -1 when the
     * length is unknown.
     */
    private double fileSize;
    private boolean isDownloadSuccess = true;
    private String errMessage = "";
    private String downloadUrl;
    private String fileName;
    private String unRarFolder;
    private String databaseName;
    private CoreOnProgressListenerRar onProgressListenerRar;

    public RarFileDownloader(String downloadUrl,String fileName,String unRarFolder,String databaseName, CoreOnProgressListenerRar onProgressListenerRar) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.unRarFolder = unRarFolder;
        this.databaseName = databaseName;
        this.onProgressListenerRar = onProgressListenerRar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onProgressListenerRar.startDownload();
    }

    @Override
    protected String doInBackground(String... f_url) {
        int count;
        try {
            URL url = new URL(downloadUrl);
            // This first connection is used only to read the content length. The bytes themselves
            // come from url.openStream(), which opens a second connection.
            URLConnection connection = url.openConnection();
            connection.connect();
            int lenghtOfFile = connection.getContentLength();
            fileSize = (double)connection.getContentLength();
            // Check if download cancelled by User
            if (this.isCancelled()) {
                isDownloadSuccess = false;
                errMessage = "User Cancel Download";
                publishProgress(100);
                return null;
            }
            InputStream input = new BufferedInputStream(url.openStream());
            OutputStream output = new FileOutputStream(fileName);
            byte data[] = new byte[1024];
            long total = 0;
            while ((count = input.read(data)) != -1) {
                if (this.isCancelled()) {
                    isDownloadSuccess = false;
                    errMessage = "User Cancel Download";
                    break;
                }
                total += count;
                // For example, 51,200 of 102,400 bytes gives 50, which is published. Odd
                // percentages are skipped, and an even percentage is published again for every
                // chunk that stays on it. A content length of 0 makes this long division throw
                // ArithmeticException, which the generic catch handles.
                int per = (int) ((total * 100) / lenghtOfFile);
                if(per%2==0){
                    publishProgress(per);
                }
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            // A cancel inside the loop breaks out of it, and the partial file is deleted after the
            // streams are closed.
            if (this.isCancelled()) {
                new File(fileName).delete();
            }
        } catch(FileNotFoundException e){
            serverNotResponding(e);
        } catch(MalformedURLException e){
          serverNotResponding(e);
        }catch (IOException e){
            serverNotResponding(e);
        }catch (Exception e){
            serverNotResponding(e);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // progress[0] is the percentage, and fileSize is passed as the total in bytes.
        onProgressListenerRar.downloadProgress(progress[0], fileSize);
    }

    /**
     * AsyncTask does not call this for a cancelled task; it calls onCancelled instead. So a
     * cancelled download reaches neither branch here.
     */
    @Override
    protected void onPostExecute(String file_url) {
        super.onPostExecute(file_url);
        if (isDownloadSuccess) {
            onProgressListenerRar.downloadSuccess();
            // Extraction runs as a separate AsyncTask on the thread pool, using the same archive
            // path, database name, target folder and listener.
            UnRar unRar = new UnRar(fileName, databaseName, unRarFolder, onProgressListenerRar);
            unRar.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            onProgressListenerRar.downloadError(errMessage);
        }
    }

    /**
     * Deletes any partial file and marks the download as failed. A null exception message becomes
     * the text "null" through string concatenation.
     */
    private void serverNotResponding(Exception exception) {
        File f = new File(fileName);
        if (f.exists()) {
            f.delete();
        }
        isDownloadSuccess = false;
        errMessage = "" + exception.getMessage();
        exception.printStackTrace();
    }
}
