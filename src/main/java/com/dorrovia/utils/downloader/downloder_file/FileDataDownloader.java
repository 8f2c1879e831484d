/*
 * Gets a single file ready for download and starts the download. Any local copy at the same path
 * is deleted first, and the target folder is created. A FileDownloader is then built for the
 * remote file and started. The FileDownloader is kept so that later calls can cancel the download
 * or read its id.
 */
package com.dorrovia.utils.downloader.downloder_file;

import com.dorrovia.utils.completeListener.OnProgressListenerFile;
import com.dorrovia.utils.downloader.downloder_zip.FileDownloader;

import java.io.File;

public class FileDataDownloader {
    private final String baseUrl, rootFolder, fileName, extension;
    private final OnProgressListenerFile onProgressListenerFile;
    private FileDownloader fileDownloader;

    public FileDataDownloader(String baseUrl, String rootFolder, String fileName, String extension, OnProgressListenerFile onProgressListenerFile) {

        this.baseUrl = baseUrl;
        this.rootFolder = rootFolder;
        this.fileName = fileName;
        this.extension = extension;
        this.onProgressListenerFile = onProgressListenerFile;
    }

    public void startDownload() {
        // Paths are joined by plain concatenation, so rootFolder must end with a separator. For
        // example, "files/" + "book" + ".pdf" gives "files/book.pdf".
        String localVersionPath = rootFolder + fileName + extension;
        File localVersionFile = new File(localVersionPath);
        if (localVersionFile.exists())
            localVersionFile.delete();

        String fileUrl = baseUrl + fileName + extension;

        File rootFile = new File(rootFolder);
        if (!rootFile.exists())
            rootFile.mkdirs();


        fileDownloader = new FileDownloader(fileUrl, rootFolder, fileName, extension, onProgressListenerFile);
        fileDownloader.download();
    }

    /**
     * Call this only after startDownload, because fileDownloader is set only there.
     */
    public void cancelDownload() {
        fileDownloader.cancelDownload();

    }

    public int getDownloadId() {
        // Returns -1 when the id can't be read, which includes calls made before startDownload
        // while fileDownloader is still null.
        try {
            return fileDownloader.getDownloadId();
        } catch (Exception e) {
            return -1;
        }
    }
}
