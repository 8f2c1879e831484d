/*
 * Callback telling a listener that data changed, with no arguments.
 */
package com.dorrovia.tos.quran;

public interface PlayViewInterface {
    void onDataSetChanged();
}
