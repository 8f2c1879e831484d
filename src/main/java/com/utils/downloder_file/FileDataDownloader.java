/*
 * Prepares a plain-file download and hands it to FileDownloader. startDownload deletes any old
 * copy of the target file, creates the folder if it is missing, builds the URL and starts the
 * transfer. Cancelling and reading the ID both go through the FileDownloader that startDownload
 * created.
 */
package com.utils.downloder_file;

import com.utils.complete_listener.OnProgressListenerFile;
import com.utils.downloder_zip.FileDownloader;

import java.io.File;

public class FileDataDownloader {

    private final String baseUrl;
    private final String rootFolder;
    private final String fileName;
    private final String extension;
    private FileDownloader fileDownloader;
    private final OnProgressListenerFile onProgressListenerFile;

    public FileDataDownloader(String baseUrl, String rootFolder, String fileName, String extension, OnProgressListenerFile onProgressListenerFile){
        this.baseUrl = baseUrl;
        this.rootFolder = rootFolder;
        this.fileName = fileName;
        this.extension = extension;
        this.onProgressListenerFile = onProgressListenerFile;
    }

    public void startDownload() {

        // Paths and URLs are joined by plain string concatenation, so rootFolder and baseUrl must
        // end with a separator. For example, "/data/app/" + "sura1" + ".mp3" gives
        // "/data/app/sura1.mp3".
        String filePath = rootFolder+ fileName + extension;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }

        String fileUrl = baseUrl + fileName + extension;

        File root = new File(rootFolder);
        if (!root.exists()) {
            root.mkdirs();
        }

        fileDownloader = new FileDownloader(fileUrl,rootFolder,fileName,extension,onProgressListenerFile);
        fileDownloader.download();
    }

    /**
     * Needs startDownload to have run first, because fileDownloader is only assigned there.
     */
    public void cancelDownload(){
        fileDownloader.cancelDownload();
    }

    /**
     * Returns -1 when no download has started (the field is still null) or when the lookup throws.
     */
    public int getDownloadId() {
        try {
            return fileDownloader.getDownloadId();
        }catch (Exception e){
            return -1;
        }
    }
}
