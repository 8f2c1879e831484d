/*
 * Callback interface that hands a list of Tafsir objects to implementers.
 */
package com.dorrovia.tos.quran.necessary.multiple_tafsirs

import com.dorrovia.tos.quran.model.Tafsir

import java.util.ArrayList

interface TafsirsPassListener {
    fun getTafsirs(tafsirs: ArrayList<Tafsir>)
}
