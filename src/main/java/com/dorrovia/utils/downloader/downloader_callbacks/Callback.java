/*
 * Listener for download progress, finish, already-existing file and cancellation events.
 */
package com.dorrovia.utils.downloader.downloader_callbacks;

public interface Callback {
    void onProgressUpdate(int progress);

    void onProcessComplete();
    void onExists();
    void onProcessCancelled();
}
