/*
 * Callbacks for a rar download and its extraction; UnRar calls unRarStart first, then either
 * unRarSuccess or unRarError.
 */
package com.melvolio.core_module.core.util.listener;

public interface CoreOnProgressListenerRar {

    public void startDownload();

    public void downloadProgress(int progress, double fileSize);

    public void downloadSuccess();

    public void downloadError(String msg);

    public void unRarStart();

    public void unRarSuccess();

    public void unRarError(String msg);
}
