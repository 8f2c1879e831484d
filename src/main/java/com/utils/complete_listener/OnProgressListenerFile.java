/*
 * Callbacks for a download stage and an unzip stage: start, progress as a percentage plus
 * megabytes, success, and error text for each stage.
 */
package com.utils.complete_listener;

public interface OnProgressListenerFile extends com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile {
    void startDownload();
    void downloadProgress(int progress, double downloadedMB);
    void downloadSuccess();
    void downloadError(String error);
    void unZipStart();
    void unZipSuccess();
    void unZipError(String error);
}
