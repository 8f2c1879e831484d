/*
 * Keeps alarms in one SQLite table, created on first open and dropped and recreated on any version
 * change, so an upgrade loses every stored alarm. commonInsert lets SQLite pick the row id. insert
 * writes a caller-chosen id, time and day mask, and fills the other columns with fixed defaults.
 * Both return a content URI made by appending the row id to Columns.contentUri(). update rewrites
 * the row whose _id is in the values and then notifies observers of the caller's URI. isIdExists
 * reports whether a row with a given id is stored.
 */
package com.melvolio.alarm.alarm.persistance;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.melvolio.alarm.alarm.logger.Logger;

import java.util.Locale;

public class AlarmDatabaseHelper extends SQLiteOpenHelper {
	
    /** Used for debugging and logging */
    private final Logger log;
    
    /**
     * Creates a new AlarmDatabaseHelper
     * 
     * @param context to use to open or create the database
     */
    public AlarmDatabaseHelper(final Context context, final Logger logger) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.log = logger;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alarms ("
        + "_id INTEGER PRIMARY KEY,"
        + "hour INTEGER, "
        + "minutes INTEGER, "
        + "daysofweek INTEGER, "
        + "alarmtime INTEGER, "
        + "enabled INTEGER, "
        + "vibrate INTEGER, "
        + "message TEXT, "
        + "alert TEXT, "
        + "prealarm INTEGER, "
        + "state STRING"
        + ");");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        log.d("Upgrading alarms database from version " +
              oldVersion + " to " + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS alarms");
        onCreate(db);
    }

    public Uri commonInsert(final ContentValues values) {
        // Passing "message" as the null-column hack lets an empty ContentValues still insert a
        // row, with message set to null.
        final long rowId = getWritableDatabase().insert("alarms", "message", values);
        
        // SQLiteDatabase.insert returns -1 on failure, so any negative id is turned into an
        // exception instead of a URI.
        if (rowId < 0) throw new SQLException("Failed to insert row");
             
        log.d("Added alarm rowId = " + rowId);
        return ContentUris.withAppendedId(Columns.contentUri(), rowId);
    }

    public Uri insert(final ContentValues values) {
        final SQLiteDatabase db = getWritableDatabase();
        // Each of _id, hour, minutes and daysofweek must be present; getAsInteger yields null for
        // a missing key, and unboxing it throws NullPointerException.
        final long rowId = values.getAsInteger("_id");
        final int hour = values.getAsInteger("hour");
        final int minutes = values.getAsInteger("minutes");
        final int daysOfWeek = values.getAsInteger("daysofweek");

        // The message is bound as an argument so quotes in it cannot break the statement
        db.execSQL(
                String.format(Locale.US,
                        "INSERT INTO alarms (_id, hour, minutes, daysofweek, alarmtime, enabled, vibrate, message, alert, prealarm, state)" +
                        " VALUES (%d, %d, %d, %d, 0, 1, 1, ?, '', 0, '');",
                        rowId,
                        hour,
                        minutes,
                        daysOfWeek),
                new Object[] { values.getAsString("message") });

        // The URI is built from the caller's id, so it names the row even though execSQL reports
        // no row id.
        return ContentUris.withAppendedId(Columns.contentUri(), rowId);
    }
    
    public int update(final Context context, final Uri url, final ContentValues values) {
        final int count;
        final long rowId;
        
        // The row is chosen by the _id inside values, not by the url; the same _id is written
        // back, so the key is unchanged.
        count = getWritableDatabase().update(
                	"alarms",
                	values,
                	"_id" + "=" + (rowId = values.getAsInteger("_id")),
                    null);
        log.d("*** notifyChange() rowId: " + rowId + " url " +  url);

        // Observers are notified even when no row matched and count is 0.
        context.getContentResolver().notifyChange(url, null);
        return count;
    }

    public boolean isIdExists(int id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("Select * from " + "alarms" +" where _id=" + id, null);
        // Any matching row counts as existing; the cursor is closed on both branches before
        // returning.
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    
    // Database information
    private static final String DATABASE_NAME = "alarms.db";

    // Database version
    private static final int DATABASE_VERSION = 5;
}
