/*
 * Callback for a download followed by unzipping, with start, progress, success and error
 * notifications per stage.
 */
package com.utils.completeListner;

public interface OnProgressListenerFile {
    void startDownload();

    void unZipStart();

    void downloadProgress(int currentProgress, double speed);

    void downloadSuccess();

    void unZipSuccess();

    void downloadError(String message);

    void unZipError(String message);
}
