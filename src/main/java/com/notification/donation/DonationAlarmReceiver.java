/*
 * Handles the donation alarm broadcast and posts at most one donation reminder notification per
 * calendar day. onReceive compares today's date with the date stored in preferences and returns
 * early on a match. Otherwise it saves today, ensures the channel exists, loads the title and
 * text, and posts a notification whose tap opens Splash with donation extras. Title, text and the
 * show flag are instance fields that initNotifText fills before buildLocalNotification reads them,
 * so that order has to hold. Any exception inside onReceive is caught and only printed.
 */
package com.notification.donation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.melvolio.R;
import com.melvolio.Splash;
import com.utils.Constants;
import com.utils.KotlinHelperKt;
import com.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DonationAlarmReceiver extends BroadcastReceiver {
    /**
     * The same id has to be used when creating the channel and when building the notification, or
     * the notification would target a channel that doesn't exist.
     */
    private static final String CHANNEL_ID = "donation_notification";
    private String LOG_TAG = "DREG_ALARM";
    private CharSequence contentTitle;
    private CharSequence contentText;
    private Intent intentToRepeat;
    private boolean showNotification;

    private void initChannels(Context context) {
        // Notification channels exist only from API 26; on older versions nothing needs creating.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        } else {
            NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // This runs before every post. Creating a channel whose id already exists does not
            // reset the importance the user may have changed.
            NotificationChannel mChannel = new NotificationChannel(
                CHANNEL_ID, context.getResources().getString(R.string.app_name_localized), NotificationManager.IMPORTANCE_HIGH);

            mChannel.setDescription(context.getResources().getString(R.string.donation_channel_desc));
            if (null != mNotificationManager)
                mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void onReceive(Context context, Intent intentOnReceive) {
        try {
            showNotification = false;
            Log.d(LOG_TAG, "onReceive: " + context.getClass().getCanonicalName());
            String lastShownDate = Utils.getString(context, Constants.KEY_NOTIF_CALENDAR_TIME);
            Calendar cal = Calendar.getInstance();
            // Dates are formatted in the default locale and time zone, so two firings on the same
            // local day give the same string and the second one returns early.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = sdf.format(cal.getTime());
            // Show at most once per day
            if (lastShownDate.equals(currentTime)) {
                return;
            } else {
                Log.d(LOG_TAG, "onReceive_comes");
                // Today's date is saved before the notification is built. If a later step throws,
                // the day still counts as shown, and nothing is retried until the next day.
                Utils.putString(context, Constants.KEY_NOTIF_CALENDAR_TIME, currentTime);


                initChannels(context);

                intentToRepeat = new Intent(context, Splash.class);
                initNotifText(context);
                // The flag is reset to false at the top of onReceive and becomes true only once
                // setDonationNotificationData has run.
                if (showNotification) {
                    Notification notification = buildLocalNotification(context, getPendingIntent(context)).build();
                    NotificationManager mNotificationManager = DonationNotificationHelper.getNotificationManager(context);
                    // ALARM_TYPE_RTC doubles as the notification id, so a new post replaces any
                    // earlier donation notification that is still shown.
                    mNotificationManager.notify(DonationNotificationHelper.ALARM_TYPE_RTC, notification);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PendingIntent getPendingIntent(Context context) {
        intentToRepeat.putExtras(getDonationBundle());
        // Together with NEW_TASK, CLEAR_TASK clears any existing task, so Splash starts as the
        // root of a fresh task.
        intentToRepeat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A unique action keeps each PendingIntent distinct
        intentToRepeat.setAction(Long.toString(System.currentTimeMillis()));
        return PendingIntent.getActivity(
                context, DonationNotificationHelper.ALARM_TYPE_RTC, intentToRepeat,
                KotlinHelperKt.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        );
    }

    /**
     * Marks the launch as a donation prompt and records the tap-intent creation time in epoch
     * milliseconds under KEY_OPEN_TIME.
     */
    private Bundle getDonationBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_will_show_donation", true);
        bundle.putLong(Constants.KEY_OPEN_TIME, System.currentTimeMillis());
        return bundle;
    }

    /**
     * The core module's preferences are initialized before the notification text is set.
     */
    private void initNotifText(Context context) {
        com.melvolio.core_module.Utils.initPrefs(context);
        setDonationNotificationData(context);

    }

    private void setDonationNotificationData(Context context) {
        contentTitle = getResString(context, R.string.donation_notif_title_bn);
        contentText = getResString(context, R.string.donation_notif_text_bn);
        showNotification = true;
    }

    private String getResString(Context c, int stringId) {
        return c.getResources().getString(stringId);
    }

    /**
     * Reads contentTitle and contentText from the fields. Called before
     * setDonationNotificationData has run, it would build a notification with null title and text.
     */
    public NotificationCompat.Builder buildLocalNotification(Context context, PendingIntent pendingIntent) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_notif_large);
        //2.Create Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        //3.Apply necessary Settings
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_notif_small);
        builder.setColor(context.getResources().getColor(R.color.primaryColor));
        builder.setLargeIcon(bitmap);
        builder.setTicker(context.getResources().getString(R.string.app_name_localized)).setWhen(0);
        int defaults = Notification.DEFAULT_ALL;
        builder.setDefaults(defaults);

        //Heading
        builder.setContentTitle(contentTitle);
        //Text Message
        builder.setContentText(contentText);
        //BigText Style

        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));

        // Priority only affects devices below API 26; from API 26 the channel's IMPORTANCE_HIGH
        // decides instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            builder.setPriority(6);
        else
            builder.setPriority(NotificationCompat.PRIORITY_MAX);

        // Tapping the notification removes it from the shade.
        builder.setAutoCancel(true);

        return builder;
    }
}
