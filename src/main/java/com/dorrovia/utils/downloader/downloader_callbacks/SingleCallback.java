/*
 * Callback with one no-argument method, used to signal that an event happened.
 */
package com.dorrovia.utils.downloader.downloader_callbacks;

public interface SingleCallback {
    void onCallback();
}
