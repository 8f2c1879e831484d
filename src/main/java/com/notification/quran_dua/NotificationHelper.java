/*
 * Schedules and cancels the daily repeating broadcast that triggers AlarmReceiver, and enables the
 * AlarmBootReceiver component. Every alarm method goes through getPendingIntent, which builds a
 * matching broadcast each time. So scheduling again replaces the existing alarm and cancelNotif
 * removes it. ALARM_TYPE_RTC also serves as the request code and notification ID in AlarmReceiver.
 */
package com.notification.quran_dua;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.utils.KotlinHelperKt;

import java.util.Calendar;

public class NotificationHelper {
    public static int ALARM_TYPE_RTC = 100;

    /**
     * The elapsed-realtime clock counts from boot, so the first alarm fires 60000 ms (one minute)
     * after this call and then once every INTERVAL_DAY; the time of day therefore depends on when
     * this ran.
     */
    public static void scheduleRepeatingReboot(Context context) {
        try {
            PendingIntent pendingIntent = getPendingIntent(context);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am != null)
                am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60000, AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void enableBootReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // DONT_KILL_APP keeps the running process alive while the component state changes, and the
        // enabled state persists across reboots.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    public static void cancelNotif(Context context) {
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = getPendingIntent(context);
            if (am != null) am.cancel(pendingIntent);
        } catch (Exception ignore) {

        }
    }

    public static void scheduleRepeating(Context context) {
        try {
            Calendar calendar = getCalendar();

            PendingIntent pendingIntent = getPendingIntent(context);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am != null)
                am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 9);
        calendar.set(Calendar.SECOND, 0);
        // Moves the alarm to tomorrow if today's 08:09:00 has passed, e.g. a call at 09:00 gives
        // tomorrow 08:09 and a call at 07:00 gives today 08:09; milliseconds are not cleared and
        // carry over from now.
        if (calendar.before(Calendar.getInstance()))
            calendar.add(Calendar.DATE, 1);
        return calendar;
    }

    private static PendingIntent getPendingIntent(Context context) {
        Intent intentAlarm = new Intent(context, AlarmReceiver.class);
        // A fixed action makes every PendingIntent built here match the scheduled one, so
        // cancelNotif removes the alarm and scheduleRepeating replaces it.
        intentAlarm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentAlarm.setAction("quran_dua_alarm");

        // FLAG_UPDATE_CURRENT keeps the PendingIntent usable for every send of the repeating alarm.
        return PendingIntent.getBroadcast(context, NotificationHelper.ALARM_TYPE_RTC, intentAlarm,
                KotlinHelperKt.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
