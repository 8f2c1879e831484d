/*
 * Same callback shape as the file listener, but with unrar stages and no core parent interface.
 */
package com.utils.complete_listener;

public interface OnProgressListenerRar {
    void startDownload();
    void downloadProgress(int progress, double downloadedMB);
    void downloadSuccess();
    void downloadError(String error);
    void unRarStart();
    void unRarSuccess();
    void unRarError(String error);
}
