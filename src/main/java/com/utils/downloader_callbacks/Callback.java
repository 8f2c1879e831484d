/*
 * Download lifecycle events: already present, percentage progress, completion, cancellation.
 */
package com.utils.downloader_callbacks;

public interface Callback {
    void onExists();
    void onProgressUpdate(int percentage);
    void onProcessComplete();
    void onProcessCancelled();
}
