/*
 * Callback interface that passes a single title string when text view data changes.
 */
package com.melvolio.dua.listener;

public interface DuaTextViewInterface {
    void onTextViewDataChange(String title);
}
