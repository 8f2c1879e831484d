package com.melvolio.alarm.alarm.persistance;

import android.net.Uri;
import android.provider.BaseColumns;

/** The alarms table's address, which AlarmDatabaseHelper returns for each row and notifies on. */
public final class Columns implements BaseColumns {
    private static final String AUTHORITY = "com.melvolio.alarm.model";

    private Columns() {
    }

    public static Uri contentUri() {
        return Uri.parse("content://" + AUTHORITY + "/alarm");
    }
}
