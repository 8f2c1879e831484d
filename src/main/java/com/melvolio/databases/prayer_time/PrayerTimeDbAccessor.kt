/*
 * Loads place, country, timezone, prayer-offset, prayer-name and azan data from a bundled SQLite
 * database by building SQL text and turning each cursor row into an app model object. Every query
 * passes through rawQuery, which opens the PrayerTimeDatabase and its DAO on first use and keeps
 * both in fields, so the public methods can be called in any order. Several lookups chain
 * fallbacks: a city's calc method before the country's, a fixed country timezone before a single
 * nearby city timezone, and nearby Bangladesh upazilas before any city within one degree. Most
 * methods catch exceptions, close their cursor in finally, and return null, an empty string or the
 * rows read so far, while getAllPrayerValues lets exceptions reach its caller.
 */
package com.melvolio.databases.prayer_time

import android.content.Context
import android.database.Cursor
import android.location.Location
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melvolio.alarm.alarm.model.NamazItem
import com.melvolio.alarm.alarm.model.RingtoneItem
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.LocationModel2
import com.melvolio.core_module.Utils.getLocalizationOf
import com.melvolio.core_module.getExceptionAsString
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.model.Cities
import com.melvolio.model.Countries
import com.melvolio.model.NamajInfo
import com.melvolio.model.PrayerTimesManual
import com.melvolio.model.PrayerValues
import com.melvolio.model.others.CountryModel
import com.melvolio.muslim_bangla.presentation.components.prayer.isJumma
import com.melvolio.salattime.utils.AsrMethodSettings
import com.melvolio.settings_screen.calculation_method.CalculationMethodModel
import com.utils.Utils.getActualTime
import java.util.Calendar

/**
 * Keeps one Context, used both to open the database and to resolve localized titles; the database
 * and DAO handles are created on demand and then reused for the life of the instance.
 */
class PrayerTimeDbAccessor(private var context: Context) {
    /**
     * Null until getPrayerTimeDatabase first runs; after that the same handle is returned each
     * time.
     */
    private var prayerTimeDatabase: PrayerTimeDatabase? = null
    /**
     * Filled from the database by getDbDaoPrayer on the first query; rawQuery reaches every table
     * through it.
     */
    private var dbDaoPrayer: DbDaoPrayer? = null
    /**
     * Log tag for the SQL text of the calc-method, place and timezone lookups.
     */
    private val TAG = "DREG"

    /**
     * Returns one Cities per row, with placeName, coordinates, timezone and an optional calc
     * method, for a country picker. The table depends on country and app language, so the same
     * countryCode can give different rows and ordering in Bengali and in other languages.
     */
    fun getAllCities(countryCode: String, isUpazila: Int, cityId: String): ArrayList<Cities>? {
        var c: Cursor? = null
        var cityList: ArrayList<Cities>? = null
        // The country test ignores case but the language test is exact: "BD" with "bn" uses
        // bd_cities, while "bd" with "en" falls through to all_cities.
        val isFromBDCityTable = countryCode.equals("bd", true) && Constants.LANGUAGE_CODE == "bn"
        try {
            Log.d("CITY", "isFromBDCityTable: $isFromBDCityTable")
            c = rawQuery(if (isFromBDCityTable) {
                // The division filter applies only when listing upazilas with a real parent id:
                // isUpazila = 1 and cityId = "3" adds "and division_id = '3'", whereas cityId =
                // "-1" lists every upazila.
                val divCondition = if (isUpazila == 1 && cityId != "-1") {
                    " and division_id = '" + cityId + "' "
                } else ""
                "SELECT * FROM bd_cities " +
                        " where is_upazila=" + isUpazila + " " +
                        divCondition +
                        " order by division_id asc"
            } else {
                "SELECT * FROM all_cities where country_code='" + countryCode + "' order by place_name asc"
            })
            // The list is created only after the query succeeds, so a failing query makes the
            // method return null, and a failure inside the loop returns the rows already added.
            cityList = arrayListOf()
            while (c!!.moveToNext()) {
                val cities = Cities()
                cities.id = c.getInt(c.getColumnIndex("id"))
                // Set from the argument rather than the row, so each city carries the code exactly
                // as the caller passed it, including its case.
                cities.countryCode = countryCode

                var placeName = c.getString(c.getColumnIndex("place_name"))
                // bd_cities rows get no state suffix; for all_cities the suffix is added only when
                // both parts are present, so "Town" with "ST" and "State" becomes "Town, ST,
                // State", and a missing part leaves "Town".
                if (!isFromBDCityTable) {
                    val stateId = c.getString(c.getColumnIndex("state_id"))
                    val stateName = c.getString(c.getColumnIndex("state_name"))
                    if (!Utils.isEmpty(stateId) && !Utils.isEmpty(stateName)) {
                        placeName += ", $stateId, $stateName"
                    }
                }
                cities.placeName = placeName

                // The index is read once and reused for both the null check and the read.
                val calcMethodIndex = c.getColumnIndex("calc_method")
                Log.d("CITY", "calcMethodIndex: $calcMethodIndex")
                // The city-level calc_method is optional. When it is NULL, calcMethod keeps its
                // default, and getAllPrayerValues then falls back to the country's method.
                if (!c.isNull(calcMethodIndex)) {
                    cities.calcMethod = c.getString(calcMethodIndex)
                }

                // Only bd_cities rows have an English name column; all other rows get an empty
                // string here.
                cities.placeNameOther = if (isFromBDCityTable) c.getString(c.getColumnIndex("place_name_eng")) else ""
                cities.latitude = c.getDouble(c.getColumnIndex("lat"))
                cities.longitude = c.getDouble(c.getColumnIndex("lng"))
                cities.timeZoneStr = c.getString(c.getColumnIndex("timezone"))
                cityList.add(cities)
            }
            Log.d("CITY", "ret_size: " + cityList.size)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeCursor(c)
        }
        return cityList
    }

