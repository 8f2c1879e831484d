/*
 * Callback that DownloadProgressBar runs when its close icon is tapped.
 */
package com.utils.download_progressBar;

public interface DialogCloseListener{
    void close();
}
