/*
 * Single no-argument event hook for callers needing one notification.
 */
package com.utils.downloader_callbacks;

public interface SingleCallback {
    void onCallback();
}
