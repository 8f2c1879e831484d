/*
 * Callback that reports a yes/no item-availability flag; HadithBookMark uses it to show or hide
 * its not-found text.
 */
package com.melvolio.dua.listener;

public interface DuaRecyclerListener {
    void isItemAvailable(boolean isAvailable);
}