    /**
     * Combines the city's own place fields and coordinates with its country's row in
     * all_countries. The result is null when the country has no row. The country row supplies the
     * six integer prayer offsets and, when the city has none, the calc method. With no catch
     * block, a failed query or a non-numeric offset throws to the caller.
     */
    fun getAllPrayerValues(cities: Cities): PrayerValues? {
        var c: Cursor? = null
        try {
            c = rawQuery("SELECT * FROM all_countries where country_code='" + cities.countryCode + "'")
            // Returning here still runs the finally block, so the cursor is closed on this path
            // too.
            if (c.count <= 0) return null
            c.moveToFirst()

            val values = PrayerValues()
            values.countryCode = cities.countryCode
            values.placeName = cities.placeName

            values.latitude = cities.latitude
            values.longitude = cities.longitude
            values.timeZoneStr = cities.timeZoneStr

            // A non-empty city value overrides the country: a city with its own calc_method keeps
            // it, and a city read with a NULL column takes the country's value.
            if (!Utils.isEmpty(cities.calcMethod)) {
                values.calculation = cities.calcMethod
            } else {
                values.calculation = c.getString(c.getColumnIndex("calc_method"))
            }

            val fajr = c.getString(c.getColumnIndex("fajr"))
            val sunrise = c.getString(c.getColumnIndex("sunrise"))
            // The table names these columns juhr and asar; they are stored under dhuhr and asr.
            val dhuhr = c.getString(c.getColumnIndex("juhr"))
            val asr = c.getString(c.getColumnIndex("asar"))
            val magrib = c.getString(c.getColumnIndex("magrib"))
            val isha = c.getString(c.getColumnIndex("isha"))

            // Each offset is parsed as an Int, and empty text counts as zero: "" gives 0, "2"
            // gives 2 and "-3" gives -3.
            values.fajr = if (Utils.isEmpty(fajr)) 0 else fajr.toInt()
            values.sunrise = if (Utils.isEmpty(sunrise)) 0 else sunrise.toInt()
            values.dhuhr = if (Utils.isEmpty(dhuhr)) 0 else dhuhr.toInt()

            values.asr = if (Utils.isEmpty(asr)) 0 else asr.toInt()
            values.magrib = if (Utils.isEmpty(magrib)) 0 else magrib.toInt()
            values.isha = if (Utils.isEmpty(isha)) 0 else isha.toInt()

            return values
        } finally {
            c!!.close()
        }
    }

    /**
     * Prefers a calc method stored on the city at exactly these coordinates and falls back to the
     * country's method when the city value is null or blank; the result is null when neither table
     * has one.
     */
    fun getCalcMethod(countryCode: String, latitude: Double, longitude: Double): String? {
        val calcMethodFromCity = getCalcMethodFromCity(countryCode, latitude, longitude)
        if (!calcMethodFromCity.isNullOrBlank())
            return calcMethodFromCity
        return getCalcMethodFromCountry(countryCode)
    }

    /**
     * Finds a city only by exact equality of lat and lng with the given doubles, so a point that
     * is merely near a city misses and getCalcMethod falls back to the country. LIMIT 1 keeps the
     * loop to at most one row, and errors are logged and give null.
     */
    private fun getCalcMethodFromCity(country_code: String, lat: Double, lng: Double): String? {
        var calcMethod: String? = null
        var cursor: Cursor? = null
        try {
            val qry = "SELECT calc_method FROM all_cities WHERE country_code='" + country_code + "' AND lat = '" + lat + "' AND lng = '" + lng + "' LIMIT 1"
            cursor = rawQuery(qry)
            Log.e(TAG, qry)
            while (cursor!!.moveToNext()) {
                calcMethod = cursor.getString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString())
        } finally {
            closeCursor(cursor)
        }
        return calcMethod
    }

    /**
     * The country-level fallback for getCalcMethod: it reads one row of all_countries, and no row
     * or any error gives null.
     */
    private fun getCalcMethodFromCountry(country_code: String): String? {
        var calcMethod: String? = null
        var cursor: Cursor? = null
        try {
            val qry = "SELECT calc_method FROM all_countries WHERE country_code='" + country_code + "' LIMIT 1"
            cursor = rawQuery(qry)
            Log.e(TAG, qry)
            while (cursor!!.moveToNext()) {
                calcMethod = cursor.getString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString())
        } finally {
            closeCursor(cursor)
        }
        return calcMethod
    }

