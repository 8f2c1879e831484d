/*
 * Builds and posts at most one reminder notification per calendar day, pointing either to a Quran
 * verse or to a dua. onReceive and the public entry point both run showNotification. It saves
 * today's date in preferences, so a second alarm on the same day does nothing unless the call is
 * manual. prepareNotificationData chooses the content and writes it into instance fields. On
 * Fridays that content is a fixed verse; on other days it is either a random dua from a JSON asset
 * or a random verse looked up in a translation database. buildLocalNotification and
 * getPendingIntent then read those fields, so they must run after preparation on the same
 * instance.
 */
package com.notification.quran_dua;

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

import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.notification.quran_dua.model.DuaNotification;
import com.dorrovia.tos.quran.databases.EntitySingleTranslation;
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor;
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor;
import com.dorrovia.tos.quran.model.Translator;
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations;
import com.dorrovia.utils.notification.quran_dua.model.QuranNotification;
import com.melvolio.R;
import com.melvolio.Splash;
import com.utils.Constants;
import com.utils.KotlinHelperKt;
import com.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    private final String LOG_TAG = "DAILY_NOTIFICATION";

    private static final String CHANNEL_ID = "quran_dua_local_notification";

    /**
     * Content IDs of the chosen item, set by the set*NotificationData methods and copied into the
     * launch extras by getDuaBundle and getQuranBundle.
     */
    private int duaId;
    private int suraId;
    private int versesId;
    /**
     * Launch intent for Splash, created fresh in each showNotification run and then changed by
     * every getPendingIntent call, which merges extras, adds flags and replaces the action on this
     * same object.
     */
    private Intent intentToRepeat;
    private CharSequence contentTitle;
    private CharSequence contentText;
    /**
     * Reset to false at the start of each run and set true only as the last step of a
     * set*NotificationData method, so a preparation that throws posts nothing.
     */
    private boolean showNotification;

    private final String noNotificationType = "";
    private final String notificationTypeQuran = "notification_type_quran";
    private final String notificationTypeDua = "notification_type_dua";
    /**
     * Decides which bundle getPendingIntent attaches; while it holds the empty value no switch
     * case matches and the intent carries no content extras.
     */
    private String notificationType = noNotificationType;

    /**
     * Static, so one QuranDbAccessor is created lazily and then reused by every AlarmReceiver
     * instance in the process.
     */
    private static QuranDbAccessor quranDbAccessor;
    /**
     * Per instance and created lazily by getHafiziQuranDbAccessor, unlike the static
     * QuranDbAccessor above.
     */
    private HafiziQuranDbAccessor hafiziQuranDbAccessor;

    public AlarmReceiver(){
        hafiziQuranDbAccessor = null;
    }

    /**
     * Notification channels exist only from Android O (API 26), so older versions return early;
     * creating a channel whose ID already exists updates its name and description instead of
     * adding a second channel.
     */
    private void initChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                context.getResources().getString(R.string.app_name_localized),
                NotificationManager.IMPORTANCE_HIGH);

        // Configure the notification channel.
        notificationChannel.setDescription(context.getResources().getString(R.string.channel_desc));
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context, false);
    }

    /**
     * The whole flow sits in a try, so any exception from preferences, formatting or posting is
     * printed instead of reaching the caller; isManually true skips the same-day check.
     */
    public void showNotification(Context context, boolean isManually){
        try{
            showNotification = false;

            Log.d(LOG_TAG, "onReceive: " + context.getClass().getCanonicalName());

            // Compared as a string with today's date in yyyy-MM-dd form, so the check works by
            // calendar day in the default time zone, not by 24 elapsed hours.
            String oldTime = Utils.getString(context, Constants.KEY_NOTIF_CALENDAR_TIME);

            Calendar cal = Calendar.getInstance();
            String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());

            if (!oldTime.equals(currentTime) || isManually) {
                Log.d(LOG_TAG, "onReceive_comes");

                // The date is saved before any content is prepared, so a run that fails later
                // still counts as today's run.
                Utils.putString(context, Constants.KEY_NOTIF_CALENDAR_TIME, currentTime);

                initChannels(context);

                intentToRepeat = new Intent(context, Splash.class);

                // Errors here are only logged; since showNotification is set last in each set*
                // method, an exception leaves it false and no notification is posted.
                try {
                    prepareNotificationData(context);

                } catch (Exception e) {
                    Log.d(LOG_TAG, "error: " + e);
                }

                if (showNotification) {
                    Notification remoteViews = buildLocalNotification(context, getPendingIntent(context, false)).build();
                    // Posting under the fixed ID ALARM_TYPE_RTC replaces any earlier notification
                    // from this receiver instead of stacking a new one.
                    NotificationHelper.getNotificationManager(context).notify(NotificationHelper.ALARM_TYPE_RTC, remoteViews);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Attaches the bundle for the current notificationType to intentToRepeat and wraps it in an
     * activity PendingIntent with request code ALARM_TYPE_RTC.
     */
    private PendingIntent getPendingIntent(Context context, boolean isShareAction){
        switch (notificationType) {
            case notificationTypeQuran:
                intentToRepeat.putExtras(getQuranBundle(isShareAction));
                break;
            case notificationTypeDua:
                intentToRepeat.putExtras(getDuaBundle(isShareAction));
                break;
        }

        // NEW_TASK is needed to start an activity from a receiver context; together with
        // CLEAR_TASK it starts Splash in a fresh task.
        intentToRepeat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // An action unique per time and per share choice keeps the share PendingIntent distinct
        // from the open one, rather than matched to an earlier one with the same request code.
        intentToRepeat.setAction(Long.toString(System.currentTimeMillis()) + (isShareAction ? "_share" : ""));
        return PendingIntent.getActivity(context, NotificationHelper.ALARM_TYPE_RTC, intentToRepeat, KotlinHelperKt.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }


    /**
     * The open time stored here is the moment the PendingIntent is built, not the moment the user
     * taps the notification.
     */
    private Bundle getDuaBundle(boolean isShareAction) {
        Bundle extras = new Bundle();
        extras.putBoolean("key_will_show_dua", true);
        extras.putLong(Constants.KEY_OPEN_TIME, System.currentTimeMillis());
        extras.putInt("key_dua_id", duaId);
        if (isShareAction) extras.putBoolean("key_share_dua_or_verse", true);
        return extras;
    }

    /**
     * Carries both the sura and verse IDs; on the Friday branch these are 18 and 1.
     */
    private Bundle getQuranBundle(boolean isShareAction) {
        Bundle extras = new Bundle();
        extras.putBoolean("key_will_show_verses", true);
        extras.putLong(Constants.KEY_OPEN_TIME, System.currentTimeMillis());
        extras.putInt("key_sura_id", suraId);
        extras.putInt("key_verses_id", versesId);
        if (isShareAction) extras.putBoolean("key_share_dua_or_verse", true);
        return extras;
    }

    private void prepareNotificationData(Context context) {

        com.melvolio.core_module.Utils.initPrefs(context);

        Calendar cal = Calendar.getInstance();
        Log.d(LOG_TAG, "DAY_OF_WEEK: " + cal.get(Calendar.DAY_OF_WEEK));

        // Friday always gives the fixed verse content, so the random choice below applies only on
        // the other six days of the week.
        if(cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            notificationType = notificationTypeQuran;
            setFridayNotificationData(context);
            return;
        }

        notificationType = notificationTypeQuranOrDua();

        switch (notificationType) {
            case notificationTypeQuran:
                setQuranNotificationData(context);
                break;
            case notificationTypeDua:
                setDuaNotificationData(context);
                break;
        }

    }

    private String notificationTypeQuranOrDua() {
        // nextInt(2) returns 0 or 1 with equal odds: 0 selects dua, 1 selects Quran.
        return new String[] {notificationTypeDua, notificationTypeQuran}[(new Random()).nextInt(2)];
    }

    private void setDuaNotificationData(Context context) {
        Gson gson = new Gson();
        TypeToken<List<DuaNotification>> typeToken = new TypeToken<List<DuaNotification>>() {};
        String jsonString = Utils.loadFromAsset(context, "json_files/notif_dua.json");

        // Gson returns null for empty JSON text; a non-null but empty list makes nextInt(0) throw,
        // and the caller logs that exception.
        List<DuaNotification> duaNotificationList = gson.fromJson(jsonString, typeToken.getType());
        if (duaNotificationList != null) {
            // The index lies in [0, size), e.g. 0 to 9 for ten entries, and the same index
            // supplies both the dua ID and the text.
            int randomIndex = (new Random()).nextInt(duaNotificationList.size());

            duaId = duaNotificationList.get(randomIndex).getDuaId();

            String title = com.melvolio.core_module.localization.Constants.localizedString.getDuaDurood();

            contentTitle = title;
            contentText = duaNotificationList.get(randomIndex).getDuaTitle();

            showNotification = true;
        } else {
            setDefaultTitleText(context);
        }
    }

    private void setQuranNotificationData(Context context) {
        Gson gson = new Gson();
        TypeToken<List<QuranNotification>> typeToken = new TypeToken<List<QuranNotification>>() {};
        String jsonString = Utils.loadFromAsset(context, "json_files/beautiful_ayats.json");

        List<QuranNotification> quranNotificationList = gson.fromJson(jsonString, typeToken.getType());
        if (quranNotificationList != null) {
            int randomIndex = (new Random()).nextInt(quranNotificationList.size());
            // This local versesId is the list entry's ID passed to getTranslationById; the field
            // versesId is set later from the returned row's verse number.
            int versesId = quranNotificationList.get(randomIndex).getId();

            MultipleTranslations multipleTranslations = new MultipleTranslations(context);

            String LANGUAGE_CODE = com.melvolio.core_module.localization.Constants.LANGUAGE_CODE;
            String database_name;
            // English and Bengali use fixed default databases; every other language searches the
            // translator list through getDatabaseName.
            if (LANGUAGE_CODE.equals("en")) database_name = com.dorrovia.tos.common.Constants.DEFAULT_QURAN_MENAING_EN;
            else if (LANGUAGE_CODE.equals("bn")) database_name = com.dorrovia.tos.common.Constants.DEFAULT_QURAN_MENAING_BN;
            else database_name = getDatabaseName(context);

            EntitySingleTranslation entitySingleTranslation = multipleTranslations.getTranslationById(database_name, versesId);


            suraId = entitySingleTranslation.getSuraId();
            this.versesId = entitySingleTranslation.getVerseId();

            contentText = multipleTranslations.replaceContent(entitySingleTranslation.getContent().trim());

            HafiziQuranDbAccessor hafiziQuranDbAccessor = getHafiziQuranDbAccessor(context);
            // The title is the sura name followed by the localized "sura:verse", e.g. suraId 2 and
            // verse 255 give the name plus the localized form of "2:255".
            if (hafiziQuranDbAccessor != null)
                contentTitle = hafiziQuranDbAccessor.getSuraNameById(suraId).trim() + " " + Utils.getLocalizedNumber(suraId + ":" + this.versesId);

            showNotification = true;
        } else {
            setDefaultTitleText(context);
        }
    }

    /**
     * Collects the non-empty table names of translators whose language code matches the app's, in
     * accessor order, and returns the first one whose .db file exists; with no match it falls back
     * to the English default.
     */
    private String getDatabaseName(Context context) {
        ArrayList<String> availableDB = new ArrayList<>();
        QuranDbAccessor acc = getQuranDbAccessor(context);
        List<Translator> translatorList = acc.getAllTranslators();
        for (Translator info : translatorList) {
            if (info.getLangCode().equals(com.melvolio.core_module.localization.Constants.LANGUAGE_CODE)) {
                String tableName = info.getTable_name();
                if (!com.melvolio.book_module.utility.Utils.isEmpty(tableName)) {
                    availableDB.add(tableName);
                }
            }
        }

        for (String name : availableDB) {
            if (hasDbAvailable(name)) {
                return name;
            }
        }
        return com.dorrovia.tos.common.Constants.DEFAULT_QURAN_MENAING_EN;
    }

    private boolean hasDbAvailable (String dbName) {
        // Only checks that the file exists, e.g. name x is looked up as x.db inside
        // QURAN_DATABASES_FOLDER; the database is not opened.
        String file = dbName + ".db";
        File checkDb = new File(com.dorrovia.tos.common.Constants.QURAN_DATABASES_FOLDER, file);
        return checkDb.exists();
    }

    private void setFridayNotificationData(Context context) {
        suraId = 18;
        versesId = 1;

        // Bengali strings are used only when the language code is bn; every other language gets
        // the English strings.
        if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE.equals("bn")) {
            contentTitle = getResString(context, R.string.jumah_notif_title_bn);
            contentText = getResString(context, R.string.jumah_notif_text_bn);
        } else {
            contentTitle = getResString(context, R.string.jumah_notif_title_en);
            contentText = getResString(context, R.string.jumah_notif_text_en);
        }
        showNotification = true;
    }

    private String getResString(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    private void setDefaultTitleText(Context context) {

    }

    /**
     * Public, but it reads contentTitle, contentText and intentToRepeat, so
     * prepareNotificationData and the intent setup in showNotification must already have run on
     * this instance.
     */
    public NotificationCompat.Builder buildLocalNotification(Context context, PendingIntent pendingIntent) {
        int notifLarge = Utils.getResId("ic_notif_large", R.mipmap.class);
        int notifSmall = Utils.getResId("ic_notif_small", R.mipmap.class);
        int notifReadAction = Utils.getResId("ic_read_action", R.drawable.class);
        int notifShareAction = Utils.getResId("ic_share_action", R.drawable.class);

        Bitmap notifLargeBitmap = BitmapFactory.decodeResource(context.getResources(), notifLarge);

        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        nBuilder.setContentIntent(pendingIntent);
        nBuilder.setSmallIcon(notifSmall);
        nBuilder.setColor(context.getResources().getColor(R.color.primaryColor));
        nBuilder.setLargeIcon(notifLargeBitmap);
        nBuilder.setTicker(context.getResources().getString(R.string.app_name_localized)).setWhen(0);
        nBuilder.setDefaults(Notification.DEFAULT_ALL);
        nBuilder.setContentTitle(contentTitle);
        nBuilder.setContentText(contentText);
        // BigTextStyle shows the full text when the notification is expanded, while the collapsed
        // view may cut it short.
        nBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
        nBuilder.setPriority(6);
        // Each action calls getPendingIntent again, which merges the content extras into the
        // shared intent once more; only the Share call adds key_share_dua_or_verse.
        nBuilder.addAction(notifReadAction, "Open", getPendingIntent(context, false));
        nBuilder.addAction(notifShareAction, "Share", getPendingIntent(context, true));
        nBuilder.setAutoCancel(true);
        return nBuilder;
    }

    /**
     * Created on first use with the first caller's context and kept in the static field
     * afterwards.
     */
    private static QuranDbAccessor getQuranDbAccessor(Context context) {
        if (quranDbAccessor == null)
            quranDbAccessor = new QuranDbAccessor(context);
        return quranDbAccessor;
    }

    private HafiziQuranDbAccessor getHafiziQuranDbAccessor(Context context) {
        if (hafiziQuranDbAccessor == null)
            hafiziQuranDbAccessor = new HafiziQuranDbAccessor(context);
        return hafiziQuranDbAccessor;
    }
}
