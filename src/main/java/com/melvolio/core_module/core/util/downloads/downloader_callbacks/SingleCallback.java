/*
 * A single notification that takes no arguments and returns nothing.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks;

public interface SingleCallback {
    void onCallback();
}