    /**
     * Builds one NamazItem per namaj_list row. The numeric type sets at most one of three flags: 1
     * is faraj, 2 is nafal and 3 is prohibited; any other value leaves all three false. The title
     * comes from localizing the row key, and titleEr comes from the column for the current
     * language or falls back to the same localized key. A failure returns the items read so far.
     */
    fun getAllNamazItems(context: Context): ArrayList<NamazItem> {
        val lang = Constants.LANGUAGE_CODE
        val asrMethod = AsrMethodSettings.getAsrMethod(context)
        // Both the Hanafi and the Shafii settings set this flag, and then both asar_hanafi and
        // asar_shafii rows get the shared "asar" title; only another setting value makes each row
        // use its own key.
        val isHanafi = asrMethod == "METHOD_HANAFI" ||
                asrMethod == "METHOD_SHAFII"

        var list = arrayListOf<NamazItem>()
        var c: Cursor? = null
        try {
            val qry = "SELECT * FROM namaj_list"
            c = rawQuery(qry)
            // The exception is passed to getExceptionAsString, and the method still returns
            // whatever the list holds.
            list = arrayListOf()

            while (c.moveToNext()) {
                val namaj = NamazItem()
                namaj.id = if (!c.isNull(c.getColumnIndex("id"))) c.getString(c.getColumnIndex("id")) else ""

                val key = if (!c.isNull(c.getColumnIndex("key"))) c.getString(c.getColumnIndex("key")).trim() else ""
                namaj.key = key

                val scrollsTo = if (!c.isNull(c.getColumnIndex("scrolls_to"))) c.getInt(c.getColumnIndex("scrolls_to")) else 0
                namaj.scrollsTo = scrollsTo

                val type = c.getInt(c.getColumnIndex("type"))
                namaj.isFaraj = type == 1
                namaj.isNafal = type == 2
                namaj.isProhibited = type == 3

                val localized  : String
                // Only the two asr variant rows depend on the asr setting; every other key is
                // localized as it stands.
                if (key == "asar_hanafi" || key == "asar_shafii") {
                    localized = if (isHanafi) {
                        getLocalizationOf(context, "asar")
                    } else {
                        getLocalizationOf(context, key)
                    }
                } else {
                    localized = getLocalizationOf(context, key)
                }
                namaj.title = localized
                // The column name is built from the current language, for example title_er_bn; a
                // NULL value or any exception while reading it falls back to the localized key.
                try {
                   if (!c.isNull(c.getColumnIndex("title_er_$lang")))
                       namaj.titleEr = c.getString(c.getColumnIndex("title_er_$lang")).trim()
                    else
                       namaj.titleEr = getLocalizationOf(context, key)

                } catch (e: Exception) {
                    namaj.titleEr = getLocalizationOf(context, key)
                }

                // A NULL order becomes an empty string; other values are kept as trimmed text, not
                // as numbers.
                namaj.order = if (!c.isNull(c.getColumnIndex("order"))) c.getString(c.getColumnIndex("order")).trim() else ""

                list.add(namaj)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            getExceptionAsString(e)
        } finally {
            closeCursor(c)
        }

        return list
    }

    /**
     * Returns the trimmed key of every namaj_list row in query order; NULL keys become "" and
     * still take a slot, so the list size equals the row count, unless reading fails part way.
     */
    fun getAllNamazKeys(): ArrayList<String> {
        var list = arrayListOf<String>()
        var c: Cursor? = null
        try {
            val qry = "SELECT key FROM namaj_list"
            c = rawQuery(qry)

            list = arrayListOf()
            while (c!!.moveToNext()) {
                val key = if (!c.isNull(0)) c.getString(0).trim() else ""
                list.add(key)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeCursor(c)
        }
        return list
    }

    /**
     * Resolves the localized title for one prayer key, turning it into "jumma" when isJumma
     * accepts the key and calendar. The result is "" when the query fails or no row matches. The
     * key is formatted into the SQL with %s, so a null key searches for the text "null". Column 1
     * of namaj_list is read as the key.
     */
    fun getCollapsedNamajTitle(key: String?, calendar: Calendar?): String {
         var title = ""
        var cursor: Cursor? = null
        try {
            val qry = String.format("SELECT * FROM namaj_list where key='%s' LIMIT 1", key)
            cursor = rawQuery(qry)
        } catch (e: Exception) {
            e.printStackTrace()
            return title
        }

        try {

            while (cursor!!.moveToNext()) {
                var namajKey = if (!cursor.isNull(1))
                    cursor.getString(1).trim()
                else ""

                val lang = Constants.LANGUAGE_CODE
                if (isJumma(namajKey, calendar)) {
                    namajKey = "jumma"
                }

                title = getLocalizationOf(context, namajKey)
                Log.d("NAMAJ_TITLE", "title: $title")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // any exception, the previous selected namaj is returned
        } finally {
            closeCursor(cursor)
        }
        return title
    }

    /**
     * Resolves a device location to one place. It searches Bangladesh upazilas within 0.2 degrees,
     * and only when there are none does it search every city within 1 degree. It then takes the
     * candidate with the shortest geodesic distance and adds a country name when the row had none.
     * The result is null when no row is found or anything throws.
     */
    fun getPlaceDetails(location: Location): LocationModel2? {
        Log.d("LOCATION", "getPlaceDetails")

        return try {
            // Try to get Bangladesh first
            var locations = getPlaceDetailsBangladesh(location)

            // Any Bangladesh match stops the wider search, so a point with an upazila inside the
            // 0.2-degree box resolves to Bangladesh even if a city in another country is nearer.
            if (locations.isEmpty()) {
                locations = getPlaceDetailsUniversal(location)
            }
            // The distinct and unique timezones are used only for logging; the returned place
            // keeps its own timezone.
            val distinctTimeZones = locations.map { it.timezone }.distinct()
            Log.d("LOCATION", "distinctTimeZones: $distinctTimeZones")
            val uniqueTimeZone = distinctTimeZones.singleOrNull()
            Log.d("LOCATION", "uniqueTimeZone: $uniqueTimeZone")

            locations.takeIf { it.isNotEmpty() }?.let { results ->
                // Prefer the nearest location, otherwise fall back to the first result
                val nearestLocation = findNearestLocation(location.latitude, location.longitude, results) ?: results.first()

                // Add country information when the place has none
                if (nearestLocation.countryName.isBlank()) {
                    // getPlaceDetailsUniversal always leaves countryName empty, so its results
                    // reach this step, while Bangladesh results already have a name. For example,
                    // "Town, ST, State" with country "Land" becomes "Town, ST, State, Land", and
                    // an empty fullPlace becomes just "Land". If the country is missing or has a
                    // blank name, the place is returned unchanged.
                    val country = getCountry(nearestLocation.countryCode)
                    if (country != null) {
                        val countryName = country.countryName
                        if (!countryName.isNullOrBlank()) {
                            nearestLocation.fullPlace = if (nearestLocation.fullPlace.isNotBlank()) {
                                "${nearestLocation.fullPlace}, $countryName"
                            } else {
                                countryName
                            }
                            nearestLocation.countryName = countryName
                        }
                    }
                }
                nearestLocation
            }
        } catch (e: Exception) {
            Log.e("LOCATION", "Error: ${e.message}", e)
            null
        }
    }

    /**
     * Selects every all_cities row inside a box of one degree on each side of the point: latitude
     * 23.7 gives BETWEEN 22.7 AND 24.7. NULL coordinates become 0.0 and NULL text becomes "".
     * countryName is left empty for getPlaceDetails to fill. The use block closes the cursor, and
     * any exception reaches getPlaceDetails' catch.
     */
    private fun getPlaceDetailsUniversal(location: Location): List<LocationModel2> {
        val query = """
        SELECT * FROM all_cities 
          WHERE lat BETWEEN ${location.latitude - 1.0} AND ${location.latitude + 1.0} 
          AND lng BETWEEN ${location.longitude - 1.0} AND ${location.longitude + 1.0}
        """.trimIndent()

        Log.e(TAG, query)
        val resultList = ArrayList<LocationModel2>()
        rawQuery(query).use { cursor ->
            while (cursor.moveToNext()) {
                val lat = cursor.getColumnIndex("lat").takeIf { !cursor.isNull(it) }?.let { cursor.getDouble(it) } ?: 0.0
                val lng = cursor.getColumnIndex("lng").takeIf { !cursor.isNull(it) }?.let { cursor.getDouble(it) } ?: 0.0
                val timezone = cursor.getColumnIndex("timezone").takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) } ?: ""

                val countryCode = cursor.getColumnIndex("country_code").takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) } ?: ""
                val placeName = cursor.getColumnIndex("place_name").takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) } ?: ""

