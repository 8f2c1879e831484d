/*
 * Returns the kitab search hint in Bangla or English, chosen by a setting that is read once when
 * the instance is built.
 */
package com.melvolio.book_module

import android.content.Context

import com.melvolio.core_module.getWillShowBanglaHadithKitab

class KitabLocalization(context: Context) {

    private val willShowBanglaKitab = getWillShowBanglaHadithKitab(context)

    fun getLocalizedKitabSearch(): String {
        return if (willShowBanglaKitab) {
            "আরবি/বাংলা/ইংরেজি শব্দে কিতাব অনুসন্ধান"
        } else {
            "Arabic/English/Urdu Kitab Search"
        }
    }
}
