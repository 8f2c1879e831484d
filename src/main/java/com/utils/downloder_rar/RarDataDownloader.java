/*
 * Starts downloading a RAR-packed database. It first clears the previous .rar file and the SQLite
 * "-shm" and "-wal" side files for the database name, and creates the folder if needed. It then
 * runs RarFileDownloader, which downloads the archive and extracts it. Progress, success and
 * errors reach the caller through the listener passed in here.
 */
package com.utils.downloder_rar;

import android.os.AsyncTask;

import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerRar;

import java.io.File;

public class RarDataDownloader {

    private final String rootFolder;
    private final String DB_NAME;
    private final String DB_BASE_URL;
    private RarFileDownloader rarFileDownloader;
    private final CoreOnProgressListenerRar onProgressListenerRar;

    public RarDataDownloader(String rootFolder, String DB_NAME, String DB_BASE_URL, CoreOnProgressListenerRar onProgressListenerRar){
        this.rootFolder = rootFolder;
        this.DB_NAME = DB_NAME;
        this.DB_BASE_URL = DB_BASE_URL;
        this.onProgressListenerRar = onProgressListenerRar;
    }

    public void startDownload() {

        String filePath = rootFolder + DB_NAME + ".rar";
        String fileDB = rootFolder + DB_NAME + ".db";
        // These are SQLite's shared-memory and write-ahead-log files. Removing them keeps stale
        // log data from being applied to the newly extracted .db file, which is not deleted here.
        File fileSHM = new File(fileDB+"-shm");
        File fileWAL = new File(fileDB+"-wal");
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }

        if(fileSHM.exists())
            fileSHM.delete();

        if(fileWAL.exists())
            fileWAL.delete();

        // Built by concatenation, so DB_BASE_URL must end with "/". For example, base + "quran" +
        // ".rar".
        String fileUrl = DB_BASE_URL + DB_NAME + ".rar";

        File root = new File(rootFolder);
        if (!root.exists()) {
            root.mkdirs();
        }

        rarFileDownloader = new RarFileDownloader(fileUrl, rootFolder+DB_NAME+".rar", rootFolder, DB_NAME, onProgressListenerRar);
        // Using the thread pool executor lets this task run alongside other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        rarFileDownloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * cancel(true) interrupts the task; the copy loop stops and deletes the partial file.
     */
    public void cancelDownload(){
        // Calling cancel before startDownload does nothing, because no task exists yet.
        if(rarFileDownloader != null){
            rarFileDownloader.cancel(true);
        }
    }
}
