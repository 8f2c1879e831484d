/*
 * Downloads one file in the background to the name in Constants.fileName inside
 * Hafizi_Quran/<Constants.folderName>, under com.dorrovia.utils.Utils.getRoot(). It fetches from
 * Constants.fileUrl. The caller passes in its own ProgressDialog; this task never shows it or
 * updates its progress. It dismisses the dialog only on failure, so on success the Handler that
 * receives message 0 must handle it. A file already present counts as success without any network
 * access, while a failed or short download is deleted so the next run retries.
 */
package com.dorrovia.tos.hafizi_quran.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderTaskVerse extends AsyncTask<String, String, String> {

	private long completed, lengthOfFile;
	private Context mContext;
    /**
     * Owned by the caller and possibly null; onPostExecute checks for null before dismissing.
     */
    public ProgressDialog mProDialog;
    private Handler handler;
    private boolean isDownloadSucceeded = false;
    private boolean isCanceled = false;
    private final String TAG = "LogoQuiz";
    private String suraName,reciterName;
    Utils utils;

    private String from,to;

    /**
     * Keeps the context, the handler and the caller's dialog; the dialog is not shown or
     * configured here.
     */
    public DownloaderTaskVerse(Context context, String reciterFolder, String
            message, ProgressDialog prodialog, Handler handler) {


		mContext = context;
        this.handler = handler;
        mProDialog =prodialog;

        utils= new Utils();

	}

	@Override
	protected void onPreExecute() {


    }

    @Override
    protected String doInBackground(String... params) {
        if (!isCanceled) {
            try {
                String fileURL = params[0];
                // The target and URL come from Constants, not params, so both must be set before
                // execute.
                downloadFile(Constants.fileName,Constants.fileUrl, mContext);
            } catch (Exception e) {
                Log.e("verse_dl", "Error "+e.getMessage());

                e.printStackTrace();
            }
        }
		return null;
	}

	@Override
	protected void onProgressUpdate(String... progress) {


    }

    @Override
    protected void onPostExecute(String result) {


        // On success the dialog is left to the caller; only on failure does this method show a
        // toast and dismiss it.
        if (isDownloadSucceeded) {
            handler.sendEmptyMessage(0);
        } else {
            Utils.showToast("Fill input", mContext);

            if(mProDialog != null && mProDialog.isShowing()){

                mProDialog.dismiss();
            }else {

                Log.e("verse_dl", "mProgDialog null paay");
            }



        }
    }

	@Override
	protected void onCancelled(String s) {
		isCanceled = true;
		// Checks for the file through Downloader.getFile, which also creates the folder and a
		// .nomedia marker when they are missing. It then deletes by a path built from
		// Constants.DELETE_FILE_DIRECTORY, folderName and fileName.
		File file = Downloader.getFile(Constants.folderName, Constants.fileName, mContext);
		if (file.exists() && file.isFile()) {
			Utils.deleteFile(Constants.DELETE_FILE_DIRECTORY +Constants.folderName + "/" + Constants.fileName);
		}
		super.onCancelled(s);
	}

    /**
     * fileName is a bare name resolved by getFile inside the Constants.folderName folder.
     */
    private void downloadFile(String fileName, String fileURL, final Context c) throws Exception {

        File file = getFile(fileName, c);
        if (!file.exists()) {
            try {

                Log.e("verse_dl", "File Name "+fileURL);

                URL url = new URL(com.melvolio.core_module.network.BackendHost.url(fileURL));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();

                lengthOfFile = urlConnection.getContentLength();

                // A non-200 response writes nothing and leaves the flag false, so onPostExecute
                // takes its failure branch.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // url.openStream() makes a new request to the same URL, so the length above
                    // belongs to the first response.
                    InputStream inputStream = new BufferedInputStream(url.openStream(), 10240);

                    OutputStream output = new FileOutputStream(file);
                    byte data[] = new byte[1024];

                    long total = 0;
                    int count;

                    while ((count = inputStream.read(data)) != -1) {
                        total += count;
                        // Same long percent sum as DownloaderTask: total*100 before division. A
                        // missing length gives -1, and then no progress is published.
                        if (lengthOfFile > 0)
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        output.write(data, 0, count);
                    }

                    // Length 5000 with total 5000 succeeds; total 4096 fails and the file is
                    // deleted below.
                    if (lengthOfFile == total || lengthOfFile < 0) {
                        isDownloadSucceeded = true;
                    }

                    output.flush();
                    output.close();
                    inputStream.close();
                }

                urlConnection.disconnect();

            } catch (Exception e) {
                Log.e("verse_dl", " Error_> "+e.getMessage());
                e.printStackTrace();
            }

            // Runs after both a normal exit and the catch, so a file left by an exception or by a
            // short body is removed.
            if (!isDownloadSucceeded && file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }

            Log.e(TAG, "downloadFile: Ayat Api Calling" );



        } else {
            // A file already on disk is taken as complete, so the Handler hears success with no
            // download.
            isDownloadSucceeded = true;
        }

    }

	/**
	 * Returns null if building the path throws. Unlike Downloader.getFile, it makes no .nomedia
	 * marker.
	 */
	public static File getFile(String fileName, Context c) {

		File file = null;

		try {
			File mDir = new File(com.dorrovia.utils.Utils.getRoot(), "Hafizi_Quran/" + Constants.folderName);
			if (!mDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                mDir.mkdirs();
			}

			file = new File(mDir, fileName);
			
		} catch (Exception e) {
			Log.e("verse_dl", "In Error- "+" "+e.getMessage());
			e.printStackTrace();
		}

		return file;
	}

    public long getCompletedLength() {
        return completed / 1024;
    }

    public long getTotalLength() {
        return lengthOfFile / 1024;
    }

    /**
     * Returns 0 when the length is unknown (-1) or zero, which avoids dividing by zero.
     */
    public long getCompletedPercentage() {
        if (lengthOfFile > 0)
            return (completed * 100) / lengthOfFile;
        else
            Log.i("DREG", "Total is Zero");
        return 0;
    }

}
