// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve:
// one download of url into dirPath/fileName on its own thread; the listeners run on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId = nextId.getAndIncrement();
    private volatile boolean paused;
    private volatile boolean cancelled;

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        PRDownloader.requests.put(downloadId, this);
        new Thread(this::run, "PRDownloader-" + downloadId).start();
        return downloadId;
    }

    void pause() {
        paused = true;
    }

    void cancel() {
        cancelled = true;
    }

    private void run() {
        post(() -> { if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume(); });
        HttpURLConnection connection = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, fileName);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(20_000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Error error = new Error();
                error.setServerError(true);
                error.setServerErrorMessage(code + " " + connection.getResponseMessage());
                finish(() -> { if (onDownloadListener != null) onDownloadListener.onError(error); });
                return;
            }
            long total = connection.getContentLengthLong();
            long current = 0;
            long lastReport = 0;
            // In this stub the file is always opened from its start and the request sends no Range
            // header, so bytes written before a pause are never built on. PRDownloader, unlike
            // this stub, resumes a paused download from where it stopped.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        file.delete();
                        finish(() -> { if (onCancelListener != null) onCancelListener.onCancel(); });
                        return;
                    }
                    // In this stub, pausing ends this thread after the pause callback and leaves
                    // the partial file on disk.
                    if (paused) {
                        finish(() -> { if (onPauseListener != null) onPauseListener.onPause(); });
                        return;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport > 200 || current == total) {
                        lastReport = now;
                        Progress progress = new Progress(current, total);
                        post(() -> { if (onProgressListener != null) onProgressListener.onProgress(progress); });
                    }
                }
            }
            finish(() -> { if (onDownloadListener != null) onDownloadListener.onDownloadComplete(); });
        } catch (IOException e) {
            Error error = new Error();
            error.setConnectionError(true);
            error.setConnectionException(e);
            finish(() -> { if (onDownloadListener != null) onDownloadListener.onError(error); });
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void finish(Runnable runnable) {
        PRDownloader.requests.remove(downloadId);
        post(runnable);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
