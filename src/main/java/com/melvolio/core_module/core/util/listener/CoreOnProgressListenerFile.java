package com.melvolio.core_module.core.util.listener;

/**
 * Download-then-unzip progress callbacks. Download events come before the unzip events; each phase
 * reports success or an error message.
 */
public interface CoreOnProgressListenerFile {

    public void startDownload();

    /**
     * progress is a percentage (0-100), fileSize the total size in bytes.
     */
    public void downloadProgress(int progress, double fileSize);

    public void downloadSuccess();

    public void downloadError(String msg);

    public void unZipStart();

    public void unZipSuccess();

    public void unZipError(String msg);
}
