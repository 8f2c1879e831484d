/*
 * Captures the generic List<Row> type so Gson can deserialize into it.
 */
package com.melvolio.hadith_module.hadiths

import com.google.gson.reflect.TypeToken
import com.melvolio.hadith_module.hadiths.model.Row

class HadithListFromIntentTypeToken : TypeToken<List<Row>>() {
}
