/*
 * Callback that reports a clicked item's layout position as an int.
 */
package com.melvolio.settings_screen;

public interface RecyclerClickListner {
    void clickItem(int layoutPosition);
}
