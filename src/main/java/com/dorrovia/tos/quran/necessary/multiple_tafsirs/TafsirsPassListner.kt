/*
 * Callback that hands a list of Tafsir objects to whoever implements it.
 */
package com.dorrovia.tos.quran.necessary.multiple_tafsirs

import com.dorrovia.tos.quran.model.Tafsir

interface TafsirsPassListner {
    fun getTafsirs(tafsirs: ArrayList<Tafsir>)
}
