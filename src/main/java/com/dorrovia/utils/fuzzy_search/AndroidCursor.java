/*
 * Exposes an Android Cursor through the library's SqlCursor interface. Every method forwards to
 * the wrapped cursor, and close releases it, so the holder of the adapter is responsible for
 * closing it.
 */
package com.dorrovia.utils.fuzzy_search;

import android.database.Cursor;

import java.io.IOException;

import media.uqab.fuzzybleJava.SqlCursor;

public class AndroidCursor implements SqlCursor {
    private final Cursor cursor;

    public AndroidCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public String getString(int position) {
        return cursor.getString(position);
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public int count() {
        return cursor.getCount();
    }

    @Override
    public void close() throws IOException {
        cursor.close();
    }
}
