/*
 * Single-method callback that hands listeners one boolean per change notification.
 */
package com.dorrovia.tos.hafizi_quran.media;

public interface PlayIconChangeInterface {
    void onDataChanged(boolean value);
}
