/*
 * Prepares the local folder for a RAR-packed database and starts a RarFileDownloader task that
 * fetches the archive and, on success, extracts it. Before starting, it deletes an earlier archive
 * and the database's -shm and -wal side files. The task is kept in a field so cancelDownload can
 * stop it.
 */
package com.melvolio.core_module.core.util.downloads.downloder_rar;

import android.os.AsyncTask;

import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerRar;

import java.io.File;

public class RarDataDownloader {

    private final String DB_NAME;
    private final String DB_BASE_URL;
    private final String rootFolder;
    private RarFileDownloader rarFileDownloader;
    private final CoreOnProgressListenerRar onProgressListenerRar;

    public RarDataDownloader(String rootFolder, String dbName, String dbBaseUrl, CoreOnProgressListenerRar onProgressListenerRar) {
        this.rootFolder = rootFolder;
        DB_NAME = dbName;
        DB_BASE_URL = dbBaseUrl;
        this.onProgressListenerRar = onProgressListenerRar;
    }

    public void startDownload() {
        // With rootFolder "/files/" and dbName "words", the archive path is "/files/words.rar" and
        // the side files are "/files/words.db-shm" and "/files/words.db-wal".
        String filePath = rootFolder + DB_NAME + ".rar";
        String filePath_db = rootFolder + DB_NAME + ".db";
        // Points at the .rar archive path; the .db file itself is not deleted here.
        File file_db = new File(filePath);
        File file_ac_shm = new File(filePath_db + "-shm");
        File file_ac_wal = new File(filePath_db + "-wal");

        if (file_db.exists()) {
            file_db.delete();
        }

        if (file_ac_shm.exists()) {
            file_ac_shm.delete();
        }

        if (file_ac_wal.exists()) {
            file_ac_wal.delete();
        }

        // The remote URL is dbBaseUrl followed directly by the archive name, so dbBaseUrl needs
        // its trailing slash.
        String baseURL = DB_BASE_URL + DB_NAME + ".rar";
        File cacheFolder = new File(rootFolder);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }

        rarFileDownloader = new RarFileDownloader(baseURL, rootFolder + DB_NAME + ".rar", rootFolder, DB_NAME, onProgressListenerRar);
        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        rarFileDownloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    public void cancelDownload() {
        if (rarFileDownloader != null) {
            // Passing true interrupts the worker thread, and the task also polls isCancelled while
            // copying; the null check makes this a no-op before startDownload.
            rarFileDownloader.cancel(true);
        }
    }

}
