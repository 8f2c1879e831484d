/*
 * Inserts SalatTimes rows through database and DAO references that each instance fetches lazily
 * and then caches. Each successful insert is logged as JSON. A caught exception is printed and
 * logged, not rethrown.
 */
package com.melvolio.databases.prayer_time_test

import android.content.Context
import android.util.Log
import com.google.gson.Gson

class PrayerTimeDbAccessorTest(private val context: Context) {

    private var prayerTimeDatabaseTest: PrayerTimeDatabaseTest? = null

    private var dbDaoPrayerTest: DbDaoPrayerTest? = null

    /**
     * Getting the DAO also happens inside the try, so an error while obtaining the database is
     * caught here as well.
     */
    fun insertSalatTime(salatTimes: SalatTimes) {
        try {
            getDbDaoPrayerTest().insert(salatTimes)

            Log.d("DREG_PRAYER_INSERT",
                "isInserted: ${true}, val: ${Gson().toJson(salatTimes)}")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("DREG_PRAYER_INSERT", e.toString())
        }
    }

    private fun getDbDaoPrayerTest(): DbDaoPrayerTest {
        if (dbDaoPrayerTest == null) {
            dbDaoPrayerTest = getPrayerTimeDatabaseTest().getDao()
        }
        // This is non-null here because the branch above assigns it whenever it was null.
        return dbDaoPrayerTest!!
    }

    private fun getPrayerTimeDatabaseTest(): PrayerTimeDatabaseTest {
        // Caching the singleton lets later calls skip the synchronized lookup.
        return prayerTimeDatabaseTest ?: PrayerTimeDatabaseTest.getReferences(context)
            .also { prayerTimeDatabaseTest = it }
    }

}
