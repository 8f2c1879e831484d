/*
 * Gets a zipped database ready for download and starts the download. It removes any old local zip
 * and the database's -shm and -wal side files, and makes sure the root folder exists. It then
 * starts a FileDownloader for DB_BASE_URL + DB_NAME + ".zip". The FileDownloader is kept for later
 * cancel and id calls.
 */
package com.melvolio.core_module.core.util.downloads.downloder_zip;

import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile;

import java.io.File;

public class ZipDataDownloader {
    private final String rootFolder, DB_NAME, DB_BASE_URL;
    private final CoreOnProgressListenerFile onProgressListenerFile;
    private FileDownloader fileDownloader;

    public ZipDataDownloader(String rootFolder, String DB_NAME, String DB_BASE_URL, CoreOnProgressListenerFile onProgressListenerFile) {

        this.rootFolder = rootFolder;
        this.DB_NAME = DB_NAME;
        this.DB_BASE_URL = DB_BASE_URL;
        this.onProgressListenerFile = onProgressListenerFile;
    }

    public void startDownload() {
        String zipFileExtension = ".zip";
        // With rootFolder "files/" and DB_NAME "main", the zip path is "files/main.zip" and the
        // database path is "files/main.db". rootFolder therefore needs a trailing separator.
        String localVersionZipPath = rootFolder + DB_NAME + zipFileExtension;
        String database = rootFolder + DB_NAME + ".db";

        File localVersionZipFile = new File(localVersionZipPath);
        // Only the SQLite side files "main.db-shm" and "main.db-wal" are deleted here; the .db
        // file itself is left alone.
        File dbShm = new File(database + "-shm");
        File dbWal = new File(database + "-wal");
        //check before download if this file exist then delete it to create a new one

        if (localVersionZipFile.exists())
            localVersionZipFile.delete();


        if (dbShm.exists())
            dbShm.delete();

        if (dbWal.exists())
            dbWal.delete();

        // The remote name matches the local zip name, for example DB_BASE_URL + "main.zip".
        String fileUrl = DB_BASE_URL + DB_NAME + zipFileExtension;

        //create root folder if it not exist
        File rootFile = new File(rootFolder);
        if (!rootFile.exists())
            rootFile.mkdirs();

        fileDownloader = new FileDownloader(fileUrl, rootFolder, DB_NAME, zipFileExtension, onProgressListenerFile);
        fileDownloader.download();
    }

    /**
     * Call this only after startDownload, because fileDownloader is assigned there.
     */
    public void cancelDownload() {
        fileDownloader.cancelDownload();

    }

    public int getDownloadId() {
        try {
            // Any failure, including a null fileDownloader before startDownload, gives -1.
            return fileDownloader.getDownloadId();
        } catch (Exception e) {
            return -1;
        }
    }
}
