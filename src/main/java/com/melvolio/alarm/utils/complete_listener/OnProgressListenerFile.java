/*
 * Callbacks for a two-stage job, a download followed by unzipping, with start, success and error
 * hooks for each stage plus download progress and speed reports.
 */
package com.melvolio.alarm.utils.complete_listener;

public interface OnProgressListenerFile {
    void startDownload();
    void downloadProgress(int progress, double downloadSpeed);
    void downloadError(String errorMessage);
    void downloadSuccess();
    void unZipStart();
    void unZipSuccess();
    void unZipError(String errorMessage);

}
