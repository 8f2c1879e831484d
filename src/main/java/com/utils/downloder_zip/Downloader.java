/*
 * Downloads one dua audio file over HTTP into the dua directory under the app root when it is not
 * already there, and reports start, progress, failure and success to an OnProgressListenerFile.
 * The network work runs in an AsyncTask's background thread, while onPreExecute, onProgressUpdate
 * and onPostExecute run on the UI thread, where the listener and the ImageView are touched. A null
 * result from doInBackground signals success and a non-null string signals failure. After success,
 * playback starts through AudioPlayer when the file name matches the item's audio name.
 */
package com.utils.downloder_zip;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.melvolio.R;
import com.melvolio.core_module.Constants;
import com.melvolio.model.DuaDetailsItem;
import com.utils.audio_player.AudioPlayer;
import com.utils.complete_listener.OnProgressListenerFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

    /**
     * Sent to the listener with each progress update as the total size in bytes.
     */
    private static int fileSize;

    /**
     * Creates the directory and any parents when absent and returns a File for the name inside it,
     * without creating the file itself; returns null if an exception was caught.
     */
    public static File getFile(String path, String file) {
        File file1 = null;
        try {
            File file_path = new File(path);
            if (!file_path.exists()) {
                file_path.mkdirs();
            }
            file1 = new File(file_path, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file1;
    }

    public static void downloadDuaFile(final String fileName, final ImageView pressedImage, final DuaDetailsItem duaDetailsItem, int iconColor, OnProgressListenerFile progressListener) {
        try {
            new AsyncTask<String, Integer, String>() {
                @Override
                protected void onPreExecute() {
                    // Runs on the UI thread before any network work starts.
                    progressListener.startDownload();
                }

                @Override
                protected String doInBackground(String... arg0) {
                    try {

                        String myURL = "https://files.example/dua/" + fileName;

                        Log.i("DREG", "File Name=" + fileName);
                        Log.i("DREG", "Url =" + myURL);

                        final File file = getFile(Constants.ISLAMIC_ROOT_DIRECTORY + com.utils.Constants.DUA_DIRECTORY, fileName);
                        // An existing file is not fetched again; the task then returns null, so
                        // onPostExecute reports success and may start playback.
                        if (!file.exists()) {
                            try {
                                URL url = new URL(com.melvolio.core_module.network.BackendHost.url(myURL));
                                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                                // Limits only the connect phase to 5 seconds; no read timeout is
                                // set, so reads use the default of none.
                                c.setConnectTimeout(5000);
                                c.setRequestMethod("GET");
                                c.connect();
                                // Read once connected (the timeout and method are set before, as
                                // an open connection refuses them). It is -1 when the server sends
                                // no length, and the value is shared by every download that runs
                                // at the same time.
                                fileSize = 0;
                                fileSize = c.getContentLength();
                                if (c.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    final int file_lenght = c.getContentLength();
                                    InputStream inputStream = c.getInputStream();
                                    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                                    int bufferSize = 1024;
                                    byte[] buffer = new byte[bufferSize];
                                    int len = 0;
                                    int total = 0;
                                    while ((len = inputStream.read(buffer)) != -1) {
                                        total += len;
                                        if (len > 0) {
                                            // Integer percentage so far, for example 30720 of
                                            // 102400 bytes gives 30720 * 100 / 102400 = 30.
                                            publishProgress(total * 100 / file_lenght);
                                            byteBuffer.write(buffer, 0, len);
                                        }
                                    }
                                    // The whole body is held in memory, so the target file is
                                    // created only after the stream has ended.
                                    byte[] bytes = byteBuffer.toByteArray();
                                    byteBuffer.close();
                                    if (bytes != null) {
                                        try {
                                            // An empty body writes no file, yet the task still
                                            // returns null.
                                            if (bytes.length > 0) {
                                                FileOutputStream fos = new FileOutputStream(file);
                                                fos.write(bytes);
                                                fos.close();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // A failed write deletes the partial file so the
                                            // exists check will not skip it next time; the rethrow
                                            // reaches the catch below, which returns the error
                                            // text.
                                            file.delete();
                                            throw e;
                                        }
                                    }
                                    inputStream.close();
                                } else {
                                    c.disconnect();
                                    // Any status other than 200 returns a message, which
                                    // onPostExecute reports as a failure.
                                    return "Server returned HTTP" + c.getResponseCode() +
                                            " " + c.getResponseMessage();
                                }
                                c.disconnect();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Returning the exception text marks the download as failed.
                                return e.toString();
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onProgressUpdate(Integer... progress) {
                    // progress[0] is the percentage computed in doInBackground.
                    progressListener.downloadProgress(progress[0], fileSize);
                }

                @Override
                protected void onPostExecute(String result) {
                    String file_path = Constants.ISLAMIC_ROOT_DIRECTORY + com.utils.Constants.DUA_DIRECTORY;
                    if (result != null) {
                        // Any error text is replaced by the fixed message "Download Failed".
                        progressListener.downloadError("Download Failed");
                    } else {
                        progressListener.downloadSuccess();
                        // The pressed icon switches to play only on success.
                        pressedImage.setImageResource(R.drawable.play);
                        // Plays only when this file belongs to the given item; an audio value of "
                        // x " matches the file name x.mp3.
                        if ((duaDetailsItem.getAudio().trim() + ".mp3").equals(fileName)) {
                            AudioPlayer.play(file_path + fileName, pressedImage, iconColor);
                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            // Covers failures while creating or starting the task; the listener is not told of
            // them.
            e.printStackTrace();
        }
    }
}
