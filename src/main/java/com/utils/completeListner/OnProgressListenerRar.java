/*
 * Callback for a download followed by unRar extraction, reporting start, progress, success and
 * error per stage.
 */
package com.utils.completeListner;

public interface OnProgressListenerRar {
    void startDownload();

    void unRarStart();

    void downloadProgress(int currentProgress, double speed);

    void downloadSuccess();

    void unRarSuccess();

    void downloadError(String message);
    void unRarError(String message);
}
