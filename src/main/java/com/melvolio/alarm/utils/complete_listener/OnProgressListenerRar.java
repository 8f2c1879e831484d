/*
 * Callbacks with the same shape as the unzip listener, but the second stage is unrar: start,
 * progress with speed, then success or error for each stage.
 */
package com.melvolio.alarm.utils.complete_listener;

public interface OnProgressListenerRar {
    void startDownload();
    void downloadProgress(int progress, double downloadSpeed);
    void downloadError(String errorMessage);
    void downloadSuccess();
    void unRarStart();
    void unRarSuccess();
    void unRarError(String errorMessage);

}
