/*
 * The same download-then-extract callbacks as the file listener, but for the unRar step and with
 * no parent interface.
 */
package com.dorrovia.utils.completeListener;

public interface OnProgressListenerRar {
    void startDownload();

    void downloadProgress(int totalProgress, double currentProgress);

    void downloadSuccess();

    void downloadError(String error);

    void unRarStart();

    void unRarSuccess();

    void unRarError(String error);
}
