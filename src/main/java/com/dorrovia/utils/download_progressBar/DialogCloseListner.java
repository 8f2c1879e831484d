/*
 * Single-method callback that tells a listener a dialog has closed.
 */
package com.dorrovia.utils.download_progressBar;

public interface DialogCloseListner {

    public void close();

}
