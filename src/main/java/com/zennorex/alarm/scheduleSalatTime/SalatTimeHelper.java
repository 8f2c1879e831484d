/*
 * Builds a map from names to one day's prayer and sun times. getAllSalatTime sets the shared
 * calendar field to the current date and delegates to getTimeFromDB. getTimeFromDB refreshes
 * adjustment settings, initializes salat utilities, computes the prayer model for that calendar
 * and passes fourteen of its times to getPrayerTimesHashMaps. Callers can instead assign the
 * public calendar themselves and call getTimeFromDB for another day.
 */
package com.zennorex.alarm.scheduleSalatTime;

import android.content.Context;
import android.util.Log;

import com.melvolio.salattime.utils.AdjustmentSettings;
import com.utils.SalatUtils;
import com.utils.Utils;
import com.utils.prayer.PrayerModel;
import com.utils.prayer.PrayerTime;

import java.util.Calendar;
import java.util.HashMap;

public class SalatTimeHelper {
    /**
     * Day read by getTimeFromDB. getAllSalatTime replaces the whole object rather than changing
     * its fields.
     */
    public Calendar calendar = Calendar.getInstance();
    private final Context context;

    public SalatTimeHelper(Context context) {
        this.context = context;
    }

    public HashMap<String, String> getAllSalatTime() {
        Calendar currentDate = Utils.getCurrentDate();
        calendar = currentDate;
        return getTimeFromDB();

    }

    public HashMap<String, String> getTimeFromDB() {
        Log.d("DREG_asarShafii_start", "asarShafii_start");
        // Adjustments and salat initialization run on every call, before PrayerTime is constructed
        // with the context and calendar.
        AdjustmentSettings.updateSalatAdjustment(context);
        SalatUtils.initSalat(context);
        PrayerModel prayerModel = new PrayerTime(context, null, calendar).getPrayerTimes(false, false, true).getPrayerModel();

        // Only asarShafiiStart is logged; the other times go straight into the map.
        Log.d("DREG_asarShafii_start_2", prayerModel.getAsarShafiiStart());
        return getPrayerTimesHashMaps(prayerModel.getTahajjudEnd(),
                prayerModel.getFajrStart(),
                prayerModel.getSunriseStart(),
                prayerModel.getIshraqStart(),
                prayerModel.getChashtStart(),
                prayerModel.getDiprohorStart(),
                prayerModel.getJawwalStart(),
                prayerModel.getDhuhrStart(),
                prayerModel.getAsarHanafiStart(),
                prayerModel.getAsarShafiiStart(),
                prayerModel.getSunsetStart(),
                prayerModel.getMagribStart(),
                prayerModel.getAwwabinStart(),
                prayerModel.getIshaStart());
    }

    /**
     * Each time is stored under a fixed key, and some keys differ from the parameter names:
     * diprohor goes under "noon", chast under "chasht", and juhr stays "juhr". The fourteen keys
     * are distinct, so the map always holds fourteen entries. HashMap accepts null values, so a
     * missing time comes back as null.
     */
    private HashMap<String, String> getPrayerTimesHashMaps(String tahajjud, String fajr, String sunrise, String ishraq, String chast, String diprohor, String jawwal, String juhr, String asar_hanafi, String asar_shafii, String sunset, String magrib,
                                                           String awwabin, String isha) {
        HashMap<String, String> prayerTimes = new HashMap<>();
        prayerTimes.put("tahajjud", tahajjud);
        prayerTimes.put("fajr", fajr);
        prayerTimes.put("sunrise", sunrise);
        prayerTimes.put("ishraq", ishraq);
        prayerTimes.put("chasht", chast);
        prayerTimes.put("noon", diprohor);
        prayerTimes.put("jawwal", jawwal);
        prayerTimes.put("juhr", juhr);
        prayerTimes.put("asar_hanafi", asar_hanafi);
        prayerTimes.put("asar_shafii", asar_shafii);
        prayerTimes.put("sunset", sunset);
        prayerTimes.put("magrib", magrib);
        prayerTimes.put("awwabin", awwabin);
        prayerTimes.put("isha", isha);

        return prayerTimes;
    }
}
