/*
 * Schedules and cancels the repeating alarm that fires DonationAlarmReceiver, exposes the
 * notification manager, and enables the boot receiver. Scheduling and cancelling all go through
 * one getPendingIntent with a fixed request code and action. As a result a later schedule replaces
 * the earlier alarm, and cancelNotif removes whichever one is set. Two schedules exist: a daily
 * alarm on elapsed time that first fires one minute out, and a weekly wall-clock alarm at 20:09 on
 * a chosen weekday.
 */
package com.notification.donation;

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

public class DonationNotificationHelper {
    //Alarm Request Code for The ALARM SERVICE Indicating the alarm  type
    public static int ALARM_TYPE_RTC = 1002;

    public static void scheduleRepeatingReboot(Context context) {

        try {
            PendingIntent pendingIntent = getPendingIntent(context);

            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // First run one minute from now, then daily
            if (manager != null) {
                // Elapsed realtime counts from boot, so wall-clock changes don't shift it, and the
                // WAKEUP type wakes the device to deliver it.
                manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+ 60*1000L, AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The enabled state is kept by the package manager across restarts, and DONT_KILL_APP keeps
     * the running process alive while the state changes.
     */
    public static void enableBootReceiver(Context context) {
        ComponentName alarmBootReceiverComponent = new ComponentName(context, DonationAlarmBootReceiver.class);
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(
                alarmBootReceiverComponent,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Builds a PendingIntent with the same request code and action; exceptions are ignored without
     * logging.
     */
    public static void cancelNotif(Context context) {
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = getPendingIntent(context);
            if (am != null) {
                am.cancel(pendingIntent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * dayOfWeek uses Calendar constants (SUNDAY is 1 up to SATURDAY 7). RTC alarms don't wake the
     * device; they are delivered when it next wakes.
     */
    public static void scheduleRepeating(Context context, int dayOfWeek) {

        try {
            Calendar calendar = getCalendar(dayOfWeek);

            PendingIntent pendingIntent = getPendingIntent(context);

            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            if (manager != null) {
                manager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), 7 * AlarmManager.INTERVAL_DAY, pendingIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the next 20:09:00 on the given weekday. Setting DAY_OF_WEEK moves within the current
     * week. If today is Wednesday at 21:00 and Monday is asked for, this week's Monday is already
     * past, so 7 days are added; a Friday request stays in this week.
     */
    private static Calendar getCalendar(int dayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 9);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 7);
        }
        return calendar;
    }

    /**
     * The action is fixed, so each call matches the PendingIntent of the scheduled alarm.
     */
    private static PendingIntent getPendingIntent(Context context) {
        Intent alarmIntent = new Intent(context, DonationAlarmReceiver.class);
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //The request code is used at the time of setting alarm and canceling
        alarmIntent.setAction("donation_alarm");

        return PendingIntent.getBroadcast(
                context, ALARM_TYPE_RTC, alarmIntent, KotlinHelperKt.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );
    }

}
