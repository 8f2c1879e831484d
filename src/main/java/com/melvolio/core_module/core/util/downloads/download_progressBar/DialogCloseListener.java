/*
 * Callback the download progress dialog runs when its close button is tapped, just before the
 * dialog dismisses itself.
 */
package com.melvolio.core_module.core.util.downloads.download_progressBar;

public interface DialogCloseListener {
    void close();
}
