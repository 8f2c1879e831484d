/*
 * Reads the bundled currency JSON asset and parses it with Gson into the currency list that the
 * dialog shows.
 */
@file:JvmName("CurrencyDialogKt")

package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun loadCurrenciesFromJson(context: Context): List<CurrencyDialog.Currency> {
    val currencyList = mutableListOf<CurrencyDialog.Currency>()
    try {
        val inputStream =
            context.assets.open("json_files/currencies.json") // Make sure the file is in assets folder
        val jsonText = inputStream.bufferedReader().use { it.readText() }

        val gson = Gson()
        val type = object : TypeToken<List<CurrencyDialog.Currency>>() {}.type
        currencyList.addAll(gson.fromJson(jsonText, type))
    } catch (e: Exception) {
        // Failures are only printed, so the caller gets an empty list instead of an exception.
        e.printStackTrace()
    }
    return currencyList
}