                val stateId = cursor.getColumnIndex("state_id").takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) } ?: ""
                val stateName = cursor.getColumnIndex("state_name").takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) } ?: ""

                var fullPlace = placeName
                if (stateId.isNotBlank() && stateName.isNotBlank()) {
                    fullPlace = "$placeName, $stateId, $stateName"
                }
                val model = LocationModel2(fullPlace, "", countryCode, lat, lng, timezone)
                resultList.add(model)
            }
        }
        return resultList
    }

    /**
     * Selects upazila rows of bd_cities within 0.2 degrees of the point and labels each with the
     * country code "BD" and a country name in the app language. fullPlace uses the name column for
     * that language and falls back to the bare country name when that column is blank, even if the
     * other language has a name. In Bengali, a row with only an English name becomes just the
     * Bengali country name.
     */
    private fun getPlaceDetailsBangladesh(location: Location): List<LocationModel2> {
        val delta = 0.2
        val isBn = isBanglaLanguage()

        val query = """
        SELECT * FROM bd_cities 
          WHERE is_upazila = 1
          AND lat BETWEEN ${location.latitude - delta} AND ${location.latitude + delta} 
          AND lng BETWEEN ${location.longitude - delta} AND ${location.longitude + delta}
        """.trimIndent()

        Log.e(TAG, query)
        val resultList = ArrayList<LocationModel2>()
        rawQuery(query).use { cursor ->
            while (cursor.moveToNext()) {
                val placeNameBn = cursor.getColumnIndex("place_name").takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) } ?: ""
                val placeNameEng = cursor.getColumnIndex("place_name_eng").takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) } ?: ""

                val countryName = if (isBn) "বাংলাদেশ" else "Bangladesh"
                val fullPlace = when {
                    isBn && placeNameBn.isNotBlank() -> "$placeNameBn, $countryName"
                    !isBn && placeNameEng.isNotBlank() -> "$placeNameEng, $countryName"
                    else -> countryName
                }

                val lat = cursor.getColumnIndex("lat").takeIf { !cursor.isNull(it) }?.let { cursor.getDouble(it) } ?: 0.0
                val lng = cursor.getColumnIndex("lng").takeIf { !cursor.isNull(it) }?.let { cursor.getDouble(it) } ?: 0.0
                val timezone = cursor.getColumnIndex("timezone").takeIf { !cursor.isNull(it) }?.let { cursor.getString(it) } ?: ""

                val model = LocationModel2(fullPlace,countryName,"BD", lat, lng,timezone)
                resultList.add(model)
            }
        }
        return resultList
    }

    /**
     * Single quotes in the name are doubled so that names containing an apostrophe still form
     * valid SQL: O'Land is sent as 'O''Land'. The match is exact, and no row or an error gives an
     * empty string rather than null.
     */
    fun getCountryCodeByCountryName(countryName: String): String? {
        var countryCode = ""
        var c: Cursor? = null
        try {
            val qry = "SELECT country_code FROM all_countries where country_name='${countryName.replace("'", "''")}' LIMIT 1"
            c = rawQuery(qry)
            while (c!!.moveToNext()) {
                countryCode = c.getString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeCursor(c)
        }
        return countryCode
    }

    /**
     * True only when all_countries has a row whose code equals the argument in the same case and
     * is not blank; errors count as false.
     */
    fun isCountryCodeExists(countryCode: String): Boolean {
        var dbCountryCode = ""
        var c: Cursor? = null
        try {
            val qry = "SELECT country_code FROM all_countries where country_code='$countryCode' LIMIT 1"
            c = rawQuery(qry)
            while (c!!.moveToNext()) {
                dbCountryCode = c.getString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeCursor(c)
        }
        Log.e("LOCATION", "dbCountryCode: $dbCountryCode")
        return dbCountryCode.isNotBlank()
    }

    /**
     * Runs two queries in order, so the requested country comes first, followed by every other
     * country marked verification 'new'. When searchText is not empty, that second set is narrowed
     * to names containing it: "ban" adds like '%ban%'. Columns are read by position as id, code
     * and name. An exception in either query stops the loop and returns the countries gathered so
     * far.
     */
    fun getAllCountries(countryCode: String, searchText: String): ArrayList<Countries> {
        var c: Cursor? = null
        val queries = arrayOf(
                "SELECT * FROM all_countries where country_code='$countryCode'",
                "SELECT * FROM all_countries where country_code!='$countryCode' and verification='new'" + if (searchText.length == 0) "" else " and country_name like '%${searchText.replace("'", "''")}%'")
        val list = arrayListOf<Countries>()
        for (k in queries.indices) {
            try {
                val qry = queries[k]
                c = rawQuery(qry)
                while (c!!.moveToNext()) {
                    val country = Countries()
                    country.id = c.getInt(0)
                    country.countryCode = c.getString(1)
                    country.countryName = c.getString(2)
                    list.add(country)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                break
            } finally {
                closeCursor(c)
            }
        }
        return list
    }

    /**
     * Returns the all_countries row for this code, or null when there is none or the read fails;
     * countryCode is copied from the argument rather than from the row.
     */
    fun getCountry(countryCode: String): Countries? {
        Log.d("DREG", countryCode)
        var country: Countries? = null
        var c: Cursor? = null
        try {
            c = rawQuery("SELECT * FROM all_countries where country_code='$countryCode' LIMIT 1")
            if (c.count > 0) {
                c.moveToFirst()
                country = Countries()
                country.id = c.getInt(c.getColumnIndex("id"))
                country.countryCode = countryCode
                country.countryName = c.getString(c.getColumnIndex("country_name"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeCursor(c)
        }
        return country
    }

    /**
     * Checks whether the country is verified, retrying with a case-insensitive country code match.
     */
    fun isVerified(countryCode: String): Boolean {
        // The case-insensitive retry also runs when an exact row exists but is not marked "new";
        // that retry reads the same row and returns false again.
        val verified: Boolean
        var qry = "SELECT verification FROM all_countries WHERE country_code = \'$countryCode\'"
        verified = isCountryVerified(qry)
        if (!verified) {
            qry = "SELECT verification FROM all_countries WHERE country_code COLLATE NOCASE = \'$countryCode\'"
            return isCountryVerified(qry)
        }
        return verified
    }

    /**
     * True only when the last row read has verification "new", in any letter case, such as "New".
     * If the query itself fails, the method returns false without a cursor to close.
     */
    private fun isCountryVerified(qry: String): Boolean {
        var verify: Boolean
        verify = false
        var c: Cursor? = null
        try {
            c = rawQuery(qry)
            Log.e("LOCATION", qry)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("LOCATION", e.message.toString())
            return verify
        }
        try {
            while (c!!.moveToNext()) {
                verify = c.getString(0).equals("new", ignoreCase = true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("LOCATION", e.message.toString())
        } finally {
            closeCursor(c)
        }
        return verify
    }

    /**
     * Looks up one entry of the countries table used for phone codes; NULL columns become empty
     * strings. The result is null when there is no row or an error occurs.
     */
    fun getPhoneCountry(country_code: String): CountryModel? {
        Log.d("DREG", country_code)
        var country: CountryModel? = null
        var c: Cursor? = null
        try {
            c = rawQuery("SELECT country_name, country_code, phone_code FROM countries where country_code='$country_code' LIMIT 1")
            if (c.count > 0) {
                c.moveToFirst()
                val country_name = if (!c.isNull(0)) c.getString(0) else ""
                val country_code_ = if (!c.isNull(1)) c.getString(1) else ""
                val phone_code = if (!c.isNull(2)) c.getString(2) else ""
                country = CountryModel(country_name, country_code_, phone_code)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeCursor(c)
        }
        return country
    }

    /**
     * Returns every phone-code country sorted by name, with NULL columns as empty strings, or the
     * entries read so far if reading fails.
     */
    fun getPhoneCountries(): ArrayList<CountryModel> {
        val list = arrayListOf<CountryModel>()
        var c: Cursor? = null
        try {
            c = rawQuery("SELECT country_name, country_code, phone_code from countries order by country_name")
            while (c!!.moveToNext()) {
                val country_name = if (!c.isNull(0)) c.getString(0) else ""
                val country_code = if (!c.isNull(1)) c.getString(1) else ""
                val phone_code = if (!c.isNull(2)) c.getString(2) else ""
                val countryModel = CountryModel(country_name, country_code, phone_code)
                list.add(countryModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeCursor(c)
        }
        return list
    }

    /**
     * Returns the timezone of the first matching city, or null when none matches or the query
     * fails; quotes in both names are doubled before they go into the SQL.
     */
    fun getTimezoneFromPlace(countryCode: String, cityName: String, fullPlace: String): String? {
        var timeZone: String? = null
        var cursor: Cursor? = null
        try {
            // Either place name may match, but only among cities of countryCode.
            val qry = "SELECT timezone FROM all_cities WHERE country_code='" + countryCode + "' AND (place_name = '" + cityName.replace("'", "''") + "' or place_name = '" + fullPlace.replace("'", "''") + "') LIMIT 1"
            cursor = rawQuery(qry)
            Log.e(TAG, qry)
            while (cursor!!.moveToNext()) {
                timeZone = cursor.getString(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString())
        } finally {
            closeCursor(cursor)
        }
        return timeZone
    }

    /**
     * A non-blank fixed timezone for the country wins; otherwise the nearby-city lookup decides,
     * which also gives null when location is null.
     */
    fun getTimezoneFromDB(countryCode: String, location: Location?): String? {
        val timeZone = getFixedTimezoneFromCountryCode(countryCode)
        if (!timeZone.isNullOrBlank()) {
            return timeZone
        }
        return getTimezoneFromLocation(location)
    }

    /**
     * Returns the timezone listed for the country in fixed_timezones, or null when the country has
     * no entry there or the read fails; LIMIT 1 means at most the first row is used.
     */
    private fun getFixedTimezoneFromCountryCode(countryCode: String): String? {
        Log.d("TIMEZONE", "getFixedTimezoneFromCountryCode")
        var timeZone: String? = null
        var cursor: Cursor? = null
        try {
            val qry = "SELECT timezone FROM fixed_timezones WHERE country_code = '$countryCode' LIMIT 1"
            cursor = rawQuery(qry)
            Log.e(TAG, qry)
            val timeZones = arrayListOf<String?>()
            while (cursor!!.moveToNext()) {
                timeZones.add(cursor.getString(0))
            }
            Log.d("TIMEZONE", "timeZonesSize: ${timeZones.size}")
            if (timeZones.size > 0)
                timeZone = timeZones[0]
            Log.d("TIMEZONE", "timeZone: $timeZone")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString())
        } finally {
            closeCursor(cursor)
        }
        return timeZone
    }

    /**
     * Uses a 0.2-degree box around the location and returns a timezone only when every matched row
     * agrees. Rows [A, A] give A, rows [A, B] give null, and no rows give null. A NULL timezone
     * counts as a value of its own, so rows [A, NULL] also give null.
     */
    private fun getTimezoneFromLocation(location: Location?): String? {
        Log.d("TIMEZONE", "getTimezoneFromLocation")
        var timeZone: String? = null
        location?.let { location ->
            var cursor: Cursor? = null
            try {
                val qry =
                    "SELECT timezone FROM all_cities WHERE lat >= ${location.latitude - 0.2} and lat <= ${location.latitude + 0.2} and lng >= ${location.longitude - 0.2} and lng <= ${location.longitude + 0.2}"
                cursor = rawQuery(qry)
                Log.e(TAG, qry)
                val timeZones = arrayListOf<String?>()
                while (cursor!!.moveToNext()) {
                    timeZones.add(cursor.getString(0))
                }
                Log.d("TIMEZONE", "timeZonesSize: ${timeZones.size}")
                if (timeZones.size > 0) {
                    val distinctTimeZones = timeZones.toSet().distinct()
                    if (distinctTimeZones.size == 1)
                        timeZone = distinctTimeZones[0]
                    Log.d("TIMEZONE", "distinctTimeZonesSize: ${distinctTimeZones.size}")
                }
                Log.d("TIMEZONE", "timeZone: $timeZone")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, e.message.toString())
            } finally {
                closeCursor(cursor)
            }
        }
        return timeZone
    }

    /**
     * Re-reads the whole calculation_methods table on every access and builds a new list each
     * time; an error returns the methods read before it.
     */
    val calcMethods: ArrayList<CalculationMethodModel>
        get() {
            val list = arrayListOf<CalculationMethodModel>()
            try {
                val c = rawQuery("SELECT * FROM calculation_methods")
                while (c.moveToNext()) {
                    val id = c.getInt(c.getColumnIndex("id"))
                    val title = c.getString(c.getColumnIndex("title"))
                    val calc_method = c.getString(c.getColumnIndex("calc_method"))
                    list.add(CalculationMethodModel(id, title, calc_method))
                }
                c.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("CALC_METHODS", "Error " + e.message)
            }
            return list
        }

    /**
     * Reads the fixed times for one day and month from prayer_time_<table>, with sunset derived as
     * one minute before magrib. If the requested timeZone differs from the row's stored zone,
     * every time is shifted by the difference in whole minutes. A stored 6.0 with a requested 5.5
     * gives -0.5, which becomes 30 minutes "before"; a stored 5.0 with a requested 6.0 gives 60
     * minutes "after". With no row, an unfilled PrayerTimesManual is returned.
     */
    fun getAllPrayerTimesManual(table: String, day: Int, month: Int, timeZone: Double): PrayerTimesManual {
        var beforeAfter = "before"
        val time = PrayerTimesManual()
        try {
            val c = rawQuery("SELECT * FROM prayer_time_$table where day=$day and month=$month LIMIT 1")
            while (c.moveToNext()) {
                Log.d("TIME2", "")
                time.fajr = c.getString(c.getColumnIndex("fajr"))
                Log.d("TIME2", "fajr: " + time.fajr)
                time.sunrise = c.getString(c.getColumnIndex("sunrise"))
                time.dhuhr = c.getString(c.getColumnIndex("juhr"))
                time.asrHanafi = c.getString(c.getColumnIndex("asar_hanafi"))
                time.asrShafii = c.getString(c.getColumnIndex("asar_shafii"))
                time.magrib = c.getString(c.getColumnIndex("magrib"))
                time.isha = c.getString(c.getColumnIndex("isha"))

                // sunset is one minute before magrib
                time.sunset = getActualTime(time.magrib, 1, "before")
                Log.d("TIME", timeZone.toString())
                time.timezone = c.getDouble(c.getColumnIndex("timezone"))
                Log.d("TIME", "$timeZone, ${time.timezone}")
                // Exact equality of the two doubles skips the shift; the result keeps the stored
                // times and the stored timezone.
                if (timeZone == time.timezone) break

                val timeZoneDifference = timeZone - time.timezone
                Log.d("TIME", "timeZoneDifference: $timeZoneDifference")
                // toInt truncates, so a difference of 0.1 hour becomes 6 minutes and 1.01 hours
                // becomes 60.
                var timeInMinute = (timeZoneDifference * 60).toInt()
                Log.d("TIME", "timeInMinute: $timeInMinute")
                if (timeZoneDifference >= 0) {
                    beforeAfter = "after"
                } else {
                    timeInMinute = -timeInMinute
                }
                Log.d("TIME", "timeInMinute: $timeInMinute")
                Log.d("TIME", "beforeAfter: $beforeAfter")
                time.fajr = getActualTime(time.fajr, timeInMinute, beforeAfter)
                time.sunrise = getActualTime(time.sunrise, timeInMinute, beforeAfter)
                time.dhuhr = getActualTime(time.dhuhr, timeInMinute, beforeAfter)
                time.asrHanafi = getActualTime(time.asrHanafi, timeInMinute, beforeAfter)
                time.asrShafii = getActualTime(time.asrShafii, timeInMinute, beforeAfter)
                // Sunset was derived from the unshifted magrib, so shifting both by the same
                // amount keeps them one minute apart.
                time.sunset = getActualTime(time.sunset, timeInMinute, beforeAfter)
                time.magrib = getActualTime(time.magrib, timeInMinute, beforeAfter)
                time.isha = getActualTime(time.isha, timeInMinute, beforeAfter)
                break
            }
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("TIME2", e.toString())
        }
        return time
    }

    /**
     * Re-queries the azans table on every access and returns one RingtoneItem per row, holding the
     * azan name and its Bengali and English titles; an error returns the items read so far.
     */
    val ringtoneItems: ArrayList<RingtoneItem>
        get() {
            var list = arrayListOf<RingtoneItem>()
            var c: Cursor? = null
            try {
                val qry = "SELECT * FROM azans"
                c = rawQuery(qry)
                list = arrayListOf()
                while (c.moveToNext()) {
                    val azanName = c.getString(c.getColumnIndex("azan_name"))
                    val title_bn = c.getString(c.getColumnIndex("title_bn"))
                    val title_en = c.getString(c.getColumnIndex("title_en"))
                    list.add(RingtoneItem(azanName, title_bn, title_en))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("DREG", "Error " + e.message)
            } finally {
                closeCursor(c)
            }
            return list
        }

    /* --------------------------------------------------------------------------------------------------
     * --------------------------------------------------------------------------------------------------
     * ---------------------------------------- NamajInfo ----------------------------------------
     * --------------------------------------------------------------------------------------------------
     * -------------------------------------------------------------------------------------------------- */
    val allNamajInfos: ArrayList<NamajInfo>?
        get() {
            // Null is returned only when the query itself fails; a failure while reading rows
            // returns the list built so far.
            var list: ArrayList<NamajInfo>? = null
            val qry: String
            val c: Cursor
            try {
                qry = "SELECT * FROM namaj_info order by position"
                c = rawQuery(qry)
            } catch (e: Exception) {
                e.printStackTrace()
                return list
            }
            try {
                list = arrayListOf()
                while (c.moveToNext()) {
                    val namaj = NamajInfo()
                    namaj.id = if (!c.isNull(0)) c.getString(0) else ""
                    // Columns are read by position as id, title and fajayel; the trim predicate
                    // removes every character up to and including space, so control characters at
                    // either end go too.
                    namaj.title = if (!c.isNull(1)) c.getString(1).trim { it <= ' ' } else ""
                    namaj.fajayel = if (!c.isNull(2)) c.getString(2).trim { it <= ' ' } else ""
                    list.add(namaj)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeCursor(c)
            }
            return list
        }

    /**
     * Fills one NamajInfo from the row with this id; if several rows match, the last one wins, and
     * with no match the object keeps its default fields.
     */
    fun getNamajInfo(id: Int): NamajInfo {
        val namajInfo = NamajInfo()
        var c: Cursor? = null
        try {
            val qry = "SELECT * FROM namaj_info where id=$id"
            c = rawQuery(qry)
            while (c.moveToNext()) {
                namajInfo.id = if (!c.isNull(0)) c.getString(0) else ""
                namajInfo.title = if (!c.isNull(1)) c.getString(1).trim { it <= ' ' } else ""
                namajInfo.fajayel = if (!c.isNull(2)) c.getString(2).trim { it <= ' ' } else ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeCursor(c)
        }
        return namajInfo
    }

    /**
     * Fetches the DAO from the database on first use and caches it; the !! turns a null database
     * handle into a NullPointerException.
     */
    private fun getDbDaoPrayer(): DbDaoPrayer? {
        if (dbDaoPrayer == null) {
            dbDaoPrayer = getPrayerTimeDatabase()!!.getDao()
        }
        return dbDaoPrayer
    }

    /**
     * Obtains the database through PrayerTimeDatabase.getReferences once and keeps it for later
     * calls.
     */
    private fun getPrayerTimeDatabase(): PrayerTimeDatabase? {
        if (prayerTimeDatabase == null) {
            prayerTimeDatabase = PrayerTimeDatabase.getReferences(context)
        }
        return prayerTimeDatabase
    }

    /**
     * A null cursor is ignored, and errors from close are only printed, so closing never replaces
     * a method's own result or exception.
     */
    private fun closeCursor(c: Cursor?) {
        try {
            c?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The SQL goes to the DAO as a SimpleSQLiteQuery with no bind arguments, so every value must
     * already be written into the text. A null cursor from the DAO becomes a NullPointerException,
     * which most callers catch.
     */
    private fun rawQuery(query: String): Cursor {
        return getDbDaoPrayer()!!.getCursor(SimpleSQLiteQuery(query))!!
    }

    /** The place nearest to (latitude, longitude); null for an empty list. */
    private fun findNearestLocation(latitude: Double, longitude: Double, locations: List<LocationModel2>): LocationModel2? {
        // Location.distanceBetween writes the distance in metres into index 0 of this one reused
        // array, which becomes the key for each candidate; minByOrNull keeps the first of equal
        // distances.
        val distance = FloatArray(1)
        return locations.minByOrNull {
            Location.distanceBetween(latitude, longitude, it.lat, it.lng, distance)
            distance[0]
        }
    }
}
