package com.notification.quran_dua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the daily Quran/Dua reminder again after the device restarts (alarms do not survive a
 * reboot). NotificationHelper.enableBootReceiver turns this receiver on once the reminder is used.
 */
public class AlarmBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            NotificationHelper.scheduleRepeatingReboot(context);
        }
    }
}
