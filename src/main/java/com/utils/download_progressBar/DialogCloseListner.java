/*
 * Argument-free callback whose close method signals a close event.
 */
package com.utils.download_progressBar;

public interface DialogCloseListner {
    void close();
}
