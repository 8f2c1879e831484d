package com.notification.donation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the donation reminder again after the device restarts (alarms do not survive a reboot).
 * DonationNotificationHelper.enableBootReceiver turns this receiver on once the reminder is used.
 */
public class DonationAlarmBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            DonationNotificationHelper.scheduleRepeatingReboot(context);
        }
    }
}
