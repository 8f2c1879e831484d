/*
 * Callbacks for a download-then-unzip job: download start, progress by id and fraction, success or
 * error message, then unzip start, success or error message.
 */
package com.dorrovia.utils.completeListner;

public interface OnProgressListenerFile {

    public void startDownload();

    public void downloadProgress(int id, double progress);

    public void downloadSuccess();

    public void downloadError(String msg);

    public void unZipStart();

    public void unZipSuccess();

    public void unZipError(String msg);


}
