/*
 * Callback interface that passes an item's id and title when its data changes.
 */
package com.melvolio.dua.listener;

public interface DuaExpandableClickInterface {
    void onDataChanged(String id, String title);
}
