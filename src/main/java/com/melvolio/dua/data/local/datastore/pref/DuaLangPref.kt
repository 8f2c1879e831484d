package com.melvolio.dua.data.local.datastore.pref

/**
 * Per-language SharedPreferences data model.
 *
 * Key format: dua_lang_pref_{langCode}   e.g. "dua_lang_pref_ar"
 * Stored as JSON string inside a single getStringPrefValue call.
 *
 * Fields:
 *  - langCode        : ISO language code (e.g. "ar", "ur", "hi")
 *  - installedVersion: currently installed version  e.g. "10"
 *  - remoteVersion   : latest available version from server   e.g. "11"
 *  - lastCheckedEpochDay : epoch day when we last called the version-check API
 *                      0 = never checked. Used for 7-day check interval.
 *  - dialogLastShownEpochDay : epoch day when update-available dialog was last shown
 *                      0 = never shown. Used for 7-day dialog interval.
 */
data class DuaLangPref(
    val langCode: String,
    val installedVersion: String = "",        // "" = not downloaded
    val remoteVersion: String = "",        // "" = never fetched from server
    val lastCheckedEpochDay: Int = 0,
    val dialogLastShownEpochDay: Int = 0,
    val isDownloaded: Boolean = false,
    val downloadSource: String = "",
) {
    /**
     * True when a newer version is available on the server
     * AND the user has the same language installed.
     */
    fun needsUpdate(): Boolean = remoteVersion.isNotBlank() && installedVersion.isNotBlank() &&
        compareVersions(remoteVersion, installedVersion) > 0

    /**
     * True when this language pack exists on the server
     * (even if not yet installed locally).
     */
    fun isAvailableOnServer(): Boolean = remoteVersion.isNotBlank()

    /**
     * True when API version-check should be called now.
     * Returns true if:
     *  - never checked, OR
     *  - last check was 7 or more days ago, OR
     *  - forceCheck is true
     */
    fun shouldCallApi(todayEpochDay: Int, forceCheck: Boolean): Boolean {
        // Forcing skips both the never-checked and the interval tests.
        if (forceCheck) {
            return true
        }
        // Zero means never checked, so a stored zero always triggers a check.
        if (lastCheckedEpochDay == 0) {
            return true
        } // never checked
        // Exactly seven days counts, e.g. last 100 and today 107 gives 7 >= 7. A today value
        // earlier than the stored day gives a negative gap, so no check until the interval passes.
        return (todayEpochDay - lastCheckedEpochDay) >= VERSION_CHECK_INTERVAL_DAYS
    }

    /**
     * True when the update dialog should be shown now.
     * Returns true if:
     *  - a new version is available, AND
     *  - last dialog was shown 7 or more days ago (or never shown), OR
     *  - this is a force check
     */
    fun shouldShowDialog(todayEpochDay: Int, forceCheck: Boolean): Boolean {
        // No update means no dialog, even when forced.
        if (!needsUpdate()) {
            return false
        }
        if (forceCheck) {
            return true
        }
        if (dialogLastShownEpochDay == 0) {
            return true
        }
        // Same rule as the API check: last shown on day 50 means the dialog is allowed again from
        // day 57.
        return (todayEpochDay - dialogLastShownEpochDay) >= UPDATE_DIALOG_INTERVAL_DAYS
    }

    companion object {
        const val VERSION_CHECK_INTERVAL_DAYS = 7
        const val UPDATE_DIALOG_INTERVAL_DAYS = 7

        /**
         * Versions compare segment by segment as numbers, so "2.0" outranks "1.10", which outranks
         * "1.9"; a missing or unparsable segment counts as 0.
         */
        fun compareVersions(a: String, b: String): Int {
            val x = a.split(".")
            val y = b.split(".")
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrNull(i)?.toIntOrNull() ?: 0)
                    .compareTo(y.getOrNull(i)?.toIntOrNull() ?: 0)
                if (c != 0) return c
            }
            return 0
        }
    }
}
