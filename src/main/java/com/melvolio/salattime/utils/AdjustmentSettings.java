/*
 * Recomputes the statics in Adjustment from the current settings. Caution mode raises the default
 * Tahajjud and Magrib offsets, the region picks Ishraq and Chast, and a manual Sahri value can
 * replace Tahajjud. Call it before reading Adjustment, because every call resets each field it
 * assigns.
 */
package com.melvolio.salattime.utils;

import android.content.Context;

import com.melvolio.core_module.KotlinHelperKt;
import com.melvolio.salattime.adjustment.AdjustmentHelperKt;
import com.melvolio.salattime.adjustment.SahriAdjustmentKt;

public class AdjustmentSettings {

    public static void updateSalatAdjustment(Context context) {
        boolean isCautionEnabled = KotlinHelperKt.isWithCaution(context);

        // auto adjustment
        Adjustment.defaultTahajjudAdjustmentVal = isCautionEnabled ? 5 : 1;

        // The chained assignment gives Ishraq and Chast the same value: 20 in Saudi Arabia, 15
        // elsewhere.
        if (KotlinHelperKt.isSaudiArabia(context)) {
            Adjustment.CHAST = Adjustment.ISHRAQ = 20;
        } else {
            Adjustment.CHAST = Adjustment.ISHRAQ = 15;
        }

        if (AdjustmentHelperKt.willApplyManualAdjustment(context)) {
            Adjustment.TAHAJJUD = SahriAdjustmentKt.getSahriAdjustmentValue(context);
        } else {
            // This fallback reads the default set just above, so that assignment must stay before
            // this branch.
            Adjustment.TAHAJJUD = Adjustment.defaultTahajjudAdjustmentVal;
        }

        Adjustment.FAJR = 0;
        Adjustment.SUNRISE = 0;


        Adjustment.DIPROHOR = 5;
        Adjustment.JAWWAL = 1;
        Adjustment.JUHR = 1;
        Adjustment.ASAR_HANAFI = 0;
        Adjustment.ASAR_SHAFII = 0;
        Adjustment.SUNSET = 0;
        Adjustment.MAGRIB = isCautionEnabled ? 3 : 1;
        // Awwabin follows Magrib here, unlike the initializer in Adjustment. Caution on gives 3 +
        // 10 = 13, and caution off gives 1 + 10 = 11.
        Adjustment.AWWABIN = Adjustment.MAGRIB + 10;

        Adjustment.ISHA = 0;
    }
}
