// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve.
package com.downloader;

/** Bytes received so far and the whole size (-1 when the server does not tell). */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
