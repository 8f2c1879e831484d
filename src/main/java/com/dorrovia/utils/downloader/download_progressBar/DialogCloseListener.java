/*
 * Callback that DownloadProgressBar runs when its close icon is tapped, just before it dismisses
 * the dialog.
 */
package com.dorrovia.utils.downloader.download_progressBar;

public interface DialogCloseListener {
    void close();
}
