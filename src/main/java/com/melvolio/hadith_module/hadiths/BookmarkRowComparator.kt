/*
 * Orders rows ascending by id through compareValues, which places a null id before any non-null
 * id.
 */
package com.melvolio.hadith_module.hadiths

import com.melvolio.hadith_module.hadiths.model.Row
import kotlin.comparisons.compareValues

class BookmarkRowComparator: Comparator<Row> {
    override fun compare(o1: Row, o2: Row): Int {
        return compareValues(o1.id,o2.id)
    }
}
