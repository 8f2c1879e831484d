/*
 * Callbacks for a download followed by an unzip step, with start, success and error events for
 * each, plus download progress numbers.
 */
package com.dorrovia.utils.completeListener;

public interface OnProgressListenerFile extends com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile {
    void startDownload();

    void downloadProgress(int totalProgress, double currentProgress);

    void downloadSuccess();

    void downloadError(String error);

    void unZipStart();

    void unZipSuccess();

    void unZipError(String error);
}
