/*
 * Downloads one file to a local folder by removing any earlier copy and passing the work to
 * FileDownloader. The URL and the local path are both built by plain concatenation of the same
 * fileName and extension, so baseUrl and rootFolder must already end with their separators.
 * startDownload creates the FileDownloader that cancelDownload and getDownloadId then rely on.
 */
package com.melvolio.core_module.core.util.downloads.downloder_file;

import com.melvolio.core_module.core.util.downloads.downloder_zip.FileDownloader;
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile;

import java.io.File;

public class FileDataDownloader {
    private final String baseUrl;
    private final String rootFolder;
    private final String fileName;
    private final String extension;
    private final CoreOnProgressListenerFile onProgressListenerFile;
    private FileDownloader fileDownloader;

    public FileDataDownloader(String baseUrl, String rootFolder, String fileName, String extension, CoreOnProgressListenerFile onProgressListenerFile) {
        this.baseUrl = baseUrl;
        this.rootFolder = rootFolder;
        this.fileName = fileName;
        this.extension = extension;
        this.onProgressListenerFile = onProgressListenerFile;
    }

    public void startDownload() {
        // For example rootFolder "/data/cache/", fileName "book" and extension ".json" give
        // "/data/cache/book.json".
        String filePath = rootFolder + fileName + extension;
        File file_ac = new File(filePath);
        // An old copy is removed first so the new download starts from an empty target.
        if (file_ac.exists()) {
            file_ac.delete();
        }

        String fileUrl = baseUrl + fileName + extension;

        File cacheFolder = new File(rootFolder);
        // mkdirs also creates any missing parent folders.
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }

        // Kept in a field so later cancel or id calls reach the download started here; calling
        // startDownload again replaces it.
        fileDownloader = new FileDownloader(fileUrl, rootFolder, fileName, extension, onProgressListenerFile);
        fileDownloader.download();
    }

    public void cancelDownload() {
        // Must follow startDownload, because fileDownloader is null until then.
        fileDownloader.cancelDownload();
    }


    public int getDownloadId() {
        // Returns -1 if startDownload has not run yet, since the null access throws, or if the
        // lookup throws for any other reason.
        try {
            return fileDownloader.getDownloadId();
        } catch (Exception e) {
            return -1;
        }
    }
}
