/*
 * Four notifications for a download: an int progress value, completion, cancellation, and an
 * exists case.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks;

public interface Callback {

    void onProgressUpdate(int value);

    void onProcessComplete();

    void onProcessCancelled();

    void onExists();
}
