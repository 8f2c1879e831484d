/*
 * Connects the Fuzzyble library to Android SQLite. The helper opens one writable database at
 * construction, and every query and statement the library issues runs through that handle. Query
 * results are wrapped in a nested cursor adapter, so the library only sees its own SqlCursor
 * interface. Subclasses supply only the context and the database name.
 */
package com.dorrovia.utils.fuzzy_search;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import media.uqab.fuzzybleJava.Fuzzyble;
import media.uqab.fuzzybleJava.SqlCursor;

/**
 * Fuzzy database.
 */
abstract class AbstractFuzzyDatabase extends SQLiteOpenHelper implements Fuzzyble {

    private final SQLiteDatabase database;

    AbstractFuzzyDatabase(Context context, String dbName) {
        super(context.getApplicationContext(), dbName, null, 1);
        // Opening the database here runs onCreate on first use, before any query can arrive.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS demo (demo_column TEXT)");
        } catch (Exception e) {
            // The exception is only printed, so a failed create does not stop construction.
            e.printStackTrace();
        }
    }

    @Override
    public SqlCursor onQuery(String sql) {
        Cursor cursor = database.rawQuery(sql, null);
        return new AndroidCursor(cursor);
    }

    @Override
    public SqlCursor onQuery(String sql, String[] args) {
        Cursor cursor = database.rawQuery(sql, args);
        return new AndroidCursor(cursor);
    }

    @Override
    public void onExecute(String sql, String[] binds) {
        // A null binds array selects the plain execSQL overload, since the overload that takes
        // bind arguments rejects null.
        if (binds == null)
            database.execSQL(sql);
        else
            database.execSQL(sql, binds);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Private copy of the public AndroidCursor adapter. Whoever receives it must call close to
     * release the wrapped Cursor.
     */
    private static class AndroidCursor implements SqlCursor {

        private final Cursor cursor;

        AndroidCursor(Cursor cursor) {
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
        public void close() {
            cursor.close();
        }
    }
}
