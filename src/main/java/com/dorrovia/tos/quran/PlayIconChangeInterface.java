/*
 * Callback telling a listener that data changed, naming a source string.
 */
package com.dorrovia.tos.quran;

public interface PlayIconChangeInterface {
    void onDataSetChanged(String source);
}
