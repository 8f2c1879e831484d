/*
 * Callbacks for a download-then-unrar job: download start, progress by id and fraction, success or
 * error message, then unrar start, success or error message.
 */
package com.dorrovia.utils.completeListner;

public interface OnProgressListenerRar {

    public void startDownload();

    public void downloadProgress(int id, double progress);

    public void downloadSuccess();

    public void downloadError(String msg);

    public void unRarStart();

    public void unRarSuccess();

    public void unRarError(String msg);


}
